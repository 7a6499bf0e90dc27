/*
 * Handles a posted query form by saving its three fields in the HTTP session, running the query
 * through QueryEvaluatorBean, and storing the outcome as the session attribute "result" before
 * redirecting to results.jsp. If anything fails, it writes the escaped exception message as HTML
 * instead. The SessionFactory comes from the JNDI name hibernate/SessionFactory, not from a
 * servlet context attribute.
 */
package servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.hibernate.SessionFactory;

import queries.QueryEvaluatorBean;

@WebServlet("/ProcessQueryServlet")
public class ProcessQueryServlet extends HttpServlet {

	/**
	 * Created once in init and shared by every request this servlet instance serves.
	 */
	private QueryEvaluatorBean qe;
	private SessionFactory sessionFactory;

	@Override
	public void init() throws ServletException {
		try {
			Context jndiCtx = new InitialContext();
			sessionFactory = (SessionFactory) jndiCtx.lookup("hibernate/SessionFactory");
			qe = new QueryEvaluatorBean(sessionFactory);
		} catch (NamingException e) {
			e.printStackTrace();
			// Rethrowing as a ServletException makes the container fail initialization, so doPost
			// never runs with a null evaluator.
			throw new ServletException(e);
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		
		resp.setContentType("text/html");
		PrintWriter pw = resp.getWriter();
		
		String query = req.getParameter("queryText");
		String entityClassName = req.getParameter("className");
		String cardinality = req.getParameter("cardinality");

		HttpSession session = req.getSession();
		
		// These are stored before the query runs, so the submitted values stay in the session even
		// when evaluation throws.
		session.setAttribute("cardinality", cardinality);
		session.setAttribute("className", entityClassName);
		session.setAttribute("queryText", query);
		
		try {
			// Only the exact value "single" takes the single-result path; any other value, such as
			// "multiple", runs the list query.
			if (cardinality.equals("single")) {
				Object obj = qe.evaluateSingleResultQuery(query);
				session.setAttribute("result", obj);
			} else {
				List results = qe.evaluateMultipleResultQuery(query);
				session.setAttribute("result", results);
			}
			// The redirect sits inside the try, so on failure the client gets the inline error
			// paragraph instead.
			resp.sendRedirect("results.jsp");
		} catch (Exception e) {
			// the message may echo the user's query text, so escape it for HTML
			String message = String.valueOf(e.getMessage())
					.replace("&", "&amp;")
					.replace("<", "&lt;")
					.replace(">", "&gt;");
			// For example, the message "a<b" prints as "<p>a&lt;b</p>"; String.valueOf turns a
			// null message into "null".
			pw.print("<p>" + message + "</p>");
			e.printStackTrace();
		}

		
		
	}
}

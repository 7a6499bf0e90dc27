/*
 * Builds a Hibernate SessionFactory when the web application starts, stores it as the
 * "sessionfactory" context attribute, and closes it when the application shuts down.
 * contextDestroyed expects the attribute that contextInitialized set.
 */
package listeners;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

@WebListener
public class MyContextListener implements ServletContextListener{

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
		System.out.println("Context destroyed");
		((SessionFactory) sce.getServletContext().getAttribute("sessionfactory")).close();
		
	}

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		// configure() with no argument reads Hibernate's default hibernate.cfg.xml from the
		// classpath.
		SessionFactory sf = new Configuration().configure().buildSessionFactory();
		System.out.println("In servlet context listener initializer");
		ServletContext ctx = sce.getServletContext();
		ctx.setAttribute("sessionfactory", sf);
		
	}

}

/*
 * Runs Hibernate query strings, each in its own session opened from the shared factory and closed
 * by try-with-resources before the result returns.
 */
package queries;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class QueryEvaluatorBean {

	private SessionFactory sessionFactory;

	public QueryEvaluatorBean(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public Object evaluateSingleResultQuery(String query) {
		try (Session session = sessionFactory.openSession()) {
			// uniqueResult gives null when no row matches and throws when more than one does.
			return session.createQuery(query).uniqueResult();
		}
	}

	@SuppressWarnings("rawtypes")
	public List evaluateMultipleResultQuery(String query) {
		try (Session session = sessionFactory.openSession()) {
			return session.createQuery(query).list();
		}
	}
}

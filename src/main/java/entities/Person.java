/*
 * JPA entity with an integer primary key and a name, printed as "id name".
 */
package entities;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Person {

	@Id
	private int id;
	private String name;

	@Override
	public String toString() {
		return id + " " + name;
	}
}

package net.solvevex.plum.repository.meta;

import java.io.Serializable;

/**
 * Turns an id written as text, such as a path segment or an option value, into the id class of an
 * entity.
 */
public class IdentifierConverter {

	/**
	 * Handles Long, Integer and String ids and their primitive forms; any other class throws.
	 */
	public static Serializable fromString(String id, Class idFieldClass) {
		if (idFieldClass == Long.class || idFieldClass == long.class) {
			return Long.valueOf(id);
		} else if (idFieldClass == Integer.class || idFieldClass == int.class) {
			return Integer.valueOf(id);
		} else if (idFieldClass == String.class) {
			return id;
		}
		throw new RuntimeException("ID type not support:" + idFieldClass.getName());
	}
}

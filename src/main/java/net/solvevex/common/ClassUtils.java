package net.solvevex.common;

import java.util.Set;

public class ClassUtils {

	/**
	 * Among the candidates that expected can be assigned to (expected itself, its superclasses and
	 * interfaces), returns the most specific one; null when there is none.
	 */
	public static Class findMostAssignableClass(Class expected, Set<Class> candidates) {
		Class result = null;
		for (Class candidate : candidates) {
			if (candidate.isAssignableFrom(expected)) {
				if (result == null || result.isAssignableFrom(candidate)) {
					result = candidate;
				}
			}
		}
		return result;
	}
}

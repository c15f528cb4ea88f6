package net.solvevex.common;

public class CompareUtils {

	/**
	 * Null-safe: two nulls are equal, a null and a non-null are not.
	 */
	public static boolean equals(Object o1, Object o2) {
		if (o1 == null) {
			return o2 == null;
		}
		return o1.equals(o2);
	}
}

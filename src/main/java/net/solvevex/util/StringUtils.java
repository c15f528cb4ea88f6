package net.solvevex.util;

import net.solvevex.common.CompareUtils;

public class StringUtils {

	/**
	 * "helloWorld" and "HelloWorld" both give "Hello World": a space goes before each upper-case
	 * letter that follows a lower-case letter or a digit, and the first letter is upper-cased.
	 */
	public static String camelCaseToHumanReadable(String str) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (i > 0 && Character.isUpperCase(c)) {
				char prev = str.charAt(i - 1);
				if (Character.isLowerCase(prev) || Character.isDigit(prev)) {
					sb.append(' ');
				}
			}
			sb.append(c);
		}
		return upperFirstLetter(sb.toString());
	}

	/**
	 * null gives "".
	 */
	public static String obj2Str(Object obj) {
		if (obj == null) {
			return "";
		}
		return obj.toString();
	}

	public static String upperFirstLetter(String str) {
		if (str.isEmpty()) {
			return str;
		}
		return Character.toUpperCase(str.charAt(0)) + str.substring(1);
	}

	/**
	 * Null-safe equals: two nulls are the same.
	 */
	public static boolean isSame(String s1, String s2) {
		return CompareUtils.equals(s1, s2);
	}
}

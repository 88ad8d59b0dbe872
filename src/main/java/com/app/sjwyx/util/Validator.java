/*
 * Blank means null or whitespace only; alphanumeric means non-blank and made only of ASCII letters
 * and digits.
 */
package com.app.sjwyx.util;

public class Validator {

	public static boolean isBlank(String source) {
		return source == null || source.trim().length() == 0;
	}

	public static boolean isAlphanumeric(String text) {
		return isBlank(text) ? false : text.matches("^[A-Za-z0-9]+$");
	}
}

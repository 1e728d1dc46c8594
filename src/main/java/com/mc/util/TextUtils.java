/*
 * True only for null or zero length; whitespace-only text counts as non-empty.
 */
package com.mc.util;

public class TextUtils {

	public static boolean isEmpty(CharSequence str) {
		if (str == null || str.length() == 0)
			return true;
		else
			return false;
	}
}

/*
 * Writes debug text to the error log under the tag "tag" while the debug flag is true.
 */
package com.mitano.english.ui.util;

import android.util.Log;

public class LogUtil {
	private static boolean debug = true;

	public static void debug(String s) {

		if (debug) {
			Log.e("tag", s);
		}
	}
}

/*
 * Keeps two boolean flags in a private preferences file named after the package name followed by
 * "share": whether the first import is still pending, and whether new-word reminders are on. Both
 * flags read true until they are written, and every write commits synchronously.
 */
package com.mitano.english.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.libs.util.AppUtil;

public class SharePreferencesUtil {
	/**
	 * The key text is the one already stored on devices; changing it would reset the flag to its
	 * default of true.
	 */
	private static final String IS_FIRST_LOGIN = "fristlogin";
	private static final String PREFERENCES_NAME = "share";
	private static final String NEW_WORDS_REMIND = "new_words_remind";

	public static boolean isFirst(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(AppUtil
				.getPackageName(context) + PREFERENCES_NAME, Context.MODE_PRIVATE);
		// Defaults to true until setFirst is called, which DBUtil does after the first import.
		return preferences.getBoolean(IS_FIRST_LOGIN, true);
	}

	/**
	 * Writing false makes later isFirst calls return false.
	 */
	public static void setFirst(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(AppUtil
				.getPackageName(context) + PREFERENCES_NAME, Context.MODE_PRIVATE);
		sharedPreferences.edit().putBoolean(IS_FIRST_LOGIN, false).commit();
	}

	public static boolean isNewWordRemind(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(AppUtil
				.getPackageName(context) + PREFERENCES_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(NEW_WORDS_REMIND, true);
	}

	/**
	 * Stores whatever the caller passes, replacing the default of true.
	 */
	public static void setNewWordRemind (Context context,boolean flag ) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(AppUtil
				.getPackageName(context) + PREFERENCES_NAME, Context.MODE_PRIVATE);
		sharedPreferences.edit().putBoolean(NEW_WORDS_REMIND, flag).commit();
	}

}

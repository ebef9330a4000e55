// Stand-in for the app.libs helper library (not served by any registry): debug logging over android.util.Log.
package app.libs.util;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "app.libs";

    private LogUtil() {
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}

// Stand-in for the Facebook app events logger: analytics can't be sent from here; no-ops.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    public static void activateApp(Context context) {
    }

    public static void deactivateApp(Context context) {
    }
}

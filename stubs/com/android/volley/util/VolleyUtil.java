// Stand-in for the app's Volley helper library (not served by any registry): the app's one request queue.
package com.android.volley.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class VolleyUtil {

    private static RequestQueue queue;
    private static Context queueContext;

    private VolleyUtil() {
    }

    // One queue per application context; a new Application gets a new queue.
    public static synchronized RequestQueue getQueue(Context context) {
        Context appContext = context.getApplicationContext();
        if (queue == null || queueContext != appContext) {
            queue = Volley.newRequestQueue(appContext);
            queueContext = appContext;
        }
        return queue;
    }
}

// Stand-in for the app's Volley helper library (not served by any registry): turns a VolleyError into an ErrorConnectModel.
package com.android.volley.util;

import com.android.volley.VolleyError;

public final class VolleyErrorUtil {

    private VolleyErrorUtil() {
    }

    public static ErrorConnectModel disposeErrorModel(VolleyError error) {
        return new ErrorConnectModel(error);
    }
}

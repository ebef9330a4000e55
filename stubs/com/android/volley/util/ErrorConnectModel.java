// Stand-in for the app's Volley helper library (not served by any registry): why a request failed.
package com.android.volley.util;

import com.android.volley.VolleyError;

public class ErrorConnectModel {

    private final String message;

    // A server answer whose code is not success.
    public ErrorConnectModel(BaseModel model) {
        if (model.getMessage() != null) {
            message = model.getMessage();
        } else {
            message = "error code " + model.getCode();
        }
    }

    public ErrorConnectModel(VolleyError error) {
        if (error.getMessage() != null) {
            message = error.getMessage();
        } else if (error.networkResponse != null) {
            message = "HTTP " + error.networkResponse.statusCode;
        } else {
            message = error.getClass().getSimpleName();
        }
    }

    public String getMessage() {
        return message;
    }
}

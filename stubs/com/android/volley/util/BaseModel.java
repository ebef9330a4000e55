// Stand-in for the app's Volley helper library (not served by any registry): the server's code and message, filled by Gson.
package com.android.volley.util;

public class BaseModel {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

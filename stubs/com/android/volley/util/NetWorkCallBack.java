// Stand-in for the app's Volley helper library (not served by any registry): result of a network call.
package com.android.volley.util;

public interface NetWorkCallBack {

    void onSuccess(Object data);

    void onFail(ErrorConnectModel error);
}

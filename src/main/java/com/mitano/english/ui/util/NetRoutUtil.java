/*
 * Fetches the word JSON with a Volley GET request parsed into DataModel and reports through
 * NetWorkCallBack. The response counts as success only when its code is 0; a nonzero code or a
 * transport error goes to onFail as an ErrorConnectModel.
 */
package com.mitano.english.ui.util;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.util.ErrorConnectModel;
import com.android.volley.util.NetWorkCallBack;
import com.android.volley.util.VolleyErrorUtil;
import com.android.volley.util.VolleyGetRequest;
import com.android.volley.util.VolleyUtil;
import com.mitano.english.ui.model.DataModel;

import java.util.Map;

public class NetRoutUtil {

	public static void getJsonData(Context context,
			final NetWorkCallBack callBack) {
		VolleyGetRequest<DataModel> getRequest = new VolleyGetRequest<DataModel>(
				"http://words-cdn.example/word.json",
				DataModel.class, new Response.Listener<DataModel>() {
					@Override
					public void onResponse(final DataModel responseModel) {
						if (responseModel.getCode() == 0) {
							callBack.onSuccess(responseModel);
						} else {
							callBack.onFail(new ErrorConnectModel(
									responseModel));
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(final VolleyError error) {
						callBack.onFail(VolleyErrorUtil
								.disposeErrorModel(error));
					}
				}, context) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// A GET request sends no body parameters.
				return null;
			}
		};
		// Turns off caching so each call goes to the network and sees newly published words.
		getRequest.setShouldCache(false);
		VolleyUtil.getQueue(context).add(getRequest);
	}
}

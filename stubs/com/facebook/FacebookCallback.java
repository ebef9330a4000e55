// Stand-in for the Facebook result callback: the service can't be reached here;
// same callbacks the app implements.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

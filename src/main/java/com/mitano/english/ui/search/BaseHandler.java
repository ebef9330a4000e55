/*
 * Dispatches Handler messages to a subclass through a weak reference, so a pending message does
 * not keep the activity or fragment reachable.
 */
package com.mitano.english.ui.search;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class BaseHandler<T> extends Handler {
    private WeakReference<T> weakReference;

    public BaseHandler(T activityOrFragment) {
        weakReference = new WeakReference<T>(activityOrFragment);
    }

    @Override
    public void handleMessage(Message msg) {
        T _activityOrFragment = weakReference.get();
        // Once the target has been collected, the message is dropped.
        if (_activityOrFragment != null) {
            handleMsg(_activityOrFragment, msg);
        }
    }

    protected abstract void handleMsg(T activityOrFragment, Message msg);
}

// Stand-in for the Tencent QQ SDK entry point: the QQ service can't be reached here;
// a plain handle.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }
}

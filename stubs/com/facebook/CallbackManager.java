// Stand-in for the Facebook callback manager: no login or share activity runs here,
// so it handles no results.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false, unlike the SDK, which dispatches results.
                    return false;
                }
            };
        }
    }
}

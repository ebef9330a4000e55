// Stand-in for the Facebook Graph request: there is no network here, so executeAsync sends nothing
// and the callback is never answered.
package com.facebook;

import android.os.Bundle;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
            HttpMethod httpMethod, Callback callback) {
    }

    public void executeAsync() {
    }
}

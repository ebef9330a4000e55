// Stand-in for the Facebook access token: sign-in can't happen here, so there is
// never a current token.
package com.facebook;

public final class AccessToken {

    private AccessToken() {
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public boolean isExpired() {
        return true;
    }

    public String getUserId() {
        return null;
    }
}

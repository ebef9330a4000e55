// Stand-in for the Facebook login result: sign-in can't happen here, so none is ever delivered.
package com.facebook.login;

public class LoginResult {
}

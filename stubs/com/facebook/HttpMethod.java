// Stand-in for the Facebook Graph HTTP method: there is no network here.
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}

// Stand-in for the Facebook Graph response: there is no network here; an empty type.
package com.facebook;

public class GraphResponse {
}

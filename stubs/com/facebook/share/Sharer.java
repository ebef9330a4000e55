// Stand-in for the Facebook sharer: the share service can't be reached here;
// only the result type is used.
package com.facebook.share;

public interface Sharer {

    class Result {
    }
}

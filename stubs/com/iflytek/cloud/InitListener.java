// Stand-in for the iFlytek init listener: the cloud service can't be reached here.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}

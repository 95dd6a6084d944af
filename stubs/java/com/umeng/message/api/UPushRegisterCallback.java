/*
 * Stand-in for Umeng push's UPushRegisterCallback (com.umeng.message), an SDK not served here:
 * told the device token when push registration succeeds.
 */
package com.umeng.message.api;

public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}

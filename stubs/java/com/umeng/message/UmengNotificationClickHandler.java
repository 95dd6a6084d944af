/*
 * Stand-in for Umeng push's UmengNotificationClickHandler (com.umeng.message), an SDK not served
 * here: handleMessage is the click on a notification, which it hands to dealWithCustomAction, the
 * app's own handler.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage msg) {
        dealWithCustomAction(context, msg);
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}

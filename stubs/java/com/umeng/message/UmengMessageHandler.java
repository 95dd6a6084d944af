/*
 * Stand-in for Umeng push's UmengMessageHandler (com.umeng.message), an SDK not served here: builds
 * the notification for a message; the app overrides getNotification. Push delivery is not rebuilt.
 */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /** Null leaves the notification to the SDK's default look. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}

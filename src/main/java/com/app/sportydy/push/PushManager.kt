/*
 * Sets up Umeng push from an Application. It registers the device and stores the returned token in
 * shared preferences under USER_DEVICE_TOKEN. It replaces how incoming messages are turned into
 * notifications, and sends taps on notifications that carry a non-empty "body" extra to
 * PushJumpUtil. Each incoming message reaches buildNotification through the handler's
 * getNotification override. The notification is built from the message's title, text and ticker,
 * with a channel on Android O and later and the plain builder below that.
 */
package com.app.sportydy.push

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import lib.log.core.Logger
import com.app.sportydy.utils.timesp.SharedPrefsHelper
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage

object PushManager {
    /**
     * The object itself, under the name the application reaches it by.
     */
    val instance: PushManager
        get() = this

    /**
     * Builds a high-priority, auto-cancelling notification. It shows the count 1 and a big-text
     * style, and its timestamp is the moment it is built.
     */
    private fun buildNotification(context: Context, msg: UMessage): Notification {
        var builder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // This runs for every message, which Android permits: creating a channel whose id
            // already exists leaves that channel in place and may only update its name and
            // description.
            val channel = NotificationChannel(
                "channel_id_typ",
                "typ_push_channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.setShowBadge(true)
            notificationManager?.createNotificationChannel(channel)
            // The builder's channel id must equal the one created above, or Android O and later
            // will not show the notification.
            val builderx =
                NotificationCompat.Builder(context, "channel_id_typ")
            builderx.setSmallIcon(2131624134)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setNumber(1)
                .setStyle(NotificationCompat.BigTextStyle())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setTicker(msg!!.ticker)
                .setAutoCancel(true)
            val notification = builderx.build()
            return notification
        } else {
            // Before Android O there are no channels, so priority is set on the notification
            // itself.
            builder = Notification.Builder(context)
            builder.setSmallIcon(2131624134)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setNumber(1)
                .setStyle(Notification.BigTextStyle())
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
            return builder!!.build()
        }
    }

    fun initPush(application: Application) {
        val mPushAgent: PushAgent = PushAgent.getInstance(application)
        //注册推送服务
        mPushAgent.register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                //注册成功
                //会返回设备token
                Logger.info("注册成功：deviceToken：--> $deviceToken");
                // The token is overwritten on each successful registration, so the stored value is
                // always the latest one reported.
                SharedPrefsHelper.getInstance().putString("USER_DEVICE_TOKEN", deviceToken)
            }

            override fun onFailure(errCode: String, errDesc: String) {
                Logger.debug("注册失败：--> code:${errCode}, desc:${errDesc}");
            }
        })

        // The SDK calls getNotification for each message it displays, and the notification
        // returned here is the one posted.
        val messageHandler: UmengMessageHandler =
            object : UmengMessageHandler() {
                override fun getNotification(context: Context, msg: UMessage): Notification {
                    Logger.debug("message======$msg")

                    return buildNotification(context, msg)
                }
            }

        //设置推送回调
        mPushAgent.setPullUpEnable(true)
        mPushAgent.displayNotificationNumber = (0)
        mPushAgent.muteDurationSeconds = (1)
        mPushAgent.messageHandler = messageHandler as UmengMessageHandler?
        mPushAgent.setNotificationClickHandler(object : UmengNotificationClickHandler() {
            override fun dealWithCustomAction(
                context: Context,
                msg: UMessage
            ) {
                // The SDK's default click handling runs first; the jump below only adds to it.
                super.dealWithCustomAction(context, msg)
                Logger.debug("messageClick======$msg")
                // The message's extra map is read under "body"; a missing or empty value means the
                // tap opens nothing beyond the default handling.
                val jDataStr = msg.extra["body"]
                if (jDataStr != null && jDataStr.isNotEmpty()) {
                    PushJumpUtil.instance.jump(context, jDataStr)
                }
            }
        })
    }
}

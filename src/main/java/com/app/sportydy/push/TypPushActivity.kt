/*
 * Handles taps on push notifications that Umeng routes through its click activity. The raw message
 * JSON arrives as the "body" string extra in onMessage. If SportMainActivity is already the root
 * of a running task, the activity jumps straight to the target through PushJumpUtil. Otherwise it
 * starts SportMainActivity and passes the raw JSON on under "body". Either way it finishes itself.
 */
package com.app.sportydy.push

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.sportydy.SportMainActivity
import com.app.sportydy.utils.JumpUtils
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import lib.log.core.Logger
import org.json.JSONObject

class TypPushActivity : UmengNotifyClickActivity() {

    /**
     * 判断指定Activity是否为正在运行的任务栈的根Activity
     */
    private fun isActivityRunning(activityClass: Class<*>): Boolean {
        // Resolves the class to its component name so it can be compared with each task's root
        // activity.
        val activityIntent = Intent(this, activityClass)
        val activityInfo =
            activityIntent.resolveActivity(packageManager)
        if (activityInfo != null) {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only up to 10 tasks are checked; on newer Android versions this call returns only
            // the caller's own tasks.
            val tasks = activityManager.getRunningTasks(10)
            for (task in tasks) {
                if (activityInfo == task.baseActivity) {
                    return true
                }
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492934)
    }

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        //取得消息体
        val msg = intent.getStringExtra("body")
        Logger.debug("body------>$msg")
        if(isActivityRunning(SportMainActivity::class.java)){
            // The raw string is parsed again into a UMessage to read its extra map; only a
            // non-empty extra "body" triggers the jump.
            val uMessage = UMessage(JSONObject(msg))
            val jDataStr = uMessage.extra["body"]
            if (jDataStr != null && jDataStr.isNotEmpty()) {
                PushJumpUtil.instance.jump(this, jDataStr)
            }
        }else{
            JumpUtils.startSelfActivity(this, SportMainActivity::class.java)
                .putExtra("body", msg)
                .start()
        }
        finish()
    }

}

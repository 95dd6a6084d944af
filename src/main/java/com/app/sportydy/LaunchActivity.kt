/*
 * Acts as a pass-through entry screen: unless its task was just brought to the front, it shows a
 * layout, starts SportMainActivity without a transition animation, and closes itself.
 */
package com.app.sportydy

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.app.sportydy.utils.JumpUtils

class LaunchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val intent = getIntent()
        // 已有任务被带到前台时直接关闭
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish() //结束掉本activity
            return
        }
        setContentView(2131492934)
        JumpUtils.startSelfActivity(this, SportMainActivity::class.java)
            .start()
        overridePendingTransition(0, 0)
        finish()
    }
}

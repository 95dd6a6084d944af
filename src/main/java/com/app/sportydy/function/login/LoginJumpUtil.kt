/*
 * Gates an action behind login: jumpToLogin runs the caller's callback at once if SpCache reports
 * a logged-in user, otherwise opens OneClickLoginActivity and keeps the callback until a
 * LoginEvent arrives over EventBus. One lazily created instance registers itself with EventBus and
 * holds at most one pending callback; both paths clear it after running it, so it fires once.
 */
package com.app.sportydy.function.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.app.sportydy.function.login.activity.OneClickLoginActivity
import com.app.sportydy.function.ticket.bean.LoginEvent
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginJumpUtil {
    interface LoginCallback {
        fun loginCallback()
    }

    private constructor() {
        EventBus.getDefault().register(this)
    }

    companion object {
        /**
         * Renames the property getter on the JVM, because its default name getLazyInstance would
         * clash with the explicit function below.
         */
        @get:JvmName("lazyInstanceProperty")
        val lazyInstance: LoginJumpUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginJumpUtil()
        }

        fun getLazyInstance(): LoginJumpUtil = lazyInstance

        fun getInstance(): LoginJumpUtil = lazyInstance
    }

    private var callback: LoginCallback? = null

    fun jumpToLogin(context: Context, callback: LoginCallback?) {
        // A later call overwrites any callback still waiting, so only the most recent one runs
        // after login.
        this.callback = callback
        if (SpCache.getInstance().isLoggedIn()) {
            this.callback?.loginCallback()
            this.callback = null
        } else if (context is Activity) {
            JumpUtils.startSelfActivity(context, OneClickLoginActivity::class.java)?.start()
        } else {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so
            // the starter gets it before start.
            val starter = JumpUtils.startSelfActivity(context, OneClickLoginActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            starter.start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: LoginEvent) {
        this.callback?.loginCallback()
        this.callback = null
    }
}

/*
 * Sets up process-wide state at startup. It gives the application context to shared helper configs
 * and hands the network client its constants. It registers three LoadSir page states, configures
 * analytics, sharing and push, and replaces RxJava's global error handler. Font scaling is pinned
 * to 1, and a lifecycle listener logs each activity transition, posting IntValue events over the
 * default EventBus for LoginAuthActivity.
 */
package com.app.sportydy.base

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.multidex.MultiDexApplication
import lib.log.core.Logger
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.base.callback.EmptyCallback
import com.app.sportydy.base.callback.ErrorCallback
import com.app.sportydy.base.callback.LoadingCallback
import com.app.sportydy.push.PushManager
import com.miteria.common.network.RetrofitClient
import com.miteria.common.utils.FileSaveConfig
import com.miteria.common.utils.ToolsConfig
import com.kingja.loadsir.core.LoadSir
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar
import org.greenrobot.eventbus.EventBus

class SportBaseApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        registerActivityCallbacks()
        // The helpers receive the Application rather than an activity, so the stored context lives
        // as long as the process.
        FileSaveConfig.context = this
        FileSaveConfig.appContext = this
        ToolsConfig.mContext = this
        ApiConfig.init()
        RetrofitClient.setBaseApiConstants(ApiConstants(this))
        // 注册 LoadSir 组件
        val builder = LoadSir.beginBuilder()
        // These must be committed here, before any screen calls LoadSir.getDefault().register,
        // because SportBaseFragment's lazy loadService relies on this default setup for its
        // loading, error and empty views.
        builder.addCallback(ErrorCallback())
        builder.addCallback(LoadingCallback())
        builder.addCallback(EmptyCallback())
        builder.commit()
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "APP_SPORTY", 1, "YOUR_UMENG_PUSH_SECRET")
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        // The argument is a FileProvider authority and has to equal the one the app declares for
        // file sharing.
        PlatformConfig.setWXFileProvider("com.app.sportydy.fileProvider")
        registerPushSdks()
        // 忽略 RxJava 未处理的异常
        RxJavaPlugins.setErrorHandler(ErrorIgnoringConsumer.INSTANCE)
    }

    /**
     * Resets fontScale to 1 on every resources lookup, so text sizes ignore the system font
     * setting. For example, a scale of 1.3 is overwritten to 1 before the resources are returned.
     * The check skips updateConfiguration when the scale is already 1.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        if ((configuration.fontScale != 1f)) {
            resources.updateConfiguration(configuration.apply { fontScale = 1f }, resources.displayMetrics)
        }
        return resources
    }

    /**
     * Reading resources goes through the override above, which resets the new scale before the
     * superclass forwards the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            this.resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Registers with each vendor push channel, then runs PushManager setup on its own thread so it
     * does not block onCreate.
     */
    private fun registerPushSdks() {
        //小米push
        MiPushRegistar.register(this, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
        //init 华为推送
        HuaWeiRegister.register(this)
        //init oppo推送
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
        //开启VIVO推送
        VivoRegister.register(this)
        Thread(Runnable { PushManager.instance.initPush(this@SportBaseApplication) }).start()
    }

    /**
     * Posts codes 1 to 4 in lifecycle order when LoginAuthActivity is created, started, resumed or
     * stopped; pause and destroy are only logged.
     */
    class ActivityLifecycleLogger internal constructor() : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Logger.log("activityName ---- ${activity.javaClass.name}  Created ")
            if (activity is LoginAuthActivity) {
                EventBus.getDefault().post(IntValue(1))
            }
        }

        override fun onActivityStarted(activity: Activity) {
            Logger.log("activityName ---- ${activity.javaClass.name}  Started")
            if (activity is LoginAuthActivity) {
                EventBus.getDefault().post(IntValue(2))
            }
        }

        override fun onActivityResumed(activity: Activity) {
            Logger.log("activityName ---- ${activity.javaClass.name} Resumed")
            if (activity is LoginAuthActivity) {
                EventBus.getDefault().post(IntValue(3))
            }
        }

        override fun onActivityPaused(activity: Activity) {
            Logger.log("activityName ---- ${activity.javaClass.name}  Paused")
            if (activity is LoginAuthActivity) {

            }
        }

        override fun onActivityStopped(activity: Activity) {
            Logger.log("activityName ---- ${activity.javaClass.name}  Stopped")
            if (activity is LoginAuthActivity) {
                EventBus.getDefault().post(IntValue(4))
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            Logger.log("activityName ---- ${activity.javaClass.name}  Destroyed")
            if (activity is LoginAuthActivity) {

            }
        }
    }

    fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
    }

    /**
     * As RxJava's global handler, this drops every error that reaches RxJavaPlugins instead of
     * letting it crash the process.
     */
    private class ErrorIgnoringConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
        }

        companion object {
            val INSTANCE = ErrorIgnoringConsumer()
        }
    }
}

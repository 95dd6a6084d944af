/*
 * Settings screen that shows the cache size and clears the cache on tap. It also opens the
 * password, profile and about screens, closes on back, and logs out by clearing SpCache and
 * returning to SportMainActivity. getResources is overridden so that text ignores the system
 * font-size setting.
 */
package com.app.sportydy.function.home.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.SportMainActivity
import com.app.sportydy.utils.CacheUtil
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.gyf.immersionbar.ImmersionBar
import com.miteria.common.baseUI.BaseActivity

class UserSettingActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_user_setting
    override fun getResources(): Resources {
        val res = super.getResources()
        // A non-default fontScale is reset to 1.0 so text sizes stay fixed; with a system scale of
        // 1.3, a 14sp text would draw at the size of 18.2, and after the reset it draws at 14.
        if (res.configuration.fontScale != 1.0f) { //非默认值
            val newConfig = res.configuration
            newConfig.fontScale = 1.0f
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }
    override fun initData() {
    }
    override fun initView() {
        //缓存
        var cacheSize = CacheUtil.instance.getCacheSize(this@UserSettingActivity)
        var tvCache = findViewById<TextView>(R.id.tv_cache)
        tvCache.text = "清除缓存(${cacheSize})"
        //清缓存
        findViewById<RelativeLayout>(R.id.cache_layout).setOnClickListener {
            CacheUtil.instance.clearCache(this@UserSettingActivity)
            // The size is read again after clearing, so the label shows what is left rather than
            // the value from when the screen opened.
            var cacheSize = CacheUtil.instance.getCacheSize(this@UserSettingActivity)
            var tvCache = findViewById<TextView>(R.id.tv_cache)
            tvCache.text = "清除缓存(${cacheSize})"
        }
        //设置密码
        findViewById<RelativeLayout>(R.id.password_layout).setOnClickListener {
            JumpUtils.startSelfActivity(
                this@UserSettingActivity,
                SetPasswordActivity::class.java
            ).start()
        }
        //编辑个人信息
        findViewById<RelativeLayout>(R.id.user_info_layout).setOnClickListener {
            JumpUtils.startSelfActivity(
                this@UserSettingActivity,
                EditUserInfoActivity::class.java
            ).start()
        }
        //关于我们
        findViewById<RelativeLayout>(R.id.about_layout).setOnClickListener {
            JumpUtils.startSelfActivity(
                this@UserSettingActivity,
                AboutSourceActivity::class.java
            ).start()
        }
        //返回
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            this@UserSettingActivity.finish()
        }
        //退出登录
        findViewById<TextView>(R.id.tv_login_out).setOnClickListener {
            // Stored values are cleared before the main screen is launched, so they are already
            // gone when it starts.
            SpCache.getInstance().clear()
            JumpUtils.startSelfActivity(this@UserSettingActivity, SportMainActivity::class.java).start()
            // Finishing removes the settings screen from the back stack after the jump to the main
            // screen.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)?.apply {
            statusBarColor(R.color.color_101010)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
    }
}

/*
 * Shows the app's name and the installed version, with a back button that closes the screen.
 * getLoadTarget returns null, so no view is handed to the base class for a loading state.
 */
package com.app.sportydy.function.home.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity

/**
 * About the app: its name and installed version.
 */
class AboutSourceActivity : SportBaseActivity<Any, Any, Any>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about_source
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        // Flags 0 asks only for the basic package info; the app's own package name always
        // resolves, so the lookup does not fail here.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        // The version is prefixed with V, so a versionName of 2.1.0 shows as V2.1.0 after the
        // label.
        findViewById<TextView>(R.id.tv_version).text = "版本号：V$versionName"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getImmersionBar may return null; the safe calls then leave the status bar in its default
        // style.
        getImmersionBar()?.statusBarColor(R.color.color_101010)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    override fun getLoadTarget(): Any? {
        return null
    }
}

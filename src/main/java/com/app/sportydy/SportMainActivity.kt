/*
 * Hosts the four-tab main screen: a pager that cannot be swiped, holding fragments created once,
 * and a tab bar whose last two tabs switch only after the login flow calls back. Startup work
 * waits for the stored privacy agreement. It then asks the presenter for a version check, uploads
 * a device token when logged in, and replays a push payload from the launch intent after a delay.
 * The presenter answers through showVersion and showAdvertInfo; confirming an update requests
 * storage permission, and the grant callback downloads the URL that showVersion stored. Each
 * resume checks the clipboard for a jump link or share data, while home-page scroll offsets drive
 * the back-to-top button.
 */
package com.app.sportydy

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import lib.log.core.Logger

import com.alibaba.fastjson.JSON
import com.app.sportydy.api.AppStartRequest
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.download.config.UpdateConfiguration
import com.app.sportydy.custom.download.dialog.AppUpdateDialog
import com.app.sportydy.custom.download.listener.DownloadListenerImp
import com.app.sportydy.custom.download.manager.DownloadManager
import com.app.sportydy.custom.download.utils.ApkUtil
import com.app.sportydy.custom.download.utils.Constant
import com.app.sportydy.custom.view.AppPrivacyDialog
import com.app.sportydy.custom.view.NoScrollViewPager
import com.app.sportydy.custom.view.TabLayoutView
import com.app.sportydy.function.home.bean.AdvertInfoData
import com.app.sportydy.function.home.bean.VersionCheckData
import com.app.sportydy.function.home.dialog.AppAdvertDialog
import com.app.sportydy.function.home.fragment.HomePageFragment
import com.app.sportydy.function.home.fragment.UserCenterFragment
import com.app.sportydy.function.jump.AppJumpUtils
import com.app.sportydy.function.jump.JumpBean
import com.app.sportydy.function.login.LoginJumpUtil
import com.app.sportydy.function.news.fragment.HotNewsFragment
import com.app.sportydy.function.shopping.fragment.ShopCartFragment
import com.app.sportydy.function.shopping.mvp.model.CartInstance
import com.app.sportydy.push.PushJumpUtil
import com.app.sportydy.utils.ClipboardUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.timesp.SharedPrefsHelper
import com.app.sportydy.presenter.VersionPresenter
import com.app.sportydy.view.AdvertVersionView
import com.google.android.material.appbar.AppBarLayout
import com.umeng.message.entity.UMessage

import java.io.File

import kotlin.math.abs

class SportMainActivity : SportBaseActivity<AppStartRequest, AdvertVersionView, VersionPresenter>(), AdvertVersionView {

    /**
     * Only written when the user switches through the tab bar; selectTab and onNewIntent move the
     * pager without updating it, so the scroll listener may still see an older value.
     */
    private var selectedTab = 0 // 0: 首页, 1: 资讯, 2: 购物车, 3: 我的
    private var updateDialog: AppUpdateDialog? = null
    /**
     * Remembers whether the back-to-top button was showing on the home tab, so it can be restored
     * on returning to tab 0; the scroll listener sets it and a click on the button clears it.
     */
    private var goToTopVisible = false

    /**
     * Paired by index with tabTitles; both go to the tab bar in initView.
     */
    private val tabIcons = intArrayOf(
        2131231105,
        2131231106,
        2131231103,
        2131231104
    )

    private val tabTitles = arrayOf("首页", "资讯", "购物车", "我")
    /**
     * Carries the delayed push and clipboard tasks; onDestroy removes all of its pending
     * callbacks.
     */
    private val handler = Handler()

    // 只构造一次，Pager 与对外都复用同一引用
    private val homePageFragment: HomePageFragment = HomePageFragment()

    /**
     * The list order must match the tab indexes, because position 0 is also the homePageFragment
     * that the scroll listener and getHomePageFragment use.
     */
    private val fragments: List<Fragment> = listOf( // 只创建一次复用
        homePageFragment,
        HotNewsFragment(),
        ShopCartFragment(),
        UserCenterFragment()
    )

    private var pagerAdapter: MainViewPagerAdapter? = null
    /**
     * Set by showVersion and read only when the permission grant arrives.
     */
    private var apkUrl = ""

    /**
     * When the privacy flag is false, the startup checks run only if the dialog invokes its
     * callback.
     */
    override fun initData() {
        val isAgree = SpCache.getInstance().getValue("IS_AGREE_PRIVACY", false) as Boolean
        if (isAgree) {
            runStartupChecks()
        } else {
            val privacyDialog = AppPrivacyDialog(this)
            privacyDialog.mCallBack = object : AppPrivacyDialog.CallBack {
                override fun callBack() {
                    runStartupChecks()
                }
            }
            privacyDialog.show()
        }
    }

    private fun runStartupChecks() {
        getPresenter()?.checkVersion("1.5.2")
        if (SpCache.getInstance().isLoggedIn) {
            getPresenter()?.uploadDeviceToken()
        }
        // The launch intent's "body" extra is parsed as JSON into a UMessage, and that message's
        // own "body" extra goes to the push jump helper; an empty outer or inner value does
        // nothing.
        handler.postDelayed(Runnable {
            val body = intent.getStringExtra("body")
            Logger.d("body------>$body")
            if (!body.isNullOrEmpty()) {
                val uMessage = UMessage(org.json.JSONObject(body))
                val bodyExtra: String? = uMessage.extra.get("body")
                if (!bodyExtra.isNullOrEmpty()) {
                    PushJumpUtil.getInstance().jump(this@SportMainActivity, bodyExtra)
                }
            }
        }, 500)
    }

    /**
     * Reached after the update dialog's confirm button calls requestPermission; a grant starts
     * downloading the URL stored in apkUrl.
     */
    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        startApkDownload(apkUrl)
    }

    override fun onPermissionDenied(activity: Activity, requestCode: Int, vararg deniedPermissions: String) {
        super.onPermissionDenied(activity, requestCode, *deniedPermissions)
    }

    /**
     * The listener mirrors progress into the update dialog and, once the file is complete, makes
     * the dialog's install button install it.
     */
    private fun startApkDownload(url: String) {
        val downloadingListener = object : DownloadListenerImp() {
            override fun downloading(max: Int, progress: Int) {
                // Integer percentage: progress 512 of max 2048 gives 51200 / 2048 = 25; when
                // progress equals max, 100 is passed directly.
                val px: Int = progress * 100 / max
                updateDialog?.setProgress(if (max == progress) 100 else px)
            }

            override fun done(apk: File) {
                updateDialog?.setProgress(100)
                // The install click is attached only after the download is done, and it captures
                // the finished file.
                updateDialog?.getInstall()?.setOnClickListener(View.OnClickListener {
                    ApkUtil.installApk(baseContext, Constant.AUTHORITIES, apk)
                })
            }
        }
        val updateConfiguration = UpdateConfiguration()
            .setEnableLog(true)
            .setJumpInstallPage(true)
            .setShowNotification(true)
            .setShowBgdToast(true)
            .setOnDownloadListener(downloadingListener)

        // The manager gets a fixed file name, the URL from showVersion and the configuration
        // above; download() starts the transfer.
        DownloadManager.getInstance(this)
            .setApkName("SportSource.apk")
            .setApkUrl(url)
            .setSmallIcon(2131624134)
            .setShowNewerToast(true)
            .setConfiguration(updateConfiguration)
            .setApkVersionCode(1001)
            .download()
    }

    override fun showAdvertInfo(advertInfo: AdvertInfoData) {
        // Only the first entry of the result list reaches the dialog.
        val resultBean: AdvertInfoData.ResultBean = advertInfo.result[0]
        val appAdvertDialog = AppAdvertDialog(this)
        appAdvertDialog.setAdvertInfo(resultBean)
        appAdvertDialog.show()
    }

    /** 对外提供稳定的首页 Fragment */
    fun getHomePageFragment(): HomePageFragment = homePageFragment

    /**
     * Wires the tab bar to the pager, installs the adapter, and ties the back-to-top button to the
     * home fragment's app-bar offset.
     */
    override fun initView() {
        findViewById<NoScrollViewPager>(R.id.vp_main).setNoScroll(true)
        findViewById<TabLayoutView>(R.id.tab_view).setTextStyle(
            11,
            2131099717,
            2131099720
        )
        findViewById<TabLayoutView>(R.id.tab_view).setDataSource(tabTitles, tabIcons, 0)
        findViewById<TabLayoutView>(R.id.tab_view).initDatas()
        findViewById<TabLayoutView>(R.id.tab_view).setOnItemOnclickListener(object :
            TabLayoutView.OnItemOnclickListener {
            override fun onItemClick(position: Int) {
                val pager = findViewById<NoScrollViewPager>(R.id.vp_main)
                // Tapping the tab already shown does nothing, so the login flow is not started
                // again for it.
                if (pager.currentItem == position) return

                // Home and news switch at once; cart and user center switch only inside the login
                // callback, so the pager stays put until login calls back.
                if (position == 0 || position == 1) {
                    selectedTab = position // 更新选中的标签状态
                    findViewById<TabLayoutView>(R.id.tab_view).setSelectStyle(position)
                    findViewById<NoScrollViewPager>(R.id.vp_main).setCurrentItem(position, false)
                } else {
                    // The button logic below does not wait for this callback; it runs as soon as
                    // jumpToLogin returns.
                    LoginJumpUtil.lazyInstance.jumpToLogin(
                        this@SportMainActivity,
                        object : LoginJumpUtil.LoginCallback {
                            override fun loginCallback() {
                                selectedTab = position // 更新选中的标签状态
                                findViewById<TabLayoutView>(R.id.tab_view).setSelectStyle(position)
                                findViewById<NoScrollViewPager>(R.id.vp_main)
                                    .setCurrentItem(position, false)
                            }
                        }
                    )
                }

                // 控制回到顶部按钮显示（仅首页时显示，且状态保持不变）
                if (position == 0) { // 首页
                    // Restores the button only if the scroll listener last saw the app bar fully
                    // collapsed on the home tab.
                    if (goToTopVisible) {
                        // 如果之前是显示的，切换回来时应该继续显示
                        findViewById<RelativeLayout>(R.id.go_to_top).visibility = View.VISIBLE
                    }
                } else {
                    // 其他页面隐藏按钮
                    findViewById<RelativeLayout>(R.id.go_to_top).visibility = View.GONE
                }
            }
        })

        // 预加载页数 5
        findViewById<NoScrollViewPager>(R.id.vp_main).offscreenPageLimit = 5


        // With four fragments and an offscreen limit of 5, every page stays attached once created,
        // so switching tabs keeps each page's state.
        pagerAdapter = MainViewPagerAdapter(supportFragmentManager, fragments)
        findViewById<NoScrollViewPager>(R.id.vp_main).adapter = pagerAdapter

        // 监听首页滑动状态
        homePageFragment.setOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val totalScrollRange = appBarLayout.totalScrollRange
                // The offset is 0 when the bar is expanded and becomes more negative as it
                // collapses: with a range of 300, offset -120 hides the button and -300 shows it.
                // Changes apply only while selectedTab is 0 and only when the visibility actually
                // differs.
                if (abs(verticalOffset) < totalScrollRange) {
                    // 未完全滑动，隐藏回到顶部按钮（只在首页时隐藏）
                    if (findViewById<RelativeLayout>(R.id.go_to_top).visibility != View.GONE && selectedTab == 0) {
                        findViewById<RelativeLayout>(R.id.go_to_top).visibility = View.GONE
                        goToTopVisible = false
                    }
                } else {
                    // 完全滑动，显示回到顶部按钮（只在首页时显示）
                    if (findViewById<RelativeLayout>(R.id.go_to_top).visibility != View.VISIBLE && selectedTab == 0) {
                        findViewById<RelativeLayout>(R.id.go_to_top).visibility = View.VISIBLE
                        goToTopVisible = true
                    }
                }
            }
        })

        // 回到顶部按钮点击事件
        findViewById<RelativeLayout>(R.id.go_to_top).setOnClickListener {
            // 重置首页滑动位置到顶部
            getHomePageFragment().resetToTop()
            // 隐藏按钮
            findViewById<RelativeLayout>(R.id.go_to_top).visibility = View.GONE
            // Cleared so that leaving the home tab and coming back does not bring the button back.
            goToTopVisible = false
        }
    }

    /** 切换到指定 tab */
    fun selectTab(index: Int) {
        // Unlike a tab-bar tap, this never goes through login and leaves selectedTab and the
        // back-to-top button unchanged.
        findViewById<TabLayoutView>(R.id.tab_view).setSelectStyle(index)
        findViewById<NoScrollViewPager>(R.id.vp_main).setCurrentItem(index, false)
    }

    /**
     * Acts only when isUpdate is 1. Confirming requests both storage permissions with code 10000,
     * and the dialog closes after confirm only when the update is not forced. The download itself
     * starts from onPermissionGranted.
     */
    override fun showVersion(versionCheck: VersionCheckData) {
        versionCheck.let { itx ->
            if (itx.data.isUpdate == 1) {
                apkUrl = itx.data.versionUrl
                updateDialog = AppUpdateDialog(this).also { it.show() }
                updateDialog?.setIsForcedUpdate(itx.data.isForcedUpdate)
                updateDialog?.getSure()?.setOnClickListener {
                    requestPermission(
                        10000,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    if (!itx.data.isForcedUpdate) {
                        updateDialog?.dismiss()
                    }
                }
            }
        }
    }

    override fun getLoadTarget(): Any? = null

    override fun onDestroy() {
        // Pending push and clipboard tasks are dropped first, and the shared cart state is reset
        // before the base class tears down.
        handler.removeCallbacksAndMessages(null)
        CartInstance.getInstanceLazy().reset()
        super.onDestroy()
    }

    override fun getLayoutId(): Int = 2131492935

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Any new intent returns to the home tab; its extras are not read here and selectedTab is
        // not updated.
        findViewById<TabLayoutView>(R.id.tab_view).setSelectStyle(0)
        findViewById<NoScrollViewPager>(R.id.vp_main).setCurrentItem(0, false)
    }


    override fun onResume() {
        super.onResume()
        // Every resume schedules this check 500 ms later. Text starting with "android" in any case
        // is forwarded whole as the jump target, and text starting with "typshare" carries share
        // data. The clipboard is cleared in both cases, so the same text is handled once; other
        // text is left untouched.
        handler.postDelayed(Runnable {
            val s = ClipboardUtils.getClipboardText()
            if (!s.isNullOrEmpty()) {
                if (s.startsWith("android", ignoreCase = true)) {
                    val jumpBean = JumpBean()
                    jumpBean.forward = s
                    AppJumpUtils.getInstance().appJump(this@SportMainActivity, jumpBean)
                    ClipboardUtils.clearClipboard()
                } else if (s.startsWith("typshare", ignoreCase = true)) {
                    val data = try {
                        // Takes the piece between the first and second "=":
                        // typshare={"shareUserId":"7"} yields a JSON object with shareUserId "7".
                        // A missing "=" or malformed JSON gives null, so both ids are skipped but
                        // the clipboard is still cleared.
                        JSON.parseObject(s.split("=").toTypedArray()[1])
                    } catch (e: Exception) {
                        null
                    }
                    val shareUserSrc = data?.getString("shareUserSrc")
                    val shareUserId = data?.getString("shareUserId")
                    if (!shareUserSrc.isNullOrEmpty()) {
                        // Each id is stored only when non-empty, with 60 * 60 * 24 passed to the
                        // helper as its expiry.
                        SharedPrefsHelper.getInstance().put("shareUserSrc", shareUserSrc, 60 * 60 * 24)
                    }
                    if (!shareUserId.isNullOrEmpty()) {
                        SharedPrefsHelper.getInstance().put("shareUserId", shareUserId, 60 * 60 * 24)
                    }
                    ClipboardUtils.clearClipboard()
                }
            }
        }, 500)
    }
}

/*
 * Runs the token login flow. initData creates the auth helper with a listener and asks it for a
 * login token. Only a result whose code equals ResultCode.CODE_SUCCESS passes its token to the
 * presenter, whose reply lands in onLoginInfo or onError. A token failure, a login error and the
 * other-login link all go through openPhoneNumberLogin, which replaces this screen with
 * PhoneNumberLoginActivity. A successful login stores the user fields in SpCache, uploads the
 * device token, closes the screen and posts a LoginEvent.
 */
package com.app.sportydy.function.login.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.login.api.TokenLoginRepository
import com.app.sportydy.function.login.callback.LoginInfoView
import com.app.sportydy.function.login.presenter.TokenLoginPresenter
import com.app.sportydy.function.ticket.bean.LoginEvent
import com.app.sportydy.function.ticket.bean.responses.LoginInfoData
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import org.greenrobot.eventbus.EventBus

/**
 * One-key login: asks the carrier SDK for a login token and signs in with it. When the SDK gives
 * no token, the user goes on to the phone number + SMS login.
 */
class OneClickLoginActivity : SportBaseActivity<TokenLoginRepository, LoginInfoView, TokenLoginPresenter>(),
    LoginInfoView {

    /**
     * Null until initData runs, hence the safe call when requesting the token.
     */
    private var authHelper: PhoneNumberAuthHelper? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_one_click_login
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_other_login).setOnClickListener {
            openPhoneNumberLogin()
        }
    }

    override fun initData() {
        authHelper = PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            // Both callbacks switch to the UI thread with runOnUiThread before they touch the
            // presenter or start an activity.
            override fun onTokenSuccess(ret: String) {
                val tokenRet = TokenRet.fromJson(ret)
                if (ResultCode.CODE_SUCCESS == tokenRet.code) {
                    runOnUiThread { presenter?.loginWithToken(tokenRet.token) }
                }
            }

            override fun onTokenFailed(ret: String) {
                runOnUiThread { openPhoneNumberLogin() }
            }
        })
        authHelper?.getLoginToken(this, 5000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.transparentStatusBar()?.statusBarDarkFont(true)?.init()
    }

    override fun getLoadTarget(): Any? {
        return null
    }

    private fun openPhoneNumberLogin() {
        // This guard makes sure two fallbacks only open one phone login screen, for example a
        // login error arriving after the screen has begun finishing.
        if (isFinishing) {
            return
        }
        JumpUtils.startSelfActivity(this, PhoneNumberLoginActivity::class.java).start()
        finish()
    }

    override fun onLoginInfo(data: LoginInfoData) {
        // The login flag is written first, then each user field under its own SpCache key.
        SpCache.instance.putValue("isLogin", true)
        val user = data.getResult().user
        SpCache.instance.putValue("USER_ID", user.id)
        SpCache.instance.putValue("USER_NAME", user.nickname)
        SpCache.instance.putValue("USER_REAL_NAME", user.realname)
        SpCache.instance.putValue("USER_LEVEL", user.userLevel)
        SpCache.instance.putValue("USER_MOBILE", user.mobile)
        SpCache.instance.putValue("USER_TOKEN", data.getResult().token)
        SpCache.instance.putValue("USER_GENDER", user.gender)
        SpCache.instance.putValue("USER_AVATAR", user.avatar)
        // Birthday is written only when present, so a null is never put into SpCache.
        if (user.birthday != null) {
            SpCache.instance.putValue("USER_BIRTHDAY", user.birthday)
        }

        presenter?.uploadDeviceToken()

        // finish only schedules the close, so the LoginEvent posted after it still goes out while
        // this activity is alive.
        finish()
        EventBus.getDefault().post(LoginEvent())
    }

    override fun onError(msg: String) {
        ToastUtils.showToast(msg)
        openPhoneNumberLogin()
    }
}

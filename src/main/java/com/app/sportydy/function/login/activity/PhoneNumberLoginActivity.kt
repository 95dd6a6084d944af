/*
 * Handles SMS-code login: the user enters a phone number, asks the presenter for a code, then
 * submits the number with a six-digit code. The presenter answers through the LoginResultView
 * callbacks. onLoginResult starts a 60-second resend countdown, onLoginSuccess caches the user
 * profile and token and closes the screen, and onError restores the buttons. The countDownTimer
 * field is shared by these callbacks and onDestroy, and a null value means no countdown is
 * running. Each button is disabled before its request, so a second tap cannot send a duplicate
 * while one is pending.
 */
package com.app.sportydy.function.login.activity

import android.os.Bundle
import android.os.CountDownTimer
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.activity.CommonlyH5Activity
import com.app.sportydy.function.login.api.SmsLoginRepository
import com.app.sportydy.function.login.callback.LoginResultView
import com.app.sportydy.function.login.presenter.SmsLoginPresenter
import com.app.sportydy.function.ticket.bean.LoginEvent
import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.function.ticket.bean.responses.LoginInfoData
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import kotlinx.android.synthetic.main.phone_number_login_activity.*
import org.greenrobot.eventbus.EventBus

/**
 * The type arguments bind the repository, view callback and presenter, and the activity itself is
 * the LoginResultView the presenter reports to.
 */
class PhoneNumberLoginActivity : SportBaseActivity<SmsLoginRepository, LoginResultView, SmsLoginPresenter>(),
    LoginResultView {

    /**
     * Non-null only while a countdown runs, since onFinish resets it, and onError reads it to
     * decide whether the get-code button may come back.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.phone_number_login_activity
    }

    override fun initView() {
        iv_back.setOnClickListener {
            finish()
        }

        tv_agreement.setOnClickListener {

            //这里打开用户协议
            val link = "https://m.app.example/agreement"
            // Both links open the same in-app web page activity, which gets the address and a
            // title as extras.
            val jump = JumpUtils.startSelfActivity(this@PhoneNumberLoginActivity, CommonlyH5Activity::class.java)
            jump.putExtra("url", link)
            jump.putExtra("title", "用户协议")
            jump.start()

        }

        tv_privacy_policy.setOnClickListener {

            //这里打开隐私政策页面
            val link = "https://m.app.example/privacyPolicy"
            val jump = JumpUtils.startSelfActivity(this@PhoneNumberLoginActivity, CommonlyH5Activity::class.java)
            jump.putExtra("url", link)
            jump.putExtra("title", "隐私政策")
            jump.start()
        }

        tv_get_code.setOnClickListener {
            val phonNum = et_phone_num.text.toString()
            // Only the trimmed number is validated, and the request re-reads and trims the field,
            // so leading or trailing spaces do not matter.
            if (CommonUtils.isPhoneNumber(phonNum.trim())) {
                // Stays disabled through the 60-second countdown started in onLoginResult, which
                // blocks repeat SMS requests; onError re-enables it only when no countdown runs.
                tv_get_code.isEnabled = false
                presenter?.requestSmsCode(et_phone_num.text.toString().trim())
            } else {
                ToastUtils.showFormattedToast("请输入正确的手机号！")
            }
        }

        tv_login.setOnClickListener {

            // Checks run in order (agreement box, phone format, then code length), and the first
            // failure shows a toast and stops.
            if (!rd_checked.isChecked) {
                ToastUtils.showFormattedToast("请同意服务条款！")
                return@setOnClickListener
            }

            val phonNum = et_phone_num.text.toString()
            if (!CommonUtils.isPhoneNumber(phonNum.trim())) {
                ToastUtils.showFormattedToast("请输入正确的手机号！")
                return@setOnClickListener
            }

            val codeNum = et_code_num.text.toString()
            // Only the length is checked after trimming, so " 123456 " passes as six characters
            // and is sent as "123456".
            if (codeNum.trim().length != 6) {
                ToastUtils.showFormattedToast("请输入正确的验证码！")
                return@setOnClickListener
            }

            val phoneNumber = et_phone_num.text.toString()
            val smsCode = et_code_num.text.toString()
            tv_login.isEnabled = false
            presenter?.loginWithSms(phoneNumber.trim(), smsCode.trim())
        }

    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val immersionBar = immersionBar
        immersionBar?.transparentStatusBar()?.statusBarDarkFont(false)?.init()
    }

    override fun getLoadTarget(): Any? {
        return null
    }

    // 验证码已发送，开始60秒倒计时
    override fun onLoginResult(data: ResultData) {
        // Cancelling any earlier timer keeps two countdowns from writing to the button at once.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, so 59400 ms shows "59s".
                tv_get_code.text = (millisUntilFinished / 1000).toString() + "s"
            }

            override fun onFinish() {
                countDownTimer = null
                tv_get_code.isEnabled = true
                tv_get_code.text = "获取验证码"
            }
        }

        countDownTimer!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops ticks that would otherwise update views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    override fun onLoginSuccess(data: LoginInfoData) {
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
        // Birthday is written only when present, so a null leaves any earlier cached value as it
        // was.
        if(user.birthday != null) {
            SpCache.instance.putValue("USER_BIRTHDAY", user.birthday)
        }

        val presenter = presenter
        // The device token upload is requested only after the login state and token are cached.
        presenter?.uploadDeviceToken()

        finish()
        // Listeners on the default EventBus get LoginEvent after the user data is already in
        // SpCache.
        EventBus.getDefault().post(LoginEvent())
    }

    override fun onError(ex: String) {
        // Either request can fail, so both buttons come back, the get-code button only when no
        // countdown is running; neither button is re-enabled
        // anywhere else except the countdown's onFinish.
        if (countDownTimer == null) {
            tv_get_code.isEnabled = true
        }
        tv_login.isEnabled = true
    }
}

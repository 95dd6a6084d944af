/*
 * Sets an account password using an SMS code sent to the cached mobile number. The code button
 * disables itself and asks the presenter to send a code. showCancelResult then starts a 60-second
 * countdown that re-enables the button, while onError re-enables it at once. Submission validates
 * the three fields in order and sends them through presenter.updatePassword. showSubmitResult
 * records that a password now exists and closes the screen. A single countDownTimer is replaced on
 * each new send and cancelled in onDestroy.
 */
package com.app.sportydy.function.home.activity

import android.os.Bundle
import android.os.CountDownTimer
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.api.MobileVerifyRequest
import com.app.sportydy.presenter.SecurityPresenter
import com.app.sportydy.view.OrderResultView
import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_set_password.*

class SetPasswordActivity :
    SportBaseActivity<MobileVerifyRequest, OrderResultView, SecurityPresenter>(), OrderResultView {

    // Holds the one active resend countdown, or null.
    private var countDownTimer: CountDownTimer? = null
    override fun getLoadTarget(): Any? {
        return null
    }

    override fun initData() {
    }

    override fun initView() {
        // Falls back to an empty string when no mobile is cached.
        var mobile = SpCache.getInstance().getValue("USER_MOBILE", "").toString()
        tv_mobile_num.text = mobile
        tv_get_code.setOnClickListener {
            // Disabled before the request to block repeat taps; only onError or the countdown's
            // onFinish enables it again.
            tv_get_code.isEnabled = false
            presenter?.sendSmsCode(mobile)
        }
        iv_back.setOnClickListener { finish() }
        tv_sure.setOnClickListener {
            submitPassword()
        }
    }

    private fun submitPassword() {
        // Checks run in order and stop at the first failure, so only one toast shows.
        if (et_code_num.text.toString().trim().isEmpty()) {
            ToastUtils.showFormattedToast("请输入验证码")
            return
        }
        if (et_password_num.text.toString().trim().isEmpty()) {
            ToastUtils.showFormattedToast("请输入密码")
            return
        }
        if (et_sure_password_num.text.toString().trim().isEmpty()) {
            ToastUtils.showFormattedToast("请再次确认密码")
            return
        }
        // Compared after trimming, so "abc " and "abc" count as equal.
        if (et_sure_password_num.text.toString().trim() != et_password_num.text.toString().trim()) {
            ToastUtils.showFormattedToast("两次密码不一致，请重新输入！")
            return
        }
        val map = HashMap<String, Any>()
        map["validcode"] = et_code_num.text.toString().trim()
        map["password"] = et_password_num.text.toString().trim()
        // The confirmation is sent along with the password, not only checked here.
        map["confirmPassword"] = et_sure_password_num.text.toString().trim()
        presenter?.updatePassword(map)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling
        immersionBar?.statusBarColor(R.color.theme_color)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    override fun onDestroy() {
        // Cancelled so no tick or finish touches the views after the activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun showCancelResult(data: ResultData) {
        // Stops any earlier countdown so two timers never write to the same button.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division of the remaining milliseconds, so 45300 ms shows "45s".
                tv_get_code.text = "" + millisUntilFinished / 1000 + "s"
            }

            override fun onFinish() {
                tv_get_code.isEnabled = true
                tv_get_code.text = "获取验证码"
            }
        }
        countDownTimer?.start()
    }

    // Re-enables the code button whatever request failed, so a failed send can be retried without
    // waiting.
    override fun onError(msg: String?) {
        ToastUtils.showFormattedToast(msg)
        tv_get_code.isEnabled = true
    }

    override fun showSubmitResult(data: ResultData) {
        // Caches that the user now has a password before leaving.
        SpCache.getInstance().putValue("USER_HAS_PWD", true)
        ToastUtils.showFormattedToast("密码设置完成！")
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_password
    }
}

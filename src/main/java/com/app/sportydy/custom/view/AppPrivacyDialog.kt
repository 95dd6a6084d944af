/*
 * Shows a centered dialog with the privacy notice, in which the policy title opens a web page when
 * tapped. The content text is built by appending three spannable pieces, and only the middle one
 * is clickable. Declining kills the app process. Agreeing dismisses the dialog, stores a flag in
 * SpCache and then calls the optional callback.
 */
package com.app.sportydy.custom.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.function.home.activity.CommonlyH5Activity
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache

/**
 *新用户阅读全部使用者条款
 */
class AppPrivacyDialog(mContext: Context) :
    Dialog(mContext, 2131886319) {
    /**
     * If this is left null, agreeing still saves the flag but notifies no one.
     */
    var mCallBack: CallBack? = null
    interface CallBack {
        fun callBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493017)

        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(2131886808)
        // The dialog fills the screen width and its height grows to fit the text.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)


        val start = SpannableString("感谢您使用乐动汇！\n" +
                "我们非常重视您的个人信息和隐私保护。依据最新法律要求，我们更新了隐私政策。\n" +
                "为向您提供更好的服务，在使用我们的产品前，请您阅读完整版")

        val privacy = SpannableString("《隐私政策》")

        // The span covers the whole title, from 0 to its length. Exclusive bounds keep it from
        // spreading onto text inserted at either edge.
        privacy.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                val starter = JumpUtils.startSelfActivity(context, CommonlyH5Activity::class.java)
                starter.putExtra("url", "https://m.appdomain.example/privacyPolicy")
                starter.putExtra("title", "隐私政策")
                starter.start()
            }
            // This replaces the default link color and removes the underline, so the title shows
            // as plain colored text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(2131099712)
                ds.isUnderlineText = false
            }
        }, 0, privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val contend = SpannableString("的所有条款，\n" +
                "1、为向您提供包括账户注册、服务预订、商品购买、交易支付在内的基本功能，我们可能会基于具体业务场景收集您的个人信息；\n" +
                "2、我们会基于您的授权来为您提供更好的旅行服务，这些授权包括定位（为您精确推荐附近的优质旅游资源）、设备信息（为保障账户、交易安全及补偿GPS信号不佳时的定位数据，获取包括IMEI, IMSI在内的设备标识符）、存储空间（减少重复加载，节省您的流量），您有权拒绝或取消这些授权；\n" +
                "3、我们会基于先进的技术和管理措施保护您个人信息的安全；\n" +
                "4、未经您的同意，我们不会将您的个人信息共享给第三方；\n" +
                "5、为向您提供更好的乐动汇网络会员服务，您同意提供及时、详尽及准确的个人资料；")
        findViewById<TextView>(R.id.tv_content).append(start)
        findViewById<TextView>(R.id.tv_content).append(privacy)
        findViewById<TextView>(R.id.tv_content).append(contend)
        // Without this movement method the ClickableSpan never receives taps.
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
        //退出应用
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            Process.killProcess(Process.myPid())
        }
        //同意开始使用
        findViewById<TextView>(R.id.tv_agreement).setOnClickListener {
            dismiss()
            SpCache.instance().putValue("IS_AGREE_PRIVACY", true)
            mCallBack?.callBack()
        }

        // Returning true consumes long presses on the content, so nothing else handles them.
        findViewById<TextView>(R.id.tv_content).setOnLongClickListener {
            return@setOnLongClickListener true
        }

        // Back presses and outside touches cannot close the dialog, so only the two buttons end
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

}

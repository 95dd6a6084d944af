/*
 * Shows a centred, cancelable advert image. Tapping the image turns the advert into a JumpBean,
 * hands it to AppJumpUtils for navigation, and then closes the dialog. The advert in advertInfo is
 * read twice: once in onCreate to load the picture, and again at tap time to build the jump. It
 * should therefore be set before the first show.
 */
package com.app.sportydy.function.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.AdvertInfoData
import com.app.sportydy.function.jump.AppJumpUtils
import com.app.sportydy.function.jump.JumpBean
import com.app.sportydy.utils.JumpUtils

class AppAdvertDialog(mContext: Context) : Dialog(mContext, 2131886319) {
    /**
     * Null means no advert. The image is then left unloaded, and a tap only dismisses the dialog.
     */
    private var advertInfo: AdvertInfoData.ResultBean? = null

    fun getAdvertInfo(): AdvertInfoData.ResultBean? {
        return this.advertInfo
    }

    fun setAdvertInfo(resultBean: AdvertInfoData.ResultBean?) {
        this.advertInfo = resultBean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493016)

        window!!.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(2131886808)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        setCanceledOnTouchOutside(true)
        setCancelable(true)

        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }

        // onCreate runs on the first show, so an advert set after that is never drawn. The tap
        // handler below still picks it up, because it reads the field again when clicked.
        val info = advertInfo
        if (info != null) {
            JumpUtils.loadPicUrl(findViewById<ImageView>(R.id.iv_advert), info.url, 2131099955, 670, 180, "webp")
        }
        findViewById<ImageView>(R.id.iv_advert).setOnClickListener { v ->
            val info2 = getAdvertInfo()
            if (info2 != null) {
                val jumpBean = JumpBean()
                jumpBean.id = info2.id
                jumpBean.name = info2.name
                // The advert's link becomes the jump's forward target, next to its id, name and
                // content.
                jumpBean.forward = info2.link
                jumpBean.content = info2.content
                AppJumpUtils.getInstance().appJump(v.context, jumpBean)
            }
            dismiss()
        }
    }
}

/*
 * Opens an in-app web screen with a fixed title, loading the business base URL followed by
 * "/ensureTip". Being an object, this single shared listener serves every view it is set on.
 */
package com.app.sportydy.function.ticket.fragment

import android.content.Context
import android.view.View
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.function.home.activity.CommonlyH5Activity
import com.app.sportydy.utils.JumpUtils

object EnsureTipClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        val url: String = ApiConfig.Busi_BASE_URL + "/ensureTip"
        val context: Context = v!!.context
        val builder = JumpUtils.startSelfActivity(context, CommonlyH5Activity::class.java)
        builder.putExtra("url", url)
        builder.putExtra("title", "放心飞")
        builder.start()
    }
}

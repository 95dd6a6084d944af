/*
 * Shared stateless click handler that opens the insurance notice web page, built on
 * ApiConfig.baseUrl, in CommonlyH5Activity with a fixed title.
 */
package com.app.sportydy.function.ticket.dialog

import android.view.View
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.function.home.activity.CommonlyH5Activity
import com.app.sportydy.utils.JumpUtils

object NoticeClickListener: View.OnClickListener {
    override fun onClick(v: View) {
        val toUrl = ApiConfig.baseUrl+"/insuranceTip?isAndroid=1"

        JumpUtils.startSelfActivity(v.context, CommonlyH5Activity::class.java).run {
            putExtra("url", toUrl)
            putExtra("title", "投保须知")
            start()
        }
    }
}

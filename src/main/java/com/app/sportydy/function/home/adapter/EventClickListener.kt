/*
 * Opens the special detail screen for a tapped event, passing the event's id under the key id and
 * taking the context from the clicked view.
 */
package com.app.sportydy.function.home.adapter

import android.view.View
import com.app.sportydy.function.home.bean.ActivityInfoData
import com.app.sportydy.function.welfare.activity.SpecialDetailActivity
import com.app.sportydy.utils.JumpUtils

internal class EventClickListener(val item: ActivityInfoData.DataBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        JumpUtils.startSelfActivity(v!!.context, SpecialDetailActivity::class.java)
            .apply {
                putExtra("id",item.id)
            }
            .start()
    }
}

/*
 * Opens the match detail screen for a tapped calendar item, passing its id as a string extra named
 * "id"; a null result from the start helper skips the launch.
 */
package com.app.sportydy.function.match.adapter

import android.view.View
import com.app.sportydy.function.match.activity.MatchDetailActivity
import com.app.sportydy.function.match.bean.MatchItemBean
import com.app.sportydy.utils.JumpUtils

internal class CalendarMatchItemClickListener(private val item: MatchItemBean) : View.OnClickListener{
    override fun onClick(v: View) {
        JumpUtils.startSelfActivity(v.context, MatchDetailActivity::class.java)
            ?.putExtra("id",item.id.toString())
            ?.start()
    }

}

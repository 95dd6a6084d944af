/*
 * Opens the match detail screen for a tapped search result, passing its id as a string extra named
 * "id".
 */
package com.app.sportydy.function.match.adapter

import android.view.View
import com.app.sportydy.function.match.activity.MatchDetailActivity
import com.app.sportydy.function.match.bean.MatchItemBean
import com.app.sportydy.utils.JumpUtils

internal class MatchSearchClickListener(private val item: MatchItemBean) : View.OnClickListener{
    override fun onClick(v: View) {
        JumpUtils.startSelfActivity(v.context, MatchDetailActivity::class.java)
            ?.putExtra("id",item.id.toString())
            ?.start()
    }

}

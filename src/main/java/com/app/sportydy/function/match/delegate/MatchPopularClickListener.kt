/*
 * Click handler for one popular match. It opens MatchDetailActivity and passes the bound item's id
 * as a string extra named "id".
 */
package com.app.sportydy.function.match.delegate

import android.view.View

import com.app.sportydy.function.match.activity.MatchDetailActivity
import com.app.sportydy.function.match.bean.MatchItemBean
import com.app.sportydy.utils.JumpUtils

class MatchPopularClickListener(
    private val bean: MatchItemBean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        JumpUtils.startSelfActivity(view.context, MatchDetailActivity::class.java)
            .apply { putExtra("id", bean.id.toString()) }
            .start()
    }
}

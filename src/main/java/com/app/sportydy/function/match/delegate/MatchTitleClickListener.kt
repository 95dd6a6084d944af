/*
 * Click handler for a section title. The bound bean's type picks which list screen to open: type 1
 * opens MatchNewsActivity, type 2 opens MatchListActivity and type 3 opens MatchGoodActivity.
 */
package com.app.sportydy.function.match.delegate

import android.view.View

import com.app.sportydy.function.match.activity.MatchGoodActivity
import com.app.sportydy.function.match.activity.MatchListActivity
import com.app.sportydy.function.match.activity.MatchNewsActivity
import com.app.sportydy.function.match.bean.MatchTitleBean
import com.app.sportydy.utils.JumpUtils

class MatchTitleClickListener(val bean: MatchTitleBean) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any type other than 1, 2 or 3 matches no branch, so the click does nothing.
        when (bean.type) {
            1 -> {
                JumpUtils.startSelfActivity(view.context, MatchNewsActivity::class.java).start()
            }

            2 -> {
                JumpUtils.startSelfActivity(view.context, MatchListActivity::class.java).start()
            }

            3 -> {
                JumpUtils.startSelfActivity(view.context, MatchGoodActivity::class.java).start()
            }
        }
    }
}

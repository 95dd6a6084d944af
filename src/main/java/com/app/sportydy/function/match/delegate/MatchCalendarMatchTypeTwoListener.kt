/*
 * Stateless click handler used by the calendar row's marathon section. It opens
 * MatchCalendarActivity with the Intent extra matchType set to 2.
 */
package com.app.sportydy.function.match.delegate

import android.view.View

import com.app.sportydy.function.match.activity.MatchCalendarActivity
import com.app.sportydy.utils.JumpUtils

object MatchCalendarMatchTypeTwoListener : View.OnClickListener {
    override fun onClick(view: View) {
        JumpUtils.startSelfActivity(view.context, MatchCalendarActivity::class.java)
            .apply { putExtra("matchType", 2) }
            .start()
    }
}

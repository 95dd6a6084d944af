/*
 * Binds one calendar row that shows a golf count and a marathon count for a month.
 * onBindViewHolder parses item.currentTime with the pattern "yyyy年MM月dd日" and takes its month
 * through TimeUtils. toChineseMonth turns that month into a Chinese label, which both sections
 * show. Each section gets a shared singleton listener: golf opens MatchCalendarActivity with
 * matchType 1 and marathon with matchType 2.
 */
package com.app.sportydy.function.match.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.match.bean.MatchCalendarBean
import com.drakeet.multitype.ItemViewDelegate

/**
 * 赛事日历代理
 */
class MatchCalendarDelegate : ItemViewDelegate<MatchCalendarBean, MatchCalendarDelegate.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val golfContainer: View = itemView.findViewById(R.id.golf_container)
        val marathonContainer: View = itemView.findViewById(R.id.marathon_container)
        val tvMarathonNum: TextView = itemView.findViewById(R.id.tv_marathon_num)
        val tvMarathonMonth: TextView = itemView.findViewById(R.id.tv_marathon_month)
        val tvGolfMonth: TextView = itemView.findViewById(R.id.tv_golf_month)
        val tvGolfNum: TextView = itemView.findViewById(R.id.tv_golf_num)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_match_calendar, parent, false)
        return ViewHolder(view)
    }

    /**
     * Looks up a numeral for 1 to 12 and appends 月, so 3 gives "三月" and 12 gives "十二月". Any other
     * number, such as 0 or 13, finds no entry and gives just "月".
     */
    private fun toChineseMonth(month: Int): String {
        val chineseNumbers = mapOf(
            1 to "一",
            2 to "二",
            3 to "三",
            4 to "四",
            5 to "五",
            6 to "六",
            7 to "七",
            8 to "八",
            9 to "九",
            10 to "十",
            11 to "十一",
            12 to "十二"
        )
        return (chineseNumbers[month] ?: "") + "月"
    }


    override fun onBindViewHolder(holder: ViewHolder, item: MatchCalendarBean) {
        holder.tvGolfNum.text = "${item.golfCount}"
        holder.tvMarathonNum.text = "${item.marathonCount}"
        // item.currentTime must be written in exactly this Chinese date pattern for the month to
        // come out of the parsed date.
        val month = TimeUtils.getMonth(
            TimeUtils.stringToDate(
                item.currentTime,
                "yyyy年MM月dd日"
            )
        )
        val chineseMonth = toChineseMonth(month)
        holder.tvGolfMonth.text = chineseMonth
        holder.tvMarathonMonth.text = chineseMonth
        // The listeners are stateless objects, so rebinding a recycled holder creates no new
        // listener instances.
        holder.golfContainer.setOnClickListener(MatchCalendarMatchTypeOneListener)
        holder.marathonContainer.setOnClickListener(MatchCalendarMatchTypeTwoListener)
    }
}

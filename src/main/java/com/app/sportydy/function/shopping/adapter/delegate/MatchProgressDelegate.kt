/*
 * Shows one match's progress as a timeline of five node icons with three labels and three times.
 * onBindViewHolder fills the apply start and end dates as given, cuts the match start time down to
 * its date part, and then passes the status string to the holder's applyStatus. applyStatus
 * recolours the labels and swaps the icons, so that a higher status value highlights more of the
 * timeline. Each holder looks up its views once, and every bind reuses them.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.shopping.bean.MatchProgressData
import com.drakeet.multitype.ItemViewDelegate

/**
 * @Description:赛事流程
 */

class MatchProgressDelegate : ItemViewDelegate<MatchProgressData, MatchProgressDelegate.ViewHolder>() {


    /**
     * The two apply dates are shown as they arrive, and only the match time is parsed again.
     * applyStatus changes only colours and icons, so whether it runs before or after the texts are
     * set makes no difference.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: MatchProgressData) {
        holder.startTimeView.text = item.applyStartDate
        holder.endTimeView.text = item.applyEndDate
        // matchStartTime is read with the pattern yyyy-MM-dd HH:mm, turned into milliseconds and
        // written back with yyyy-MM-dd, so the hour and minute are dropped. What a string in any
        // other shape produces is up to TimeUtils.
        holder.matchTimeView.text = TimeUtils.dateFormat(
            TimeUtils.dateStrToMillis(
                item.matchStartTime,
                "yyyy-MM-dd HH:mm"
            ), "yyyy-MM-dd"
        )
        holder.applyStatus(item.matchStatus)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val root = View.inflate(context, R.layout.item_match_progress, null)
        return ViewHolder(root)
    }

    /**
     * The three time views are public because onBindViewHolder writes their text. The icons and
     * labels stay private and change only through applyStatus.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var firstIcon = itemView.findViewById<ImageView>(R.id.item_match_progress_icon_first)
        private var firstLabel = itemView.findViewById<TextView>(R.id.item_match_progress_label_matchApply)
        var startTimeView = itemView.findViewById<TextView>(R.id.item_match_progress_label_startTime)
        private var secondIcon = itemView.findViewById<ImageView>(R.id.item_match_progress_icon_second)
        private var secondLabel =
            itemView.findViewById<TextView>(R.id.item_match_progress_label_matchApplyEnd)
        var endTimeView = itemView.findViewById<TextView>(R.id.item_match_progress_label_endTime)
        private var thirdIcon = itemView.findViewById<ImageView>(R.id.item_match_progress_icon_third)
        private var thirdLabel = itemView.findViewById<TextView>(R.id.item_match_progress_label_matchCheck)
        var matchTimeView =
            itemView.findViewById<TextView>(R.id.item_match_progress_label_matchTime)
        private var fourthIcon = itemView.findViewById<ImageView>(R.id.item_match_progress_icon_fourth)
        private var fifthIcon = itemView.findViewById<ImageView>(R.id.item_match_progress_icon_fifth)

        // 按赛事状态高亮已到达的流程节点
        fun applyStatus(status: String) {
            // Each branch sets all eleven views it manages, so a reused holder fully takes on the
            // new status instead of keeping part of the old one. A status other than "1" to "4"
            // matches no branch, and every view keeps its current look.
            when (status) {
                "1" -> {

                    // Status 1 highlights nothing: the three node icons use their non-blue images,
                    // every label and time is common_text_666, and both trailing icons use
                    // video_point.
                    firstIcon.setImageResource(R.mipmap.shang_jia_point)
                    secondIcon.setImageResource(R.mipmap.xia_jia_point)
                    thirdIcon.setImageResource(R.mipmap.shen_gao)
                    firstLabel.setTextColor(itemView.context.resources.getColor(R.color.common_text_666))
                    endTimeView.setTextColor(itemView.context.resources.getColor(R.color.common_text_666))
                    thirdLabel.setTextColor(itemView.context.resources.getColor(R.color.common_text_666))
                    startTimeView.setTextColor(itemView.context.resources.getColor(R.color.common_text_666))
                    secondLabel.setTextColor(itemView.context.resources.getColor(R.color.common_text_666))
                    matchTimeView.setTextColor(itemView.context.resources.getColor(R.color.common_text_666))
                    fourthIcon.setImageResource(R.mipmap.video_point)
                    fifthIcon.setImageResource(R.mipmap.video_point)

                }
                "2" -> {
                    // Status 2 marks only the first node: its icon turns blue, and its label and
                    // the start time take color_0956DC. Everything else matches status 1.
                    firstIcon.setImageResource(R.mipmap.shang_jia_blue)
                    secondIcon.setImageResource(R.mipmap.xia_jia_point)
                    thirdIcon.setImageResource(R.mipmap.shen_gao)
                    firstLabel.setTextColor(itemView.context.resources.getColor(R.color.color_0956DC))
                    endTimeView.setTextColor(itemView.context.resources.getColor(R.color.common_text_666))
                    thirdLabel.setTextColor(itemView.context.resources.getColor(R.color.common_text_666))
                    startTimeView.setTextColor(itemView.context.resources.getColor(R.color.color_0956DC))
                    secondLabel.setTextColor(itemView.context.resources.getColor(R.color.common_text_666))
                    matchTimeView.setTextColor(itemView.context.resources.getColor(R.color.common_text_666))
                    fourthIcon.setImageResource(R.mipmap.video_point)
                    fifthIcon.setImageResource(R.mipmap.video_point)
                }
                "3" -> {
                    // Status 3 also marks the second node, turning its label and the end time
                    // blue, and it switches the fourth icon to video_ing_point. The third node and
                    // the fifth icon stay unmarked.
                    firstIcon.setImageResource(R.mipmap.shang_jia_blue)
                    secondIcon.setImageResource(R.mipmap.xia_jia_blue)
                    thirdIcon.setImageResource(R.mipmap.shen_gao)
                    firstLabel.setTextColor(itemView.context.resources.getColor(R.color.color_0956DC))
                    endTimeView.setTextColor(itemView.context.resources.getColor(R.color.color_0956DC))
                    thirdLabel.setTextColor(itemView.context.resources.getColor(R.color.common_text_666))
                    startTimeView.setTextColor(itemView.context.resources.getColor(R.color.color_0956DC))
                    secondLabel.setTextColor(itemView.context.resources.getColor(R.color.color_0956DC))
                    matchTimeView.setTextColor(itemView.context.resources.getColor(R.color.common_text_666))
                    fourthIcon.setImageResource(R.mipmap.video_ing_point)
                    fifthIcon.setImageResource(R.mipmap.video_point)

                }
                "4" -> {
                    // Status 4 marks every step: the third icon becomes shen_gao_bule, every label
                    // and time turns blue, and both trailing icons use video_ing_point.
                    firstIcon.setImageResource(R.mipmap.shang_jia_blue)
                    secondIcon.setImageResource(R.mipmap.xia_jia_blue)
                    thirdIcon.setImageResource(R.mipmap.shen_gao_bule)
                    firstLabel.setTextColor(itemView.context.resources.getColor(R.color.color_0956DC))
                    endTimeView.setTextColor(itemView.context.resources.getColor(R.color.color_0956DC))
                    thirdLabel.setTextColor(itemView.context.resources.getColor(R.color.color_0956DC))
                    startTimeView.setTextColor(itemView.context.resources.getColor(R.color.color_0956DC))
                    secondLabel.setTextColor(itemView.context.resources.getColor(R.color.color_0956DC))
                    matchTimeView.setTextColor(itemView.context.resources.getColor(R.color.color_0956DC))
                    fourthIcon.setImageResource(R.mipmap.video_ing_point)
                    fifthIcon.setImageResource(R.mipmap.video_ing_point)
                }


            }
        }

    }


}

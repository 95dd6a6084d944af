/*
 * Binds up to three hot-discount pictures into fixed slots and makes each one open its own entry.
 * onBindViewHolder first restores the placeholders and removes click listeners, because holders
 * are reused. It then walks item.items and fills the slot that matches each index.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.sportydy.R
import com.app.sportydy.function.travel.bean.TravelHotDiscountBean
import com.app.sportydy.utils.loadPicUrl
import com.drakeet.multitype.ItemViewDelegate

class TravelHotDiscountDelegate : ItemViewDelegate<TravelHotDiscountBean, TravelHotDiscountDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val rootView = View.inflate(context, R.layout.item_hot_discount, null)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TravelHotDiscountBean) {
        // All three slots are reset first, then a listener is set only for each entry present.
        holder.hotImageFirst.setImageResource(R.drawable.bg_default_park_banner)
        holder.hotImageSecond.setImageResource(R.drawable.bg_default_park_banner)
        holder.hotImageThird.setImageResource(R.drawable.bg_default_park_banner)
        // The first slot's listener is on hotContainer, so that view is cleared here rather than
        // hotImageFirst.
        holder.hotContainer.setOnClickListener(null)
        holder.hotImageSecond.setOnClickListener(null)
        holder.hotImageThird.setOnClickListener(null)
        // Only indices 0 to 2 have a slot, and later entries are skipped. With two entries, the
        // third slot keeps its placeholder and cannot be clicked. An empty list leaves all three
        // slots that way.
        for ((index, bean) in item.items.withIndex()) {
            when (index) {
                0 -> {
                    // The first picture is requested at 326 by 390, taller than the 326 by 184
                    // used for the other two. All three use the same placeholder and the webp
                    // format.
                    holder.hotImageFirst.loadPicUrl(bean.picUrl, R.drawable.bg_default_park_banner, 326, 390, "webp")
                    // The first entry is clicked through its container
                    holder.hotContainer.setOnClickListener(HotDiscountFirstClickListener(bean))
                }
                1 -> {
                    holder.hotImageSecond.loadPicUrl(bean.picUrl, R.drawable.bg_default_park_banner, 326, 184, "webp")
                    holder.hotImageSecond.setOnClickListener(HotDiscountSecondClickListener(bean))
                }
                2 -> {
                    holder.hotImageThird.loadPicUrl(bean.picUrl, R.drawable.bg_default_park_banner, 326, 184, "webp")
                    holder.hotImageThird.setOnClickListener(HotDiscountThirdClickListener(bean))
                }
            }
        }
    }

    /**
     * 景点活动中热门活动
     */
    inner class ViewHolder(rootView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(rootView) {
        val hotImageFirst: ImageView = rootView.findViewById(R.id.iv_hot_first)
        val hotImageSecond: ImageView = rootView.findViewById(R.id.iv_hot_second)
        val hotImageThird: ImageView = rootView.findViewById(R.id.iv_hot_third)
        val hotContainer: LinearLayout = rootView.findViewById(R.id.hot_container)
    }
}

/*
 * Binds one city picture card per list item. onCreateViewHolder only inflates the card.
 * onBindViewHolder fills the image and name from the bean's travelCity and wires the click overlay
 * to the optional callback.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.travel.bean.DestinationPictureBean
import com.app.sportydy.utils.loadPicUrl
import com.drakeet.multitype.ItemViewDelegate

class DestinationPictureDelegate(
    private var listener: OnItemClickCallback?
) :
    ItemViewDelegate<DestinationPictureBean, DestinationPictureDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: DestinationPictureBean) {
        // Inside this block, picUrl and name are read from item.travelCity.
        with(item.travelCity) {
            // The fixed number and the 750, 450 and "webp" arguments are handed to loadPicUrl as
            // they stand.
            holder.ivBg.loadPicUrl(picUrl, 2131099739, 750, 450, "webp")
            holder.tvName.text = name

            // Each bind replaces the previous listener. With no callback set the tap does nothing;
            // otherwise the callback gets the clicked view and null.
            holder.clickView.setOnClickListener {
                listener?.onItemClick(it, null)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = View.inflate(context, R.layout.layout_destination_picture, null)

        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivBg = view.findViewById<ImageView>(R.id.iv_bg)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val clickView = view.findViewById<View>(R.id.click_view)
    }
}

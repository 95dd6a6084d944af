/*
 * Shows a list of image URLs loaded with Glide, each with a close button. A tap on the close
 * button removes that URL from the adapter's data, then posts an ImageChangedEvent on the default
 * EventBus.
 */
package com.app.sportydy.function.order.adapter

import android.widget.ImageView

import com.app.sportydy.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class RefundImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_refund_image) {

    val images: ArrayList<String>? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val image = holder.getView<ImageView>(R.id.iv_image)
        Glide.with(holder.itemView.context).load(item).into(image)
        val imageClose = holder.getView<ImageView>(R.id.iv_close)
        imageClose.setOnClickListener {
            remove(item)
            EventBus.getDefault().post(ImageChangedEvent())
        }
    }

    /**
     * Marker event with no payload; subscribers must read the adapter's current data themselves.
     */
    class ImageChangedEvent
}

/*
 * Shows a grid of image URLs in which the literal string "ADD" stands for an add tile. Real images
 * get a visible delete icon whose taps go to the adapter's child-click listener.
 */
package com.app.sportydy.function.order.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.utils.loadPicUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_upload_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val ivImg: ImageView = holder.getView(R.id.ivAvatar)
        // The ADD tile hides the delete icon and shows avatar_add_icon; every other string is
        // loaded as a picture URL.
        if (item.equals("ADD")) {
            holder.setGone(R.id.imgDelete, true)
            ivImg.setImageResource(R.mipmap.avatar_add_icon)
        } else {
            loadPicUrl(ivImg, item, R.color.placeholder_color, 100, 100)
            holder.setVisible(R.id.imgDelete, true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Registered before super, which wires child-click handling for the ids registered so far
        // into the holder it creates.
        addChildClickViewIds(R.id.imgDelete)
        return super.onCreateViewHolder(parent, viewType)
    }
}

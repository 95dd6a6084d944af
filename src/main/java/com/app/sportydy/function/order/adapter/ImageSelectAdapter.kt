/*
 * Shows chosen ImageBean pictures from their uri in the upload-image layout, loading each one
 * through loadPicUrl.
 */
package com.app.sportydy.function.order.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.custom.upload.image.bean.ImageBean
import com.app.sportydy.utils.loadPicUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ImageSelectAdapter : BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_upload_image) {
    override fun convert(holder: BaseViewHolder, item: ImageBean) {
        val ivImg: ImageView = holder.getView(R.id.ivAvatar)
        loadPicUrl(ivImg,item.uri,R.color.placeholder_color,100,100)
    }

    /**
     * Registers imgDelete for child clicks before super creates the holder, so taps on it reach
     * the adapter's child-click listener; this adapter leaves the icon's visibility to the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        addChildClickViewIds(R.id.imgDelete)
        return super.onCreateViewHolder(parent, viewType)
    }
}

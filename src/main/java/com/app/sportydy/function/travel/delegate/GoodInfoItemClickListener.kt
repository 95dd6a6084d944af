/*
 * Opens a full-screen preview of a goods banner's images when one is tapped, starting at the page
 * the banner is showing.
 */
package com.app.sportydy.function.travel.delegate

import android.app.Activity
import android.view.View
import com.app.sportydy.R
import com.app.sportydy.base.GlideImageEngine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

internal class GoodInfoItemClickListener(private val holder: TravelGoodInfoDelegate.ViewHolder) :
    OnItemClickListener {
    /**
     * Each adapter item becomes a LocalMedia whose path is the item's toString(), so the preview
     * order matches the adapter order. An empty adapter gives an empty list. The view's context
     * must be an Activity, or the cast throws.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val paths = arrayListOf<LocalMedia>()
        for (data in adapter.data) {
            val media = LocalMedia()
            media.path = data.toString()
            paths.add(media)
        }
        PictureSelector.create(view.context as Activity)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(false)
            .imageEngine(GlideImageEngine.getInstance())
            .openExternalPreview(holder.banner.currentPager, paths)
    }
}

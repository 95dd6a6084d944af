/*
 * Opens a full-screen preview of the hotel banner images when one is tapped. onItemClick turns
 * every image URL in the banner adapter into a LocalMedia entry and hands the whole list to
 * PictureSelector.
 */
package com.app.sportydy.function.hotel.activity

import android.app.Activity
import android.view.View
import com.app.sportydy.R
import com.app.sportydy.base.GlideImageEngine
import com.app.sportydy.custom.view.banner.Banner
import com.app.sportydy.function.hotel.adapter.HotelImageBannerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

/**
 * 点击轮播图片时打开大图预览
 */
internal class ImagePreviewClickListener(
    private val imageAdapter: HotelImageBannerAdapter,
    private val activity: HotelInfoActivity
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val previewMedias: MutableList<LocalMedia> = mutableListOf()
        imageAdapter.data.forEach { data ->
            val localMedia = LocalMedia().apply { path = data.imageUrl }
            previewMedias.add(localMedia)
        }

        // Preview starts at the banner's current page, not at the position argument, and downloads
        // stay enabled.
        PictureSelector.create(view.context as Activity)
            .themeStyle(2131886812)
            .isNotPreviewDownload(false)
            .imageEngine(GlideImageEngine.getInstance())
            .openExternalPreview(
                activity.findViewById<Banner>(R.id.banner).currentPager,
                previewMedias
            )
    }
}

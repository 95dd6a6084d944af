/*
 * Shows a match name above an auto-playing image banner whose container height follows each
 * image's aspect ratio. On bind, each bean's height-to-width ratio is scaled to the screen width
 * to build a list of page heights, and the adapter gets the resized image URLs. A page-scroll
 * callback then blends the container height between the current page and the next.
 * onCreateViewHolder sets up the banner and makes a tap on an image open a full-screen preview of
 * all the images.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.sportydy.R
import com.app.sportydy.base.GlideImageEngine
import com.app.sportydy.custom.view.banner.Banner
import com.app.sportydy.custom.view.banner.BannerImageClickableAdapter
import com.app.sportydy.function.shopping.bean.MatchHeadData
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.genDefaultIndicator
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.drakeet.multitype.ItemViewDelegate

class MatchBannerDelegate :
    ItemViewDelegate<MatchHeadData, MatchBannerDelegate.ViewHolder>() {

    /**
     * This one adapter belongs to the delegate: onCreateViewHolder gives it to every holder's
     * banner, and each bind replaces its list.
     */
    private val bannerAdapter = BannerImageClickableAdapter()


    override fun onBindViewHolder(holder: ViewHolder, item: MatchHeadData) {
        holder.getNameView().text = item.matchName
        //每张图片按屏幕宽度换算出的高度
        val heights = arrayListOf<Int>()
        // The map returns the resized URLs for the adapter and fills heights as it goes, so both
        // lists keep the same order; screen width 1080 and an 800×600 image give 1080 × 600/800 =
        // 810 px.
        item.beans.map {
            val height = CommonUtils.getScreenWidth() * (it.h.toFloat() / it.w.toFloat())
            heights.add(height.toInt())
            CommonUtils.appendImageSize(it.value, 1080, 0, "webp")
        }.let {
            bannerAdapter.setList(it)
        }
        //设置第一项的高度
        val params = holder.getBaseLayout().layoutParams
        // Needs at least one bean: with an empty beans list, heights[0] throws.
        params.height = heights[0]
        holder.getBaseLayout().layoutParams=params

        holder.getBanner().setOuterPageChangeListener(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                //设置当前高度和下一页高度的过渡值
                val params = holder.getBaseLayout().layoutParams
                // On the last page the next height wraps to index 0; with heights [810, 600],
                // position 0 and offset 0.5, the height is 810 + (600 − 810) × 0.5 = 705.
                params.height = heights[position] + ((heights[if (position==heights.size - 1) 0 else position + 1]
                        - heights[position]) * positionOffset).toInt()
                holder.getBaseLayout().layoutParams=params
            }

        })
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(View.inflate(context, R.layout.item_match_banner, null))
        holder.getBanner().setAutoPlay(true)
            .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            .setPagerScrollDuration(1000)
            .genDefaultIndicator()
        holder.getBanner().adapter = bannerAdapter
        // Each image is wrapped as a LocalMedia using its toString() as the path, and the preview
        // opens at the banner's current page; the view's context must be an Activity for the cast
        // to succeed.
        bannerAdapter.setOnItemClickListener { adapter, view, position ->
            val selectList = arrayListOf<LocalMedia>()
            adapter.data.forEach {
                val localMedia = LocalMedia()
                localMedia.path = it.toString()
                selectList.add(localMedia)
            }
            PictureSelector.create(view.context as Activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(false)
                .imageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(holder.getBanner().getCurrentPager(), selectList)
        }
        return holder
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val banner: com.app.sportydy.custom.view.banner.Banner = itemView.findViewById(R.id.banner)
        private val nameView: TextView = itemView.findViewById(R.id.tv_good_name)
        private val baseLayout:RelativeLayout = itemView.findViewById(R.id.base_layout)

        fun getNameView() = nameView
        fun getBanner() = banner
        fun getBaseLayout() = baseLayout
    }
}

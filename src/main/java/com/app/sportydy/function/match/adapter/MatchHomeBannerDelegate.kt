/*
 * Supplies the banner row of a multitype list. Each view holder sets up an auto-playing banner
 * once. Each bind rebuilds the image url list and the click listener on one adapter that every
 * holder from this delegate shares.
 */
package com.app.sportydy.function.match.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.custom.view.banner.Banner
import com.app.sportydy.custom.view.banner.BannerImageClickableAdapter
import com.app.sportydy.function.travel.bean.TravelBannerBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.genDefaultIndicator
import com.drakeet.multitype.ItemViewDelegate

class MatchHomeBannerDelegate : ItemViewDelegate<TravelBannerBean, MatchHomeBannerDelegate.ViewHolder>() {

    /**
     * One instance per delegate: every banner created in onCreateViewHolder is attached to it, so
     * each bind replaces the images for all of them.
     */
    private val bannerAdapter = BannerImageClickableAdapter()
    override fun onBindViewHolder(holder: ViewHolder, item: TravelBannerBean) {
        val list = mutableListOf<String>()
        item.result.forEach {
            // Each url gets a size suffix for a 686 by 300 webp image.
            list.add(CommonUtils.appendImageSize(it.url,686,300,"webp"))
        }
        bannerAdapter.setList(list)
        // The listener keeps this holder so a tap can read its banner's current page.
        bannerAdapter.setOnItemClickListener(MatchBannerClickListener(item, holder))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(View.inflate(context, R.layout.item_match_banner_bg, null))
        holder.banner
            .setAutoPlay(true)
            .setOrientation(0)
            .setPagerScrollDuration(1000)
            .apply {
                genDefaultIndicator()
                setRoundCorners(CommonUtils.dpToPx(12f))
            }
        holder.banner.setAdapter(bannerAdapter)
        return holder
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val banner: Banner = itemView.findViewById(R.id.banner)
    }

}

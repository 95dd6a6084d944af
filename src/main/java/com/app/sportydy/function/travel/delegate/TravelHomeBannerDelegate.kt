/*
 * Shows the travel home page's image carousel and sends each tap to that image's jump target.
 * onCreateViewHolder styles the banner once and attaches a banner adapter owned by the delegate.
 * onBindViewHolder fills that adapter with sized image URLs and sets a BannerItemClickListener,
 * which maps the current page back to the same TravelBannerBean.
 */
package com.app.sportydy.function.travel.delegate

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

/**
 * 旅行Banner item代理
 */
class TravelHomeBannerDelegate :
    ItemViewDelegate<TravelBannerBean, TravelHomeBannerDelegate.ViewHolder>() {
    private val bannerAdapter = BannerImageClickableAdapter()
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val rootView = View.inflate(context, R.layout.item_travel_home_banner, null)
        val viewHolder = ViewHolder(rootView)
        val banner = viewHolder.banner
            .setAutoPlay(true)
            .setOrientation(RecyclerView.HORIZONTAL)
            .setPagerScrollDuration(1000L)
        // Adds the default indicator and rounds the corners by 12dp, converted to pixels for the
        // setter.
        banner.genDefaultIndicator()
        banner.setRoundCorners(CommonUtils.dpToPx(12F))
        viewHolder.banner.setAdapter(bannerAdapter)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TravelBannerBean) {
        val imageList = arrayListOf<String>()
        // URLs are added in result order, passing 718, 300 and "webp" to appendImageSize. This
        // keeps each image's index equal to its result index, which the click listener depends on.
        for (result in item.result) {
            imageList.add(
                CommonUtils.appendImageSize(
                    result.url,
                    718,
                    300,
                    "webp"
                )
            )
        }
        bannerAdapter.setList(imageList)
        // Set again on every bind, so the listener holds the item and holder from the latest bind.
        bannerAdapter.setOnItemClickListener(BannerItemClickListener(item, holder))
    }

    inner class ViewHolder(rootView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(rootView) {
        val banner: Banner = rootView.findViewById(R.id.banner)
    }
}

/*
 * Shows an auto-playing image banner as one list item. onCreateViewHolder configures the Banner
 * and attaches the delegate's single BannerImageClickableAdapter. onBindViewHolder turns each
 * result entry into a sized image URL for that adapter. It also installs a click handler that
 * opens the current page's target through AppJumpUtils.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.custom.view.banner.Banner
import com.app.sportydy.custom.view.banner.BannerImageClickableAdapter
import com.app.sportydy.function.jump.AppJumpUtils
import com.app.sportydy.function.jump.JumpBean
import com.app.sportydy.function.travel.bean.TravelBannerBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.genDefaultIndicator
import com.drakeet.multitype.ItemViewDelegate

class TravelBannerDelegate :
    ItemViewDelegate<TravelBannerBean, TravelBannerDelegate.ViewHolder>() {

    /**
     * One adapter per delegate, shared by every banner this delegate creates.
     */
    private val bannerAdapter = BannerImageClickableAdapter()

    override fun onBindViewHolder(holder: ViewHolder, item: TravelBannerBean) {

        // URLs are built in the same order as item.result, so page i shows result[i]. The click
        // handler relies on that match when it indexes result by page.
        val urlList = mutableListOf<String>()
        item.result.forEach {
            val url =
                CommonUtils.appendImageSize(
                    it.url,
                    750,
                    250,
                    "webp"
                )
            urlList.add(url)
        }

        bannerAdapter.setList(urlList)
        // Re-registered on each bind so it reads from the latest item. It looks up the bean by the
        // banner's current page, not by the clicked position, then copies id, name and link into a
        // JumpBean.
        bannerAdapter.setOnItemClickListener { _, view, _ ->
            val bean = item.result[holder.banner.getCurrentPager()]
            val jumpBean = JumpBean()
            jumpBean.id = bean.id
            jumpBean.name = bean.name
            jumpBean.forward = bean.link
            AppJumpUtils.instance.appJump(view.context, jumpBean)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = View.inflate(context, R.layout.layout_travel_banner, null)

        val viewHolder = ViewHolder(view)

        viewHolder.banner.setAutoPlay(true)
            .setOrientation(0)
            .setPagerScrollDuration(1000)
            .genDefaultIndicator()
        viewHolder.banner.setAdapter(bannerAdapter)

        return viewHolder
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val banner: Banner = view.findViewById(R.id.banner)
    }
}

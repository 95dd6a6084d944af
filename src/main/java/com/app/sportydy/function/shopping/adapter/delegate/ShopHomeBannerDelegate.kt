/*
 * Shows a horizontal, auto-playing image banner whose pages lead to app destinations when tapped.
 * onCreateViewHolder sets up each Banner and attaches the one adapter instance that the delegate
 * holds. Every bind then replaces that adapter's URL list and click listener with those of the
 * bound item. Because the adapter is a single field, all holders built by this delegate share its
 * list and listener.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.custom.view.banner.Banner
import com.app.sportydy.custom.view.banner.BannerImageClickableAdapter
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.jump.AppJumpUtils
import com.app.sportydy.function.jump.JumpBean
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.genDefaultIndicator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drakeet.multitype.ItemViewDelegate

/**
 * @Description:商店banner
 */

class ShopHomeBannerDelegate : ItemViewDelegate<BannerInfoData, ShopHomeBannerDelegate.ViewHolder>() {

    private val bannerAdapter = BannerImageClickableAdapter()

    override fun onBindViewHolder(holder: ViewHolder, item: BannerInfoData) {
        // Each result URL is passed through appendImageSize with 718, 300 and webp. The list keeps
        // the order of item.result, so a page index points back to its matching entry.
        val urlList = arrayListOf<String>()
        for (bean in item.result){

            urlList.add(CommonUtils.appendImageSize(bean.url,718, 300,"webp"))
        }
        bannerAdapter.setList(urlList)
        bannerAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // 以当前展示页为准，而非点击回调的 position
                val bean = item.result[holder.banner.currentPager]
                // The chosen entry's id, name and link are copied into a JumpBean, which is handed
                // to AppJumpUtils together with the tapped view's context.
                val jumpBean = JumpBean()
                jumpBean.id = bean.id
                jumpBean.name = bean.name
                jumpBean.forward = bean.link
                AppJumpUtils.getInstance().appJump(view.context, jumpBean)
            }
        })

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val root = View.inflate(context, R.layout.item_shop_home_banner, null)
        val viewHolder = ViewHolder(root)
        // These settings are applied once per holder, not on each bind: autoplay, horizontal
        // paging, a scroll duration of 1000, the default indicator and 12dp rounded corners.
        viewHolder.banner.setAutoPlay(true)
            .setOrientation(RecyclerView.HORIZONTAL)
            .setPagerScrollDuration(1000)
            .genDefaultIndicator()
            .setRoundCorners(CommonUtils.dpToPx(12f))

        viewHolder.banner.adapter = bannerAdapter

        return viewHolder
    }

   inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val banner: Banner = itemView.findViewById(R.id.home_banner)
    }


}

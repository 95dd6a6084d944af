/*
 * Opens the H5 news screen for a tapped news item, passing its detail url as the "url" extra and
 * the whole item as the "dataBean" bundle value.
 */
package com.app.sportydy.function.match.adapter

import android.view.View
import com.app.sportydy.function.news.activity.NewsH5Activity
import com.app.sportydy.function.news.bean.TopicInfoData
import com.app.sportydy.utils.JumpUtils

internal class ItemMatchNewsClickListener(private val item: TopicInfoData.DataBean) : View.OnClickListener{
    override fun onClick(v: View) {
        JumpUtils.startSelfActivity(v.context, NewsH5Activity::class.java)
            ?.putExtra("url", item.detailUrl)
            ?.putBundleValue("dataBean", item)
            ?.start()
    }

}

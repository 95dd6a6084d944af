/*
 * Opens MatchInfoActivity from the order detail screen when a view is clicked, passing the order's
 * contestant object as the "contestantInfo" extra. The contestant is read at click time from the
 * info given at construction.
 */
package com.app.sportydy.function.order.activity

import android.view.View

import com.app.sportydy.function.shopping.activity.MatchInfoActivity
import com.app.sportydy.function.shopping.bean.OrderPayInfoData
import com.app.sportydy.utils.JumpUtils

internal class ContestantInfoClickListener(
    private val info: OrderPayInfoData.DataBean.ContestantExternalInfo,
    private val activity: ShopOrderDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val contestant = info.external.contestant
        JumpUtils.startSelfActivity(activity, MatchInfoActivity::class.java)
            .putExtra("contestantInfo", contestant)
            .start()
    }
}

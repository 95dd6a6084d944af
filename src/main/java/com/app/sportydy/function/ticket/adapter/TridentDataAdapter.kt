/*
 * Fills each row with a nested RecyclerView that shows that row's list of flight beans. The row at
 * layout position 1 uses FlightMatchRecommendAdapter and all other rows use
 * FlightRecommendAdapter.
 */
package com.app.sportydy.function.ticket.adapter

import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.ticket.bean.FlightRecommendData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TridentDataAdapter(layoutResId: Int = R.layout.item_normal_trident_data) :
    BaseQuickAdapter<List<FlightRecommendData.DataBean.FlightBean>, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: List<FlightRecommendData.DataBean.FlightBean>) {
        val rvTitle = helper.getView<RecyclerView>(R.id.rv_data)
        val adapter =
            if (helper.layoutPosition == 1) {
                FlightMatchRecommendAdapter()
            } else {
                FlightRecommendAdapter()
            }
        adapter.addData(item)
        rvTitle.adapter = adapter
        // The all-same-airline text is hidden when the list has flights and shown only when the
        // list is empty.
        helper.setGone(R.id.tv_all_same_airline, !item.isEmpty())
    }
}

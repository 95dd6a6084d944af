/*
 * Renders a fixed footer row in the multi-type list: the layout is inflated once per holder, and
 * nothing in it depends on the bound bean.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.travel.bean.TravelBottomBean
import com.drakeet.multitype.ItemViewDelegate

class TravelBottomDelegate : ItemViewDelegate<TravelBottomBean, TravelBottomDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = View.inflate(context, R.layout.layout_travel_bottom, null)
        return ViewHolder(view)
    }

    /**
     * Left empty because the layout takes no data from TravelBottomBean.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: TravelBottomBean) {

    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

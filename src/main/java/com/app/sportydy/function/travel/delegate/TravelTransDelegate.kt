/*
 * Renders a travel row that shows its categories in a TransformersLayout and opens the search
 * results screen when a category is tapped. onCreateViewHolder inflates the row, and the
 * ViewHolder looks up the layout. onBindViewHolder registers a click listener and then loads the
 * bean's categories with a holder creator. A tap reads the category at the tapped position from
 * the layout's data list. It passes that category's name, its id as a string and the bean's
 * current city to the new screen.
 */
package com.app.sportydy.function.travel.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.custom.view.trans.TransformersLayout
import com.app.sportydy.custom.view.trans.holder.Holder
import com.app.sportydy.custom.view.trans.holder.TransformersHolderCreator
import com.app.sportydy.custom.view.trans.listener.OnTransformersItemClickListener
import com.app.sportydy.function.travel.activity.TravelSearchResultActivity
import com.app.sportydy.function.travel.adapter.TransItemAdapterViewHolder
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.function.travel.bean.TravelTransBean
import com.app.sportydy.utils.IntentBuilder
import com.app.sportydy.utils.JumpUtils
import com.drakeet.multitype.ItemViewDelegate

class TravelTransDelegate : ItemViewDelegate<TravelTransBean, TravelTransDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: TravelTransBean) {
        holder.transLayout.addOnTransformersItemClickListener(object : OnTransformersItemClickListener {
            override fun onItemClick(position: Int) {
                // The position indexes the layout's own data list, filled by the load call below,
                // so the cast expects each entry to be a category bean.
                val categoryBean=holder.transLayout.dataList[position] as TravelRecommendList.DataBean.CategorysBean
                // The id is sent as a string under categoryId, so an id of 12 arrives as "12".
                val id=categoryBean.id.toString()
                val name=categoryBean.name
                val builder: IntentBuilder = JumpUtils.startSelfActivity(holder.transLayout.context, TravelSearchResultActivity::class.java)
                builder.putExtra("name",name)
                builder.putExtra("cityName",item.currentCity)
                builder.putExtra("categoryId",id)
                builder.start()
            }
        }).load(item.categorys, object : TransformersHolderCreator<TravelRecommendList.DataBean.CategorysBean> {
            // Each cell uses item_travel_category, bound by TransItemAdapterViewHolder.
            override fun createHolder(itemView: View): Holder<TravelRecommendList.DataBean.CategorysBean> =
                TransItemAdapterViewHolder(itemView)

            override fun getLayoutId(): Int = R.layout.item_travel_category
        })
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // With no parent given, the layout params of the XML root are not built against the
        // RecyclerView.
        val root = View.inflate(context, R.layout.item_travel_trans,null)
        return ViewHolder(root)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val transLayout: TransformersLayout<TravelRecommendList.DataBean.CategorysBean> = itemView.findViewById(R.id.trans_layout)
    }
}

/*
 * Binds a divider row on the home list: the item's numeric type picks one of three icon resources,
 * and the icon is shown in a single ImageView that the holder looks up once when the row view is
 * inflated.
 */
package com.app.sportydy.function.home.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.home.bean.HomeDivideType
import com.drakeet.multitype.ItemViewDelegate

class HomeDivideDelegate: ItemViewDelegate<HomeDivideType, HomeDivideDelegate.ViewHolder>() {
    inner class ViewHolder(itemView: View ) : RecyclerView.ViewHolder(itemView){
        val iconView = itemView.findViewById<ImageView>(R.id.iconView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomeDivideType) {
        // Only types 1, 2 and 3 set an image; any other value leaves whatever icon the recycled
        // view last held.
        when(item.type){
            1->{
                holder.iconView.setImageResource(R.mipmap.icon_home_price)
            }
            2->{
                holder.iconView.setImageResource(R.mipmap.icon_home_recommend)
            }
            3->{
                holder.iconView.setImageResource(R.mipmap.icon_home_exercise)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = View.inflate(context, R.layout.item_homepage_divide, null)
        return ViewHolder(view)
    }
}

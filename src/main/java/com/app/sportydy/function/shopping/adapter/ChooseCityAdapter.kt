/*
 * Lists city entries by name and reports taps through a java.util.Observable rather than a click
 * callback. Listeners registered with addChangeListener receive the tapped AddressData, stamped
 * with this adapter's myType so a listener can tell which adapter it came from. All listeners are
 * dropped when the adapter leaves its RecyclerView.
 */
package com.app.sportydy.function.shopping.adapter

import android.view.View
import android.widget.TextView
import androidx.loader.R
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.function.shopping.bean.CityResponce
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Observable
import java.util.Observer

class ChooseCityAdapter(type : Int) : BaseQuickAdapter<CityResponce.AddressData, BaseViewHolder>(com.app.sportydy.R.layout.choose_city_item){

    var myType = type

    private val observable = ChangeObservable()
    /**
     * Observable.setChanged is protected, so this subclass widens it to public for the click
     * handler.
     */
    class ChangeObservable : Observable() {
        public override fun setChanged() {
            super.setChanged()
        }
    }

    fun addChangeListener(obs: Observer) {
        observable.addObserver(obs)
    }

    override fun convert(holder: BaseViewHolder, item: CityResponce.AddressData) {
        holder.getView<TextView>(R.id.text).text = item.name

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                item.myType = myType
                // notifyObservers skips every listener unless setChanged ran first, and it clears
                // the flag again afterwards.
                observable.setChanged()
                observable.notifyObservers(item)
            }
        })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        observable.deleteObservers()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}

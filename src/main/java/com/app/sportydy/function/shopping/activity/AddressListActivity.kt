/*
 * Lists the user's delivery addresses and hands back the one tapped. initData asks the presenter
 * for the list, and showAddress puts it into the adapter. An AddressEvent, posted after a save or
 * delete on the edit screen, asks for it again. A tap passes the row's address to CartInstance and
 * closes the screen.
 */
package com.app.sportydy.function.shopping.activity

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseTitleActivity
import com.app.sportydy.function.home.bean.AddressEvent
import com.app.sportydy.function.home.fragment.AddAddressClickListener
import com.app.sportydy.function.shopping.adapter.AddressListAdapter
import com.app.sportydy.function.shopping.bean.AddressResponce
import com.app.sportydy.function.shopping.mvp.model.AddressModel
import com.app.sportydy.function.shopping.mvp.model.CartInstance
import com.app.sportydy.shopping.presenter.AddressPresenter
import com.app.sportydy.shopping.view.AddressView
import com.app.sportydy.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The user's delivery addresses, opened from the order form. Tapping one picks it: it goes back
 * as CartInstance's pending address, which the order form shows when it resumes. "Add" and each
 * row's edit button open AddressEditActivity; the list reloads on every AddressEvent.
 */
class AddressListActivity :
    SportBaseTitleActivity<AddressModel, AddressView, AddressPresenter>(), AddressView {

    private val addressAdapter = AddressListAdapter()

    override fun getLayoutId(): Int = R.layout.activity_address_list

    override fun initViews() {
        setTitleText("收货地址")
        findViewById<RecyclerView>(R.id.list_address).adapter = addressAdapter
        // Shown when the list is empty, as for a user with no address yet.
        addressAdapter.setEmptyView(R.layout.placeholder_address)
        addressAdapter.setOnItemClickListener { adapter, view, position ->
            CartInstance.getInstanceLazy().setPendingAddress(addressAdapter.getItem(position))
            finish()
        }
        findViewById<RelativeLayout>(R.id.add_layout).setOnClickListener(AddAddressClickListener)
    }

    override fun initData() {
        getPresenter()?.loadAddresses()
    }

    override fun showAddress(address: AddressResponce) {
        // Each load replaces the whole list, so the rows are fresh after an edit.
        addressAdapter.setNewInstance(address.data)
    }

    override fun onError(msg: String?) {
        // After a failed load the current rows stay on screen.
        ToastUtils.showFormattedToast(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: AddressEvent) {
        getPresenter()?.loadAddresses()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // White status bar with dark icons, with the content kept below it.
        getImmersionBar()?.statusBarColor(R.color.white)
            ?.fitsSystemWindows(true)
            ?.statusBarDarkFont(true)
            ?.init()
    }
}

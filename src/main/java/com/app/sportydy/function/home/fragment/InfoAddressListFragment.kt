/*
 * Lists the user's saved addresses and reloads them whenever an AddressEvent is posted on the
 * EventBus. initData shows the loading state and asks the presenter for the addresses. showAddress
 * swaps the whole list into the adapter, and a placeholder appears when the list is empty. Tapping
 * the add row is handled by the shared AddAddressClickListener.
 */
package com.app.sportydy.function.home.fragment

import androidx.recyclerview.widget.RecyclerView
import android.widget.RelativeLayout
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.home.adapter.AddressItemAdapter
import com.app.sportydy.function.home.bean.AddressEvent
import com.app.sportydy.function.shopping.bean.AddressResponce
import com.app.sportydy.function.shopping.mvp.model.AddressModel
import com.app.sportydy.shopping.presenter.AddressPresenter
import com.app.sportydy.shopping.view.AddressView
import com.app.sportydy.utils.ToastUtils
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InfoAddressListFragment : SportBaseFragment<AddressModel, AddressView, AddressPresenter>(), AddressView {

    private var addressAdapter = AddressItemAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_info_address_list
    }

    override fun initView() {
        // The isRegistered check prevents EventBus from throwing on a second register if initView
        // runs again for the same instance. Registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        requireView().findViewById<RecyclerView>(R.id.list_address).apply {
            adapter = addressAdapter
        }
        addressAdapter.setEmptyView(R.layout.placeholder_address)
        requireView().findViewById<RelativeLayout>(R.id.add_layout).setOnClickListener(AddAddressClickListener)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    override fun showAddress(bean: AddressResponce) {
        showSuccess()
        // setNewInstance replaces the rows instead of appending, so each reload mirrors the
        // server's list.
        addressAdapter.setNewInstance(bean.data)
    }

    override fun getLoadTarget(): Any {
        return requireView().findViewById<RelativeLayout>(R.id.base_layout)
    }

    override fun initData() {
        showLoading()
        getPresenter()?.loadAddresses()
    }


    override fun onError(s: String?) {
        ToastUtils.showFormattedToast(s)
        showSuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: AddressEvent) {
        getPresenter()?.loadAddresses()
    }
}

/*
 * Lists travellers in a RecyclerView, fed by the presenter's loadBoarders, whose results come back
 * through the BoarderView callbacks. initView wires the list, the empty layout, the add button and
 * an EventBus subscription; initData then shows the loading state and starts the first fetch.
 * showBoarderInfo and onError both end that state. Each TravelEvent delivered before onDestroy
 * unregisters triggers another fetch.
 */
package com.app.sportydy.function.home.fragment

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.api.TicketReturnRequest
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.home.adapter.TravelerItemAdapter
import com.app.sportydy.function.home.bean.TravelEvent
import com.app.sportydy.function.ticket.activity.EditBoarderInfoActivity
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.presenter.BoarderPresenter
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.view.BoarderView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The user's travellers, loaded all at once and reloaded whenever a TravelEvent is delivered
 * (the edit screen posts one after each add, change or delete).
 */
class InfoTravelerListFragment : SportBaseFragment<TicketReturnRequest, BoarderView, BoarderPresenter>(), BoarderView {

    private val travelerAdapter = TravelerItemAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_info_traveler_list
    }

    override fun initView() {
        // The isRegistered check stops a repeat run of initView from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        requireView().findViewById<RecyclerView>(R.id.list_traveler).adapter = travelerAdapter
        // The adapter shows this layout whenever its list is empty, including after a load that
        // returns no travellers.
        travelerAdapter.setEmptyView(R.layout.layout_ticket_empty_view)
        // Type 1 opens the edit screen for a new traveller.
        requireView().findViewById<RelativeLayout>(R.id.add_layout).setOnClickListener {
            val builder = JumpUtils.startSelfActivity(it.context, EditBoarderInfoActivity::class.java)
            builder.putBundleValue("type", 1)
            builder.start()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initData() {
        showLoading()
        getPresenter()?.loadBoarders()
    }

    override fun showBoarderInfo(data: BoarderInfoData) {
        showSuccess()
        travelerAdapter.setNewInstance(data.data)
    }

    override fun showSelected(position: Int) {
        travelerAdapter.notifyItemChanged(position)
    }

    /**
     * Uses requireView, so calling this when the fragment has no view throws
     * IllegalStateException.
     */
    override fun getLoadTarget(): Any {
        return requireView().findViewById<RelativeLayout>(R.id.base_layout)
    }

    override fun onError(s: String?) {
        ToastUtils.showFormattedToast(s)
        // Clears the loading state even on failure, so the state set in initData does not persist;
        // the list keeps its previous contents.
        showSuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: TravelEvent) {
        // Reloads without calling showLoading, so the current list stays visible until
        // showBoarderInfo replaces it. If the presenter is null, the event is ignored.
        getPresenter()?.loadBoarders()
    }
}

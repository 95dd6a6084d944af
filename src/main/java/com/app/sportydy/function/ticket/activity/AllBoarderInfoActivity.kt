/*
 * Lets the user pick travellers from a passenger list and hands the whole list back to the calling
 * screen. initData reads an optional selection limit, registers for EventBus events, binds the
 * adapter and asks the presenter to load passengers. The result comes back through
 * showPassengerInfo, which marks the caller's "ids" as selected before filling the adapter. Taps
 * toggle selection within the limit, and a confirmed long press asks the presenter to delete a
 * passenger, which reports back through removePassenger. Every exit path goes through
 * onBackPressed, which returns all items with their isSelect flags under "dataList".
 */
package com.app.sportydy.function.ticket.activity

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.bean.TravelEvent
import com.app.sportydy.function.ticket.adapter.TravelInfoAdapter
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.flight.request.TicketRefundRequest
import com.app.sportydy.ticket.presenter.PassengerPresenter
import com.app.sportydy.ticket.view.PassengerInfoView
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllBoarderInfoActivity :
    SportBaseActivity<TicketRefundRequest, PassengerInfoView, PassengerPresenter>(),
    PassengerInfoView {


    /**
     * Shared by the click handlers, the presenter callbacks and onBackPressed; the isSelect flags
     * on its items are the selection state returned to the caller.
     */
    val travelInfoAdapter = TravelInfoAdapter()


    override fun getLayoutId(): Int
        = R.layout.activity_all_boarder_lay

    override fun getLoadTarget(): Any?
        = null


    override fun initData() {
        // Falls back to -1, meaning no limit, when the caller passes no "selectNum" extra.
        selectNum = intent.getIntExtra("selectNum", -1)
        // Paired with the unregister in onDestroy; while registered, onEventMessage can trigger
        // reloads.
        EventBus.getDefault().register(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recycle_info)!!
        recyclerView.adapter = travelInfoAdapter
        presenter?.loadPassengers()
        travelInfoAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val datalist = travelInfoAdapter.getItem(position)
                // A selected item is always deselected whatever the limit, so a full selection can
                // still be changed.
                if (datalist.isSelect) {
                    datalist.isSelect = !datalist.isSelect
                    travelInfoAdapter.notifyItemChanged(position)
                } else {
                    // A limit of -1 means any number of travellers may be selected
                    if (selectNum != -1 && travelInfoAdapter.selectedPassengerIds.size == selectNum) {
                        // Example: with selectNum 2 and two passengers already selected, a third
                        // tap shows this toast and leaves the item unselected.
                        ToastUtils.showFormattedToast("只能添加" + selectNum + "个出行人！")
                    } else {
                        datalist.isSelect = !datalist.isSelect
                        travelInfoAdapter.notifyItemChanged(position)
                    }
                }
            }
        })

        travelInfoAdapter.setEmptyView(R.layout.layout_ticket_empty_view)

    }

    /**
     * Example: ids [3, 7] against passengers 3 and 5 marks only passenger 3; id 7 matches nothing
     * and is ignored.
     */
    override fun showPassengerInfo(data: BoarderInfoData?) {
        // Pre-select the passengers whose ids were passed in by the caller
        val ids = intent.getIntArrayExtra("ids")
        if (ids != null && ids.isNotEmpty()) {
            for (id in ids) {
                data?.data?.forEach {
                    if (it.passengerId == id) {
                        it.isSelect = true
                    }
                }
            }
        }

        travelInfoAdapter.setList(data?.data)
    }

    /**
     * The position is the one the long-press handler passed to deletePassenger, so it indexes the
     * adapter as it was when the item was pressed.
     */
    override fun removePassenger(position: Int) {
        ToastUtils.showFormattedToast("删除成功")
        travelInfoAdapter.removeAt(position)
    }

    /**
     * Only initData assigns this, from the intent.
     */
    var selectNum = -1
        private set


    override fun initView() {
        findViewById<RelativeLayout>(R.id.add_boarder).setOnClickListener {
            val builder = JumpUtils.startSelfActivity(this, EditBoarderInfoActivity::class.java)
            builder.putBundleValue("type", 1)
            builder.startForResult(1002)
        }

        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Confirm and cancel both go through onBackPressed, so both return the list with
            // RESULT_OK.
            onBackPressed()

        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {

            onBackPressed()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        travelInfoAdapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                b: Int
            ): Boolean {
                AlertDialog.Builder(this@AllBoarderInfoActivity)
                    .setTitle("确定需要删除该出行人吗？")
                    .setPositiveButton("确定") { dialogInterface, i ->
                        presenter?.deletePassenger(travelInfoAdapter.data[b].passengerId, b)
                    }.setNegativeButton("取消") { dialogInterface, i ->

                    }.show()


                // Returning true consumes the long press, so the item click handler does not also
                // toggle selection.
                return true
            }
        })
    }


    override fun onBackPressed() {
        val dataList = travelInfoAdapter.data
        // The activity's own intent carries the result; the cast requires the adapter's data to be
        // an ArrayList of Parcelable items, and both selected and unselected items are sent.
        val intent = intent.putParcelableArrayListExtra("dataList", dataList as ArrayList<out Parcelable>)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = immersionBar
        bar?.statusBarColor(R.color.colorPrimary)
        bar?.fitsSystemWindows(true)
        bar?.statusBarDarkFont(true)
        bar?.init()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity while it is
        // being destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: TravelEvent) {
        // The event's contents are ignored; any TravelEvent reloads the list through
        // showPassengerInfo.
        presenter?.loadPassengers()
    }


}

/*
 * Lists candidate flights for a ticket change, prices each with the summed change fee of all
 * passengers, and submits the chosen flight through applyChange. The change data, reason code and
 * reason message come from intent extras. Tapping a flight stores it as selectedFlight, and
 * submitChange builds the request map only after a confirmation dialog. showApplyChange opens the
 * payment screen when an amount is due, or posts FlightStatusEvent(3) otherwise. The activity
 * stays registered on EventBus from initView to onDestroy and finishes on any PayStatusEvent.
 */
package com.app.sportydy.function.order.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.app.sportydy.R
import com.app.sportydy.order.api.ChangeApplyApi
import com.app.sportydy.order.view.ApplyChangeView
import com.app.sportydy.function.shopping.order.presenter.ApplyChangePresenter
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.order.adapter.ChangFlightInfoAdapter
import com.app.sportydy.function.order.bean.ApplyChangeData
import com.app.sportydy.function.order.bean.ChangeFlightData
import com.app.sportydy.function.order.bean.FlightStatusEvent
import com.app.sportydy.function.ticket.activity.ChangeFlightPayActivity
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.android.synthetic.main.activity_select_change_flight.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangeFlightActivity : SportBaseActivity<ChangeApplyApi, ApplyChangeView, ApplyChangePresenter>(), ApplyChangeView {

    val flightInfoAdapter = ChangFlightInfoAdapter()
    private var reasonMsg: String = ""
    /**
     * Assigned in the item click just before the dialog whose confirm button calls submitChange,
     * so it is initialized whenever it is used.
     */
    private lateinit var selectedFlight: ChangeFlightData.DataBean.ChangeFlightListBean
    private lateinit var changeInfo: ChangeFlightData.DataBean

    /**
     * Forms part of every fee-map key and is sent as reasonCode.
     */
    private var reasonCode: Int = 0


    override fun getLayoutId() = R.layout.activity_select_change_flight

    override fun getLoadTarget() = null

    override fun initData() {
        iv_back.setOnClickListener { finish() }

        changeInfo = intent.getSerializableExtra("dataBean") as ChangeFlightData.DataBean
        reasonCode = intent.getIntExtra("selectCode", 0)
        reasonMsg = intent.getStringExtra("selectMsg")

        changeInfo.changeFlightList.forEach {
            // The title is overwritten on each pass, so it ends up showing the last flight's time.
            tv_title.text = "改签日期：${it.flightTime}"
            var chargeCount = 0
            changeInfo.passengers.forEach { p ->
                val key = "${reasonCode}${it.flightNum}${p.passengerId}"
                val chargeList = changeInfo.getChangeFeeMap()[key]
                // A missing or empty fee list counts as 0; otherwise only the first entry is used.
                val changFee = if (chargeList.isNullOrEmpty()) 0 else chargeList[0]
                chargeCount += changFee;
            }
            // For example, fees of 100 and a missing entry for two passengers give "100".
            it.changePrice = chargeCount.toString()
        }
        flightInfoAdapter.setList(changeInfo.changeFlightList)
    }


    override fun showApplyChange(t: ApplyChangeData) {
        // A positive orderChangeAmount means extra payment is due; zero or less skips payment.
        if (t.data.orderChangeAmount > 0){
            JumpUtils.startSelfActivity(
                    this,
                    ChangeFlightPayActivity::class.java
            ).run {
                putExtra("orderId",t.data.orderId.toString())
                start()
            }
        }else{
            // Status 3 is posted for subscribers when no payment is needed.
            EventBus.getDefault().post(FlightStatusEvent(3))
        }
        finish()
    }

    override fun initView() {
        // Registration is needed for onEventMessage and is undone in onDestroy.
        EventBus.getDefault().register(this)
        content_recyclerview.adapter = flightInfoAdapter
        flightInfoAdapter.setEmptyView(R.layout.view_empty)
        flightInfoAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectedFlight = flightInfoAdapter.getItem(position)
                AlertDialog.Builder(this@ChangeFlightActivity)
                        .setTitle("确定提交改签到该航么?")
                        .setCancelable(true)
                        .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which -> submitChange() })
                        .setNegativeButton("取消", NegativeClickListener)
                        .show()
            }
        })

    }

    private fun submitChange() {
        val param = HashMap<String, Any>()
        param["orderId"] = changeInfo.orderId.toString()
        param["qnrOrderNo"] = changeInfo.qnrOrderNo
        param["passengerIds"] = changeInfo.passengerIds
        // Sends the whole flight object, including the changePrice computed in initData.
        param["changeFlight"] = selectedFlight
        param["reasonCode"] = reasonCode
        param["reasonMsg"] = reasonMsg
        getPresenter()?.applyChange(param)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        immersionBar?.run {
            statusBarColor(R.color.white)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: PayStatusEvent) {
        finish()
    }
}

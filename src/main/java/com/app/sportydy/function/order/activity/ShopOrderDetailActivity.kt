/*
 * Shows one shop order and the actions allowed on it. initData reads the order id from the intent
 * and refreshOrder asks the presenter for its detail. The result arrives in showOrderDetail, which
 * binds fields through bindOrderDetail, sets the status image and payment countdown, and rebuilds
 * the action buttons from the order's handleOption flags. Buttons either ask the presenter to
 * delete, cancel or confirm after a dialog, or start the pay or refund screens. Action results
 * post OrderStatusEvent, which this activity also subscribes to through EventBus (registered in
 * onCreate, unregistered in onDestroy), so each such event or new intent reloads the same screen.
 */
package com.app.sportydy.function.order.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseTitleActivity
import com.app.sportydy.function.invoice.activity.WriteInvoiceActivity
import com.app.sportydy.function.order.adapter.ItemInShopOrderDetailAdapter
import com.app.sportydy.function.order.bean.InvoiceStatusEvent
import com.app.sportydy.function.order.bean.OrderStatusEvent
import com.app.sportydy.function.shopping.activity.ShopPayActivity
import com.app.sportydy.function.shopping.adapter.ExpandedLinearLayoutManager
import com.app.sportydy.function.shopping.bean.OrderDetailResponce
import com.app.sportydy.function.shopping.bean.OrderDetailResponce.OrderDetailData
import com.app.sportydy.function.shopping.bean.OrderParam
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.order.api.ShopOrderApi
import com.app.sportydy.function.shopping.order.presenter.OrderDetailPresenter
import com.app.sportydy.order.view.ShopOrderDetailView
import com.app.sportydy.utils.ClipboardUtils
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils

import java.util.Locale

import kotlinx.android.synthetic.main.activity_shop_order_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopOrderDetailActivity : SportBaseTitleActivity<ShopOrderApi, ShopOrderDetailView, OrderDetailPresenter>(), ShopOrderDetailView {
    /**
     * Holds the order's goods; bindOrderDetail replaces its list on each load, and item clicks
     * open the product page from the item's detailType and id.
     */
    val goodsAdapter = ItemInShopOrderDetailAdapter()
    /**
     * Written only from the "orderId" intent extra in initData and onNewIntent; a missing extra
     * gives 0, and every request sends it as orderId.toString().
     */
    var orderId: Int? = null
        private set
    /**
     * The most recently bound detail, replaced on every load; being lateinit, any handler that
     * reads it before the first bind throws.
     */
    private lateinit var orderDetail: OrderDetailData
    /**
     * At most one countdown at a time: startCountDown cancels the previous one, and onDestroy
     * cancels the last.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_shop_order_detail

    override fun initViews() {
        list_order.layoutManager = ExpandedLinearLayoutManager(this)

        list_order.adapter = goodsAdapter

        // Acts only when the bound order has refund data, forwarding the order number, goods list
        // and refund object to the refund detail screen.
        bt_refund_details.setOnClickListener {
            orderDetail.refund?.apply {
                JumpUtils.startSelfActivity(this@ShopOrderDetailActivity, ShopRefundDetailActivity::class.java)
                    ?.putBundleValue("orderId", orderDetail.orderInfo?.orderSn)
                    ?.putParcelableList("goodData", orderDetail.orderGoods)
                    ?.putBundleValue("refundData", orderDetail.refund)?.start()
            }
        }

        tv_copy.setOnClickListener {
            ClipboardUtils.copyToClipboard(orderDetail.orderInfo?.orderSn)
            ToastUtils.showToast("已复制订单号到剪切板！")
        }

        goodsAdapter.setOnItemClickListener { _, _, position ->
            JumpUtils.startProduceActivity(this@ShopOrderDetailActivity, goodsAdapter.getItem(position).detailType, goodsAdapter.getItem(position).id.toString())
        }

        // Request code 10001 means "call the seller"; onPermissionGranted maps it to brandTel once
        // CALL_PHONE is granted.
        layout_seller.setOnClickListener {
            requestPermission(10001, Manifest.permission.CALL_PHONE)
        }

        // Request code 10002 means "call customer service", mapped to customerServiceTel in
        // onPermissionGranted.
        layout_service.setOnClickListener {
            requestPermission(10002, Manifest.permission.CALL_PHONE)
        }

        iv_diff_question.setOnClickListener {
            AlertDialog.Builder(this@ShopOrderDetailActivity).setTitle("单房差：此产品为两人入住一间房的价格，单人入住需补房差。").setPositiveButton("确定", DismissDialogClickListener).show()
        }
    }

    /**
     * Dials the number chosen by the request code from the bound order; any other code does
     * nothing beyond the base handling.
     */
    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        when(requestCode) {
            10001 -> {
                val phone = orderDetail.orderInfo?.brandTel
                CommonUtils.dialPhone(phone)
            }
            10002 -> {
                val phone = orderDetail.orderInfo?.customerServiceTel
                CommonUtils.dialPhone(phone)
            }
        }
    }

    override fun initData() {
        setTitleText("订单详情")
        orderId = intent.getIntExtra("orderId", 0)
        refreshOrder()
    }

    /**
     * Shows the loading state, then requests the detail; if getPresenter() returns null, no
     * request is sent.
     */
    private fun refreshOrder() {
        showLoadingState()
        getPresenter()?.loadOrderDetail(orderId.toString())
    }

    // Picks the header image for the order status; refund results also show the buttons bar
    private fun updateStatusImage(status: Int) {
        val resourceId = when (status) {
            101 -> R.mipmap.img_status_pending_payment
            201 -> R.mipmap.img_status_pending_commit
            203, 302 -> R.mipmap.img_status_in_service
            301, 303 -> R.mipmap.img_status_completed
            401, 402 -> R.mipmap.icon_order_header_status_closed
            // bindOrderDetail hides buttons_layout first and showOrderDetail calls this method
            // afterwards, so the bar ends up visible only for statuses 503 and 504.
            503 -> {
                buttons_layout.visibility = View.VISIBLE
                R.mipmap.img_status_refund_succeed
            }
            504 -> {
                buttons_layout.visibility = View.VISIBLE
                R.mipmap.img_status_refund_failed
            }
            else -> R.mipmap.icon_common_header_status_placeholder
        }
        iv_order_status.setImageResource(resourceId)
    }

    /**
     * Counts down whole seconds, updating the label each second and calling reloadData when time
     * runs out; zero or negative input starts nothing and leaves any running timer alone.
     */
    private fun startCountDown(seconds: Long) {
        if (seconds > 0) {
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
                override fun onFinish() {
                    reloadData()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Example: 3725000 ms left gives 3725 s, so hours 1, minutes 2, seconds 5,
                    // shown as "01小时02分05秒".
                    val secondsLeft = (millisUntilFinished / 1000).toInt()
                    val hours = secondsLeft / 3600
                    val minutes = secondsLeft % 3600 / 60
                    val secondsRemaining = secondsLeft % 60

                    // A fixed locale keeps the two-digit number formatting independent of the
                    // device settings.
                    val timeRemaining = String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hours, minutes, secondsRemaining)
                    tv_order_conut_time.text = "剩余${timeRemaining}关闭"
                }
            }.apply {
                start()
            }
        }
    }

    /**
     * Stores the detail in orderDetail, then fills prices, invoice, address, contacts, contestant,
     * travel, traveler and logistics sections. A section whose data is null is hidden.
     */
    private fun bindOrderDetail(orderDetails: OrderDetailData) {
        orderDetail = orderDetails
        buttons_layout.visibility = View.GONE
        // Every price is shown with a "¥" prefix after passing through
        // CommonUtils.trimDecimalZeros.
        tv_price.text = "¥${CommonUtils.trimDecimalZeros(orderDetails.orderInfo?.goodsPrice)}"
        tv_pay_all.text = "¥${CommonUtils.trimDecimalZeros(orderDetails.orderInfo?.actualPrice)}"
        tv_price_mail.text = "¥${CommonUtils.trimDecimalZeros(orderDetails.orderInfo?.freightPrice)}"
        tv_price_discount.text = "¥${CommonUtils.trimDecimalZeros(orderDetails.orderInfo?.discountPrice)}"
        tv_price_credit.text = "¥${CommonUtils.trimDecimalZeros(orderDetails.orderInfo?.voucherPrice)}"
        tv_order_status.text = orderDetails.orderInfo?.orderStatusText
        tv_orderid.text = orderDetails.orderInfo?.orderSn
        tv_order_time.text = orderDetails.orderInfo?.addTime
        orderDetails.orderGoods?.let {
            goodsAdapter.setNewInstance(it)
        }

        // No invoice, or an invoice with status 0, opens the invoice editor empty (source 1).
        // Otherwise status 10, 20 or any other value picks one of three labels, and the editor
        // opens with the existing invoice.
        if(orderDetails.isCreateInvoice) {
            if(orderDetails.invoice == null || orderDetails.invoice!!.invoiceStatus == 0) {
                tv_invoice_status.text = "去开票"
                iv_invoice_arrow.visibility = View.VISIBLE
                invoice_layout.setOnClickListener {
                    JumpUtils.startSelfActivity(this, WriteInvoiceActivity::class.java)
                        .putExtra("orderId", orderDetail.orderInfo?.id)
                        .putExtra("invoiceSource", 1)
                        .start()
                }
            } else {
                when(orderDetails.invoice?.invoiceStatus) {
                    10 -> tv_invoice_status.text = "开票中"
                    20 -> tv_invoice_status.text = "开票完成"
                    else -> tv_invoice_status.text = "开票关闭"
                }
                invoice_layout.setOnClickListener {
                    JumpUtils.startSelfActivity(this, WriteInvoiceActivity::class.java)
                        .putExtra("orderId", orderDetail.orderInfo?.id)
                        .putExtra("invoiceSource", 1)
                        .putExtra("invoiceInfo", orderDetails.invoice)
                        .start()
                }
            }
        } else {
            invoice_layout.visibility = View.GONE
        }
        // The address and contact sections show only when their data is present; the contestant
        // and passenger sections need their nested lists or objects to be non-null.
        address_layout.visibility = if (orderDetails.addressInfo != null) View.VISIBLE else View.GONE
        contacts_layout.visibility = if (orderDetails.consigneeInfo != null) View.VISIBLE else View.GONE
        contestant_layout.visibility = if(orderDetails.contestantInfo?.external?.contestant != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        match_person_info.visibility = if(orderDetails.passengerInfo?.external?.passengers != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        orderDetails.addressInfo?.apply {
            tv_address_name.text = consignee
            tv_address_phone.text = mobile
            tv_address_detail.text = address
        }

        orderDetails.consigneeInfo?.apply {
            tv_contacts_name.text = consignee
            tv_contacts_phone.text = mobile
        }

        orderDetails.contestantInfo?.apply {
            val contestant = external.contestant
            tv_contact_name.text = "姓名：${contestant.name}"
            // Gender 1 gives the male label; any other value, including 0, gives the female label.
            tv_contacts_sex.text = "性别：${if(contestant.gender == 1) "男" else "女"}"
            tv_contacts_no.text = "证件号：${contestant.identityNo}"
            tv_contact_phone.text = "手机号：${contestant.mobile}"

            // Tapping "look" passes this contestant info to MatchInfoActivity through
            // ContestantInfoClickListener.
            tv_look_contacts.setOnClickListener(ContestantInfoClickListener(this, this@ShopOrderDetailActivity))
        }

        // Shows unit price times count, e.g. adult price 99.0 with 2 adults reads "¥" + formatted
        // price + "x2"; the child and room-difference rows hide when their counts are 0.
        if(orderDetails.travelDetail != null) {
            travel_detail_layout.visibility = View.VISIBLE
            val travel = orderDetails.travelDetail!!

            tv_adult_price.text = "¥${CommonUtils.trimDecimalZeros(travel.adultPrice)}x${travel.adultNumber}"
            tv_child_price.text = "¥${CommonUtils.trimDecimalZeros(travel.childPrice)}x${travel.childNumber}"
            tv_diff_price.text = "¥${CommonUtils.trimDecimalZeros(travel.roomDiffPrice)}"

            travel_detail_child.visibility = if (travel.childNumber != 0) View.VISIBLE else View.GONE
            travel_detail_diff.visibility = if (travel.roomDiffNumber != 0) View.VISIBLE else View.GONE
        } else {
            travel_detail_layout.visibility = View.GONE
        }

        orderDetails.passengerInfo?.apply {
            // Cleared first so that reloads triggered by events or a new intent do not append
            // duplicate traveler rows.
            traveler_info_layout.removeAllViews()

            external?.passengers?.forEach { bean ->
                val itemView = View.inflate(baseContext, R.layout.listitem_in_shop_traveler_info, null)
                val name = itemView.findViewById<TextView>(R.id.tv_tourist_name)
                val identity = itemView.findViewById<TextView>(R.id.tv_identity_card)
                name.text = bean.name
                identity.text = bean.identityNo

                traveler_info_layout.addView(itemView)
            }
        }

        // Logistics appear only for goods type "1" and only in the listed statuses. An empty expNo
        // shows the waiting text and makes the details button INVISIBLE, keeping its space; a
        // non-empty expNo enables the express tracking screen.
        if (orderDetails.orderInfo?.orderGoodsType == "1") {
            if (orderDetails.sourceOrderStatus !in listOf(201, 203, 301, 302, 303, 401, 402)) {
                logistics_layout.visibility = View.GONE
            } else {
                logistics_layout.visibility = View.VISIBLE
                if (TextUtils.isEmpty(orderDetails.orderInfo?.expNo)) {
                    tv_logistics_info.text = "下单成功，等待商家确认发货"
                    bt_logistics_details.visibility = View.INVISIBLE
                } else {
                    tv_logistics_info.text = "下单成功，商家确已发货"
                    bt_logistics_details.visibility = View.VISIBLE
                    bt_logistics_details.setOnClickListener {
                        JumpUtils.startSelfActivity(this@ShopOrderDetailActivity, ExpressInfoActivity::class.java)
                            .putExtra("orderId", orderDetails.orderInfo?.id)
                            .start()
                    }
                }
            }
        } else {
            logistics_layout.visibility = View.GONE
        }
    }

    /**
     * Inflates one button into parent. The label is both the shown text and the key choosing its
     * colour, background and action. orderParam captures orderId when the button is built, and
     * delete, cancel and confirm ask in a dialog before calling the presenter.
     */
    fun addOperationButton(name: String, parent: LinearLayout) {
        val buttonView = View.inflate(baseContext, R.layout.listitem_in_shop_order_detail_button, null)
        val tvButton = buttonView.findViewById<TextView>(R.id.tv_button)
        val orderParam = OrderParam(orderId.toString())
        when (name) {
            "删除订单" -> {
                tvButton.apply {
                    text = name
                    setTextColor(resources.getColor(R.color.color_font_second))
                    setBackgroundResource(R.drawable.shape_bg_rect_gray)
                    setOnClickListener {
                        // Confirming calls deleteOrder; the negative lambda does nothing, and the
                        // dialog closes itself.
                        AlertDialog.Builder(this@ShopOrderDetailActivity).setTitle("确定删除该订单么?").setCancelable(true)
                            .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    getPresenter()?.deleteOrder(orderParam)
                                }
                            }).setNegativeButton("取消") { _, _ -> }.show()
                    }
                }
            }

            "取消订单" -> {
                tvButton.apply {
                    text = name
                    setTextColor(resources.getColor(R.color.color_font_second))
                    setBackgroundResource(R.drawable.shape_bg_rect_gray)

                    setOnClickListener {
                        AlertDialog.Builder(this@ShopOrderDetailActivity).setTitle("确定取消该订单么?").setCancelable(true)
                                .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                                    override fun onClick(dialog: DialogInterface, which: Int) {
                                        getPresenter()?.cancelOrder(orderParam)
                                    }
                                }).setNegativeButton("取消") { _, _ -> }.show()
                    }
                }
            }

            "去支付" -> {
                tvButton.apply {
                    text = name
                    setTextColor(resources.getColor(R.color.color_33CE76))
                    setBackgroundResource(R.drawable.shape_bg_rect_green)

                    setOnClickListener {
                        // The pay screen takes a list of order ids, so this order is sent as a
                        // one-element list.
                        JumpUtils.startSelfActivity(this@ShopOrderDetailActivity, ShopPayActivity::class.java)
                            ?.putExtra("orderIds", arrayListOf(orderId.toString()))
                            ?.start()
                    }
                }
            }

            "确认完成" -> {
                tvButton.apply {
                    text = name
                    setTextColor(resources.getColor(R.color.color_33CE76))
                    setBackgroundResource(R.drawable.shape_bg_rect_green)

                    setOnClickListener {
                        AlertDialog.Builder(this@ShopOrderDetailActivity).setTitle("是否确认收货?").setCancelable(true)
                            .setPositiveButton("确认", object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    getPresenter()?.confirmReceipt(orderParam)
                                }
                            }).setNegativeButton("取消", NoOpDialogClickListener).show()
                    }
                }
            }

            "申请退款" -> {
                tvButton.apply {
                    text = name
                    setTextColor(resources.getColor(R.color.color_font_second))
                    setBackgroundResource(R.drawable.shape_bg_rect_gray)

                    setOnClickListener {
                        // Sends the order number, its goods and the order's actual price as
                        // "orderAmount" to the refund application screen.
                        JumpUtils.startSelfActivity(this@ShopOrderDetailActivity, ApplyShopRefundActivity::class.java)
                            ?.putExtra("orderId", orderId.toString())
                            ?.putParcelableList("goodData", orderDetail.orderGoods)
                            ?.putExtra("orderAmount", orderDetail.orderInfo!!.actualPrice!!)
                            ?.start()
                    }
                }
            }
        }
        parent.addView(buttonView)
    }

    /**
     * Order matters here: the success state, then bindOrderDetail (which hides buttons_layout),
     * then the status image and countdown, then the buttons. A null data object skips binding and
     * the status step.
     */
    override fun showOrderDetail(orderDetailResponce: OrderDetailResponce) {
        showSuccessState()
        orderDetailResponce.data?.apply {
            bindOrderDetail(this)
        }
        orderDetailResponce.data?.apply {
            sourceOrderStatus?.toInt()?.let {
                updateStatusImage(it)
                // Only status 101 shows the countdown, started from needPayRemaining seconds;
                // other statuses hide the label but do not cancel a running timer.
                if (it == 101) {
                    tv_order_conut_time.visibility = View.VISIBLE
                    startCountDown(orderDetailResponce.data!!.needPayRemaining!!.toLong())
                } else {
                    tv_order_conut_time.visibility = View.GONE
                }
            }
        }
        // Cleared before re-adding so that repeated loads do not stack duplicate buttons.
        options_layout.removeAllViews()
        val handleOptionBean = orderDetailResponce.data?.orderInfo?.handleOption!!

        options_layout.apply {
            // The bar shows only if at least one of the five flags is set.
            if (handleOptionBean.isCancel || handleOptionBean.isDelete || handleOptionBean.isPay ||
                handleOptionBean.isConfirm || handleOptionBean.isRefund) {

                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Buttons are added in a fixed order: cancel, delete, confirm, pay, refund. For example,
        // isCancel and isPay give cancel followed by pay.
        if (handleOptionBean.isCancel) {
            addOperationButton("取消订单", options_layout)
        }
        if (handleOptionBean.isDelete) {
            addOperationButton("删除订单", options_layout)
        }

        if (handleOptionBean.isConfirm) {
            addOperationButton("确认完成", options_layout)
        }
        if (handleOptionBean.isPay) {
            addOperationButton("去支付", options_layout)
        }
        if (handleOptionBean.isRefund) {
            addOperationButton("申请退款", options_layout)
        }
    }

    /**
     * Notifies every OrderStatusEvent subscriber, this activity included, and then closes the
     * screen.
     */
    override fun showOrderDetailAction(message: SimpleResponce) {
        EventBus.getDefault().post(OrderStatusEvent())
        finish()
    }

    /**
     * Posting the event also reaches onEventMessage here, which reloads the detail so the new
     * status shows.
     */
    override fun showOrderDetailCancel(simpleResponce: SimpleResponce) {
        EventBus.getDefault().post(OrderStatusEvent())
    }

    /**
     * Same as cancel: the event triggers a reload here and in any other subscriber.
     */
    override fun showOrderDetailRefund(message: SimpleResponce) {
        EventBus.getDefault().post(OrderStatusEvent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configures the status bar colour and dark font only when immersionBar is non-null.
        immersionBar?.apply {
            statusBarColor(R.color.color_head_background)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            init()
        }
        EventBus.getDefault().register(this)  // Register for EventBus events
    }

    /**
     * Cancelling the timer stops onFinish from calling reloadData after the screen is gone;
     * unregistering stops event-driven reloads.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)  // Unregister from EventBus
    }

    /**
     * Runs on the main thread because refreshOrder touches views; it fires for events posted by
     * this screen or others.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: OrderStatusEvent) {
        refreshOrder()  // Refresh the order detail when an event is received
    }

    /**
     * An invoice change made in the invoice editor reloads the order, so the invoice label
     * updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: InvoiceStatusEvent) {
        refreshOrder()
    }

    /**
     * base_layout is handed to the base class as the target for the loading, success and error
     * states.
     */
    override fun getLoadTarget(): Any = base_layout



    /**
     * Shows the message and switches the screen to its error state.
     */
    override fun onError(msg: String?) {
        ToastUtils.showToast(msg)
        showErrorState()
    }

    /**
     * A reused instance takes the new intent's order id (0 if absent) and reloads, replacing what
     * was shown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        orderId = intent.getIntExtra("orderId", 0)
        refreshOrder()
    }
}

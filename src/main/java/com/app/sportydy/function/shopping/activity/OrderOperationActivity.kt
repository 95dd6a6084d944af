/*
 * Builds the order-confirmation screen for one cart. On start it reads the cart id from the
 * intent, asks the presenter for an order preview, and renders the goods list, the price summary
 * and whichever sections the preview flags as needed: address, contact, travelers and travel
 * pricing. The OrderFullView overrides take in the preview, the address list, the traveler list
 * and the commit response, and they set the fields that the buy button later checks. The chosen
 * address is kept as the pending address of the CartInstance singleton, which onResume re-reads
 * and onDestroy resets. A successful commit opens the payment screen and closes this one.
 */
package com.app.sportydy.function.shopping.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseTitleActivity
import com.app.sportydy.function.shopping.adapter.ShopOperationAdapter
import com.app.sportydy.function.shopping.bean.AddressResponce
import com.app.sportydy.function.shopping.bean.CartListGoodBean
import com.app.sportydy.function.shopping.bean.GoodCoupon
import com.app.sportydy.function.shopping.bean.OperationData
import com.app.sportydy.function.shopping.bean.OrderCommitResponce
import com.app.sportydy.function.shopping.bean.OrderParams
import com.app.sportydy.function.shopping.fragment.CouponCallback
import com.app.sportydy.function.shopping.fragment.CouponDialogFragment
import com.app.sportydy.function.shopping.mvp.model.CartInstance
import com.app.sportydy.function.shopping.mvp.model.TicketOrderModel
import com.app.sportydy.function.ticket.activity.AllBoarderInfoActivity
import com.app.sportydy.function.ticket.adapter.TravelInfoAdapter
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.shopping.presenter.OrderPresenter2
import com.app.sportydy.shopping.view.OrderFullView
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.UserPrefs

class OrderOperationActivity:
    SportBaseTitleActivity<TicketOrderModel, OrderFullView, OrderPresenter2>(), OrderFullView {

    /**
     * The address whose id goes into both the preview request and the commit. Null means none is
     * chosen, and that blocks the commit when needAddress is set.
     */
    private var selectedAddress: AddressResponce.Data? = null

    /**
     * These flags are copied from each preview in showOrderDetail, and the buy button reads them
     * to decide which inputs it must check.
     */
    private var needAddress = false
    private var needConsignee = false
    private var needPassenger = false

    /**
     * Not used on this screen except to pass through unchanged into the commit params.
     */
    private var needCalendar =false

    /**
     * True when the latest preview carried travel details. It is sent as params.isTravel.
     */
    private var travel = false
    /**
     * One dialog instance is reused for every goods item, and its coupons and listener are
     * replaced each time it opens.
     */
    val couponDialog: CouponDialogFragment = CouponDialogFragment()

    val orderAdapter: ShopOperationAdapter = ShopOperationAdapter()

    /**
     * Stays "0" when the intent has no "cartid" extra.
     */
    private var cartId = "0"

    /**
     * The exact number of travelers the commit needs. It is only set when the preview asks for
     * passengers.
     */
    private var passengerCount = 0

    /**
     * Holds the short traveler list on this screen. Other code keeps it to about two entries,
     * except when more than two come back selected.
     */
    val travelerAdapter: TravelInfoAdapter = TravelInfoAdapter()

    private fun requestAddress() {
        getPresenter()?.loadAddress(false)
    }

    /**
     * Saving the address as pending in CartInstance makes onResume treat it as the current choice
     * instead of clearing it. This method does not set selectedAddress, so callers must set it.
     */
    private fun showAddress(data: AddressResponce.Data) {
        CartInstance.getInstanceLazy().setPendingAddress(data)
        findViewById<RelativeLayout>(R.id.address_edit_layout).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.lly_address_new).visibility = View.GONE

        findViewById<TextView>(R.id.tv_username).text = data.name
        findViewById<TextView>(R.id.tv_phone).text = data.mobile
        findViewById<TextView>(R.id.tv_address).text = data.detailedAddress
    }

    /**
     * At this point no address may be chosen yet, so addressId can be null in the first preview
     * request.
     */
    private fun requestOrder() {
        val params = OrderParams()
        params.addressId = selectedAddress?.id
        params.cartId = cartId

        getPresenter()?.sendOperation(params.genParamMap())
    }

    /**
     * Called for every preview, so it overwrites the price labels, the section visibility and the
     * flags each time.
     */
    private fun showOrderDetail(bean: OperationData.DataBean) {
        findViewById<TextView>(R.id.tv_price).text = "¥${CommonUtils.trimDecimalZeros(bean.goodsTotalPrice.toString())}"
        findViewById<TextView>(R.id.tv_all_coupon_price).text = "¥${CommonUtils.trimDecimalZeros(bean.couponPrice.toString())}"
        findViewById<TextView>(R.id.tv_freight_price).text = "¥${CommonUtils.trimDecimalZeros(bean.freightTotalPrice.toString())}"
        // The amount to pay is goods plus freight minus coupon, for example 100 + 10 − 20 = 90. It
        // is shown once without the yen sign and once with it.
        val realPayPrice = bean.goodsTotalPrice + bean.freightTotalPrice - bean.couponPrice
        findViewById<TextView>(R.id.tv_price_paid).text = CommonUtils.trimDecimalZeros(realPayPrice.toString())
        findViewById<TextView>(R.id.tv_all_price).text = "¥${CommonUtils.trimDecimalZeros(realPayPrice.toString())}"

        needAddress = bean.isNeedAddress
        needConsignee = bean.isNeedConsignee
        needPassenger = bean.isNeedPassenger
        needCalendar = bean.isNeedCalendar
        // Addresses are fetched only when none is chosen yet, so a repeated preview does not
        // replace an address the user already picked.
        if (bean.isNeedAddress) {
            findViewById<RelativeLayout>(R.id.lly_address_edit).visibility = View.VISIBLE
            if (selectedAddress == null) {
                requestAddress()
            }
        } else {
            findViewById<RelativeLayout>(R.id.lly_address_edit).visibility = View.GONE
        }
        if (bean.isNeedConsignee) {
            findViewById<RelativeLayout>(R.id.contacts_layout).visibility = View.VISIBLE
            // The contact fields are refilled from the stored mobile number and real name on every
            // preview, which overwrites anything typed before.
            findViewById<EditText>(R.id.et_contacts_phone).setText(UserPrefs.getInstance().getValue("USER_MOBILE", "").toString())
            findViewById<EditText>(R.id.et_contacts_name).setText(UserPrefs.getInstance().getValue("USER_REAL_NAME", "").toString())
        } else {
            findViewById<RelativeLayout>(R.id.contacts_layout).visibility = View.GONE
        }


        if (bean.isNeedPassenger) {

            // The required count is adults plus children from the travel detail, for example 2 + 1
            // = 3. Without travel detail, it is the quantity of the first item in the first brand
            // group.
            if (bean.travelDetail != null) {
                passengerCount = bean.travelDetail.adultNumber+bean.travelDetail.childNumber
            } else {
                passengerCount = bean.brandCartgoods[0].cartList[0].number
            }

            findViewById<LinearLayout>(R.id.transfer_layout).visibility = View.VISIBLE
            // Loads the user's saved travelers. showBoarderInfo shows at most two of them here.
            getPresenter()?.loadBoarderInfo()
        } else {
            findViewById<LinearLayout>(R.id.transfer_layout).visibility = View.GONE
        }

        // Each price row shows the unit price and the count, for example "¥<adultPrice>x2". The
        // child row is hidden when there are no children, and the room-difference row is hidden
        // when roomDiffNumber is 0.
        if (bean.travelDetail != null){
            travel = true
            findViewById<LinearLayout>(R.id.travel_detail_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_adult_price).text = "¥"+CommonUtils.trimDecimalZeros(bean.travelDetail.adultPrice)+"x"+bean.travelDetail.adultNumber
            findViewById<TextView>(R.id.tv_child_price).text = "¥"+CommonUtils.trimDecimalZeros(bean.travelDetail.childPrice)+"x"+bean.travelDetail.childNumber
            findViewById<TextView>(R.id.tv_diff_price).text = "¥"+CommonUtils.trimDecimalZeros(bean.travelDetail.roomDiffPrice)
            if (bean.travelDetail.childNumber == 0){
                findViewById<RelativeLayout>(R.id.travel_detail_child).visibility = View.GONE
            }else{
                findViewById<RelativeLayout>(R.id.travel_detail_child).visibility = View.VISIBLE
            }
            if (bean.travelDetail.roomDiffNumber == 0){
                findViewById<RelativeLayout>(R.id.travel_detail_diff).visibility = View.GONE
            }else{
                findViewById<RelativeLayout>(R.id.travel_detail_diff).visibility = View.VISIBLE
            }
        }else{
            travel = false
            findViewById<LinearLayout>(R.id.travel_detail_layout).visibility = View.GONE
        }

        // The listener is attached again on every preview. The dialog explains the single-room
        // price difference and closes through the shared DialogDismissListener.
        findViewById<ImageView>(R.id.iv_diff_question).setOnClickListener {
            AlertDialog.Builder(this@OrderOperationActivity).apply {
                setTitle("单房差：此产品为两人入住一间房的价格，单人入住需补房差。")
                setPositiveButton("确定", DialogDismissListener)
                show()
            }
        }

    }

    /**
     * There are three cases. A non-null empty list clears the selection and shows the new-address
     * prompt, and the first branch stops get(0) from running on it. Null data makes the safe call
     * give null, which shows the same prompt. Otherwise the first entry is selected and stored as
     * pending through showAddress(data).
     */
    override fun showAddress(t: AddressResponce) {
        if (t.data != null && t.data!!.size == 0) {
            selectedAddress = null
            findViewById<RelativeLayout>(R.id.address_edit_layout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.lly_address_new).visibility = View.VISIBLE
        } else {
            selectedAddress = t.data?.get(0)
            if (selectedAddress == null) {
                findViewById<RelativeLayout>(R.id.address_edit_layout).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.lly_address_new).visibility = View.VISIBLE
            } else {
                showAddress(selectedAddress!!)
            }
        }
    }

    override fun getLoadTarget(): Any? {
        return findViewById<RelativeLayout>(R.id.base_layout)
    }


    /**
     * Only the first two travelers are listed here. For example, five returned travelers show
     * entries 0 and 1, and the rest are reached through the more_travel screen.
     */
    override fun showBoarderInfo(t: BoarderInfoData) {
        if (t.data.size > 2) {
            travelerAdapter.setList(t.data.subList(0, 2))
        } else {
            travelerAdapter.setList(t.data)
        }
    }

    /**
     * The order matters: the adapter is attached and the loading state is shown before the cart id
     * is read, and the cart id is read before requestOrder so the request uses the id from the
     * intent.
     */
    override fun initData() {
        findViewById<RecyclerView>(R.id.list_order).adapter = orderAdapter

        showLoadingState()

        intent.getStringExtra("cartid")?.let {
            cartId = it
        }

        requestOrder()

        // Only clicks on the coupon view of an item with coupons open the dialog. A selection
        // sends the screen's cart id as sourceCardId and the item's own id as cartId. ucId is the
        // coupon's id, or -1 when the user picks no coupon (null).
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_coupon) {
                val cartGood = orderAdapter.data[position] as CartListGoodBean

                if (!cartGood.coupons.isNullOrEmpty()) {
                    val coupons = cartGood.coupons!!
                    couponDialog.setCoupons(coupons)
                    couponDialog.selectListener = (object : CouponCallback {
                        override fun onCouponSelected(coupon: GoodCoupon?) {
                            val params: MutableMap<String, Any> = HashMap()
                            params["sourceCardId"] = getCartId()
                            params["cartId"] = cartGood.id
                            if (coupon == null) {
                                params["ucId"] = -1
                            } else {
                                params["ucId"] = coupon.ucId
                            }
                            getPresenter()?.setGoodsCoupon(params)
                            couponDialog.dismiss()
                        }
                    })
                    couponDialog.show(supportFragmentManager, "coupon")
                }
            }
        }
    }

    override fun initViews() {
        setTitleText("订单填写")
        travelerAdapter.setCheckboxVisible(false)
        findViewById<RecyclerView>(R.id.traveler_list).adapter = travelerAdapter
        // Both address views open the address list as a plain start, not for a result. Any change
        // is picked up through the pending address in onResume.
        findViewById<RelativeLayout>(R.id.address_edit_layout).setOnClickListener {
            JumpUtils.startSelfActivity(
                this, AddressListActivity::class.java
            ).start()
        }

        findViewById<RelativeLayout>(R.id.lly_address_new).setOnClickListener {
            JumpUtils.startSelfActivity(
                this,
                AddressListActivity::class.java
            ).start()
        }

        // Deselecting is always allowed. Selecting is refused with a toast once the adapter's
        // selected ids already equal passengerCount, for example 2 selected when 2 are required.
        travelerAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = travelerAdapter.getItem(position)
            if (bean.isSelect) {
                bean.isSelect = !bean.isSelect
                travelerAdapter.notifyItemChanged(position)
            } else {
                if (travelerAdapter.selectedPassengerIds.size == passengerCount) {
                    ToastUtils.showFormattedToast("只能添加${passengerCount}个出行人！")
                    return@setOnItemClickListener
                }
                bean.isSelect = !bean.isSelect
                travelerAdapter.notifyItemChanged(position)
            }
        }

        // Checks run in this order: address, then contact name, then phone format through
        // isPhoneNumber, then an exact traveler count. The first failure shows a toast and stops
        // the commit.
        findViewById<TextView>(R.id.bt_buy).setOnClickListener {
            if (needAddress && getSelectedAddress() == null) {
                ToastUtils.showFormattedToast("请选择收货地址")
                return@setOnClickListener
            }
            if (needConsignee) {
                val name = findViewById<EditText>(R.id.et_contacts_name).text.toString().trim()
                if (name.isEmpty()) {
                    ToastUtils.showFormattedToast("请输入联系人姓名！")
                    return@setOnClickListener
                }
                val phone = findViewById<EditText>(R.id.et_contacts_phone).text.toString().trim()
                if (!CommonUtils.isPhoneNumber(phone)) {
                    ToastUtils.showFormattedToast("请输入正确的联系人电话！")
                    return@setOnClickListener
                }
            }

            if (needPassenger) {
                if(travelerAdapter.selectedPassengerIds.size != passengerCount) {
                    ToastUtils.showFormattedToast("请选择${passengerCount}个出行人！")
                    return@setOnClickListener
                }
            }
            val params = OrderParams()

            getSelectedAddress()?.let { params.addressId = it.id }
            params.cartId = getCartId()
            val messageText =
                findViewById<EditText>(R.id.et_message).text.toString().trim()
            if (messageText.isNotEmpty()) {
                params.message = messageText
            }

            // The phone and name are sent whenever they are non-empty, even when the contact
            // section is hidden.
            val phone =
                findViewById<EditText>(R.id.et_contacts_phone).text.toString().trim()
            if (phone.isNotEmpty()) {
                params.mobile = phone
            }

            val name =
                findViewById<EditText>(R.id.et_contacts_name).text.toString().trim()
            if (name.isNotEmpty()) {
                params.consignee = name
            }

            if (needPassenger) {
                params.passengerIds = travelerAdapter.selectedPassengerIds
            }
            params.needCalendar = needCalendar
            params.isTravel = travel



            getPresenter()?.commitOrder(
                params
            )
        }

        // Passes the current selected ids and the required count to the full traveler list. The
        // result comes back to onActivityResult under request code 1001.
        findViewById<RelativeLayout>(R.id.more_travel).setOnClickListener {
            val intentBuilder = JumpUtils.startSelfActivity(
                this,
                AllBoarderInfoActivity::class.java
            ).apply {
                putBundleValue("ids", travelerAdapter.selectedPassengerIds.toIntArray())
                putExtra("selectNum",passengerCount)
            }
            intentBuilder.startForResult(1001)

        }
    }

    override fun showOrderCommit(t: OrderCommitResponce) {
        // Nothing happens unless orderSns is present. The payment screen gets orderSns, payMoney
        // and orderIds, and finish() removes this screen from the back stack.
        t.data?.orderSns?.let { code ->
            val intentBuilder = JumpUtils.startSelfActivity(
                this,
                ShopPayActivity::class.java
            ).apply {
                intent?.putExtra("orderSns", code)
                intent?.putExtra("payMoney", t.data?.payMoney)
                intent?.putExtra("orderIds", t.data?.orderIds)
            }
            intentBuilder.start()
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_order_commit


    fun getSelectedAddress(): AddressResponce.Data? {
        return selectedAddress
    }

    fun getCartId(): String{
        return cartId
    }

    /**
     * Only an OK result for request 1001 rebuilds the short list. For example, 5 returned
     * travelers with 1 selected show that one plus the first unselected traveler. With 3 selected,
     * all 3 are shown and no unselected ones are added.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_OK && requestCode == 1001){
            val dataList = data?.getParcelableArrayListExtra<BoarderInfoData.ResultBean>("dataList")
            travelerAdapter.data.clear()
            // Show the selected travelers first, then fill up to two entries with unselected ones
            if (dataList!!.size > 2){
                for (i in dataList){
                    if (i.isSelect){
                        travelerAdapter.addData(i)
                    }
                }
                if (travelerAdapter.data.size < 2){
                    for (i in dataList){
                        if (!i.isSelect){
                            travelerAdapter.addData(i)
                            if (travelerAdapter.data.size == 2){
                                break
                            }
                        }
                    }
                }
            }else{
                travelerAdapter.setList(dataList)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate: a white status bar with dark icons that leaves room for
        // the system bars.
        getImmersionBar()?.statusBarColor(R.color.white)
            ?.fitsSystemWindows(true)
            ?.statusBarDarkFont(true)
            ?.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared cart state, which held this screen's pending address, when the screen
        // is destroyed.
        CartInstance.getInstanceLazy().reset()
    }

    /**
     * Errors are only shown as a toast. The view's loading or success state is not changed here.
     */
    override fun onError(message: String) {
        ToastUtils.showFormattedToast(message)
    }

    /**
     * Keeps selectedAddress in step with the pending address. If there is none, the selection is
     * cleared and the new-address prompt is shown. An address that differs by equality is adopted
     * and shown again, and an unchanged one is left alone.
     */
    override fun onResume() {
        super.onResume()
        if (CartInstance.getInstanceLazy().getPendingAddress() == null) {
            selectedAddress = null
            findViewById<RelativeLayout>(R.id.address_edit_layout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.lly_address_new).visibility = View.VISIBLE
        } else {
            CartInstance.getInstanceLazy().getPendingAddress()?.let {
                if (selectedAddress != it) {
                    selectedAddress = it
                    showAddress(it)
                }
            }
        }
    }

    /**
     * Switches to the success state and replaces the goods list rather than adding to it, then
     * refreshes the prices and sections from the same preview.
     */
    override fun showOperation(t: OperationData) {
        showSuccessState()
        orderAdapter.data.clear()
        orderAdapter.addData(t.data.brandCartgoods)
        showOrderDetail(t.data)
    }
}

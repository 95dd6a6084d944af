/*
 * Drives the order-filling screen for a match entry. It reads a cart id and a serialized
 * contestant from the launching intent, asks the presenter for order data, and fills in goods,
 * price, contestant and coupon views when showOperation is called back. Picking a coupon sends a
 * new coupon request through the presenter, and the buy button submits the order with an optional
 * note. A committed order that carries order numbers opens ShopPayActivity and closes this screen.
 * initData must assign contestantInfo before showOperation, submitOrder or the contacts link read
 * it.
 */
package com.app.sportydy.function.shopping.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseTitleActivity
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.shopping.bean.ContestantInfo
import com.app.sportydy.function.shopping.bean.GoodCoupon
import com.app.sportydy.function.shopping.bean.OperationData
import com.app.sportydy.function.shopping.bean.OrderCommitResponce
import com.app.sportydy.function.shopping.bean.OrderParams
import com.app.sportydy.function.shopping.fragment.CouponCallback
import com.app.sportydy.function.shopping.fragment.CouponDialogFragment
import com.app.sportydy.function.shopping.mvp.model.OrderModel
import com.app.sportydy.shopping.presenter.OrderPresenter
import com.app.sportydy.shopping.view.OrderView
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.loadPicUrl
import com.app.sportydy.utils.parsePicUrl
import com.app.sportydy.utils.startSelfActivity
import com.app.sportydy.utils.trimDecimalZeros
import com.makeramen.roundedimageview.RoundedImageView

/***
 * des:比赛订单填写页面
 */
class MatchOrderFillingActivity :
    SportBaseTitleActivity<OrderModel, OrderView, OrderPresenter>(),
    OrderView {

    /**
     * Stays "0" unless the intent carries a "cartid" extra. It is sent as cartId when the order is
     * loaded and submitted, and as sourceCardId when a coupon is chosen.
     */
    var cartId: String? = "0"
    /**
     * Assigned once in initData from the "contestantInfo" extra. Reading it before that throws,
     * because it is lateinit.
     */
    lateinit var contestantInfo: ContestantInfo
    /**
     * A single dialog instance is reused for every coupon tap, and its coupon list and listener
     * are replaced each time it opens.
     */
    var couponDialog: CouponDialogFragment = CouponDialogFragment()

    /**
     * Shows the message and moves the load target into its error state, replacing the loading
     * state set in initData.
     */
    override fun onError(message: String?) {
        ToastUtils.showFormattedToast(message)
        showErrorState()
    }

    override fun getLoadTarget(): Any? {
        // This view is the one whose loading, success and error states the base class switches
        // between.
        return findViewById<RelativeLayout>(R.id.base_layout)
    }

    override fun getLayoutId(): Int {
        return 2131492944
    }

    override fun initData() {
        // Loading stays visible until the presenter answers through showOperation or onError.
        showLoadingState()
        // 获取比赛数据
        intent.getStringExtra("cartid")?.let { cartId = it }
        // The launching screen must supply this extra, because a missing value makes the non-null
        // cast throw.
        contestantInfo = intent.getSerializableExtra("contestantInfo") as ContestantInfo
        // The request is sent only after contestantInfo is assigned, because the showOperation
        // callback reads it.
        loadOrderData()

        // Hands the same contestant object on to MatchInfoActivity.
        findViewById<TextView>(R.id.tv_look_contacts).setOnClickListener {
            startSelfActivity(
                this,
                MatchInfoActivity::class.java
            ).apply {
                putExtra("contestantInfo", contestantInfo)
            }.start()
        }
    }

    override fun initViews() {
        setTitleText("订单填写")

        findViewById<TextView>(R.id.bt_buy).setOnClickListener {
            submitOrder()
        }
    }

    /**
     * Only the first cart item of the first brand is rendered, and an empty list at either level
     * throws.
     */
    override fun showOperation(t: OperationData) {
        showSuccessState()
        t.data.brandCartgoods[0].cartList[0].let { cartGoodsBean ->
            findViewById<TextView>(R.id.tv_match_name).text = cartGoodsBean.goodsName
            findViewById<RoundedImageView>(R.id.iv_match_cover).loadPicUrl(parsePicUrl(cartGoodsBean.picUrl), 2131099740, 200, 200)
            findViewById<TextView>(R.id.tv_match_time).text = "比赛日期：${
                TimeUtils.dateFormat(
                    TimeUtils.dateStrToMillis(cartGoodsBean.matchStartTime, "yyyy-MM-dd HH:mm"),
                    "yyyy-MM-dd"
                )
            }"
            // 价格格式不合法时抛出异常
            cartGoodsBean.price.toFloat()
            // Specification pairs are joined with no separator between them, so size L and group A
            // become "size: Lgroup: A".
            val sb = StringBuilder()
            cartGoodsBean.specifications?.forEachIndexed { _, spec ->
                sb.append(spec.specification)
                sb.append(": ")
                sb.append(spec.value)
            }
            findViewById<TextView>(R.id.tv_match_type).text = sb.toString()
            findViewById<TextView>(R.id.tv_match_price).text = cartGoodsBean.price
            findViewById<TextView>(R.id.tv_contacts_name).text = "姓名：${contestantInfo.name}"
            findViewById<TextView>(R.id.tv_contacts_sex).text = "性别：${if (contestantInfo.gender == 1) "男" else "女"}"
            findViewById<TextView>(R.id.tv_contacts_no).text = "证件号：${contestantInfo.identityNo}"
            findViewById<TextView>(R.id.tv_contacts_phone).text = "手机号：${contestantInfo.mobile}"

            // The amount due is goods total plus freight minus coupon, so 100 + 10 − 20 gives 90.
            // That value is shown twice: as the order total with "¥" and in the paid field.
            val price = t.data.run {
                goodsTotalPrice + freightTotalPrice - couponPrice
            }
            findViewById<TextView>(R.id.tv_order_price).text = "¥${price.toString().trimDecimalZeros()}"
            findViewById<TextView>(R.id.tv_price_paid).text = price.toString().trimDecimalZeros()

            val coupons = cartGoodsBean.coupons
            if (coupons.isNullOrEmpty()) {
                // 无优惠券
                findViewById<TextView>(R.id.tv_coupon_select).text = "无可用优惠券"
                findViewById<TextView>(R.id.tv_coupon_select).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_coupon_arrow).visibility = View.GONE
                findViewById<TextView>(R.id.tv_coupon_price).visibility = View.GONE
                findViewById<TextView>(R.id.tv_coupon_reduce).visibility = View.GONE
            } else {

                // The loop walks every coupon. The last one with isSelect == 1 becomes
                // selectCoupon, and canUse becomes 1 if any coupon is usable.
                var selectCoupon: GoodCoupon? = null
                var canUse = 0
                coupons.forEach { coupon ->
                    if (coupon.isSelect == 1) {
                        selectCoupon = coupon
                    }
                    if (coupon.canUse == 1) {
                        canUse = coupon.canUse
                    }
                }

                // There are three outcomes. If nothing is selected and nothing is usable, it shows
                // "no coupon" with the arrow. If nothing is selected but some are usable, it shows
                // a prompt. If a coupon is selected, it shows that coupon's name and discount.
                if (null == selectCoupon) {
                    if (canUse == 0) {
                        findViewById<TextView>(R.id.tv_coupon_select).text = "无可用优惠券"
                    } else {
                        findViewById<TextView>(R.id.tv_coupon_select).text = "请选择优惠券"
                    }
                    findViewById<TextView>(R.id.tv_coupon_select).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_coupon_arrow).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_coupon_price).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_coupon_reduce).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_coupon_select).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_coupon_arrow).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_coupon_price).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_coupon_reduce).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_coupon_name).text = selectCoupon!!.name
                    findViewById<TextView>(R.id.tv_coupon_price).text = "¥${selectCoupon!!.discount}"
                }
            }
            // The listener is set again on every showOperation call, so it always uses the latest
            // coupons and cart item. Tapping does nothing when the list is null or empty.
            findViewById<RelativeLayout>(R.id.item_coupon_layout).setOnClickListener {
                if (!coupons.isNullOrEmpty()) {
                    couponDialog.setCoupons(coupons)
                    couponDialog.selectListener = (object :
                        CouponCallback {
                        // A null coupon is sent as ucId -1. The request pairs the page's cartId,
                        // sent as sourceCardId, with the item id, sent as cartId.
                        override fun onCouponSelected(coupon: GoodCoupon?) {
                            val map = HashMap<String, Any>()
                            map["sourceCardId"] = this@MatchOrderFillingActivity.cartId!!
                            map["cartId"] = cartGoodsBean.id
                            if (null == coupon) {
                                map["ucId"] = -1
                            } else {
                                map["ucId"] = coupon.ucId
                            }
                            presenter?.setGoodsCoupon(map)
                            couponDialog.dismiss()
                        }
                    })
                    couponDialog.show(supportFragmentManager, "coupon")
                }
            }
        }

    }

    override fun showOrderCommit(t: OrderCommitResponce) {
        // The screen moves on only when the response has data and order numbers. Otherwise it
        // stays as it is.
        if (null != t.data && null != t.data!!.orderSns) {
            startSelfActivity(this, ShopPayActivity::class.java).apply {
                intent?.putExtra("orderSns", t.data!!.orderSns)
                intent?.putExtra("payMoney", t.data?.payMoney)
                intent?.putExtra("orderIds", t.data?.orderIds)
            }.start()
            // Finishing here means going back from the payment screen does not return to this
            // filled order.
            finish()
        }

    }

    private fun loadOrderData() {
        // Only cartId is set, and genParamMap turns the params into the request map.
        val orderParams = OrderParams().apply {
            this@MatchOrderFillingActivity.cartId?.let { cartId = it }
        }
        presenter?.submitOperation(orderParams.genParamMap())
    }

    private fun submitOrder() {
        val orderParams = OrderParams().apply {
            // A blank or whitespace-only note leaves message unset. Any other note is sent
            // trimmed.
            if (!findViewById<EditText>(R.id.et_order_content).text.toString().trim().isNullOrEmpty()) {
                message = findViewById<EditText>(R.id.et_order_content).text.toString().trim()
            }
            // The contestant id is sent as a string, and cartId is copied from the field, so it is
            // "0" when the intent gave none.
            contestantId = contestantInfo.id.toString()
            cartId = this@MatchOrderFillingActivity.cartId
        }
        presenter?.submitOrder(orderParams)
    }

    // 沉浸式状态栏设置
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar setup runs after super.onCreate. The whole chain is skipped when
        // immersionBar is null.
        immersionBar?.statusBarColor(2131099742)
            ?.fitsSystemWindows(true)
            ?.statusBarDarkFont(true)
            ?.init()
    }
}

/*
 * Runs a payment screen for one or more shop orders. initData sends the order ids to the
 * presenter, and its callbacks showUserAccount and showPayInfo fill in the balance, price
 * breakdown, goods, contacts, travellers and a payment countdown. They also store the state that
 * paying needs later. Tapping a pay method sets payMethod and runs checkBalanceAndPay; for the
 * wallet this checks the balance and the stored password flag, then requestPayment hands order
 * numbers, amount and method to PaymentManager. Results come in as PayStatusEvent through the
 * EventBus registration opened in initViews and closed in onDestroy.
 */
package com.app.sportydy.function.shopping.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseTitleActivity
import com.app.sportydy.custom.view.password.PasswordEditText
import com.app.sportydy.custom.view.password.PayPasswordView
import com.app.sportydy.function.home.activity.SetPasswordActivity
import com.app.sportydy.function.order.activity.MyOrderActivity
import com.app.sportydy.function.order.activity.PayCompletedActivity
import com.app.sportydy.function.order.activity.ShopOrderDetailActivity
import com.app.sportydy.function.shopping.adapter.ShopPayAdapter
import com.app.sportydy.function.shopping.bean.OrderPayInfoData
import com.app.sportydy.function.shopping.mvp.model.OrderPayModel
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.app.sportydy.shopping.presenter.OrderPayPresenter
import com.app.sportydy.shopping.view.PayView
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.payment.PaymentManager
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.UserPrefs
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopPayActivity : SportBaseTitleActivity<OrderPayModel, PayView, OrderPayPresenter>(), PayView {
    /**
     * Must arrive through the "orderIds" intent extra; if it is missing, the lateinit field stays
     * unset and the first read in initData throws UninitializedPropertyAccessException.
     */
    lateinit var orderIds: ArrayList<String> // 订单ID列表
    /**
     * Set from totalActualPrice in showPayInfo; it is both the amount sent to PaymentManager and
     * the value the wallet balance is compared with.
     */
    private var totalPrice = 0f // 订单总金额
    /**
     * Stays 0 until showUserAccount runs, so a wallet tap before the account loads is refused as
     * insufficient whenever totalPrice is above 0.
     */
    private var accountBalance = 0f // 账户余额
    /**
     * Filled by showPayInfo; while it is null, requestPayment sends nothing.
     */
    private var orderSns: List<String>? = null // 订单编号列表
    private var priceDetailsExpanded = false  // 是否展开价格详情
    /**
     * Read before it is flipped, so it tells the goods header whether this tap shows all goods or
     * only the first.
     */
    private var goodsExpanded = false  // 是否展开商品列表

    /**
     * Kept in a field so onDestroy can cancel the running countdown.
     */
    private var countDownTimer: CountDownTimer? = null
    private var goodsAdapter: ShopPayAdapter = ShopPayAdapter()
    /**
     * Defaults to the wallet. Each pay-method tap overwrites it before checking out, and it is
     * later passed on to PayCompletedActivity.
     */
    private var payMethod: String? = PaymentManager.METHOD_WALLET
    /**
     * Filled by the password sheet and sent only with wallet payments; the last entered value
     * stays for later attempts.
     */
    private var password: String? = null
    /**
     * Full goods list from showPayInfo, used to rebuild the adapter when switching between one
     * item and all items.
     */
    private var allGoods = arrayListOf<OrderPayInfoData.DataBean.OrderGoodsBean>()

    /**
     * 获取布局 ID
     *
     * @return 布局 ID
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_order_pay
    }

    override fun getLoadTarget(): Any? {
        return this.findViewById<NestedScrollView>(R.id.scrollView)
    }

    /**
     * 更新用户账户余额信息
     * 该方法用于显示用户的账户余额信息，并更新相关UI元素
     *
     * @param data 用户账户数据对象，包含账户余额等信息 
     */
    override fun showUserAccount(data: UserAccountData) {
        //存储用户是否设置支付密码信息
        data.result?.let { UserPrefs.getInstance().putValue("USER_HAS_PWD", it.isIsSet) }
        // The wallet row is made visible only when the balance is above 0, and this method never
        // hides it; the amount shows as Float text, e.g. 12.5 gives "¥12.5".
        data.result?.let {
            accountBalance = it.remainAmount
            if (accountBalance > 0) {
                val relativeLayout = findViewById<RelativeLayout>(R.id.balance_layout)
                relativeLayout.visibility = View.VISIBLE
            }
            val accountMoneyTv = findViewById<TextView>(R.id.tv_account_money)
            accountMoneyTv.text = "¥$accountBalance"
        }
    }

    /**
     * 初始化数据
     * 从Intent中获取订单ID列表，构建请求所需的订单ID字符串，并加载账户信息和支付信息
     */
    override fun initData() {
        // 从Intent中获取订单ID列表
        intent.getStringArrayListExtra("orderIds")?.let { orderIds = it }

        // Joins the ids with commas and no trailing comma, e.g. ["11","12","13"] gives "11,12,13",
        // while a single id gives just that id.
        var orderIdStr = ""
        for (i in 0 until orderIds.size) {
            orderIdStr += if (i != orderIds.size - 1) {
                orderIds[i] + ","
            } else {
                orderIds[i]
            }
        }

        // The loading state covers both requests; showPayInfo switches it to success and onError
        // switches it to error.
        showLoadingState()
        // 加载账户信息
        getPresenter()?.loadAccount()
        // 加载支付信息
        getPresenter()?.loadPayInfo(orderIdStr)
    }

// 初始化视图组件
    override fun initViews() {
        // Registration must come before any payment starts so PayStatusEvent reaches
        // onEventMessage; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        setTitleText("支付方式")
        // The flag flips after the branch, so each tap acts on the state from before the tap, and
        // the label and arrow always show the opposite action.
        findViewById<RelativeLayout>(R.id.exp_lly).setOnClickListener {
            if (!priceDetailsExpanded) {
                // 展开价格详情
                expand(findViewById<LinearLayout>(R.id.price_details_layout))
                findViewById<TextView>(R.id.tv_expand).text = "收起详情"
            } else {
                // 收起价格详情
                collapse(findViewById<LinearLayout>(R.id.price_details_layout))
                findViewById<TextView>(R.id.tv_expand).text = "展开详情"
            }
            priceDetailsExpanded = !priceDetailsExpanded
        }
        findViewById<LinearLayout>(R.id.expand_good_layout).setOnClickListener {
            // The adapter is emptied first, so each tap rebuilds the list from allGoods instead of
            // appending to what is already shown.
            getGoodsAdapter().data.clear()
            getGoodsAdapter().notifyDataSetChanged()
            if (!goodsExpanded) {
                // 展开商品列表
                findViewById<TextView>(R.id.tv_good_expand).text = "收起商品"
                getGoodsAdapter().addData(allGoods)
                findViewById<ImageView>(R.id.iv_good_arrow).setImageResource(R.drawable.black_arrow_up)
            } else {
                // 收起商品列表
                findViewById<TextView>(R.id.tv_good_expand).text = "展开全部商品"
                // The collapsed list shows only the first item; this header is made visible only
                // when there are at least two goods, so index 0 exists.
                getGoodsAdapter().addData(allGoods[0])
                findViewById<ImageView>(R.id.iv_good_arrow).setImageResource(R.drawable.black_arrow_down)
            }
            goodsExpanded = !goodsExpanded
        }

        // The three pay rows differ only in the method they set, and all of them go through
        // checkBalanceAndPay.
        findViewById<RelativeLayout>(R.id.zhifubao_layout).setOnClickListener {
            payMethod = PaymentManager.METHOD_ALIPAY
            checkBalanceAndPay()
        }
        findViewById<RelativeLayout>(R.id.weixin_layout).setOnClickListener {
            payMethod = PaymentManager.METHOD_WXPAY
            checkBalanceAndPay()
        }
        findViewById<RelativeLayout>(R.id.balance_layout).setOnClickListener {
            payMethod = PaymentManager.METHOD_WALLET
            checkBalanceAndPay()
        }
        val listOrder = findViewById<RecyclerView>(R.id.list_order)
        listOrder.adapter = (goodsAdapter)
        // The back arrow goes through the overridden onBackPressed, so it shows the same leave
        // confirmation as the system back key.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.iv_diff_question).setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("单房差：此产品为两人入住一间房的价格，单人入住需补房差。")
                .setPositiveButton("确定") { dialog, id ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /** 处理支付流程检查并处理支付逻辑
     * 根据用户选择的支付方式和余额情况决定是否需要设置支付密码或直接进行支付
     */
    private fun checkBalanceAndPay() {
        // Non-wallet methods go straight to requestPayment, with no balance or password check.
        if (payMethod.equals(PaymentManager.METHOD_WALLET)) {
            // 检查用户余额是否足够支付
            if (accountBalance < totalPrice) {
                ToastUtils.showFormattedToast("余额不足请充值！")
                return
            }
            // The flag is written by showUserAccount and defaults to false if the account has not
            // loaded, which sends the user to SetPasswordActivity.
            val hasPwd = UserPrefs.getInstance().getValue("USER_HAS_PWD", false) as Boolean
            // 检查用户是否已设置支付密码
            if (hasPwd) {
                showPasswordDialog()
            } else {
                JumpUtils.startSelfActivity(this, SetPasswordActivity::class.java).start()
            }
        } else {
            requestPayment()
        }
    }

    /**
     * 显示支付密码对话框
     * 该方法创建一个底部支付密码输入框，允许用户输入密码进行支付操作
     */
    private fun showPasswordDialog() {
        val passwordView = PayPasswordView(this)
        val dialog = BottomSheetDialog(this)
        // 设置密码输入完成监听器
        passwordView.setPasswordFullListener(object : PasswordEditText.PasswordFullListener{
            // Runs once the password is full. It stores the password before calling
            // requestPayment, which reads it when building the wallet parameters.
            override fun passwordFull(password: String?) {
                this@ShopPayActivity.password = password
                dialog.dismiss()
                requestPayment()
            }
        })

        // 设置关闭按钮点击事件，关闭底部支付密码对话框
        passwordView.ivClose.setOnClickListener { dialog.dismiss() }

        // 将自定义视图设置为底部对话框的内容
        dialog.setContentView(passwordView)

        // Closing the sheet any way other than completing the password starts no payment.
        dialog.setCanceledOnTouchOutside(true)

        dialog.show()
    }

    /*调用支付请求*/
    private fun requestPayment() {
        // The whole body is skipped while orderSns is null, i.e. before showPayInfo has run.
        orderSns?.apply {
            val params = HashMap<String, Any?>()
            params.put("userId", UserPrefs.getInstance().getValue("USER_ID", 0)!!)
            // 构建订单编号列表，用逗号分隔
            var orderSnStr = StringBuilder()
            for (i in 0 until this.size) {
                orderSnStr.append(this[i])
                if (i < this.size - 1) {
                    orderSnStr.append(",")
                }
            }
            // The "orderIds" key carries the order numbers from orderSns, not the ids received in
            // the intent.
            params.put("orderIds", orderSnStr.toString())
            if (payMethod.equals(PaymentManager.METHOD_WALLET)) {
                password?.let {
                    params["password"] = it
                }
            }
            // 设置订单总金额
            params["amount"] = totalPrice
            params["orderType"] = PaymentManager.METHOD_SHOP
            payMethod?.let {
                params["method"] = it
            }
            // 发起支付请求
            PaymentManager.getInstance().pay(params, this@ShopPayActivity)
        }
    }

    /**
     * 展开视图
     * 该方法用于展开一个高度为0的视图，通过动画效果逐步显示视图内容
     *
     * @param v 要展开的视图对象
     */
    fun expand(v: View) {
        // 测量视图所需的宽度和高度
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(
            (v.parent as View).width,
            View.MeasureSpec.EXACTLY
        )
        // Width is fixed to the parent's width and height is unspecified, so measuredHeight is the
        // full content height even while the view is hidden.
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        v.measure(widthSpec, heightSpec)

        val y = v.measuredHeight
        // The duration in ms equals the height in dp, e.g. 300 px at density 2.0 gives 150 ms.
        val duration: Long = (y / v.context.resources.displayMetrics.density).toLong()

        // 设置视图的初始高度并显示
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE

        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // Middle frames scale the height, e.g. y=300 at 0.5 gives 150 px; the last frame
                // switches to WRAP_CONTENT so later content changes can still resize the view.
                v.layoutParams.height = if (interpolatedTime == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (y * interpolatedTime).toInt()
                }
                v.requestLayout()
            }

            // Tells the animation system that the layout bounds change on every frame.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        a.duration = duration
        // 更新箭头图标
        findViewById<ImageView>(R.id.iv_arrow).setImageResource(R.drawable.black_arrow_up)

        v.startAnimation(a)
    }

    /**
     * 折叠视图
     * 通过动画效果平滑地隐藏视图内容
     *
     * @param v 要折叠的视图对象
     */
    fun collapse(v: View) {
        // 获取视图的测量高度
        val y = v.measuredHeight
        // Collapse starts from the height last laid out, and its duration follows the same
        // px-to-dp rule as expand.
        val duration: Long = (y / v.getContext().resources.displayMetrics.density).toLong()
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the view is hidden with GONE instead of being set to height 0;
                // expand re-measures before showing it again.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    // For example, y=300 at time 0.25 gives 300 - 75 = 225 px.
                    v.layoutParams.height = y - (y * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        a.duration = duration

        // 更新箭头图标
        findViewById<ImageView>(R.id.iv_arrow).setImageResource(R.drawable.black_arrow_down)
        v.startAnimation(a)
    }

    fun getGoodsAdapter(): ShopPayAdapter {
        return goodsAdapter
    }

    /**
     * 重写返回按钮事件处理
     * 当用户按下返回按钮时，显示确认对话框
     */
    override fun onBackPressed() {
        // super is not called, so back never closes the screen directly. Only "确定离开" leaves, by
        // posting PayStatusEvent(-3), which this activity's own subscriber handles; "继续支付" just
        // closes the dialog.
        AlertDialog.Builder(this)
            .setTitle("您的订单尚未完成支付，确定要离开么？")
            .setPositiveButton("确定离开") { dialog, id ->
                EventBus.getDefault().post(PayStatusEvent(-3))
            }
            .setNegativeButton("继续支付") { dialog, id ->
            }
            .show()
    }

    /**
     * Activity创建时调用，初始化沉浸式状态栏
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化沉浸式状态栏
        getImmersionBar()?.apply {
            statusBarColor(R.color.white)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun onDestroy() {
        // Cancelling stops onTick from writing to views of a destroyed activity, and unregistering
        // stops further event delivery.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Shows the error message and switches the load target to the error state.
     */
    override fun onError(errorMsg: String?) {
        ToastUtils.showFormattedToast(errorMsg)
        showErrorState()
    }

    /**
     * 处理支付状态事件
     * 根据支付结果跳转到相应页面
     * @param status 支付状态事件对象，包含支付状态信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: PayStatusEvent) {
        // Loading is dismissed for every event, including codes other than -3 and 0, which leave
        // the screen open.
        dismissLoading()
        when (status.code) {
            -3 -> {
                // When leaving unpaid, a single order opens its detail page with the id parsed as
                // Int, so that id must be numeric. Several orders open the order list with
                // showPosition 8.
                if (orderIds.size == 1) {
                    JumpUtils.startSelfActivity(this, ShopOrderDetailActivity::class.java).run {
                        this.putExtra("orderId", orderIds[0].toInt());
                        start()
                    }

                } else {
                    JumpUtils.startSelfActivity(this, MyOrderActivity::class.java).run {
                        putExtra("showPosition", 8);
                        start()
                    }
                }
                finish()
            }

            // Both branches open PayCompletedActivity with the first order id; only jumpType
            // differs, 1 for a single order and 2 for several.
            0 -> {
                if (orderIds.size == 1) {
                    JumpUtils.startSelfActivity(this, PayCompletedActivity::class.java).run {
                        this.putExtra("orderId", orderIds[0]);
                        putExtra("orderType", 1)
                        putExtra("payMethod", payMethod)
                        putExtra("allPrice", totalPrice)
                        putExtra("jumpType", 1)
                        start()
                    }
                } else {
                    JumpUtils.startSelfActivity(this, PayCompletedActivity::class.java).run {
                        putExtra("orderId", orderIds[0]);
                        putExtra("orderType", 1)
                        putExtra("payMethod", payMethod)
                        putExtra("allPrice", totalPrice)
                        putExtra("jumpType", 2)
                        start()
                    }
                }
                finish()
            }
        }
    }

    /**
     * 显示支付信息方法
     * 该方法接收订单支付信息，并更新UI界面以展示订单详情、商品信息、支付金额等内容
     *
     * @param t 订单支付信息对象，包含完整的订单数据
     */
    override fun showPayInfo(t: OrderPayInfoData) {
        showSuccessState()
        // 设置商品数据到适配器
        allGoods.addAll(t.data.orderGoods)
        // With more than one item, the toggle is shown and only the first item is listed;
        // otherwise the whole list, possibly empty, replaces the adapter data.
        if (allGoods.size > 1) {
            findViewById<LinearLayout>(R.id.expand_good_layout).visibility = View.VISIBLE
            getGoodsAdapter().addData(t.data.orderGoods[0])
        } else {
            findViewById<LinearLayout>(R.id.expand_good_layout).visibility = View.GONE
            getGoodsAdapter().setNewInstance(t.data.orderGoods)
        }
        // totalActualPrice is the amount paid; the rows below are its breakdown, with zeros
        // trimmed.
        totalPrice = t.data.totalActualPrice
        findViewById<TextView>(R.id.tv_price_total).text =
            "¥" + CommonUtils.trimDecimalZeros(t.data.totalGoodsPrice.toString())
        findViewById<TextView>(R.id.tv_all_price).text =
            "¥" + CommonUtils.trimDecimalZeros(t.data.totalActualPrice.toString())
        findViewById<TextView>(R.id.tv_price_freight).text =
            "¥" + CommonUtils.trimDecimalZeros(t.data.totalFreightPrice.toString())
        findViewById<TextView>(R.id.tv_price_coupon).text =
            "¥" + CommonUtils.trimDecimalZeros(t.data.totalDiscountPrice.toString())
        findViewById<TextView>(R.id.tv_price_credit).text =
            "¥" + CommonUtils.trimDecimalZeros(t.data.totalVoucherPrice.toString())
        // Once set, requestPayment can send payments.
        orderSns = t.data.orderSns
        // 设置地址信息（如果存在）
        t.data.addressInfo?.let {
            findViewById<RelativeLayout>(R.id.address_info_layout).visibility = View.VISIBLE
            // 显示收货人姓名
            findViewById<TextView>(R.id.tv_address_name).text = it.consignee
            // 显示收货人手机号
            findViewById<TextView>(R.id.tv_address_mobile).text = it.mobile
            // 显示收货人详细地址
            findViewById<TextView>(R.id.tv_address_detail).text = it.address
        }
        // 设置第一联系人信息（如果存在）
        t.data.consigneeInfo?.let {
            findViewById<RelativeLayout>(R.id.contacts_info_layout).visibility = View.VISIBLE
            // 显示第一联系人姓名
            findViewById<TextView>(R.id.tv_contacts_name).text = it.consignee
            // 显示第一联系人手机号
            findViewById<TextView>(R.id.tv_contacts_mobile).text = it.mobile
        }

        // 设置参赛人信息（如果存在）
        t.data.contestantInfo?.let { contestantInfo ->
            findViewById<LinearLayout>(R.id.contestant_layout).visibility = View.VISIBLE
            // 显示参赛人姓名
            findViewById<TextView>(R.id.tv_contact_name).text =
                "姓名：" + contestantInfo.external.contestant.name
            // 显示参赛人性别
            findViewById<TextView>(R.id.tv_contacts_sex).text =
                "性别：" + if (contestantInfo.external.contestant.gender == 1) "男" else "女"
            // 显示参赛人证件号
            findViewById<TextView>(R.id.tv_contacts_no).text =
                "证件号：" + contestantInfo.external.contestant.identityNo
            // 显示参赛人手机号
            findViewById<TextView>(R.id.tv_contacts_phone).text =
                "手机号：" + contestantInfo.external.contestant.mobile
            // 设置查看详情按钮点击监听器
            findViewById<TextView>(R.id.tv_look_contacts).setOnClickListener {
                JumpUtils.startSelfActivity(this, MatchInfoActivity::class.java).run {
                    putExtra("contestantInfo", contestantInfo.external.contestant)
                    start()
                }
            }
        }
        // The heading reads the contestant label only when isMatch equals 1; any other value shows
        // the traveller label.
        if (t.data != null && 1 == t.data.isMatch) {
            findViewById<TextView>(R.id.tv_match_info).text = "参赛人信息"
        } else {
            findViewById<TextView>(R.id.tv_match_info).text = "出行人信息"
        }
        // 设置出行人信息（如果存在）
        t.data.passengerInfo?.let { passengerInfo ->
            findViewById<LinearLayout>(R.id.match_person_info).visibility = View.VISIBLE
            // 遍历出征人员列表，为每个人员创建信息视图
            passengerInfo.external.passengers.forEach {
                // Each passenger gets one inflated row added to traveler_info_layout.
                val view: View = View.inflate(baseContext, R.layout.item_product_user, null)
                // 绑定姓名数据到姓名视图
                view.findViewById<TextView>(R.id.tv_name).text = it.name
                // 绑定证件号码数据到身份证视图
                view.findViewById<TextView>(R.id.tv_idcard).text = it.identityNo
                // 将人员信息视图添加到旅行者信息布局中
                findViewById<LinearLayout>(R.id.traveler_info_layout).addView(view)
            }
        }

        // 设置详情布局（如果存在）
        t.data.travelDetail?.let {
            // Adult and child rows read "¥", the trimmed price, "x" and the count. The child row
            // and room-difference row are hidden when their counts are 0, and the whole section is
            // hidden when travelDetail is null.
            findViewById<LinearLayout>(R.id.travel_detail_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_adult_price).text =
                StringBuilder().append("¥").append(CommonUtils.trimDecimalZeros(t.data.travelDetail.adultPrice)).append("x")
                    .append(t.data.travelDetail.adultNumber).toString()
            findViewById<TextView>(R.id.tv_child_price).text =
                StringBuilder().append("¥").append(CommonUtils.trimDecimalZeros(t.data.travelDetail.childPrice)).append("x")
                    .append(t.data.travelDetail.childNumber.toString()).toString()
            // 设置单房差价格
            findViewById<TextView>(R.id.tv_diff_price).text =
                "¥" + CommonUtils.trimDecimalZeros(t.data.travelDetail.roomDiffPrice)
            findViewById<RelativeLayout>(R.id.travel_detail_child).visibility =
                if (t.data.travelDetail.childNumber == 0) View.GONE else View.VISIBLE
            findViewById<RelativeLayout>(R.id.travel_detail_diff).visibility =
                if (t.data.travelDetail.roomDiffNumber == 0) View.GONE else View.VISIBLE
        } ?: run {
            findViewById<LinearLayout>(R.id.travel_detail_layout).visibility = View.GONE
        }
        // 启动倒计时功能
        startCountDown(t.data.needPayRemaining * 1000L)

    }

    fun startCountDown(durationMillis: Long) {
        // Ticks every 1000 ms from durationMillis down, and stores the timer so onDestroy can
        // cancel it.
        countDownTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as
                // "01:02:05".
                val totalSeconds = (millisUntilFinished / 1000).toInt()
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60

                findViewById<TextView>(R.id.tv_time_count).text =
                    String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds)
            }

            // Nothing happens when time runs out; the text keeps the value from the last onTick.
            override fun onFinish() {

            }
        }
        countDownTimer?.start()
    }
}

/*
 * Loads membership products by the "id" extra and shows them in two places. The product whose
 * specifications contain "会员卡" becomes a separate member card, and every other product goes into a
 * four-column grid. Tapping a grid item or toggling the card changes the single selectedProduct.
 * refreshMemberCard then restyles the card, the title and the benefits text from that product's
 * first specification. The pay button sends an order through the presenter, showMemberOrder opens
 * the payment screen, and a PayStatusEvent with code 0 closes this screen; EventBus registration
 * spans onCreate to onDestroy.
 */
package com.app.sportydy.function.shopping.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.decoration.SpaceItemDecoration
import com.app.sportydy.function.shopping.adapter.MemberProductAdapter
import com.app.sportydy.function.shopping.bean.MemberOrderDetails
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.ProductDetailResponce
import com.app.sportydy.function.shopping.mvp.model.MemberOrderModel
import com.app.sportydy.shopping.presenter.OrderDetailPresenter
import com.app.sportydy.shopping.view.ProductOrderView
import com.app.sportydy.payment.PayStatusEvent
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.UserPrefs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberDetailActivity :
    SportBaseActivity<MemberOrderModel, ProductOrderView, OrderDetailPresenter>(),
    ProductOrderView {

    // 记录当前是否选中会员卡
    private var memberSelected = false
    /**
     * Holds the last loaded product whose specifications include "会员卡". It stays null if no
     * product has it, and toggling the card on then leaves selectedProduct null.
     */
    private var memberCardProduct: ProductDetailResponce.DetailData.ProductComposite? = null

    // 记录手动选中的商品
    private var selectedProduct: ProductDetailResponce.DetailData.ProductComposite? = null

    // 定义不同会员等级的权益文本
    private var sportEquityText =
        "★ 体育派App商品会员折扣\n" +
        "★ 高尔夫订场会员折扣\n" +
        "★ 体育旅游定制顾问\n" +
        "★ 体育赛事运营转变定制方案"


    /**
     * These texts go into tv_more_equity, and refreshMemberCard picks one from the first
     * specification of the selected product.
     */
    private var clubEquityText =
        "★ 赠送198体育派会员\n" +
        "★ 赠送商品优惠券（总价值2000元 ）\n" +
        "★ 赠送国际驾照（覆盖 188个国家通用驾照）\n" +
        "★ 赠送机票航空意外险\n" +
        "★ 全球旅行私人24小时管家服务"

    private var silverEquityText =
        "★ 内含俱乐部普通会员权益\n" +
        "★ 赠送商品优惠券（提升至总价值10000元 ）\n" +
        "★ 通过体育派报名参加赛事赠送人身意外险\n" +
        "★ 赠送实物商品礼包"

    private var goldEquityText =
        "★ 内含俱乐部白金会员权益\n" +
        "★ 赠送商品优惠券（提升至总价值20000元 ）\n" +
        "★ 实物商品礼包升级"

    private var diamondEquityText =
        "★ 内含俱乐部钻石会员权益\n" +
        "★ 实物商品定制礼包\n" +
        "★ 飞行驾照入学资格\n" +
        "★ 赠送APEC商务旅行卡（免签16国，5年有效）\n"

    /**
     * Sent unchanged with every order; nothing in this class assigns it after initialisation.
     */
    private var payType = 1

    /**
     * 适配器实例，用于展示商品列表
     */
    private var productAdapter = MemberProductAdapter()

    /**
     * The extra may be missing, and a null id is still passed to the presenter; the false flag is
     * forwarded as is.
     */
    override fun initData() {
        val id = intent.getStringExtra("id")
        // The loading state ends when either showProductDetail or onError calls showSuccessState.
        showLoadingState()
        presenter?.loadProductDetail(id, false)
    }

    /**
     * Hands base_layout to the base class as the view it loads into.
     */
    override fun getLoadTarget(): Any {
        return findViewById<LinearLayout>(R.id.base_layout)
    }

    /**
     * Runs two passes over the same list: the first finds the card product and the second collects
     * everything else. For [A(会员卡), B, C] the card becomes A and the grid gets [B, C]. A null
     * productList leaves the grid empty.
     */
    override fun showProductDetail(t: ProductDetailBean) {
        showSuccessState()
        // 临时列表：用来放过滤后的、非“会员卡”的商品
        val tempList = mutableListOf<ProductDetailResponce.DetailData.ProductComposite>()

        // 1. 判断并提取“会员卡”
        t.data.productList?.forEach { product ->
            product.specifications?.forEach { specification ->
                if (specification == "会员卡") {
                    // The field is never cleared first, so a card from an earlier load survives a
                    // reload that has none. When several products match, the last one wins.
                    memberCardProduct = product
                    findViewById<TextView>(R.id.tv_member_price).text = "体育派会员卡" + product.price + "/年"
                }
            }
        }

        // 2. 把其余商品（不是会员卡）都加到 tempList
        t.data.productList?.forEach { product ->
            if (memberCardProduct != product) {
                // The comparison uses equals, so any product equal to the card product is also
                // left out of the grid.
                tempList.add(product)
            }
        }

        // 3. 一次性提交给 Adapter
        productAdapter.setNewInstance(tempList)
    }


    /**
     * 根据选中的商品进行会员下单
     */
    fun placeOrder(product: ProductDetailResponce.DetailData.ProductComposite) {
        val params = HashMap<String, Any>()
        // Throws NullPointerException if goodsId or id is null.
        params["goodsId"] = product.goodsId!!
        params["productId"] = product.id!!
        params["payType"] = payType
        // The presenter answers through showMemberOrder on success or onError on failure.
        presenter?.submitCreditOrder(params)
    }

    /**
     * 初始化 View，包括 RecyclerView 的设置、点击事件等。
     */
    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Four columns per row for the price grid.
        val gridLayoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.price_recycler).apply {
            layoutManager = gridLayoutManager
            adapter = productAdapter
        }

        // The same spacing and colour resources are wrapped in one SpaceItemDecoration on the
        // price grid.
        val spacingInPixels = resources.getDimensionPixelSize(2131165628)
        findViewById<RecyclerView>(R.id.price_recycler).addItemDecoration(
            SpaceItemDecoration(
                spacingInPixels,
                resources.getColor(2131099955)
            )
        )

        // Users who already have a level do not see the member card section at all.
        findViewById<LinearLayout>(R.id.member_layout)
            .visibility = if (UserPrefs.getInstance().hasUserLevel()) View.GONE else View.VISIBLE

        // 点击列表项，单选选中
        productAdapter.setOnItemClickListener { _, _, position ->
            // 1. 反选所有
            productAdapter.clearSelection()
            // 2. 选中当前项
            productAdapter.getItem(position).isSelect = true
            // 3. 取消会员卡选中
            memberSelected = false
            // memberSelected was set to false just above, so this always applies the unselected
            // card background.
            findViewById<RelativeLayout>(R.id.member_select_layout)
                .setBackgroundResource(
                    if (memberSelected) 2131230962 else 2131230961
                )
            // 4. 记录当前选中商品
            selectedProduct = productAdapter.getItem(position)
            // 5. 刷新
            productAdapter.notifyDataSetChanged()
            // Restyles the header from the first specification of the tapped item, so a grid item
            // can still show club or card styling.
            refreshMemberCard()
        }



        // 点击事件
        findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            // Covers both cases: nothing was ever tapped, or the card was toggled off, which
            // resets selectedProduct to null.
            if (selectedProduct == null) {
                ToastUtils.showFormattedToast("请选择充值金额！")
                return@setOnClickListener
            }
            placeOrder(selectedProduct!!)
        }

        //点击事件 选择会员卡
        findViewById<RelativeLayout>(R.id.member_select_layout).setOnClickListener {
            // A second tap on the card deselects it. Grid selections are cleared either way, so at
            // most one choice is active.
            memberSelected = !memberSelected
            // 反选所有
            productAdapter.clearSelection()
            productAdapter.notifyDataSetChanged()
            // 根据是否选中会员卡，来更新 selectedProduct 或 null
            selectedProduct = if (memberSelected) {
                // May be null when no card product was loaded, and paying then shows the toast.
                memberCardProduct
            } else {
                null
            }
            refreshMemberCard()
        }

        // 根据当前选中的商品，动态刷新显示
        refreshMemberCard()
    }

    /**
     * Reads only selectedProduct, so it must run after that field changes. A null selection resets
     * the card to its default look but leaves user_member_layout as it was.
     */
    fun refreshMemberCard() {
        // 分支：如果未选中任何商品，就直接刷新默认样式
        if (selectedProduct == null) {
            findViewById<RelativeLayout>(R.id.member_select_layout)
                .setBackgroundResource(2131230961)
            findViewById<TextView>(R.id.tv_member_price).setTextColor(resources.getColor(2131099709))
            findViewById<TextView>(R.id.tv_card_name).text = "体育派会员"
            findViewById<TextView>(R.id.tv_more_equity).text = sportEquityText
            // From here only the first specification picks the style. A null or empty list, or a
            // first value outside these five names, matches no branch and leaves the views as they
            // were.
            return
        }

        // 分支：如果选中了具体规格（selectedProduct != null）
        when (selectedProduct!!.specifications?.getOrNull(0)) {
            "会员卡" -> {
                // 选中会员卡
                findViewById<RelativeLayout>(R.id.member_select_layout)
                    .setBackgroundResource(2131230962)
                // The card branch alone switches member_select_layout to the selected background;
                // every other branch uses the unselected one.
                findViewById<TextView>(R.id.tv_member_price).setTextColor(resources.getColor(2131099986))
                findViewById<TextView>(R.id.tv_card_name).text = "体育派会员"
                findViewById<TextView>(R.id.tv_more_equity).text = sportEquityText
                findViewById<RelativeLayout>(R.id.user_member_layout).setBackgroundResource(2131230963)
            }
            "俱乐部会员" -> {
                // 选中俱乐部会员
                findViewById<RelativeLayout>(R.id.member_select_layout)
                    .setBackgroundResource(2131230961)
                findViewById<TextView>(R.id.tv_member_price).setTextColor(resources.getColor(2131099709))
                findViewById<TextView>(R.id.tv_card_name).text = "俱乐部会员"
                findViewById<TextView>(R.id.tv_more_equity).text = clubEquityText
                findViewById<RelativeLayout>(R.id.user_member_layout).setBackgroundResource(2131230964)
            }
            "俱乐部白金会员" -> {
                // 选中俱乐部白金会员
                findViewById<RelativeLayout>(R.id.member_select_layout)
                    .setBackgroundResource(2131230961)
                findViewById<TextView>(R.id.tv_member_price).setTextColor(resources.getColor(2131099709))
                findViewById<TextView>(R.id.tv_card_name).text = "俱乐部白金会员"
                findViewById<TextView>(R.id.tv_more_equity).text = silverEquityText
                findViewById<RelativeLayout>(R.id.user_member_layout).setBackgroundResource(2131230965)
            }
            "俱乐部钻石会员" -> {
                // 选中俱乐部钻石会员
                findViewById<RelativeLayout>(R.id.member_select_layout)
                    .setBackgroundResource(2131230961)
                findViewById<TextView>(R.id.tv_member_price).setTextColor(resources.getColor(2131099709))
                findViewById<TextView>(R.id.tv_card_name).text = "俱乐部钻石会员"
                findViewById<TextView>(R.id.tv_more_equity).text = goldEquityText
                findViewById<RelativeLayout>(R.id.user_member_layout).setBackgroundResource(2131230966)
            }
            "俱乐部黑金会员" -> {
                // 选中俱乐部黑金会员
                findViewById<RelativeLayout>(R.id.member_select_layout)
                    .setBackgroundResource(2131230961)
                findViewById<TextView>(R.id.tv_member_price).setTextColor(resources.getColor(2131099709))
                findViewById<TextView>(R.id.tv_card_name).text = "俱乐部黑金会员"
                findViewById<TextView>(R.id.tv_more_equity).text = diamondEquityText
                findViewById<RelativeLayout>(R.id.user_member_layout).setBackgroundResource(2131230967)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe calls skip status bar setup entirely when immersionBar is null.
        immersionBar?.statusBarColor(2131099742)?.fitsSystemWindows(true)?.statusBarDarkFont(true)
            ?.init()
        // Registration is needed for onEventMessage to receive PayStatusEvent; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so events posted in between can still reach this instance.
        EventBus.getDefault().unregister(this)
    }

    override fun onError(message: String) {
        // Leaves the loading state even on failure, so the layout shows whatever was rendered
        // before.
        showSuccessState()
        ToastUtils.showFormattedToast(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(data: PayStatusEvent) {
        // Any code other than 0 only hides the loading dialog and keeps the screen open for
        // another try.
        dismissLoading()
        if (data.code == 0) {
            finish()
        }
    }

    override fun showMemberOrder(t: MemberOrderDetails) {
        // 跳转支付页面
        JumpUtils.startSelfActivity(this, OnlinePaymentActivity::class.java)
            .apply {
                // Forwards the order data from the response, plus the product id this screen was
                // opened with under the key "goodId".
                putExtra("data", t.data)
                putExtra("goodId", this@MemberDetailActivity.intent.getStringExtra("id"))
            }
            .start()
    }

    override fun getLayoutId(): Int {
        // Layout resource inflated by the base class for this screen.
        return 2131492946
    }

}

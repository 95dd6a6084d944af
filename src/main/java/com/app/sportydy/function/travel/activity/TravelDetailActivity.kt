/*
 * Shows a travel product detail page and lets the user share it, contact customer service or start
 * a purchase. loadData reads the "id" extra and asks the presenter for the detail, and
 * showProductDetail turns the result into a multi-type list of gallery info, up to 15 calendar
 * dates and a detail block. The date row and the buy button both go through a login check before
 * opening one reused ChooseTravelProductDialog. Its confirm sends an add-to-cart request, and
 * showSimpleResult forwards the returned cart id to the order screen. The service button asks for
 * permissions under request codes that onPermissionGranted maps to a phone call or a chat page.
 */
package com.app.sportydy.function.travel.activity

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.BuildConfig
import com.app.sportydy.R
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.activity.H5ConversationActivity
import com.app.sportydy.function.login.LoginJumpUtil
import com.app.sportydy.function.shopping.activity.OrderOperationActivity
import com.app.sportydy.function.shopping.adapter.delegate.GoodDetailInfoDelegate
import com.app.sportydy.function.shopping.bean.AddCartParams
import com.app.sportydy.function.shopping.bean.BuyData
import com.app.sportydy.function.shopping.bean.GoodDetailInfo
import com.app.sportydy.function.shopping.bean.GoodInfoBean
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.ProductDetailResponce
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.function.shopping.bean.TravelTimeBean
import com.app.sportydy.function.shopping.fragment.ChooseTravelProductDialog
import com.app.sportydy.function.shopping.mvp.model.ProductModel
import com.app.sportydy.function.travel.bean.TravelDetailDateBean
import com.app.sportydy.function.travel.delegate.TravelGoodDateDelegate
import com.app.sportydy.function.travel.delegate.TravelGoodInfoDelegate
import com.app.sportydy.shopping.presenter.ShopProductPresenter
import com.app.sportydy.shopping.view.ProductDetailCallbackView
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.parsePicUrl
import com.app.sportydy.utils.share.ShareDialog
import com.app.sportydy.utils.share.ShareHelper
import com.app.sportydy.utils.share.ShareParams
import com.drakeet.multitype.MultiTypeAdapter
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/**
 * Implements ProductDetailCallbackView so the presenter can report results through
 * showProductDetail, showSimpleResult and onError.
 */
class TravelDetailActivity : SportBaseActivity<ProductModel, ProductDetailCallbackView, ShopProductPresenter>(), ProductDetailCallbackView {
    /**
     * Stays null until showProductDetail runs. The service, share and buy paths read it through
     * safe calls, but the dialog's confirm dereferences it with !!.
     */
    var productDetail: ProductDetailBean? = null
        private set
    /**
     * The list's only contents are the rows appended in showProductDetail, each followed by
     * notifyItemInserted at the new last index.
     */
    private val adapterItems = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()
    /**
     * Built lazily on the first showBuyDialog call and reused on later calls rather than rebuilt.
     */
    var buyDialog: ChooseTravelProductDialog? = null
        private set

    override fun getLayoutId(): Int {
        return 2131492977
    }

    override fun initView() {
        // The cast requires the title bar's parent to be a LinearLayout. The top margin equals the
        // status bar height because onCreate makes the status bar transparent.
        val lp = findViewById<RelativeLayout>(R.id.title_layout).layoutParams as LinearLayout.LayoutParams
        lp.topMargin = ImmersionBar.getStatusBarHeight(this)
        findViewById<RelativeLayout>(R.id.title_layout).layoutParams = lp

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // Running total of dy across callbacks, used as the list's scroll offset. It is clamped at
        // 0 so an upward overshoot cannot produce a negative alpha.
        var sumY = 0
        findViewById<RecyclerView>(R.id.recycler_detail).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Read on every callback. If the header has height 0, only sumY 0 reaches the fade
                // branch, where 0f/0 is NaN and toInt() gives 0.
                val topHeight = findViewById<LinearLayout>(R.id.top_layout).height
                sumY += dy
                if (sumY < 0) sumY = 0
                // Fade the title bar in while scrolling through the header height
                if (sumY <= topHeight) {
                    // With a 200 px header and sumY 100, alpha is 100/200*255 = 127.5, truncated
                    // to 127.
                    val alpha = (sumY.toFloat() / topHeight * 255).toInt()
                    findViewById<LinearLayout>(R.id.top_layout).setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                    findViewById<TextView>(R.id.tv_title).setTextColor(Color.argb(alpha, 0x33, 0x33, 0x33))
                } else {
                    // Once scrolled past the header, the bar takes a fixed background resource and
                    // the title becomes fully opaque.
                    findViewById<LinearLayout>(R.id.top_layout).setBackgroundResource(2131099986)
                    findViewById<TextView>(R.id.tv_title).setTextColor(Color.argb(255, 0x33, 0x33, 0x33))
                }
            }
        })

        // The delegates registered below must be in place before any item is added, which only
        // happens once the detail arrives.
        adapter.items = adapterItems
        findViewById<RecyclerView>(R.id.recycler_detail).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_detail).layoutManager = LinearLayoutManager(this)
        // Kept in a local so its action can be attached after registration.
        val dateDelegate = TravelGoodDateDelegate()
        adapter.register(GoodInfoBean::class.java, TravelGoodInfoDelegate())
        adapter.register(GoodDetailInfo::class.java, GoodDetailInfoDelegate(this))
        adapter.register(TravelDetailDateBean::class.java,dateDelegate)

        // showBuyDialog runs only from the login callback, so the dialog is never opened for a
        // user who has not logged in.
        dateDelegate.action={
            //验证用户是否登陆
            LoginJumpUtil.lazyInstance.jumpToLogin(it.context, object : LoginJumpUtil.LoginCallback {
                override fun loginCallback() {
                    showBuyDialog()
                }
            })
        }

        // Same login-gated flow as the date row's action.
        findViewById<TextView>(R.id.tv_must_buy).setOnClickListener {
            //验证用户是否登陆
            LoginJumpUtil.lazyInstance.jumpToLogin(it.context, object : LoginJumpUtil.LoginCallback {
                override fun loginCallback() {
                    showBuyDialog()
                }
            })
        }

        findViewById<RelativeLayout>(R.id.service_layout).setOnClickListener {
            // A missing or empty service URL requests CALL_PHONE under 10001, and any other URL
            // requests storage and phone-state permissions under 10002. The granted result is
            // handled in onPermissionGranted.
            val customerServiceUrl = productDetail?.data?.brand?.customerServiceUrl
            if (customerServiceUrl.isNullOrEmpty()) {
                applyPermissions(
                        10001,
                        Manifest.permission.CALL_PHONE
                )
            } else {
                applyPermissions(
                        10002,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE
                )
            }
        }

        findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            val shareDialog = ShareDialog(this@TravelDetailActivity)
            shareDialog.setListener(object : ShareDialog.ShareTargetListener {
                override fun onTargetSelected(type: Int) {
                    // An empty or missing shareUrl shares a plain link with an image. Otherwise a
                    // poster web page is shared.
                    val picCode: String? = productDetail?.data?.info?.shareUrl
                    if (picCode.isNullOrEmpty()) {
                        val shareParams = ShareParams()
                        shareParams.description = productDetail?.data?.info?.brief
                        shareParams.title = productDetail?.data?.info?.name
                        // If info or its id is null, the string interpolates "null" as the id.
                        shareParams.url = "${ApiConfig.BASE_URL}/goodInfo?id=${productDetail?.data?.info?.id}"
                        // Type 1 selects a WeChat chat, and any other value selects WeChat
                        // Moments.
                        shareParams.platform =
                                if (type == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE
                        // A bundled image is used when the product has no picture URL. Otherwise
                        // the URL is first passed through parsePicUrl.
                        if (productDetail?.data?.info?.picUrl.isNullOrEmpty()) {
                            shareParams.setImage(UMImage(baseContext, 2131624134))
                        } else {
                            shareParams.setImage(
                                    UMImage(baseContext, productDetail?.data?.info?.picUrl?.let { parsePicUrl(it) })
                            )
                        }
                        ShareHelper
                                .shareImage(this@TravelDetailActivity, shareParams)
                    } else {
                        // The poster link carries shareUrl as bg plus the product id.
                        var shareImageUrl: String =
                                "https://share.example/dp/hb/product?bg=${productDetail?.data?.info?.shareUrl}&share=android&id=${productDetail?.data?.info?.id}"
                        // The user id is appended only when logged in, with 0 as the stored-value
                        // default.
                        if (SpCache.instance.isLoggedIn) {
                            shareImageUrl =
                                    shareImageUrl + "&uid=${SpCache.instance.getValue("USER_ID", 0)}"
                        }
                        // Builds of type debug or protest get an extra test flag.
                        if (BuildConfig.BUILD_TYPE == "debug" || BuildConfig.BUILD_TYPE == "protest") {
                            shareImageUrl = "$shareImageUrl&test=true"
                        }
                        val shareParams = ShareParams()
                        shareParams.platform =
                                if (type == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE
                        shareParams.title = "分享海报"
                        shareParams.url = shareImageUrl
                        ShareHelper
                                .shareWeb(
                                        this@TravelDetailActivity,
                                        shareParams
                                )
                    }
                }
            })
            shareDialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent bar with dark icons, which pairs with the top margin set on the title bar in
        // initView.
        getImmersionBar()
                ?.transparentStatusBar()
                ?.statusBarDarkFont(true)
                ?.init()
    }

    override fun onError(information: String) {
        ToastUtils.showFormattedToast(information)
    }

    override fun loadData() {
        // The extra may be null and is passed on unchanged.
        val id = intent.getStringExtra("id")
        // The loading state holds until showProductDetail calls showSuccessState. onError here
        // only shows a toast.
        showLoadingState()
        presenter?.loadProductDetail(id, false)
    }

    override fun getLoadTarget(): Any {
        return findViewById<RelativeLayout>(R.id.base_layout)
    }

    /**
     * Rows are appended to whatever adapterItems already holds, in order: info, then dates if any,
     * then the detail block.
     */
    override fun showProductDetail(t: ProductDetailBean) {
        showSuccessState()
        productDetail = t
        val data = t.data
        data?.let {
            // Marks every specification value as selectable before the dialog reads this bean.
            productDetail?.data?.specificationList?.forEach { t: ProductDetailResponce.DetailData.Specification ->
                t.valueList?.forEach { s: ProductDetailResponce.DetailData.Specification.Value ->
                    s.canChoose = true
                }
            }
            val goodInfo = GoodInfoBean()
            data.info?.let {
                // Null gallery entries are skipped, and each URL is requested at 750x560 in webp.
                // With no gallery, goodInfo.url keeps its default.
                val urlList = it.gallery?.let {
                    val urllist = ArrayList<String>()
                    it.forEach { s: String? ->
                        if (s != null) urllist.add(CommonUtils.appendImageSize(s, 750, 560, "webp"))
                    }
                    urllist
                }
                if (urlList != null) goodInfo.url = urlList
                goodInfo.labels = data.goodsLabels
                // Display text with its label prefix, not the raw id.
                goodInfo.goodId = "商品ID：${it.id}"
                goodInfo.name = it.name
                goodInfo.retailPrice = it.retailPrice
                goodInfo.memberPrice = it.memberPrice
                goodInfo.sales = it.sales
                goodInfo.isScheduleDate = it.isScheduleDate
                goodInfo.unit = it.unit
                adapterItems.add(goodInfo)
                adapter.notifyItemInserted(adapterItems.size - 1)
            }

            //日期
            var productId = 0
            // Keeps the first non-zero id. For ids [0, 7] it picks 7, and for an empty list it
            // stays 0 and no date row is built. A null id on an inspected product throws.
            data.productList?.forEach {
                if (productId == 0) {
                    productId = it.id!!
                }
            }
            if (productId != 0) {
                // The calendar map is keyed by the product id as a string.
                val timeList: List<TravelTimeBean>? = data.calendarForProduct?.data?.get(productId.toString())
                if (!timeList.isNullOrEmpty()) {
                    val showList: List<TravelTimeBean>
                    // For 20 dates only the first 15 are shown, as a subList view of timeList.
                    showList = if (timeList.size > 15) {
                        timeList.subList(0, 15)
                    } else {
                        timeList
                    }

                    val dateShowBean=TravelDetailDateBean()
                    dateShowBean.list=showList
                    adapterItems.add(dateShowBean)
                    adapter.notifyItemInserted(adapterItems.size - 1)
                }
            }
            // Added whenever data is non-null, even without info, in which case proId is null.
            val infoContent = GoodDetailInfo()
            infoContent.proId = data.info?.id
            adapterItems.add(infoContent)
            adapter.notifyItemInserted(adapterItems.size - 1)
        }
    }


    override fun showSimpleResult(t: SimpleResponce) {
        // The response's dataString is forwarded as the cart id under the "cartid" extra.
        val cartId = t.dataString
        val jump = JumpUtils.startSelfActivity(this@TravelDetailActivity, OrderOperationActivity::class.java)
        jump.putExtra("cartid", cartId)
        jump.start()
    }

    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        // The codes match those requested by the service_layout click listener.
        when (requestCode) {
            10001 -> {
                val phoneNumber = productDetail?.data?.brand?.brandTel
                // Dialing happens only when the brand has a phone number.
                if (phoneNumber != null) CommonUtils.dialPhone(phoneNumber)
            }
            10002 -> {
                val serviceUrl = productDetail?.data?.brand?.customerServiceUrl
                // 10002 is requested only when this URL was non-empty at click time.
                if (serviceUrl != null) {
                    val jump = JumpUtils.startSelfActivity(this@TravelDetailActivity, H5ConversationActivity::class.java)
                    jump.putExtra("targetUrl", serviceUrl)
                    jump.start()
                }
            }
        }
    }

    private fun showBuyDialog() {
        // If productDetail is still null, newInstance is skipped, buyDialog stays null and nothing
        // is shown, so the next call tries again.
        if (buyDialog == null) {
            buyDialog = productDetail?.let { ChooseTravelProductDialog.newInstance(true, it) }
            buyDialog?.setOnConfirmListener {
                // Confirm is refused until a product spec has been chosen on the shared detail
                // bean.
                if (productDetail?.data?.productChoosed == null) {
                    ToastUtils.showFormattedToast("请选择产品规格！")
                    return@setOnConfirmListener
                }
                // At least one adult or child is required.
                if (buyDialog!!.adultCount == 0 && buyDialog!!.childCount == 0) {
                    ToastUtils.showFormattedToast("请添加购买人数量！")
                    return@setOnConfirmListener
                }
                val params = AddCartParams()
                params.productId = productDetail?.data?.productChoosed?.id.toString()
                params.goodsId = productDetail?.data?.productChoosed?.goodsId.toString()
                // Two adults and one child give "3", with the split also sent as BuyData.
                params.number =
                        (buyDialog!!.adultCount + buyDialog!!.childCount).toString()
                // The date comes from the detail bean, not from the dialog's own fields.
                params.scheduledDate = productDetail!!.scheduledDate
                params.setData(
                        BuyData(
                                buyDialog!!.adultCount,
                                buyDialog!!.childCount
                        )
                )
                presenter?.addToCart(params)
            }
        }
        // Shown only when not already visible, so the fragment is not added twice under the
        // "goBuy" tag.
        if (buyDialog != null && buyDialog?.isVisible?.not() == true) {
            buyDialog?.show(
                    supportFragmentManager,
                    "goBuy"
            )
        }
    }
}

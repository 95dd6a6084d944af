/*
 * Shows one product's detail screen: initData asks the presenter for the product named by the "id"
 * extra, and showProductDetail turns the result into rows of a multi-type RecyclerView (optional
 * banner, a GoodInfoBean row and a GoodDetailInfo row). The add-cart and buy buttons set buyType
 * to 2 or 3 and open a specification dialog; the row's date entry sets it to 1 and goes straight
 * to a date picker. For non-scheduled products, confirming the dialog calls createProduct (2) or
 * updateProduct (3) on the presenter. For scheduled products, confirming opens a date picker, and
 * the picked day triggers that same call. The shared state is productDetail, goodInfo,
 * adapterItems and buyType, and initView must register the delegates and attach the adapter before
 * showProductDetail appends rows. The service button asks for permissions, and the result is
 * routed back through onPermissionGranted by request code.
 */
package com.app.sportydy.function.shopping.activity

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.log.core.Logger
import com.app.sportydy.BuildConfig
import com.app.sportydy.R
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.timepicker.OnCalendarSelectDayListener
import com.app.sportydy.custom.view.timepicker.SelectionMode
import com.app.sportydy.custom.view.timepicker.TimePicker
import com.app.sportydy.custom.view.timepicker.model.CalendarDay
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.home.activity.H5ConversationActivity
import com.app.sportydy.function.login.LoginJumpUtil
import com.app.sportydy.function.shopping.adapter.delegate.GoodDetailInfoDelegate
import com.app.sportydy.function.shopping.adapter.delegate.GoodInfoDelegate
import com.app.sportydy.function.shopping.adapter.delegate.MatchBannerDelegate
import com.app.sportydy.function.shopping.adapter.delegate.ClickCallback
import com.app.sportydy.function.shopping.bean.GoodDetailInfo
import com.app.sportydy.function.shopping.bean.GoodInfoBean
import com.app.sportydy.function.shopping.bean.MatchHeadData
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.function.shopping.fragment.ChooseProductStyleDialogFragment
import com.app.sportydy.function.shopping.mvp.model.CartModel
import com.app.sportydy.shopping.presenter.ProductEditPresenter
import com.app.sportydy.shopping.view.ProductCommitView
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
import java.util.Calendar

/**
 * Acts as its own ProductCommitView, so the presenter's results come back through the show* and
 * onError overrides below.
 */
class ProductDetailActivity : SportBaseActivity<CartModel, ProductCommitView, ProductEditPresenter>(),ProductCommitView {
    override fun getLayoutId(): Int = R.layout.activity_product_detail

    /**
     * Last loaded product. The style dialog is built from this same object, and after confirm the
     * code reads productChoosed and uiSelected from it. The date picker writes scheduledDate into
     * it before the object is passed to the presenter.
     */
    var productDetail: ProductDetailBean? = null
    /**
     * Created once, on the first showBuyDialog call that has a loaded product, and reused
     * afterwards, so its confirm listener is also registered only once.
     */
    private var productStyleDialog: ChooseProductStyleDialogFragment? = null
    /**
     * Copied from info.isScheduleDate; when true, confirming the dialog opens the date picker
     * instead of acting on buyType.
     */
    private var isScheduled = false
    /**
     * One instance shared with the list; updates change its fields and then refresh the row found
     * by lastIndexOf.
     */
    val goodInfo = GoodInfoBean()
    private var selectedDate = ""
    /**
     * Same list object the adapter gets in initView, so every add here must be followed by a
     * notify call.
     */
    val adapterItems = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()
    /**
     * The "id" extra is required: id!! throws if it is missing. The loading state stays up until
     * showProductDetail switches to success.
     */
    override fun initData() {
        val id = intent.getStringExtra("id")
        showLoadingState()
        presenter?.loadProductDetail(id!!, false)
    }

    override fun getLoadTarget(): Any {
        return findViewById<RelativeLayout>(R.id.base_layout)
    }

    /**
     * Rows are appended, not replaced, so each call adds a new banner, info and detail row after
     * any existing ones.
     */
    override fun showProductDetail(t: ProductDetailBean) {
        showSuccessState()
        productDetail = t

        t.data?.apply {
            // Marks every value of every specification as choosable before the dialog sees them;
            // the list returned by onEach is not used.
            productDetail?.data?.specificationList?.apply {
                forEach {
                    it.valueList?.apply {
                        onEach {
                            it.canChoose = true
                        }
                    }
                }
            }
            // The add-cart button is shown only when category1Id equals "1004" exactly; a null or
            // any other id hides it.
            findViewById<TextView>(R.id.bt_add_cart).visibility =
                if ("1004" == t.data?.info?.category1Id)
                    View.VISIBLE else View.GONE
            info?.apply {
                // The banner row is added only when gallery is non-null. Because the list holds a
                // reference, setting beans after the insert still changes the stored item.
                val headData = MatchHeadData()
                if (gallery != null) {
                    headData.matchName = "商品ID：${id}"
                    headData.url = gallery
                    adapterItems.add(headData)
                    adapter.notifyItemInserted(adapterItems.size-1)
                }
                headData.beans = gallerys
                goodInfo.name = name
                goodInfo.retailPrice = retailPrice
                goodInfo.memberPrice = memberPrice
                goodInfo.sales = sales
                goodInfo.scheduleDate = isScheduleDate
                goodInfo.unit = unit
                adapterItems.add(goodInfo)
                adapter.notifyItemInserted(adapterItems.size-1)
                isScheduled = info!!.isScheduleDate
                // This row carries only the product id; its delegate receives the activity when
                // registered in initView.
                val goodDetailInfo = GoodDetailInfo()
                goodDetailInfo.proId = id
                adapterItems.add(goodDetailInfo)
                adapter.notifyItemInserted(adapterItems.size-1)
            }
        }
    }

    /**
     * Opens OrderOperationActivity and passes the response's dataString as the "cartid" extra.
     */
    override fun showCartResult(t: SimpleResponce) {
        val jump = JumpUtils.startSelfActivity(
            this,
            OrderOperationActivity::class.java
        )
        jump.putExtra(
            "cartid",
            t.dataString
        )
        jump.start()
    }

    override fun showCartUpdate(t: SimpleResponce) {
        ToastUtils.showFormattedToast(t.errmsg)
    }

    override fun onError(message: String) {
        ToastUtils.showFormattedToast(message)
    }

    /**
     * buyType is stored before anything else because the confirm listener, created only once,
     * reads it at click time. If productDetail is still null, no dialog is built and nothing is
     * shown; the next call tries again.
     */
    private fun showBuyDialog(type: Int) {
        buyType = type
        if (productStyleDialog == null) {
            val fragment = productDetail?.let {
                ChooseProductStyleDialogFragment.factory.newInstance(true, it)
            }

            this.productStyleDialog = fragment
            // Every branch except buyType 1 on a non-scheduled product requires productChoosed;
            // when it is missing, a toast appears and the early return also skips the label update
            // below.
            productStyleDialog?.setConfirmListener {
                if (isScheduled) {
                    val content = productDetail?.data?.productChoosed
                    if (content == null) {
                        ToastUtils.showFormattedToast("请选择产品规格")
                        return@setConfirmListener
                    }
                    showDatePicker()
                } else {
                    when (buyType) {
                        1 -> {
                        }
                        2 -> {
                            val content = productDetail?.data?.productChoosed
                            if (content == null) {
                                ToastUtils.showFormattedToast("请选择产品规格")
                                return@setConfirmListener
                            }
                            presenter?.createProduct(productDetail!!)
                        }
                        3 -> {
                            val content = productDetail?.data?.productChoosed
                            if (content == null) {
                                ToastUtils.showFormattedToast("请选择产品规格")
                                return@setConfirmListener
                            }
                            presenter?.updateProduct(productDetail!!)
                        }
                    }

                }
                // Refreshes the info row with the selection text after the branch above;
                // lastIndexOf locates goodInfo in the list.
                goodInfo.selectProText = productDetail?.data?.uiSelected
                adapter.notifyItemChanged(adapterItems.lastIndexOf(goodInfo))
            }

        }
        // A null dialog gives null, not false, so show is skipped. An already visible dialog is
        // not shown a second time.
        if (productStyleDialog?.isVisible == false) {
            productStyleDialog?.show(supportFragmentManager, "goBuy")
        }
    }


    /**
     * 1 only records a choice, 2 calls createProduct and 3 calls updateProduct; it is set by
     * showBuyDialog and by the date row in initView.
     */
    private var buyType = 1
    /**
     * Allows dates from now to one calendar month later, with today preselected. Calendar.add
     * clamps the day, so starting on the 31st of a month followed by a 30-day month ends on that
     * month's 30th.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val startDate = calendar.time
        val initDate = CalendarDay(calendar[Calendar.YEAR],calendar[Calendar.MONTH],calendar[Calendar.DAY_OF_MONTH])

        calendar.add(Calendar.MONTH,1)
        val endDate = calendar.time
        // startDate and endDate are separate Date objects already taken, so clearing the calendar
        // does not change them.
        calendar.clear()
        TimePicker.from(this)
            .enableAnimation(true)
            .isStick(true)
            .isShowMonthTitleView(true)
            .setDateRange(startDate,endDate)
            .setSelectionMode(SelectionMode.SINGLE)
            .setSelectCalendar(initDate,null)
            .setTitleText("选择预约日期")
            .setFirstSelectDayText("预约")
            .setSelectSame(true)
            .setCalendarSelectDayListener(object : OnCalendarSelectDayListener<CalendarDay> {
                override fun onCalendarSelectDay(calendarSelectDay: CalendarSelectDay<CalendarDay>) {
                    val firstDay = calendarSelectDay.firstSelectDay
                    if (firstDay != null) {
                        // Formats the chosen day as yyyy-MM-dd. It is stored both on
                        // productDetail, which is what the presenter later receives, and on
                        // goodInfo, which is what the row displays.
                        selectedDate=TimeUtils.dateFormat(firstDay.toDate().time, "yyyy-MM-dd")
                        productDetail?.scheduledDate = selectedDate
                        goodInfo.selectTime = selectedDate
                        adapter.notifyItemChanged(adapterItems.lastIndexOf(goodInfo))
                        TimePicker.from(this@ProductDetailActivity).dismiss()
                    }
                    // Runs only when a day was picked. The action follows the buyType last set by
                    // showBuyDialog or the date row, and 1 only records the date.
                    if (firstDay == null) return
                    when (buyType) {
                        1 -> {
                        }
                        2 -> {
                            presenter?.createProduct(productDetail!!)
                        }
                        3 -> {
                            presenter?.updateProduct(productDetail!!)
                        }
                    }
                }

            })
            .show()
    }

    /**
     * Code 10002 opens H5ConversationActivity with the brand's customerServiceUrl as "targetUrl",
     * and 10001 dials brandTel. Nothing happens if the value is null; the button handler in
     * initView chooses the code.
     */
    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        when (requestCode) {
            10002 -> {
                productDetail?.data?.brand?.customerServiceUrl?.apply {
                    val jump = JumpUtils.startSelfActivity(
                        this@ProductDetailActivity,
                        H5ConversationActivity::class.java
                    )
                    jump.putExtra(
                        "targetUrl",
                        this
                    )
                    jump.start()
                }
            }
            10001 -> {
                productDetail?.data?.brand?.brandTel?.apply {
                    CommonUtils.dialPhone(this)
                }
            }

        }

    }
    /**
     * The status bar is made transparent in onCreate, so the title bar is pushed down by the
     * status-bar height. The cast assumes title_layout sits in a LinearLayout and throws
     * otherwise.
     */
    override fun initView() {
        //自己实现沉浸式效果
        var lp = findViewById<RelativeLayout>(R.id.title_layout).layoutParams as LinearLayout.LayoutParams
        lp.topMargin = ImmersionBar.getStatusBarHeight(this)
        findViewById<RelativeLayout>(R.id.title_layout).layoutParams = lp
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Scroll position is tracked by summing dy and clamping at 0, and the header fades in over
        // the height of top_layout. With a height of 200 and an offset of 50, alpha is 50/200*255
        // = 63.75, truncated to 63. Past that height, it is solid white with an opaque title. With
        // a height and offset both 0, the division gives NaN, which toInt turns into 0.
        var verticalOffset = 0
       findViewById<RecyclerView>(R.id.recycler_detail).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val topLayoutHeight = findViewById<LinearLayout>(R.id.top_layout).height
                verticalOffset += dy
                Logger.d("verticalOffset: $verticalOffset")
                if (verticalOffset < 0) {
                    verticalOffset = 0
                }
                verticalOffset?.let { verticalOffset ->
                    if (verticalOffset <= topLayoutHeight) {
                        val alp = (verticalOffset / topLayoutHeight.toFloat() * (255)).toInt()
                        findViewById<LinearLayout>(R.id.top_layout).setBackgroundColor(Color.argb(alp, 255, 255, 255))
                        findViewById<TextView>(R.id.tv_title).setTextColor(Color.argb(alp, 51, 51, 51))
                    } else {
                        findViewById<LinearLayout>(R.id.top_layout).setBackgroundResource(R.color.color_white)
                        findViewById<TextView>(R.id.tv_title).setTextColor(Color.argb(255, 51, 51, 51))
                    }
                }
            }
        })
        // Delegates are registered for each row type appended by showProductDetail.
        adapter.items=adapterItems
        findViewById<RecyclerView>(R.id.recycler_detail).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_detail).layoutManager = LinearLayoutManager(this)
        adapter.register(MatchHeadData::class.java, MatchBannerDelegate())
        adapter.register(GoodDetailInfo::class.java, GoodDetailInfoDelegate(this))
        val goodInfoDelegate = GoodInfoDelegate()
        adapter.register(GoodInfoBean::class.java, goodInfoDelegate)
        // The product row opens the dialog with buyType 1, which only records the selection. The
        // time row sets buyType 1 and opens the picker directly, without the specification check.
        goodInfoDelegate.listener = object : ClickCallback {
            override fun onClick(view: View) {
                when (view.id) {
                    R.id.product_layout -> {
                        showBuyDialog(1)
                    }
                    R.id.time_layout -> {
                        buyType = 1
                        showDatePicker()
                    }
                }
            }

        }

        // Both purchase buttons go through LoginJumpUtil.jumpToLogin, and its callback opens the
        // dialog with buyType 2 (add-cart) or 3 (buy).
        findViewById<TextView>(R.id.bt_add_cart).setOnClickListener { view ->
            LoginJumpUtil.lazyInstance.jumpToLogin(view.context, object : LoginJumpUtil.LoginCallback {
                override fun loginCallback() {
                    showBuyDialog(2)
                }
            })

        }

        findViewById<TextView>(R.id.bt_buy).setOnClickListener { view ->
            LoginJumpUtil.lazyInstance.jumpToLogin(view.context, object : LoginJumpUtil.LoginCallback {
                override fun loginCallback() {
                    showBuyDialog(3)
                }
            })
        }

        findViewById<TextView>(R.id.bt_cart).setOnClickListener {
            JumpUtils.startSelfActivity(
                this@ProductDetailActivity,
                ShopCartActivity::class.java
            ).start()
        }

        findViewById<TextView>(R.id.bt_service).setOnClickListener {
            // Without a customer-service URL, the button asks for CALL_PHONE under code 10001 to
            // dial the brand; otherwise it asks for the two permissions under 10002 to open the
            // chat page.
            if ((productDetail?.data?.brand?.customerServiceUrl).isNullOrEmpty())
                    requestPermission(10001,Manifest.permission.CALL_PHONE)
            else
                requestPermission(10002,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE)
        }
        findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            val shareDialog = ShareDialog(this)
            shareDialog.setListener(object : ShareDialog.ShareTargetListener {
                // Target 1 shares to a WeChat chat, and any other value shares to WeChat Moments.
                override fun onTargetSelected(target: Int) {
                    // Without shareUrl, the share is a link built from ApiConfig.baseUrl and the
                    // product id, with the brief, the name, and the product picture or the app
                    // icon. A null id is written into the link as the text "null".
                    if(productDetail?.data?.info?.shareUrl.isNullOrEmpty()){//分享的图片
                        val params = ShareParams()
                        params.description = productDetail?.data?.info?.brief
                        params.title = productDetail?.data?.info?.name
                        params.url = "${ApiConfig.baseUrl}/goodInfo?id=${productDetail?.data?.info?.id}"
                        params.platform = if(target == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE //分享平台
                        if(productDetail?.data?.info?.picUrl.isNullOrEmpty()) {
                            params.setImage(UMImage(this@ProductDetailActivity.baseContext, R.mipmap.app_icon))
                        }else {
                            params.setImage(UMImage(this@ProductDetailActivity.baseContext, productDetail?.data?.info?.picUrl?.let { parsePicUrl(it) }))
                        }
                        ShareHelper.shareImage(this@ProductDetailActivity,params)
                    }else{//分享的网页
                        // With shareUrl, a poster page is shared whose query carries shareUrl as
                        // bg, the product id, the user id when logged in, and test=true on debug
                        // or protest builds.
                        var url = "https://share.example/dp/hb/product?bg=${productDetail?.data?.info?.shareUrl}&share=android&id=${productDetail?.data?.info?.id}"
                        if( SpCache.getInstance().isLoggedIn()){
                            url += "&uid=${SpCache.getInstance().getValue("USER_ID",0)}"
                        }
                        if(BuildConfig.BUILD_TYPE == "debug" || BuildConfig.BUILD_TYPE == "protest" ){
                            url += "&test=true"
                        }
                        val params = ShareParams()
                        params.platform = if(target == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE //分享平台
                        params.title = "分享海报" //分享标题
                        params.url = url //分享链接
                        ShareHelper.shareWeb(this@ProductDetailActivity,params)

                    }
                }
            })
            shareDialog.show()
        }
    }

    /**
     * Makes the status bar transparent with dark icons; initView offsets title_layout to make room
     * for it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar?.transparentStatusBar()?.statusBarDarkFont(true)?.init()
    }
}

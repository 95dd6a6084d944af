/*
 * Shows a golf course's product detail as one scrolling list and walks the user from choosing a
 * date and package to a cart request. initData asks the presenter for the detail, and
 * showProductDetail turns the response into row models appended to dataList, which the
 * MultiTypeAdapter draws through the delegates registered in initView. The date row opens
 * showDatePicker, whose selection updates selectDate and calls refreshProductPrices to show the
 * packages priced for that day. Picking a package opens a time-interval dialog and then
 * showBookInfoDialog, whose reserve button sends addToCart, and showCartResult opens the order
 * screen. selectDate, selectTime, goodsId and productId are written by these callbacks in that
 * order and read together when the cart request is built.
 */
package com.app.sportydy.function.shopping.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.timepicker.OnCalendarSelectDayListener
import com.app.sportydy.custom.view.timepicker.SelectionMode
import com.app.sportydy.custom.view.timepicker.TimePicker
import com.app.sportydy.custom.view.timepicker.model.CalendarDay
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.shopping.adapter.delegate.ActionCallback
import com.app.sportydy.function.shopping.adapter.delegate.CompositeSelectListener
import com.app.sportydy.function.shopping.adapter.delegate.GoodDetailInfoDelegate
import com.app.sportydy.function.shopping.adapter.delegate.GoodLocationDelegate
import com.app.sportydy.function.shopping.adapter.delegate.GolfItemDelegate
import com.app.sportydy.function.shopping.adapter.delegate.GolfSelectDayDelegate
import com.app.sportydy.function.shopping.adapter.delegate.MatchBannerDelegate
import com.app.sportydy.function.shopping.adapter.delegate.MatchBottomDelegate
import com.app.sportydy.function.shopping.adapter.delegate.MatchTitleDelegate
import com.app.sportydy.function.shopping.adapter.delegate.TopSmoothScroller
import com.app.sportydy.function.shopping.bean.AddCartParams
import com.app.sportydy.function.shopping.bean.GoodDetailInfo
import com.app.sportydy.function.shopping.bean.GoodLocationData
import com.app.sportydy.function.shopping.bean.MatchBottomData
import com.app.sportydy.function.shopping.bean.MatchHeadData
import com.app.sportydy.function.shopping.bean.MatchItemData
import com.app.sportydy.function.shopping.bean.MatchTitleData
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.ProductDetailResponce
import com.app.sportydy.function.shopping.bean.SelectTimeData
import com.app.sportydy.function.shopping.bean.SelectTimeInterval
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.function.shopping.fragment.GolfBookInfoDialogFragment
import com.app.sportydy.function.shopping.fragment.TimeIntervalDialogFragment
import com.app.sportydy.function.shopping.mvp.model.AddCartModel
import com.app.sportydy.shopping.presenter.CartPresenter
import com.app.sportydy.shopping.view.ProductDetailView
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.UserPrefs
import com.app.sportydy.utils.parsePicUrl
import com.app.sportydy.utils.share.ShareDialog
import com.app.sportydy.utils.share.ShareHelper
import com.app.sportydy.utils.share.ShareParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import kotlinx.android.synthetic.main.activity_golf_detail.*
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

class GolfDetailActivity : SportBaseActivity<AddCartModel, ProductDetailView, CartPresenter>(), ProductDetailView {
    /**
     * Adapter index of the title row, set in showProductDetail. The scroll-to-packages button and
     * updateBottomVisibility both read it; it stays 0 until the detail arrives.
     */
    private var titlePosition = 0
    /**
     * initView hands this same list to adapter.items, so every add here must be followed by a
     * notify call on the adapter.
     */
    val dataList = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()
    var selectDate: String = ""
    var selectTime: String = ""
    var goodsId = ""
    var productId = ""
    /**
     * A single instance is kept so that dataList.indexOf can find its row for notifyItemChanged
     * after the date changes.
     */
    val selectTimeData = SelectTimeData()
    /**
     * Kept as one instance for the same indexOf lookup; its productList points at
     * selectedProducts.
     */
    private val matchItemData = MatchItemData()
    /**
     * Holds the packages available on selectDate. refreshProductPrices clears and refills it in
     * place, and the package row reads it through matchItemData.productList.
     */
    private val selectedProducts = ArrayList<ProductDetailResponce.DetailData.ProductComposite>()

    private val minPriceMap = HashMap<String, String>() // 存放日期与对应价格（用于日期选择器）
    /**
     * Filled by refreshProductPrices for the current date only. showBookInfoDialog reads it with
     * productId to set the dialog's minimum count.
     */
    private val buyLimitMap = HashMap<String, Int>() // key: productId, value: maxBuyLimit

    /**
     * For each product listed in the calendar entry for selectDate, finds the productList entries
     * with the same id, copies the retail and member prices onto them and collects them. If there
     * is no calendar or no entry for that date, the list is left empty. Example: the entry lists
     * ids 5 and 7 and productList has both, so selectedProducts ends as those two objects carrying
     * that day's prices.
     */
    private fun refreshProductPrices() {
        val data = productDetail?.data ?: return
        selectedProducts.clear()
        buyLimitMap.clear()

        val calendarData = data.calendarForDate?.data
        if (!calendarData.isNullOrEmpty() && calendarData.containsKey(selectDate)) {
            // The !! is covered by the containsKey check above.
            val products = calendarData[selectDate]!!.list

            products?.forEach { product ->
                data.productList?.forEach { match ->
                    if (match.id == product.productId) {
                        // This overwrites the prices on the shared productList objects, so they
                        // keep the last chosen date's values.
                        match.price = product.retailPrice.toFloat()
                        match.memberPrice = product.memberPrice.toFloat()
                        selectedProducts.add(match)

                        buyLimitMap[product.productId.toString()] = product.buyLimit
                    }
                }
            }
        }

        matchItemData.productList = selectedProducts
        // Both callers run this after matchItemData has been added to dataList, so indexOf
        // resolves to the package row.
        adapter.notifyItemChanged(dataList.indexOf(matchItemData))
    }



    /**
     * The bottom bar appears once the first visible row is at or past the title row. Example: with
     * titlePosition 3, a first visible position of 2 hides it and 3 shows it. With no rows the
     * position is -1, so the bar stays hidden.
     */
    private fun updateBottomVisibility() {
        val layoutManager = recycler_detail.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        bottom_layout.visibility = if (firstVisiblePosition >= titlePosition) View.VISIBLE else View.GONE
    }

    /**
     * The dialog's reserve button builds the cart request from the activity's current goodsId,
     * productId, selectDate and selectTime, plus the count chosen in the dialog. The presenter's
     * reply arrives in showCartResult.
     */
    private fun showBookInfoDialog() {
        val fragment = GolfBookInfoDialogFragment().apply {
            selectedDay = selectDate
            selectedTime = selectTime
            // Products with no entry in buyLimitMap fall back to a minimum of 1.
            minCount = buyLimitMap[productId] ?: 1 // 默认为 1
            reserveClickListener = View.OnClickListener {
                dismiss()
                val addCartParams = AddCartParams().apply {
                    setProductId(this@GolfDetailActivity.productId)
                    setGoodsId(this@GolfDetailActivity.goodsId)
                    setNumber(count.toString())
                    // Date and time are joined with a single space.
                    setScheduledDate("${selectDate} ${selectTime}")
                }
                getPresenter()?.addToCart(addCartParams)
            }
        }
        fragment.show(supportFragmentManager, "golf_select_time")
    }

    /**
     * The selectable range comes from the calendar's start and end days, parsed as yyyy-MM-dd.
     * Without them it runs from today to 31 days ahead.
     */
    private fun showDatePicker() {
        val startDay: Date = if (productDetail?.data?.calendarForDate?.startDay != null) {
            TimeUtils.stringToDate(productDetail?.data?.calendarForDate?.startDay, "yyyy-MM-dd")
        } else {
            Calendar.getInstance().time
        }

        val endDay: Date = if (productDetail?.data?.calendarForDate?.endDay != null) {
            TimeUtils.stringToDate(productDetail?.data?.calendarForDate?.endDay, "yyyy-MM-dd")
        } else {
            Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 31) }.time
        }

        // Labels are built only on the first open. Later opens reuse the map, so the
        // member-or-retail choice made then sticks.
        if (minPriceMap.isEmpty()) {
            productDetail?.data?.calendarForDate?.data?.forEach { (day, info) ->
              val price =   if (UserPrefs.getInstance().hasUserLevel()) {
                   info.minMemberPrice
               }else{
                    info.minRetailPrice
               }
                minPriceMap[day] = price
            }
        }

        // 构造 CalendarDay
        val today = Calendar.getInstance()
        // The picker starts on today when no date is set yet, otherwise on the parsed selectDate.
        // The month is passed exactly as Calendar.MONTH returns it.
        val initialDay = if (selectDate.isEmpty()) {
            CalendarDay( today.get(Calendar.YEAR),today.get(Calendar.MONTH),today.get(Calendar.DAY_OF_MONTH))
        } else {
            val calendar = Calendar.getInstance()
            calendar.time = TimeUtils.stringToDate(selectDate, "yyyy-MM-dd")
            CalendarDay( calendar.get(Calendar.YEAR),  calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH))
        }

        TimePicker.from(this)
            .enableAnimation(true)
            .isStick(true)
            .isShowMonthTitleView(true)
            .setDateRange(startDay, endDay)
            .setSelectionMode(SelectionMode.SINGLE)
            .setSelectCalendar(initialDay, null)
            .setTitleText("选择预约日期")
            .setFirstSelectDayText("预约")
            .setSelectSame(true)
            .setBottomStringList(minPriceMap)
            .setCalendarSelectDayListener(object : OnCalendarSelectDayListener<CalendarDay> {
                // selectDate must be assigned before refreshProductPrices, because that method
                // looks up the calendar entry by selectDate.
                override fun onCalendarSelectDay(calendarSelectDay: CalendarSelectDay<CalendarDay>) {
                    calendarSelectDay.firstSelectDay?.let {
                        selectDate = TimeUtils.dateFormat(it.toDate().time, "yyyy-MM-dd")
                        selectTimeData.selectTime = selectDate
                        adapter.notifyItemChanged(dataList.indexOf(selectTimeData))
                        refreshProductPrices()
                        TimePicker.from(this@GolfDetailActivity).dismiss()
                    }
                }
            })
            .show()

    }



    /**
     * Null until showProductDetail stores the response, which is why every reader goes through
     * safe calls.
     */
    var productDetail: ProductDetailBean? = null
        private set

    /**
     * Expects an "id" string extra; the !! throws before any request is made if it is missing.
     */
    override fun initData() {
       val id =intent.getStringExtra("id")
        showLoadingState()
        // An optional preset day replaces the empty default. Otherwise showProductDetail fills in
        // today when the date row is shown.
        intent.getStringExtra("mSelectDay")?.let {
            selectDate = it
        }
        getPresenter()?.loadProductDetail(id!!, false)
    }
    override fun getLoadTarget(): Any {
        return base_layout
    }

    /**
     * Rows are appended in a fixed order: banner (only with a gallery), location (only when
     * address, lon and lat are all non-empty), date row (only when golfStatus is not 0), title,
     * packages, then detail. The title index therefore moves; with all three optional rows it is
     * 3, and without the date row it is 2.
     */
    override fun showProductDetail(detail: ProductDetailBean) {
         showSuccessState()
        productDetail = detail
         detail.data?.let { data ->
             val info = data.info ?: return
             val match = MatchHeadData()
             match.beans = info.gallerys
             info.gallery?.let {
                 match.matchName = "商品ID：${info.id}"
                 match.url = it
                 dataList.add(match)
                 adapter.notifyItemInserted(dataList.size - 1)
             }

             if (!info.address.isNullOrEmpty() && !info.lon.isNullOrEmpty() && !info.lat.isNullOrEmpty()) {
                 val locationData = GoodLocationData().apply {
                     title = info.name
                     address = info.address
                     lon = info.lon
                     lat = info.lat
                 }
                 dataList.add(locationData)
                 adapter.notifyItemInserted(dataList.size - 1)
             }

             // 设置每个套餐的规格文字
             data.productList?.forEach { product ->
                 if (product.specificationids?.isNotEmpty() == true){
                     // Names are concatenated with no separator and null entries add nothing.
                     // Example: names "A" and "B" give "AB".
                     val standard = product.specificationids!!.fold("") { total, next -> total + (next?.name ?: "") }
                     product.standard = standard
                 }else{
                     // Without specification ids, the first entry of specifications is compared
                     // against every specification value, and the last match sets standard.
                     data.specificationList?.forEach { specificationBean ->
                         specificationBean.valueList?.forEach { specificationValue ->
                             if (specificationValue.value == product.specifications?.getOrNull(0))
                                 product.standard = specificationValue.specification
                         }
                     }
                 }
             }


             // The date row exists only for a non-zero golfStatus. When no preset day was passed,
             // it defaults to today.
             if (info.golfStatus != 0) {
                 if (selectDate.isEmpty()){
                     val calendar = Calendar.getInstance()
                     selectDate = TimeUtils.dateFormat(calendar.timeInMillis,"yyyy-MM-dd")
                 }
                 selectTimeData.selectTime = selectDate
                 dataList.add(selectTimeData)
                 adapter.notifyItemInserted(dataList.size-1)
             }
             val matchTitleData = MatchTitleData("开球时段 ")
             dataList.add(matchTitleData)
             // Read after the add, so this is the title row's own index.
             titlePosition = dataList.indexOf(matchTitleData)
             adapter.notifyItemInserted(dataList.size - 1)
             // Passes the status on to the package row's delegate.
             matchItemData.golfStatus = info.golfStatus
             dataList.add(matchItemData)
             adapter.notifyItemInserted(dataList.size - 1)
             // Runs after matchItemData has been added, so the refresh can find and redraw its
             // row.
             refreshProductPrices()


             val goodDetailInfo =  GoodDetailInfo()
             goodDetailInfo.proId = info.id
             dataList.add(goodDetailInfo)
             adapter.notifyItemInserted(dataList.size - 1)
        }
    }

    override fun showCartResult(simpleResponce: SimpleResponce) {
        // The response's dataString is forwarded as the "cartid" extra to the order screen.
        val cartId = simpleResponce.dataString
        val builder = JumpUtils.startSelfActivity(this, OrderOperationActivity::class.java)
        builder.putExtra("cartid", cartId)
        builder.start()
    }


    /**
     * Runs after the CALL_PHONE request made from the service button. It dials the brand's admin
     * number and does nothing when that number is absent.
     */
    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        val mobile = productDetail?.data?.brand?.adminMobile
        mobile?.let { CommonUtils.dialPhone(it) }
    }
    override fun initView() {
        var layoutParams = title_layout.layoutParams as LinearLayout.LayoutParams
        // The status bar is made transparent in onCreate, so the title bar is pushed down by its
        // height.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        title_layout.layoutParams = layoutParams

        tv_title.text = "球场详情"
        iv_back.setOnClickListener {
            finish()
        }

        // Scroll offset is tracked by summing dy across callbacks, clamped at 0, instead of being
        // read from the RecyclerView.
        var distance = 0

        recycler_detail.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    //使标题栏渐变
                   val topLayoutHeight = top_layout.height

                    distance += dy
                    if (distance < 0) distance = 0

                    // 控制是否在顶部

                    if (distance <= topLayoutHeight) {
                        // Maps scroll distance onto 0..255 across the header height. Example:
                        // height 200 and distance 100 give 127. With height 0 and distance 0, the
                        // NaN result converts to 0.
                        val alpha = (distance.toFloat() / topLayoutHeight * 255).toInt()

                        top_layout.setBackgroundColor(
                            Color.argb(
                                alpha,
                                255,
                                255,
                                255
                            )
                        )
                        tv_title.setTextColor(
                            Color.argb(
                                alpha,
                                51,
                                51,
                                51
                            )
                        )
                    } else {
                        // Once past the header height, the background is solid and the title fully
                        // opaque.
                        top_layout.setBackgroundResource(R.color.white)
                        tv_title.setTextColor(
                            Color.argb(
                                255,
                                51,
                                51,
                                51
                            )
                        )
                    }

                    // Re-evaluated on every scroll event so the bottom bar tracks the title row.
                    updateBottomVisibility()

                }
            }
        )

        // The adapter keeps a reference to dataList, so rows appended later are drawn after their
        // notify calls.
        adapter.items = dataList
        recycler_detail.adapter = adapter
        val myLayoutManager = LinearLayoutManager(this)
        recycler_detail.layoutManager = myLayoutManager

        // banner
        adapter.register(MatchHeadData::class.java, MatchBannerDelegate())
        //golf-title
        adapter.register(MatchTitleData::class.java, MatchTitleDelegate())
        //location
        adapter.register(GoodLocationData::class.java, GoodLocationDelegate())
        //底部tips
        adapter.register(MatchBottomData::class.java, MatchBottomDelegate())
        //开球列表
        val selectDayDelegate = GolfItemDelegate()
        adapter.register(MatchItemData::class.java,selectDayDelegate)
        // Fires when the user picks a package. It records the goods and product ids that the
        // booking dialog later sends.
        selectDayDelegate.listener = object : CompositeSelectListener{
            override fun onCompositeSelected(
                selectedData: ProductDetailResponce.DetailData.ProductComposite
            ) {
                val specification = selectedData.specifications
                goodsId = selectedData.goodsId.toString()
                productId = selectedData.id.toString()
                // Takes the first specification string; a null or empty list throws here.
                var tempStartTime = specification?.get(0)!!
                // The first H:MM-like token becomes the start time. Every occurrence of it is then
                // removed and the next token becomes the end time. Example: "08:00-10:30" gives
                // "08:00" and "10:30", while "08:00-08:00" gives an empty end. No match leaves the
                // value empty.
                val pattern = Pattern.compile("[0-9]{1,2}[:][0-9]{1,2}")
                val start = pattern.matcher(tempStartTime.toString())
                var startTime = ""
                if (start.find()){
                    startTime = start.group(0)
                }
                val stop = pattern.matcher(tempStartTime.replace(startTime, "", false).toString())
                var endTime = ""
                if (stop.find()){
                    endTime = stop.group(0)
                }

                //弹时间选择
                val golfSelectFragment = TimeIntervalDialogFragment().apply {
                    // The dialog receives the current date and the parsed bounds. Choosing an
                    // interval sets selectTime before the booking dialog opens, so that dialog
                    // sees both date and time.
                    dayText = selectDate
                    this.startTime = startTime
                    this.endTime = endTime
                    itemClickListener = object :OnItemClickListener{
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view: View,
                            position: Int
                        ) {
                            val selectTimeInterval = adapter.getItem(position) as SelectTimeInterval
                            dismiss()
                            selectTime = selectTimeInterval.selectTime
                            showBookInfoDialog()

                        }
                    }
                }
                golfSelectFragment.show(supportFragmentManager, "timeSelect")
            }


        }
        //选择日期
        val golfSelectDayDelegate = GolfSelectDayDelegate()
        // The date row's action opens the date picker.
        adapter.register(SelectTimeData::class.java,golfSelectDayDelegate)
        golfSelectDayDelegate.listener = object : ActionCallback{
            override fun onAction() {
                showDatePicker()
            }

        }

        //详情
        adapter.register(GoodDetailInfo::class.java,GoodDetailInfoDelegate(this))


        tv_match_join.setOnClickListener{
            val smoothScroller = TopSmoothScroller(this)
            // Offsets the scroll by the overlay header's height so the title row lands just below
            // it.
            smoothScroller.setTopOffset(top_layout.height)
            smoothScroller.targetPosition = titlePosition
            myLayoutManager.startSmoothScroll(smoothScroller)


        }

        service_layout.setOnClickListener {
            // The result is handled in onPermissionGranted.
            requestPermission(10001,  android.Manifest.permission.CALL_PHONE)
        }

        iv_share.setOnClickListener {
            val dialog = ShareDialog(this)
            dialog.setListener(object : ShareDialog.ShareTargetListener{
                override fun onTargetSelected(target: Int) {

                    // Without a shareUrl, a web page is shared using the product's name, brief and
                    // id, with its picUrl image or a bundled fallback. Otherwise a poster link is
                    // built from shareUrl and id, with the user id appended when logged in.
                    val shareUrl = productDetail?.data?.info?.shareUrl
                    if (shareUrl.isNullOrEmpty()){

                        val shareParams = ShareParams()
                        shareParams.description = productDetail?.data?.info?.brief
                        shareParams.title = productDetail?.data?.info?.name
                        shareParams.url  =  "${ApiConfig.WEB_BASE_URL}/goodInfo?id=${productDetail?.data?.info?.id}"
                        // A target of 1 shares to SHARE_MEDIA.WEIXIN; any other value shares to
                        // WEIXIN_CIRCLE.
                        shareParams.platform = if (target == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE
                        val url = productDetail?.data?.info?.picUrl
                        if (url.isNullOrEmpty()){
                            shareParams.attachImage(UMImage(baseContext,R.mipmap.green_ji))
                        }else{
                            shareParams.attachImage(UMImage(baseContext,parsePicUrl(url)))
                        }


                       ShareHelper.launcher.shareWeb(this@GolfDetailActivity,shareParams)
                    }else{

                        val picUrl = productDetail?.data?.info?.shareUrl
                        val id = productDetail?.data?.info?.id
                        var path = "https://share.example/dp/hb/product?bg=$picUrl&share=android&id=$id"
                        if (UserPrefs.getInstance().isLoggedIn) {
                            path = "$path&uid=" + UserPrefs.getInstance()
                                .getValue("USER_ID", 0)
                        }

                        if ("release" == "debug" || "release" == "protest") {
                            path = "$path&test=true"
                        }

                        val shareParams = ShareParams()
                        shareParams.platform =
                            if (target == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE

                        shareParams.title = "分享海报"
                        shareParams.url =path

                        ShareHelper.launcher.sharePoster(this@GolfDetailActivity, shareParams)
                    }


                }

            })
            dialog.show()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent status bar with dark text; initView adds the matching top margin to the
        // title bar.
        getImmersionBar()?.apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_golf_detail
    }

    override fun onError(message: String?) {
        // Leaves the loading state before showing the error, so the screen does not stay on the
        // spinner.
        showSuccessState()
        ToastUtils.showFormattedToast(message)
    }
}

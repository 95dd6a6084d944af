/*
 * Shows one hotel's rate plans for a stay range and lets the user change that range. initData
 * reads the hotel id, city code and stay dates from the intent, fills in missing dates, writes
 * both date rows and asks the presenter for details. showHotelDetail, the HotelDetailView
 * callback, then fills the header, image banner, facility text, distance line and room list. A new
 * range goes from openDatePicker through onDatesSelected to showDates, which rewrites queryParams
 * and reloads only when a date changed. An AppBarLayout listener fades in the title bar and shows
 * the compact date row once the main one scrolls behind it.
 */
package com.app.sportydy.function.hotel.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.banner.Banner
import com.app.sportydy.custom.view.timepicker.TimePicker
import com.app.sportydy.custom.view.timepicker.OnCalendarSelectDayListener
import com.app.sportydy.custom.view.timepicker.SelectionMode
import com.app.sportydy.custom.view.timepicker.model.CalendarDay
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.hotel.adapter.HotelImageBannerAdapter
import com.app.sportydy.function.hotel.adapter.HotelInfoAdapter
import com.app.sportydy.function.hotel.bean.HotelDetailData
import com.app.sportydy.function.hotel.bean.HotelDetailQueryParams
import com.app.sportydy.function.hotel.fragment.RoomDetailDialogFragment
import com.app.sportydy.model.api.HotelDetailApi
import com.app.sportydy.mvp.presenter.HotelDetailPresenter
import com.app.sportydy.mvp.feature.hotel.view.HotelDetailView
import com.app.sportydy.utils.DoubleUtil
import com.app.sportydy.utils.GeoUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import per.wsj.library.AndRatingBar

/**
 * @Description : 酒店信息页
 */
class HotelInfoActivity : SportBaseActivity<HotelDetailApi, HotelDetailView, HotelDetailPresenter>(),
    HotelDetailView {

    /**
     * Set only from the intent, with an absent extra becoming an empty string; initData copies it
     * into queryParams and the adapter.
     */
    var hotelId: String = ""
        private set
    private var cityCode: String? = null
    /**
     * Epoch milliseconds of the stay start; showDates replaces it together with
     * queryParams.checkInDate, so the two stay in step.
     */
    var checkInDate: Long = 0
        private set
    var checkOutDate: Long = 0
        private set

    /**
     * Scroll offset at which the compact date row appears; it is recomputed from the current
     * layout on every offset change.
     */
    private var titleThreshold = 0
    val hotelAdapter: HotelInfoAdapter =
        HotelInfoAdapter()
    /**
     * Null until the first response with a result; the room click handler and updateDistance read
     * it.
     */
    var hotelDetail: HotelDetailData.Result? = null
        private set

    /**
     * 查询参数
     */
    private val queryParams = HotelDetailQueryParams()
    override fun getLayoutId(): Int {
        return 2131492926
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent status bar with dark icons; setupTitleBar adds the status bar height as a
        // top margin so the title row clears it.
        val bar = getImmersionBar()
        bar?.let {
            it.transparentStatusBar().apply {
                statusBarDarkFont(true)
                it.init()
            }
        }
    }

    override fun getLoadTarget(): Any {
        return findViewById<CoordinatorLayout>(R.id.base_layout)
    }

    override fun initData() {
        hotelId = intent.getStringExtra("hotel_id") ?: ""
        cityCode = intent.getStringExtra("city_code")
        checkInDate = intent.getLongExtra("check_in_date", 0)
        checkOutDate = intent.getLongExtra("check_out_date", 0)
        // A zero extra means no date was passed: check-in becomes the current instant, and a
        // missing checkout becomes one day after check-in, giving a one-night default stay.
        if (checkInDate == 0L) {
            checkInDate = System.currentTimeMillis()
        }
        if (checkOutDate == 0L) {
            checkOutDate = TimeUtils.dateAddDay(checkInDate, 1).time
        }
        hotelId?.let {
            hotelAdapter?.setHotelId(it)
            queryParams.hotelId = it
            queryParams.cityCode = cityCode
            // 固定 1 人入住
            queryParams.personCount = 1
            // The query carries yyyy-MM-dd strings, while the properties keep milliseconds for
            // display and for the picker.
            queryParams.checkInDate =
                TimeUtils.dateFormat(checkInDate, "yyyy-MM-dd")
            queryParams.checkOutDate =
                TimeUtils.dateFormat(checkOutDate, "yyyy-MM-dd")
        }

        //设置日期、星期、天数
        val checkInDate = checkInDate
        // Each date appears twice, in the main date row (tv_) and in the compact title row
        // (title_), so both are written together; showDates repeats the same writes.
        findViewById<TextView>(R.id.tv_start_date)?.apply {
            text = TimeUtils.dateFormat(checkInDate, "MM月dd日")
        }
        findViewById<TextView>(R.id.title_start_date)?.apply {
            text = TimeUtils.dateFormat(checkInDate, "MM月dd日")
        }
        findViewById<TextView>(R.id.tv_start_date_in_week)?.apply {
            text = TimeUtils.getWeek(checkInDate)
        }
        findViewById<TextView>(R.id.title_start_date_in_week)?.apply {
            text = TimeUtils.getWeek(checkInDate)
        }
        val checkOutDate = checkOutDate
        findViewById<TextView>(R.id.tv_end_date)?.apply {
            text = TimeUtils.dateFormat(checkOutDate, "MM月dd日")
        }
        findViewById<TextView>(R.id.title_end_date)?.apply {
            text = TimeUtils.dateFormat(checkOutDate, "MM月dd日")
        }
        findViewById<TextView>(R.id.tv_end_date_in_week)?.apply {
            text = TimeUtils.getWeek(checkOutDate)
        }
        findViewById<TextView>(R.id.title_end_date_in_week)?.apply {
            text = TimeUtils.getWeek(checkOutDate)
        }
        // The night count comes from TimeUtils.getGapDay on the two instants and is shown with the
        // 晚 suffix in both rows.
        val gapDay = TimeUtils.getGapDay(this.checkInDate, this.checkOutDate)
        findViewById<TextView>(R.id.tv_total_date)?.apply {
            text = "${gapDay}晚"
        }
        findViewById<TextView>(R.id.title_total_date)?.apply {
            text = "${gapDay}晚"
        }

        // The loading state is set before the request; showHotelDetail switches to the success
        // state when the response arrives.
        showLoadingState()
        requestHotelDetail()
    }

    /**
     * Empties the room list first so rate plans for the old dates are not shown while the new
     * request runs; the results come back through showHotelDetail.
     */
    private fun requestHotelDetail() {
        hotelAdapter.data.clear()
        hotelAdapter.notifyDataSetChanged()
        mPresenter?.loadHotelDetail(queryParams)
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.recycle_hotel).adapter = hotelAdapter
        // Uses the first entry of the plan's price list, and the hotel name from hotelDetail,
        // which showHotelDetail sets before it fills this list.
        hotelAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = hotelAdapter.data[position]
            // 快速重复点击、roomTypeID 为 "0" 或没有价格时不弹出房型详情
            if (!DoubleUtil.instance.isRapidClick() && data.roomTypeID != "0" && !data.priceList.isNullOrEmpty()) {
                // The stay dates are passed as millisecond strings, the same form the adapter
                // receives.
                val dialogFragment = RoomDetailDialogFragment.factory.create(
                    hotelId,
                    data.roomTypeID,
                    hotelDetail?.nameCn!!,
                    (data.priceList[0]).price.toString(),
                    checkInDate.toString(),
                    checkOutDate.toString(),
                    data.ratePlanName,
                    data.ratePlanID,
                    data.inventoryCount
                )
                dialogFragment?.show(supportFragmentManager, "room")
            }
        }
        findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            JumpUtils.startSelfActivity(this, HotelDetailActivity::class.java)
                .putExtra("hotel_id", hotelId).start()
        }
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener { finish() }
        // The image banner is swiped by hand only, with autoplay off and an 800 ms page scroll.
        findViewById<Banner>(R.id.banner)
            .setAutoPlay(false)
            .setOrientation(0)
            .setPagerScrollDuration(800L)
        // The main date row and the compact title row open the same picker.
        findViewById<RelativeLayout>(R.id.date_layout)?.setOnClickListener {
            openDatePicker()
        }
        findViewById<RelativeLayout>(R.id.title_status_layout)?.setOnClickListener {
            openDatePicker()
        }
        setupTitleBar()
    }

    /**
     * 初始化头部标题栏逻辑，负责处理滚动效果与返回按钮
     */
    private fun setupTitleBar() {
        // Pushes the title row below the transparent status bar; the cast needs the row's parent
        // to be a LinearLayout.
        findViewById<RelativeLayout>(R.id.title_layout).apply {
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this@HotelInfoActivity)
            this.layoutParams = layoutParams
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val height = findViewById<LinearLayout>(R.id.top_layout).height
                // Runs before the fade logic, so the compact date row follows every offset,
                // including offsets past top_layout's height.
                dispatchAppBarOffset(verticalOffset)
                // Within top_layout's height the bar fades from clear to white: with a height of
                // 200 and an offset of -100, alpha is 100/200*255, which is 127. Past that height
                // the bar uses a fixed background and the title is fully opaque.
                if (abs(verticalOffset) <= height) {
                    val alpha = (abs(verticalOffset).toFloat() / height * 255).toInt()
                    findViewById<LinearLayout>(R.id.top_layout)
                        .setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                    findViewById<TextView>(R.id.tv_title)
                        .setTextColor(Color.argb(alpha, 51, 51, 51))
                } else {
                    findViewById<LinearLayout>(R.id.top_layout)
                        .setBackgroundResource(2131099986)
                    findViewById<TextView>(R.id.tv_title)
                        .setTextColor(Color.argb(255, 51, 51, 51))
                }
            })
    }

    /**
     * Only a non-null result updates the views; the success state is shown either way.
     */
    override fun showHotelDetail(t: HotelDetailData) {
        showSuccessState()
        t.result?.let {
            hotelDetail = it
            // The star count and the rating both come from starRating, with numStars truncated:
            // 4.5 gives 4 stars and a rating of 4.5.
            findViewById<AndRatingBar>(R.id.rating_bar).numStars = it.starRating.toInt()
            findViewById<AndRatingBar>(R.id.rating_bar).rating = it.starRating.toFloat()
            findViewById<TextView>(R.id.tv_hotel_name)?.text = it.nameCn
            findViewById<TextView>(R.id.tv_title)?.text = it.nameCn
            findViewById<TextView>(R.id.tv_choosed_hotel_name)?.text = it.addressCn

            val hotelImageAdapter =
                HotelImageBannerAdapter()
            // A new banner adapter is built for each response, and the preview listener reads this
            // same adapter, so the preview always matches the images shown.
            hotelImageAdapter.addData(it.hotelImageList)
            findViewById<Banner>(R.id.banner)
                .setAdapter(hotelImageAdapter)
            hotelImageAdapter.setOnItemClickListener(
                ImagePreviewClickListener(
                    hotelImageAdapter,
                    this
                )
            )
            // The adapter gets the stay dates as millisecond strings and the hotel name before the
            // list is set.
            hotelAdapter?.setStartDate(checkInDate.toString())
            hotelAdapter?.setEndDate(checkOutDate.toString())
            hotelAdapter?.setHotelName(it.nameCn)
            hotelAdapter?.setList(it.ratePlanList)
            val builder = StringBuilder()
            // Facility descriptions are joined with two spaces, which leaves a trailing separator
            // after the last one.
            for (data in it.facilities) {
                builder.append(data.descriptionCn).append("  ")
            }
            findViewById<TextView>(R.id.tv_desc)?.text = builder.toString()
            // Called after hotelDetail is assigned, because it reads the hotel's coordinates from
            // it.
            updateDistance()
            //无房间空数据
            hotelAdapter.setEmptyView(2131493277)
        }
    }

    override fun onError(s: String?) {
        ToastUtils.showFormattedToast(s)
    }

    /**
     * 处理 AppBarLayout 偏移变化，控制日期状态栏的显示
     */
    private fun dispatchAppBarOffset(verticalOffset: Int) {
        val absOffset = abs(verticalOffset)
        updateTitleStatusVisibility(absOffset)
    }

    /**
     * 根据滚动距离控制 title_status_layout 是否可见
     */
    private fun updateTitleStatusVisibility(absOffset: Int) {
        // The threshold is the point where the date row slides under the top bar: with date_layout
        // at top 600 and a bar height of 150, the compact row is hidden for offsets below 450 and
        // shown from 450 on.
        titleThreshold =
            findViewById<RelativeLayout>(R.id.date_layout).top -
                    findViewById<LinearLayout>(R.id.top_layout).height
        if (absOffset < titleThreshold) {
            findViewById<RelativeLayout>(R.id.title_status_layout).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.title_status_layout).visibility = View.VISIBLE
        }
    }

    /**
     * 请求后刷新距离描述信息
     */
    private fun updateDistance() {
        // Both stored coordinates default to -1; any value at or below zero, the default included,
        // returns early, so tv_address2 keeps whatever visibility the layout gives it.
        val longitude =
            (SpCache.UserPrefs.getInstance().getValue("USER_LONGITUDE", -1F) as Float).toDouble()
        val latitude =
            (SpCache.UserPrefs.getInstance().getValue("USER_LATITUDE", -1F) as Float).toDouble()
        if (longitude <= 0.0 || latitude <= 0.0) {
            return
        }
        hotelDetail?.let {
            findViewById<TextView>(R.id.tv_address2).apply {
                // GeoUtils.formatDistance takes the user's longitude and latitude first, then the
                // hotel's.
                text =
                    "酒店距您${GeoUtils.formatDistance(longitude, latitude, it.longitude.toDouble(), it.latitude.toDouble())}"
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * 展示日期变动后的界面信息，并同步到查询参数
     */
    private fun showDates(checkInDate: Long, checkOutDate: Long) {
        // The views are rewritten even when the picked dates equal the current ones.
        findViewById<TextView>(R.id.tv_start_date).apply {
            text = TimeUtils.dateFormat(checkInDate, "MM月dd日")
        }
        findViewById<TextView>(R.id.title_start_date).apply {
            text = TimeUtils.dateFormat(checkInDate, "MM月dd日")
        }
        findViewById<TextView>(R.id.tv_start_date_in_week).apply {
            text = TimeUtils.getWeek(checkInDate)
        }
        findViewById<TextView>(R.id.title_start_date_in_week).apply {
            text = TimeUtils.getWeek(checkInDate)
        }
        findViewById<TextView>(R.id.tv_end_date).apply {
            text = TimeUtils.dateFormat(checkOutDate, "MM月dd日")
        }
        findViewById<TextView>(R.id.title_end_date).apply {
            text = TimeUtils.dateFormat(checkOutDate, "MM月dd日")
        }
        findViewById<TextView>(R.id.tv_end_date_in_week).apply {
            text = TimeUtils.getWeek(checkOutDate)
        }
        findViewById<TextView>(R.id.title_end_date_in_week).apply {
            text = TimeUtils.getWeek(checkOutDate)
        }
        val gapDay = TimeUtils.getGapDay(checkInDate, checkOutDate)
        findViewById<TextView>(R.id.tv_total_date).apply {
            text = "${gapDay}晚"
        }
        findViewById<TextView>(R.id.title_total_date).apply {
            text = "${gapDay}晚"
        }
        // Compares the stored and picked dates as millisecond strings via TimeUtils.isSameData;
        // only a change in either date updates the properties and queryParams and reloads, so
        // picking the same range again sends no request.
        if (!TimeUtils.isSameData(this.checkInDate.toString(), checkInDate.toString())
            || !TimeUtils.isSameData(this.checkOutDate.toString(), checkOutDate.toString())
        ) {
            this.checkInDate = checkInDate
            queryParams.checkInDate = TimeUtils.dateFormat(checkInDate, "yyyy-MM-dd")
            this.checkOutDate = checkOutDate
            queryParams.checkOutDate = TimeUtils.dateFormat(checkOutDate, "yyyy-MM-dd")
            requestHotelDetail()
        }
    }

    /**
     * 打开日期选择器并把结果回写
     */
    private fun openDatePicker() {
        // Calendar.MONTH is zero-based and is passed to CalendarDay unchanged.
        val calendar = Calendar.getInstance()
        calendar.time = Date(checkInDate)
        val start = CalendarDay(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The same Calendar is cleared before it is loaded with the checkout instant.
        calendar.clear()
        calendar.time = Date(checkOutDate)
        val end = CalendarDay(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Range mode with setSelectSame(false) asks for two different days, and the listener acts
        // only once both ends are set.
        TimePicker.from(this)
            .setTitleText("选择日期")
            .setSelectCalendar(start, end)
            .setSelectionMode(SelectionMode.RANGE)
            .setSelectSame(false)
            .setCalendarSelectDayListener(object : OnCalendarSelectDayListener<CalendarDay> {
                override fun onCalendarSelectDay(rangeData: CalendarSelectDay<CalendarDay>?) {
                    rangeData?.let { data ->
                        if (data.firstSelectDay != null && data.lastSelectDay != null) {
                            // Each picked day is turned back into epoch milliseconds through its
                            // Calendar, to match the stored check-in and checkout values.
                            val checkInDate = data.firstSelectDay.toCalendar().timeInMillis
                            val checkOutDate = data.lastSelectDay.toCalendar().timeInMillis
                            onDatesSelected(checkInDate, checkOutDate)
                            TimePicker.from(this@HotelInfoActivity).dismiss()
                        }
                    }
                }
            }).show()
    }

    /**
     * 集中处理日期选择结果
     */
    private fun onDatesSelected(checkInDate: Long, checkOutDate: Long) {
        // Picker results have this single entry point, which forwards them to showDates.
        showDates(checkInDate, checkOutDate)
    }
}

/*
 * Shows a near-full-screen bottom dialog where the user picks a travel product's specification, a
 * departure day on a price calendar and adult and child counts, then confirms. The dialog observes
 * the ProductDetailBean: initViews picks a default product, then refreshContent rebuilds the month
 * tabs and calendar for the chosen product, and every bean notification reaches update(), which
 * calls refreshContent again. Picking a day runs showSelectedDay, which writes scheduledDate on
 * the bean and clamps the counts to that day's limits. The confirm button needs a non-empty
 * scheduledDate, and the caller reads the results from productDetail, adultCount and childCount.
 * onStart sizes and places the window, after the view has been built in onViewCreated.
 */
package com.app.sportydy.function.shopping.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.app.sportydy.R
import com.app.sportydy.custom.view.citypicker.util.ScreenUtil
import com.app.sportydy.custom.view.timepicker.OnCalendarSelectDayListener
import com.app.sportydy.custom.view.timepicker.PriceCalendarViewWrapper
import com.app.sportydy.custom.view.timepicker.SelectionMode
import com.app.sportydy.custom.view.timepicker.model.CalendarDay
import com.app.sportydy.custom.view.timepicker.model.CalendarSelectDay
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.shopping.adapter.ExpandedLinearLayoutManager
import com.app.sportydy.function.shopping.adapter.ProductStyleAdapter
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.ProductDetailResponce
import com.app.sportydy.function.shopping.bean.TravelTimeBean
import com.app.sportydy.utils.MagicIndicatorBinder
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.UserPrefs

import java.util.Date
import java.util.Observable
import java.util.Observer

import kotlinx.android.synthetic.main.dialog_choose_travel_product.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * The bean comes in through the constructor, not the arguments bundle, so it lives only in this
 * instance's fields.
 */
class ChooseTravelProductDialog(mData: ProductDetailBean) : DialogFragment(),
    View.OnClickListener, Observer {

    companion object {
        /**
         * Only enableAnim goes into the arguments bundle; the product data is passed straight to
         * the constructor.
         */
        fun newInstance(enableAnim: Boolean, data: ProductDetailBean): ChooseTravelProductDialog {
            val fragment = ChooseTravelProductDialog(data)
            val args = Bundle()
            args.putBoolean("cp_enable_anim", enableAnim)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled by measure() in onStart and used there to size the dialog window.
     */
    private var screenHeight = 0
    private var screenWidth = 0

    private var rootView: View? = null
    /**
     * Public so the confirm listener can read the chosen product and scheduledDate from the same
     * bean the dialog edits.
     */
    val productDetail = mData
    private var confirmListener: (() -> Unit)? = null
    /**
     * Built over the same bean, so choices made in the style list change the object this dialog
     * observes.
     */
    private val styleAdapter = ProductStyleAdapter(productDetail)
    /**
     * Calendar picks keyed by product id, so switching to another product and back restores that
     * product's day; a null value means no day is picked.
     */
    private val selectedDays = HashMap<Int, CalendarSelectDay<CalendarDay>?>()

    fun setOnConfirmListener(listener: (() -> Unit)) {
        confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(
            R.layout.dialog_choose_travel_product,
            container, false
        )
        return rootView
    }

    /**
     * On API 19 and up, getRealMetrics gives the full display size, including system bars; older
     * versions use the resource metrics. Needs an attached activity.
     */
    private fun measure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val dm = DisplayMetrics()
            activity!!.getWindowManager()
                .getDefaultDisplay().getRealMetrics(dm)
            screenHeight = dm.heightPixels
            screenWidth = dm.widthPixels
        } else {
            val dm: DisplayMetrics = resources.getDisplayMetrics()
            screenHeight = dm.heightPixels
            screenWidth = dm.widthPixels
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The synthetic view references only resolve once the view exists, so setup runs here
        // rather than in onCreateView.
        initViews()


    }

    /**
     * Public so the caller can read them after confirming; the min and max fields are set from the
     * picked day in showSelectedDay.
     */
    var adultCount = 0
    var childCount = 0
    private var adultMin = 0
    private var childMin = 0
    private var adultMax = 0
    private var childMax = 0
    /**
     * The month tab and calendar page that refreshContent opens on.
     */
    private var monthIndex = 0

    private fun initViews() {
        styleAdapter.setMemberMode(true)
        recycle_styles.layoutManager = ExpandedLinearLayoutManager(context)
        recycle_styles.adapter = styleAdapter
        // The adapter gets a mutable copy of the specification list.
        productDetail.data?.specificationList?.let { styleAdapter.setNewInstance(it.toMutableList()) }

        // From here on, any notification from the bean calls update() and rebuilds the content.
        productDetail.addObserver(this)
        tv_order.setOnClickListener {
            // scheduledDate is set only by showSelectedDay, so confirming needs a picked day or,
            // when no calendar is shown, one the bean already carried.
            if (productDetail.scheduledDate.isNullOrEmpty()) {
                ToastUtils.showFormattedToast("请选择日期")
            } else {
                // The listener runs before dismiss, so the caller can read the counts and bean
                // while the dialog is still alive.
                confirmListener?.let { it.invoke() }
                dismiss()
            }
        }
        // Default to the first product and mark its specification values as chosen
        if (productDetail.data.productChoosed == null) {
            // Assignment happens only while productChoosed is null, so the first product wins;
            // with an empty list it stays null and refreshContent hides the calendar.
            productDetail.data?.productList?.forEach {
                if (productDetail.data?.productChoosed == null)
                    productDetail.data?.productChoosed = it
            }
            // Each specification value of the chosen product is matched by string against every
            // group, so a value that appears in several groups is marked in each.
            productDetail.data?.productChoosed?.specifications?.forEach { selection ->
                productDetail.data?.specificationList?.forEach {
                    it.valueList?.forEach {
                        if (it.value == selection) {
                            it.choosed = true
                        }
                    }
                }
            }
        }
        // Runs before the count buttons are wired, and it resets the counts to 0 when a calendar
        // is shown.
        refreshContent()

        // Each button changes its count only inside [min, max]; for example, with adultMax 3 and
        // adultCount 3, a tap on add does nothing.
        iv_adult_add.setOnClickListener {
            if (adultCount < adultMax) {
                adultCount++
                updateCountViews()
            }
        }
        iv_adult_reduce.setOnClickListener {
            if (adultCount > adultMin) {
                adultCount--
                updateCountViews()
            }
        }

        iv_child_reduce.setOnClickListener {
            if (childCount > childMin) {
                childCount--
                updateCountViews()
            }
        }
        iv_child_add.setOnClickListener {
            if (childCount < childMax) {
                childCount++
                updateCountViews()
            }
        }
        btn_close_dialog.setOnClickListener {
            dismiss()
        }
        // First render of the counts, before any day has set limits.
        updateCountViews()


    }

    /**
     * The calendar section is hidden unless a product is chosen and the calendar map has an entry
     * under that product's id as a string, for example id 12 under key "12".
     */
    private fun refreshContent() {
        styleAdapter.notifyDataSetChanged()
        if (productDetail.data.productChoosed == null || productDetail.data?.calendarForProduct?.data.isNullOrEmpty() ||
            !productDetail.data?.calendarForProduct?.data!!.containsKey(productDetail.data?.productChoosed!!.id.toString())
        ) {
            time_layout.visibility = View.GONE

        } else {
            time_layout.visibility = View.VISIBLE
            // Counts restart at 0 on every rebuild; showSelectedDay below raises them to the
            // restored day's minimum.
            adultCount = 0
            childCount = 0
            // Both bounds are parsed as yyyy-MM-dd and limit the calendar's date range.
            val start = TimeUtils.stringToDate(
                productDetail.data?.calendarForProduct!!.startDay,
                "yyyy-MM-dd"
            )
            val end =
                TimeUtils.stringToDate(
                    productDetail.data?.calendarForProduct!!.endDay,
                    "yyyy-MM-dd"
                )
            val goodDataMap = HashMap<String, TravelTimeBean>()
            val monthDate = ArrayList<String>()
            // Months whose lowest price is "0" have nothing to book
            productDetail.data?.productChoosed?.monthDate?.forEach {
                // Members see member prices and others retail prices; showMonthTabs uses the same
                // rule and filter, so the tabs and calendar months line up.
                val price = if (UserPrefs.getInstance().hasUserLevel()) {
                    it.minMemberPrice
                } else {
                    it.minRetailPrice
                }
                if ("0" != price) {
                    monthDate.add(it.month)
                }

            }

            showMonthTabs(productDetail.data?.productChoosed!!)
            // Day entries are keyed by their day string; showSelectedDay looks up the picked day
            // under its yyyy-MM-dd form and expects to find it.
            productDetail.data?.calendarForProduct!!
                .data[productDetail.data?.productChoosed!!.id.toString()]?.forEach {
                    goodDataMap[it.day] = it
                }
            // Single-day selection, restoring any day stored for this product in selectedDays.
            PriceCalendarViewWrapper
                .wrap(calendarView)
                .setDateRange(start, end)
                .setSelectionMode(SelectionMode.SINGLE)
                .setCalendarSelectDay(selectedDays[productDetail.data?.productChoosed!!.id])
                .setGoodDataMap(goodDataMap as Map<String?, TravelTimeBean>)
                .setMonthDate(monthDate)
                .setOnCalendarSelectDayListener(
                    object : OnCalendarSelectDayListener<CalendarDay> {
                        override fun onCalendarSelectDay(calendarSelectDay: CalendarSelectDay<CalendarDay>?) {
                            // Stores the pick for this product, shows its details and counts, then
                            // after 100 ms scrolls to the bottom so the newly shown count section
                            // is in view.
                            selectedDays[productDetail.data?.productChoosed!!.id!!] =
                                calendarSelectDay
                            showSelectedDay(
                                goodDataMap as Map<String, TravelTimeBean>,
                                calendarSelectDay
                            )
                            scroll_view.postDelayed(Runnable {
                                scroll_view.fullScroll(View.FOCUS_DOWN)
                            }, 100)
                        }

                    })
                .setShowMonthTitleView(false)
                .display()
            // Reapplies the stored pick after the rebuild, so scheduledDate always belongs to the
            // current product; for a product without a pick it is cleared.
            showSelectedDay(
                goodDataMap as Map<String, TravelTimeBean>,
                selectedDays[productDetail.data?.productChoosed!!.id]
            )
            // Keeps the tab indicator and the calendar page on the same month.
            time_tab.onPageSelected(monthIndex)
            calendarView.setCurrentItem(monthIndex)
        }

    }

    /**
     * Builds one tab per month with a non-zero lowest price, showing the month and its starting
     * price, and binds the tab strip to the calendar's ViewPager2 so swipes and tab clicks stay in
     * sync. Does nothing when the calendar map is empty.
     */
    private fun showMonthTabs(item: ProductDetailResponce.DetailData.ProductComposite) {
        if (productDetail?.data?.calendarForProduct?.data?.isNullOrEmpty() == false) {

            val monthDates = ArrayList<ProductDetailResponce.MonthDate>()
            item.monthDate?.forEach {
                val price = if (UserPrefs.getInstance().hasUserLevel()) {
                    it.minMemberPrice
                } else {
                    it.minRetailPrice
                }
                if ("0" != price) {
                    monthDates.add(it)
                }
            }

            val travelTabNav = CommonNavigator(context)
            travelTabNav.setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return monthDates.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = 1
                    indicator.setColors(context.resources.getColor(R.color.color_c))
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = CommonPagerTitleView(context)
                    titleView.setContentView(R.layout.item_travel_calendar_tab)
                    val tvTime = titleView.findViewById<TextView>(R.id.tv_month)
                    val tvPrice = titleView.findViewById<TextView>(R.id.tv_month_price)
                    val month = monthDates.get(index)
                    val price = if (UserPrefs.getInstance().hasUserLevel()) {
                        month.minMemberPrice
                    } else {
                        month.minRetailPrice
                    }
                    tvTime.text = month.month
                    tvPrice.text = "¥$price" + "起"


                    // Recolors the tab's texts as it becomes the current one or leaves that state.
                    titleView.setOnPagerTitleChangeListener(
                        TitleColorListener(
                            tvTime,
                            context,
                            tvPrice
                        )
                    )


                    titleView.setOnClickListener {
                        // index refers to the filtered month list, the same list refreshContent
                        // passes to setMonthDate.
                        calendarView.setCurrentItem(index)
                    }
                    return titleView
                }
            })
            time_tab.setNavigator(travelTabNav)
            MagicIndicatorBinder.bindViewPager(time_tab, calendarView.getViewPager2())
        }
    }

    /**
     * With a day picked, it formats the day twice: yyyy-MM-dd for the lookup key and
     * scheduledDate, and MM月dd日 for the label. With null, it clears scheduledDate and hides the
     * counts, so confirming shows the toast.
     */
    private fun showSelectedDay(
        goodDataMap: Map<String, TravelTimeBean>,
        calendarSelectDay: CalendarSelectDay<CalendarDay>?
    ) {
        if (calendarSelectDay != null) {
            val date: Date = calendarSelectDay.getFirstSelectDay().toDate()
            val start = TimeUtils.dateFormat(date.time, "yyyy-MM-dd")
            val dateEnd: Date = calendarSelectDay.getFirstSelectDay().toDate()
            val end = TimeUtils.dateFormat(dateEnd.time, "MM月dd日")
            val bean = goodDataMap[start]!!
            tv_select_time.text = end
            tv_adult_explain.text = bean.adultExplain
            tv_child_explain.text = bean.childExplain
            productDetail.scheduledDate = start
            num_layout.visibility = View.VISIBLE
            // number is the adult limit and childNumber the child limit; a row shows only when its
            // limit is above 0.
            adult_num_layout.visibility = if (bean.number > 0) View.VISIBLE else View.GONE
            child_num_layout.visibility = if (bean.childNumber > 0) View.VISIBLE else View.GONE

            // Keep the counts within the limits of the selected day
            if (bean.number > 0) {
                // buyLimit is the adult minimum; for example, with buyLimit 2 and number 5, a
                // count of 0 becomes 2 and a count of 7 becomes 5.
                adultMin = bean.buyLimit
                adultMax = bean.number
                if (adultCount < adultMin) {
                    adultCount = adultMin
                }
                if (adultCount > adultMax) {
                    adultCount = adultMax
                }
            } else {
                // With no adult places the row is hidden and the count is 0; adultMax keeps its
                // earlier value.
                adultCount = 0
                adultMin = 0
            }
            if (bean.childNumber > 0) {
                childMax = bean.childNumber
                if (childCount < childMin) {
                    childCount = childMin
                }
                if (childCount > childMax) {
                    childCount = childMax
                }
            } else {
                childCount = 0
            }
            updateCountViews()
        } else {
            productDetail.scheduledDate = ""
            num_layout.visibility = View.GONE
        }
    }

    /**
     * A button is selected when a tap on it would change the count; for example, at count 2 and
     * max 2, add is unselected and reduce is selected if min is below 2.
     */
    private fun updateCountViews() {
        iv_child_reduce.isSelected = this.childCount > childMin
        iv_child_add.isSelected = this.childCount < childMax
        iv_adult_reduce.isSelected = this.adultCount > adultMin
        iv_adult_add.isSelected = this.adultCount < adultMax
        tv_child_num.text = childCount.toString()
        tv_adult_num.text = adultCount.toString()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close_dialog -> dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog!!
        // The listener returns false, so key events, back included, get the dialog's default
        // handling.
        dialog.setOnKeyListener(
            NoOpKeyListener()
        )
        // The window only exists once the dialog is started, so sizing happens here; the height is
        // the real screen height minus the status bar.
        measure()
        val window = dialog.getWindow()
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(
                screenWidth,
                screenHeight - ScreenUtil.getStatusBarHeight(activity)
            )
            window.setWindowAnimations(R.style.dialog_enter_bottom_out)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        productDetail.onDestroy()
        super.onDestroy()
    }

    /**
     * Rebuilds everything on any bean notification; the argument is ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        refreshContent()
    }


}

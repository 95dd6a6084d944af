/*
 * Shows a nine-month match calendar as a swipeable pager with a month tab strip. initData walks
 * one Calendar forward a month at a time, building a CalendarItemFragment and a title for each
 * month in the same order. The pager adapter receives both lists, and the tab layout is attached
 * only after the adapter is set. initView only makes the back icon close the screen.
 */
package com.app.sportydy.function.match.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.match.fragment.CalendarItemFragment
import com.flyco.tablayout.SlidingTabLayout
import com.miteria.common.adapter.FragmentLazyPagerAdapter
import java.util.Calendar

class MatchCalendarActivity : SportBaseActivity<Any, Any, Any>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.apply {
            statusBarColor(2131099742)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
    }


    override fun getLayoutId(): Int = 2131492938

    override fun createPresenter(): Any? = null

    override fun initView() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
    }

    override fun initData() {

        // Falls back to 1 when the launching intent carries no matchType.
        val matchType = intent.getIntExtra("matchType",1)
        val calendar = Calendar.getInstance()
        val thisYear = calendar.get(Calendar.YEAR)
        // Tabs start two months before the current month and cover nine months
        calendar.add(Calendar.MONTH,-2)
        val fragmentList = ArrayList<Fragment>()
        val monthList = ArrayList<String>()
        // If the current month is February, the first two tabs fall in the previous year and show
        // the year, while the rest show only the month.
        for (i in 0..8){
            // Calendar.MONTH is zero-based, hence the +1.
            var currentMonth = calendar.get(Calendar.MONTH) + 1
            var currentYear = calendar.get(Calendar.YEAR)
            var monthTitle: String
            if (thisYear != currentYear) {
                monthTitle = "$currentYear\u5e74\u00b7${currentMonth}\u6708"
            } else {
                monthTitle = "${currentMonth}\u6708"
            }
            monthList.add(monthTitle)

            // Formatted before the calendar advances, so each page's "yyyy-MM" matches its tab
            // title.
            val currentMonths =
                TimeUtils.dateFormat(calendar.timeInMillis, "yyyy-MM")
            fragmentList.add(CalendarItemFragment.newInstance(currentMonths,matchType))
            calendar.add(Calendar.MONTH, 1)
        }

        // Tab titles are taken by index, so fragmentList and monthList must stay equal in length
        // and order.
        findViewById<ViewPager>(R.id.pager_match).adapter = FragmentLazyPagerAdapter(supportFragmentManager, fragmentList, monthList.toList())
        findViewById<ViewPager>(R.id.pager_match).offscreenPageLimit = 5
        findViewById<SlidingTabLayout>(R.id.tab_month).setViewPager(findViewById<ViewPager>(R.id.pager_match))
        // Index 2 is the current month, since the list starts two months back.
        findViewById<SlidingTabLayout>(R.id.tab_month).currentTab = 2

    }
}

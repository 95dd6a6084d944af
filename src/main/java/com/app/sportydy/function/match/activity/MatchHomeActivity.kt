/*
 * Builds the match home screen as one mixed list in a two-column grid. It holds an optional banner
 * and a calendar card with counts and today's date, followed by titled sections for news, featured
 * matches and equipment. initView registers a delegate for each item class and sets span sizes.
 * initData asks the presenter for the home data, which arrives in onHomeData to fill the list.
 * Each section and its title are added only when its data is non-null and non-empty.
 */
package com.app.sportydy.function.match.activity

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.match.adapter.MatchHomeBannerDelegate
import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.app.sportydy.function.match.bean.MatchCalendarBean
import com.app.sportydy.function.match.bean.MatchHomeAllData
import com.app.sportydy.function.match.bean.MatchItemBean
import com.app.sportydy.function.match.bean.MatchNewsBean
import com.app.sportydy.function.match.bean.MatchTitleBean
import com.app.sportydy.function.match.delegate.MatchCalendarDelegate
import com.app.sportydy.function.match.delegate.MatchGoodDelegate
import com.app.sportydy.function.match.delegate.MatchNewsDelegate
import com.app.sportydy.function.match.delegate.MatchPopularDelegate
import com.app.sportydy.function.match.delegate.MatchTitleDelegate
import com.app.sportydy.function.travel.bean.TravelBannerBean
import com.app.sportydy.match.model.MatchHomeModel
import com.app.sportydy.match.presenter.MatchHomePresenter
import com.app.sportydy.match.view.MatchHomeView
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.android.synthetic.main.source_activity_match_home.*

class MatchHomeActivity : SportBaseActivity<MatchHomeModel, MatchHomeView, MatchHomePresenter>(), MatchHomeView {

    // Mixed item list shared with the adapter. The class of each element picks both its delegate
    // and its span size.
    private val items = arrayListOf<Any>()

    private val adapter = MultiTypeAdapter()

    override fun initData() {
        getPresenter()?.loadHomeData()
    }

    override fun onHomeData(data: MatchHomeAllData) {
        // The banner is skipped when absent, so the calendar card may be the first item.
        if (null != data.bannerData) {
            items.add(data.bannerData)
        }
        val bean = MatchCalendarBean()
        bean.setGolfCount(data.homeData.getData().getGolfCount())
        bean.setMarathonCount(data.homeData.getData().getMatchCount())
        // Today's date, formatted as year, month and day with Chinese unit characters.
        bean.setCurrentTime(TimeUtils.dateFormat(System.currentTimeMillis(), "yyyy年MM月dd日"))
        items.add(bean)

        // A title is added together with its news item, so a title never appears without its
        // section.
        if (data.newsData.data!=null&&data.newsData.data.isNotEmpty()){
            val titleBean1=MatchTitleBean()
            // The type value tells the three section titles apart: 1 for news, 2 for matches and 3
            // for equipment.
            titleBean1.type=1
            titleBean1.title="赛事资讯"
            items.add(titleBean1)
            val newsBean=MatchNewsBean()
            newsBean.data=data.newsData.data
            items.add(newsBean)
        }

        if (data.homeData.data.matchList!=null&&data.homeData.data.matchList.isNotEmpty()){
            val titleBean1=MatchTitleBean()
            titleBean1.type=2
            titleBean1.title="精选赛事"
            items.add(titleBean1)
            // Each match becomes its own list item and takes the full row under the span lookup.
            items.addAll(data.homeData.data.matchList)
        }

        if (data.homeData.data.equipmentList!=null&&data.homeData.data.equipmentList.isNotEmpty()){
            val titleBean1=MatchTitleBean()
            titleBean1.type=3
            titleBean1.title="赛事装备"
            items.add(titleBean1)
            items.addAll(data.homeData.data.equipmentList)
        }

        // Items are only appended here, never cleared, before the whole list is redrawn.
        adapter.notifyDataSetChanged()
    }

    override fun getLoadTarget(): Any {
        return base_refresh
    }


    override fun getLayoutId(): Int {

        return R.layout.source_activity_match_home
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = immersionBar
        if (null != immersionBar) {
            immersionBar.statusBarColor(R.color.white)
                    ?.fitsSystemWindows(true)
                    ?.statusBarDarkFont(true)
                    ?.init()
        }
    }

    override fun initView() {
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(false)

        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With 2 spans, an equipment item takes 1, so two sit side by side, and every other
            // item takes the full row of 2. For example, a title followed by three equipment items
            // fills rows of 2, then 1+1, then 1.
            override fun getSpanSize(position: Int): Int {
                return if (items[position] is EquipmentItemBean) {
                    1
                } else {
                    2
                }
            }
        }
        val layoutManager = GridLayoutManager(this,2)
        layoutManager.spanSizeLookup = spanSizeLookup

        // Delegates are registered before the adapter is attached, so every item class added later
        // has a binder when its rows are built.
        adapter.items = items

        adapter.register(MatchCalendarBean::class.java, MatchCalendarDelegate())

        adapter.register(TravelBannerBean::class.java, MatchHomeBannerDelegate())

        adapter.register(MatchNewsBean::class.java, MatchNewsDelegate())

        adapter.register(MatchTitleBean::class.java, MatchTitleDelegate())

        adapter.register(MatchItemBean::class.java, MatchPopularDelegate())

        adapter.register(EquipmentItemBean::class.java, MatchGoodDelegate())

        base_recycler.layoutManager=layoutManager

        base_recycler.adapter=adapter

        iv_back.setOnClickListener { finish() }
    }
}

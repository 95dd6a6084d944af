/*
 * Builds a travel home screen as one RecyclerView driven by a MultiTypeAdapter, whose item list
 * mixes bean objects that are each drawn by the delegate registered for their class. Loading
 * begins in initData with a location permission request. A grant triggers a location lookup, and
 * either denial callback calls refreshHome straight away with the current city. refreshHome cuts
 * the list down to a single location row and asks the presenter for data. The view callbacks
 * showBanner and showRecommendList then append sections in whatever order they are called.
 * Choosing a different city in the dialog runs refreshHome again, and the hotCitiesAdded flag
 * keeps the hot-destination section to at most once per refresh.
 */
package com.app.sportydy.function.travel.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.travel.bean.DestinationActivityBean
import com.app.sportydy.function.travel.bean.TravelActivityBean
import com.app.sportydy.function.travel.bean.TravelBannerBean
import com.app.sportydy.function.travel.bean.TravelBottomBean
import com.app.sportydy.function.travel.bean.TravelBrowsingBean
import com.app.sportydy.function.travel.bean.TravelDestinationBean
import com.app.sportydy.function.travel.bean.TravelExperienceBean
import com.app.sportydy.function.travel.bean.TravelHotDiscountBean
import com.app.sportydy.function.travel.bean.TravelLocationBean
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.function.travel.bean.TravelTitleBean
import com.app.sportydy.function.travel.bean.TravelTransBean
import com.app.sportydy.function.travel.delegate.DestinationActivityDelegate
import com.app.sportydy.function.travel.delegate.OnItemClickCallback
import com.app.sportydy.function.travel.delegate.TravelActivityDelegate
import com.app.sportydy.function.travel.delegate.TravelBottomDelegate
import com.app.sportydy.function.travel.delegate.TravelBrowsingDelegate
import com.app.sportydy.function.travel.delegate.TravelDestinationDelegate
import com.app.sportydy.function.travel.delegate.TravelExperienceDelegate
import com.app.sportydy.function.travel.delegate.TravelHomeBannerDelegate
import com.app.sportydy.function.travel.delegate.TravelHotDiscountDelegate
import com.app.sportydy.function.travel.delegate.TravelLocationDelegate
import com.app.sportydy.function.travel.delegate.TravelTitleDelegate
import com.app.sportydy.function.travel.delegate.TravelTransDelegate
import com.app.sportydy.function.travel.dialog.CityDialogFragment
import com.app.sportydy.travel.model.HomeTravelModel
import com.app.sportydy.travel.presenter.HomeTravelPresenter
import com.app.sportydy.travel.view.TravelHomeView
import com.app.sportydy.utils.LocationHelper
import com.app.sportydy.utils.JumpUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The activity is its own TravelHomeView, so sections added by the callbacks build up in one list
 * until the next refreshHome clears it.
 */
class TravelHomeActivity : SportBaseActivity<HomeTravelModel, TravelHomeView, HomeTravelPresenter>(), TravelHomeView {
    /**
     * initView hands this same list to the adapter, so the screen updates by changing this list
     * and then calling notifyDataSetChanged.
     */
    private val adapterItems = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()
    /**
     * One dialog instance serves every city pick, and its item click listener is replaced each
     * time the location row is tapped.
     */
    private var cityDialog = CityDialogFragment()
    /**
     * Default city, used until location lookup or the dialog supplies another, and kept when the
     * lookup returns an empty name.
     */
    private var currentCity = "北京"
    /**
     * A single shared instance: showRecommendList adds it to the list and a city change updates
     * its currentCity, so the row in the list holds the latest city.
     */
    var transBean = TravelTransBean()
    override fun getLayoutId() = R.layout.activity_travel_home

    override fun initView() {
        // Both pull gestures are turned off, so content reloads only through refreshHome.
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableRefresh(false)
        adapter.items = adapterItems
        findViewById<RecyclerView>(R.id.base_recycler).adapter = adapter
        // Each bean class registered here maps to exactly one delegate, and the delegate is picked
        // by the class of each entry in adapterItems.
        adapter.register(TravelLocationBean::class.java, TravelLocationDelegate(object : OnItemClickCallback {
            override fun onItemClick(view: View, data: Any?) {
                // The current city is passed to the dialog before it is shown.
                cityDialog.currentCity = currentCity
                cityDialog.setItemClickListener { adapter, view, position ->
                    val city = adapter.data[position] as City
                    // Picking the city that is already current does nothing, not even a dismiss; a
                    // different city closes the dialog and reloads without the loading state.
                    if (currentCity != city.name) {
                        currentCity = city.name
                        transBean.currentCity = currentCity
                        cityDialog.dismiss()
                        refreshHome(false)
                    }
                }
                cityDialog.show(supportFragmentManager, "city")
            }
        }))
        adapter.register(TravelBannerBean::class.java, TravelHomeBannerDelegate())
        adapter.register(TravelTransBean::class.java, TravelTransDelegate())
        adapter.register(TravelTitleBean::class.java, TravelTitleDelegate())
        adapter.register(TravelBrowsingBean::class.java, TravelBrowsingDelegate())
        adapter.register(TravelHotDiscountBean::class.java, TravelHotDiscountDelegate())
        adapter.register(TravelActivityBean::class.java, TravelActivityDelegate())
        adapter.register(TravelDestinationBean::class.java, TravelDestinationDelegate())
        adapter.register(TravelExperienceBean::class.java, TravelExperienceDelegate())
        adapter.register(TravelBottomBean::class.java, TravelBottomDelegate())
        adapter.register(DestinationActivityBean::class.java, DestinationActivityDelegate())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.search_layout).setOnClickListener {
            JumpUtils.startSelfActivity(this@TravelHomeActivity, TravelSearchActivity::class.java).start()
        }
    }

    override fun getLoadTarget(): Any = findViewById<LinearLayout>(R.id.base_layout)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.transparentStatusBar()?.statusBarDarkFont(true)?.init()
    }

    override fun initData() {
        // Request code 10000. The grant path and both denial callbacks each end in refreshHome, so
        // the screen loads whatever the user chooses.
        requestPermissions(10000, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
        intent.getStringExtra("category1Id")
    }

    override fun onPermissionGranted(
        activity: Activity,
        requestCode: Int
    ) {
        super.onPermissionGranted(activity, requestCode)
        requestLocation()
    }

    private fun requestLocation() {
        LocationHelper.instance.locationCityBack { cityName, longitude, latitude ->
            // keep the previous city when no city name was resolved
            currentCity = if (cityName.isEmpty()) currentCity
            else cityName
            // Shows the full loading state, because this is the first load after permission.
            refreshHome(true)
        }
    }

    /**
     * After this runs the list holds only [location row], and later callbacks append to it, so
     * sections never carry over from the last city.
     */
    private fun refreshHome(showLoading: Boolean) {
        adapterItems.clear()
        if (showLoading) showLoadingState()
        val locationBean = TravelLocationBean()
        locationBean.city = currentCity
        adapterItems.add(locationBean)
        adapter.notifyDataSetChanged()
        // Resets the flag so the next showRecommendList can add the hot-destination section again.
        hotCitiesAdded = false

        // Sends the city and the value 1 to the presenter; the results come back through
        // showBanner, showRecommendList or onError.
        mPresenter?.loadHomeTravel(currentCity, 1)
    }

    private var hotCitiesAdded = false
    private fun addHotCities(hotCityList: List<TravelRecommendList.DataBean.TravelHotCitysBean>?){
        // Adds nothing for a null or empty list. It also adds nothing once the section is already
        // in the list for this refresh.
        if (!hotCityList.isNullOrEmpty() && !hotCitiesAdded){
            hotCitiesAdded = true

            val titleBean = TravelTitleBean()
            titleBean.title = "热门目的地"
            adapterItems.add(titleBean)
            val destinationBean = TravelDestinationBean()
            destinationBean.travelHotCitys = hotCityList
            adapterItems.add(destinationBean)
        }
    }

    /**
     * The banner is appended after whatever is already listed, so its place depends on whether it
     * arrives before or after the recommendation sections.
     */
    override fun showBanner(t: BannerInfoData) {
        showSuccessState()
        val bannerBean = TravelBannerBean()
        bannerBean.result = t.result
        adapterItems.add(bannerBean)
        adapter.notifyDataSetChanged()
    }

    override fun showRecommendList(t: TravelRecommendList) {
        showSuccessState()
        // transBean is added only when there are categories, and it is the same object that the
        // city picker updates.
        if (!t.data.categorys.isNullOrEmpty()){
            transBean.currentCity = currentCity
            transBean.categorys = t.data.categorys
            adapterItems.add(transBean)
        }

        if(!t.data.travelGoodsList.isNullOrEmpty()){
            val browsingTitleBean = TravelTitleBean()
            browsingTitleBean.title = "最近浏览"
            adapterItems.add(browsingTitleBean)
            val travelBrowsingBean = TravelBrowsingBean()
            travelBrowsingBean.travelGoodsList = t.data.travelGoodsList
            adapterItems.add(travelBrowsingBean)
        }

        if (!t.data.travelRecommendList.isNullOrEmpty()){
            // showStyle chooses how each group is laid out, and any value other than 1 to 4 adds
            // nothing.
            t.data.travelRecommendList.forEach{ itemBean ->
                when(itemBean.showStyle){
                    1->{//优惠活动
                        val titleBean = TravelTitleBean()
                        titleBean.title = itemBean.name
                        adapterItems.add(titleBean)
                        val hotDiscountBean = TravelHotDiscountBean()
                        // at most three discount items
                        hotDiscountBean.items = itemBean.items.subList(0, minOf(3, itemBean.items.size))
                        adapterItems.add(hotDiscountBean)
                    }
                    2->{//目的地

                        val titleBean = TravelTitleBean()
                        titleBean.title = itemBean.name
                        adapterItems.add(titleBean)
                        val destinationActivityBean = DestinationActivityBean()
                        destinationActivityBean.items = itemBean.items
                        adapterItems.add(destinationActivityBean)
                    }
                    3->{//玩法
                        val titleBean = TravelTitleBean()
                        titleBean.title = itemBean.name
                        adapterItems.add(titleBean)
                        val activityBean = TravelActivityBean()
                        activityBean.items = itemBean.items
                        adapterItems.add(activityBean)
                        // Style 3 puts hot cities after its activity block, while style 4 puts
                        // them before its title. For styles [4, 3], they appear above the
                        // experience title, and the flag stops style 3 from adding them again.
                        addHotCities(t.data.travelHotCitys)
                    }
                    4->{//精彩体验
                        addHotCities(t.data.travelHotCitys)
                        val titleBean = TravelTitleBean()
                        titleBean.title = itemBean.name
                        adapterItems.add(titleBean)
                        // Each experience item gets its own bean, so each one is its own row and
                        // not a grouped block.
                        itemBean.items.forEach { item ->
                            val experienceBean = TravelExperienceBean()
                            experienceBean.itemsBean = item
                            adapterItems.add(experienceBean)
                        }
                    }
                }
            }
        }
        // Fallback for responses with no style 3 or 4 group: hot cities go near the end, just
        // before the bottom row.
        addHotCities(t.data.travelHotCitys)
        // The bottom row is appended last on every call.
        adapterItems.add(TravelBottomBean())
        adapter.notifyDataSetChanged()
    }

    override fun onError(text: String?) {
        // On error the loading state is simply cleared, and the list keeps whatever rows it
        // already had.
        showSuccessState()
    }

    override fun onPermissionDeniedAgain(
        activity: Activity,
        requestCode: Int,
        vararg deniedPermissions: String
    ) {
        // When permission is denied again, the home screen still loads with currentCity unchanged,
        // which is the default unless the user already picked another city.
        refreshHome(true)
    }

    override fun onPermissionDenied(
        activity: Activity,
        requestCode: Int,
        vararg deniedPermissions: String
    ) {
        // A first denial loads the home screen the same way as a repeated denial.
        refreshHome(true)
    }

}

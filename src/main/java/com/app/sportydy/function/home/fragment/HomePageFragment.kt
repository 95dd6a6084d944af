/*
 * Drives the home screen: two auto-playing banners, a two-column RecyclerView fed by a
 * MultiTypeAdapter, and a four-tab MagicIndicator strip that follows and jumps to sections of that
 * list. initData asks the presenter for config, lucky-draw and unread-count data, then requests
 * location permission. A grant resolves the city through LocationHelper before the goods list
 * loads, while a denial loads it for the current city. The HomeView overrides receive the results;
 * showItems records where each section starts, replaces the list contents and rebuilds the tabs.
 * The fields city, longitude and latitude carry the location into every later reload.
 */
package com.app.sportydy.function.home.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.custom.view.DragView
import com.app.sportydy.custom.view.TransformersLayout
import com.app.sportydy.custom.view.banner.Banner
import com.app.sportydy.custom.view.banner.IndicatorView
import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.function.home.activity.CommonlyH5Activity
import com.app.sportydy.function.home.activity.HomeSearchActivity
import com.app.sportydy.function.home.activity.NoticeListActivity
import com.app.sportydy.function.home.adapter.HomeTopicAdapter
import com.app.sportydy.function.home.adapter.MallBannerAdapter
import com.app.sportydy.function.home.adapter.delegate.HomeDivideDelegate
import com.app.sportydy.function.home.adapter.delegate.HomePageAreaDelegate
import com.app.sportydy.function.home.adapter.delegate.HomePageGoodDelegate
import com.app.sportydy.function.home.adapter.delegate.HomePageMatchLargeDelegate
import com.app.sportydy.function.home.adapter.delegate.HomePageMatchSmallDelegate
import com.app.sportydy.function.home.adapter.delegate.HomePageTravelDelegate
import com.app.sportydy.function.home.bean.AdvertInfoData
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.home.bean.HomeConfigData
import com.app.sportydy.function.home.bean.HomeDivideType
import com.app.sportydy.function.home.bean.IconItemBean
import com.app.sportydy.function.home.bean.LargeMatchBean
import com.app.sportydy.function.home.bean.LuckDrawData
import com.app.sportydy.function.home.bean.ProductDataBean
import com.app.sportydy.function.home.bean.ReadCountData
import com.app.sportydy.function.home.bean.SmallMatchBean
import com.app.sportydy.function.home.bean.TransListData
import com.app.sportydy.function.home.indicators.CommonPagerIndicator
import com.app.sportydy.function.login.LoginJumpUtil
import com.app.sportydy.function.match.bean.AllHomeGoodData
import com.app.sportydy.function.travel.dialog.CityDialogFragment
import com.app.sportydy.api.HomeConfigRequest
import com.app.sportydy.presenter.HomePresenter
import com.app.sportydy.view.HomeView
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.LocationHelper
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 首页fragment
 */
class HomePageFragment : SportBaseFragment<HomeConfigRequest, HomeView, HomePresenter>(), HomeView {

    /**
     * Backing list shared with multiTypeAdapter and read by the span lookup. showItems replaces
     * its contents in place, so both keep seeing the same instance.
     */
    private val items = ArrayList<Any>()

    private val multiTypeAdapter = MultiTypeAdapter()

    private val mallBannerAdapter = MallBannerAdapter()

    private val topicAdapter = HomeTopicAdapter()

    /**
     * One dialog instance reused on every tap of the location layout; its current city and click
     * listener are reassigned before each show.
     */
    private var cityDialog = CityDialogFragment()

    /**
     * Kept as a field so showItems can pass it a value derived from the good-section divider after
     * each load.
     */
    private var goodDelegate = HomePageGoodDelegate()

    private lateinit var layoutManager: GridLayoutManager
    /**
     * Set from outside through setOnOffsetChangedListener and attached to the AppBarLayout in
     * setupTabsAndScroll, so it must be set before the first showItems call.
     */
    lateinit var offsetListener: AppBarLayout.OnOffsetChangedListener

    fun setOnOffsetChangedListener(listener: AppBarLayout.OnOffsetChangedListener) {
        offsetListener = listener
    }

    /**
     * Recreated in setupTabsAndScroll on every list load. The tab clicks, the scroll listener and
     * resetToTop all select tabs through it, so resetToTop needs at least one showItems call
     * first.
     */
    lateinit var fragmentContainerHelper: FragmentContainerHelper
    /**
     * Adapter position of the top visible row at the previous user scroll callback. A tab is
     * selected only when this changes.
     */
    private var lastFirstVisible = 0
    /**
     * Set on any ACTION_DOWN over the list and cleared by scrollToTab. After a tab click, scroll
     * events therefore leave the tabs alone until the user touches the list again.
     */
    private var userTouched = false
    /**
     * Remembered so each reload can remove the previous listener before adding a new one, and
     * listeners do not stack up.
     */
    private var tabScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Default city until location or the city dialog replaces it; it is sent with every goods
     * request.
     */
    private var city = "北京"

    /**
     * Adapter positions where each tab's section begins, or -1 when the loaded list has no such
     * section; recomputed in showItems.
     */
    var matchPosition = -1
    var hotPosition = -1
    var travelPosition = -1
    var goodPosition = -1

    /**
     * Last located coordinates. They stay empty strings until location reports a non-empty city,
     * and pull-to-refresh reuses them.
     */
    private var longitude = ""

    private var latitude = ""

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initView() {

        requireView().findViewById<IndicatorView>(R.id.banner_indicator)
                .setIndicatorRadius(3f)
                .setIndicatorSelectedRatio(3f)
                .setIndicatorSelectedRadius(3f)
                .setIndicatorSpacing(0.75f)
                .setIndicatorStyle(1)
                .setIndicatorColor(context!!.resources.getColor(R.color.colorC4))
                .setIndicatorSelectorColor(context!!.resources.getColor(R.color.colorW1))

        // Main banner: it turns every 3.5 s (3 * 1000 + 500 ms) with a 1 s page animation and 8dp
        // corners. The activity banner below turns every 3 s and has no indicator.
        requireView().findViewById<Banner>(R.id.home_banner)
                .setAutoPlay(true)
                .setIndicator(requireView().findViewById<IndicatorView>(R.id.banner_indicator), false)
                .setOrientation(0)
                .setPagerScrollDuration((1 * 1000).toLong())
                .setAutoTurningTime((3 * 1000 + 500).toLong())
                .setRoundCorners(CommonUtils.dpToPx(8f))

        requireView().findViewById<Banner>(R.id.home_activity)
                .setAutoPlay(true)
                .setOrientation(0)
                .setPagerScrollDuration((1 * 1000).toLong())
                .setAutoTurningTime((3 * 1000).toLong())
                .setRoundCorners(CommonUtils.dpToPx(8f))


        requireView().findViewById<Banner>(R.id.home_activity).adapter = topicAdapter
        requireView().findViewById<Banner>(R.id.home_banner).adapter = mallBannerAdapter

        // The adapter reads this same list object, so later clear and addAll calls in showItems
        // appear after notifyDataSetChanged.
        multiTypeAdapter.items = items
        // Rows are dispatched by class. Large and small matches, section dividers, golf entries
        // and travel entries each get their own delegate, and ProductDataBean uses the shared
        // goodDelegate.
        multiTypeAdapter.register(LargeMatchBean::class.java, HomePageMatchLargeDelegate())
        multiTypeAdapter.register(SmallMatchBean::class.java, HomePageMatchSmallDelegate())
        multiTypeAdapter.register(HomeDivideType::class.java, HomeDivideDelegate())
        multiTypeAdapter.register(AllHomeGoodData.DataBean.GolfBean::class.java, HomePageAreaDelegate())
        multiTypeAdapter.register(AllHomeGoodData.DataBean.TravelBean::class.java, HomePageTravelDelegate())
        multiTypeAdapter.register(ProductDataBean::class.java, goodDelegate)
        layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        // Products take one of the two spans, so they sit two per row; every other row spans the
        // full width. For example, a divider at index 5 followed by products at 6 and 7 puts 6 and
        // 7 side by side on one row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (items[position] is ProductDataBean) {
                    return 1
                }
                return 2
            }
        }
        requireView().findViewById<RecyclerView>(R.id.pager_recycler).layoutManager = layoutManager

        requireView().findViewById<RecyclerView>(R.id.pager_recycler).adapter = multiTypeAdapter

        // Picking a different city updates the labels, closes the dialog and reloads with a
        // loading dialog but without coordinates. Picking the current city does nothing and leaves
        // the dialog open.
        requireView().findViewById<LinearLayout>(R.id.location_layout).setOnClickListener {

            cityDialog.currentCity = city
            cityDialog.setItemClickListener { adapter, _, position ->
                val selectedCity = adapter.data[position] as City
                if (city != selectedCity.name) {
                    city = selectedCity.name
                    updateCityViewsText()
                    cityDialog.dismiss()
                    loadHomeData(true)
                }
            }
            cityDialog.show(childFragmentManager, "city")
        }

        // Pull-to-refresh reuses the last located coordinates; showItems ends the refresh
        // animation.
        requireView().findViewById<SmartRefreshLayout>(R.id.home_refresh).setOnRefreshListener {
            loadHomeData(longitude = longitude, latitude = latitude)
        }

        requireView().findViewById<RelativeLayout>(R.id.notice_layout).setOnClickListener(NoticeClickListener)
        // Shows the default city before any location result arrives.
        updateCityViewsText()
    }

    /**
     * With location permission granted, the city is resolved first, and the goods list loads from
     * the location callback.
     */
    override fun onPermissionGranted(activity: Activity, code: Int) {
        super.onPermissionGranted(activity, code)

        requestLocation()
    }

    /**
     * Without permission, goods load for the current city with empty coordinates.
     */
    override fun onPermissionDenied(activity: Activity, requestCode: Int, vararg deniedPermissions: String) {
        loadHomeData()
    }

    override fun onPermissionDeniedAgain(activity: Activity, requestCode: Int, vararg deniedPermissions: String) {
        loadHomeData()
    }

    /**
     * Every goods request goes through here with the current city. Coordinates are sent only when
     * the caller passes them, and the loading dialog appears only when isLoading is true.
     */
    private fun loadHomeData(isLoading: Boolean = false, longitude: String = "", latitude: String = "") {
        if (isLoading) showLoadingDialog()
        presenter?.loadHomeGoods(city, longitude, latitude)
    }

    /**
     * Reapplies the transparent status bar on each resume. The unread badge is refreshed for
     * logged-in users and hidden for guests.
     */
    override fun onResume() {
        super.onResume()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.init()
        CommonUtils.uploadUserImage(HomePageFragment::class.java.name)
        if (SpCache.instance.isLoggedIn()) {
            presenter?.loadReadCount()
        } else {
            requireView().findViewById<TextView>(R.id.tv_notice_num).visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.destroy(this)
    }

    /**
     * Handed to the base class as the load target; it is null once the view is gone.
     */
    override fun getLoadTarget(): Any? {
        return view?.findViewById<CoordinatorLayout>(R.id.content_layout)
    }

    /**
     * Config, lucky draw and unread count are requested at once. The goods list waits for the
     * outcome of the permission request (code 10000) because that request carries the resolved
     * city.
     */
    override fun initData() {
        showLoading()
        presenter?.loadHomeData()
        presenter?.loadLuckDraw()
        if (SpCache.instance.isLoggedIn()) presenter?.loadReadCount()
        requestPermission(10000, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun requestLocation() {
        LocationHelper.instance.requestLocation(object : LocationHelper.LocationCallback {

            // An empty city name keeps the previous city and coordinates. Goods still load, using
            // whatever coordinates were stored before.
            override fun onLocated(cityName: String, longitude: String, latitude: String) {
                if (cityName.isNotEmpty()) {
                    city = cityName
                    updateCityViewsText()
                    // Qualified with this@HomePageFragment because the callback parameters shadow
                    // the fields.
                    this@HomePageFragment.longitude = longitude
                    this@HomePageFragment.latitude = latitude
                }
                loadHomeData(longitude = this@HomePageFragment.longitude, latitude = this@HomePageFragment.latitude)
            }
        })
    }

    /**
     * Clears the loading state and shows the message as a toast.
     */
    override fun onError(msg: String) {
        showSuccess()
        ToastUtils.showFormattedToast(msg)
    }

    /**
     * Merges both icon groups, first then second, into one list for TransformersLayout. Each entry
     * is copied into an IconItemBean built with 2.
     */
    override fun showHomeConfig(t: HomeConfigData) {
        showSuccess()
        requireView().findViewById<ImageView>(R.id.bg_home_title).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.bg_home_content).visibility = View.VISIBLE
        val mList = ArrayList<IconItemBean>()
        t.result?.first?.forEach {
            val data = IconItemBean(2)
            data.id = it.id
            data.url = it.url
            data.name = it.name
            data.forward = it.forward
            mList.add(data)
        }
        t.result?.second?.forEach {
            val data = IconItemBean(2)
            data.id = it.id
            data.url = it.url
            data.name = it.name
            data.forward = it.forward
            mList.add(data)
        }
        if (mList.size > 0) {
            TransListData().allData = mList
        }
        // Falls back to the bundled title image when bgimage is null or empty, and to a white
        // content background when bgimage2 is.
        if (t.result.bgimage.isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.bg_home_title).setImageResource(R.mipmap.bg_home_title)
        } else {
            JumpUtils.loadUrl(requireView().findViewById<ImageView>(R.id.bg_home_title), t.result.bgimage, R.color.transparent)
        }
        if (t.result.bgimage2.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.bg_home_content).setBackgroundResource(R.color.white)
        } else {
            // Loaded asynchronously. The target looks the view up again with a safe call, so a
            // result that arrives after the view is destroyed is dropped.
            Glide.with(this)
                    .load(t.result.bgimage2).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            view?.findViewById<LinearLayout>(R.id.bg_home_content)?.background = resource
                        }

                    })
        }
        requireView().findViewById<TransformersLayout>(R.id.transform_layout).setData(mList)
    }

    override fun showAdvert(t: AdvertInfoData) {
        showSuccess()
        // Hides the activity banner when the advert list is null or empty; otherwise the banner
        // shows and its adapter gets the list.
        if (t.result.isNullOrEmpty()) {
            requireView().findViewById<Banner>(R.id.home_activity).visibility = View.GONE
        } else {
            requireView().findViewById<Banner>(R.id.home_activity).visibility = View.VISIBLE
            topicAdapter.setList(t.result)
        }
    }

    override fun showBanners(t: BannerInfoData) {
        showSuccess()
        mallBannerAdapter.setList(t.result)
    }

    override fun showLuckDraw(b: LuckDrawData) {
        // The draggable lucky-draw entry shows only when the switch is on. An image URL ending in
        // .gif is loaded as an animated GIF.
        if (b.data.isLuckdrawSwitch) {
            requireView().findViewById<DragView>(R.id.blessing_layout).visibility = View.VISIBLE
            if (b.data.showPicUrl.endsWith(".gif")) {
                Glide.with(context!!)
                        .asGif()
                        .load(b.data.showPicUrl)
                        .into(requireView().findViewById<ImageView>(R.id.iv_blessing))
            } else {
                Glide.with(context!!).load(b.data.showPicUrl).into(requireView().findViewById<ImageView>(R.id.iv_blessing))
            }
            // Closing only hides the entry until the next showLuckDraw call.
            requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                requireView().findViewById<DragView>(R.id.blessing_layout).visibility = View.GONE
            }
            // Taps pass through the login gate. The H5 page then gets the draw id, an Android flag
            // and the stored user token, while the share URL carries only the draw id.
            requireView().findViewById<DragView>(R.id.blessing_layout).setOnClickListener {
                LoginJumpUtil.lazyInstance.jumpToLogin(it.context, object : LoginJumpUtil.LoginCallback {
                    override fun loginCallback() {
                        val url = ApiConfig.baseUrl + "/festivalIndex?luckdrawId="
                                .plus(b.data.luckdrawId).plus("&isAndroid=1&token=").plus(SpCache.instance.getValue("USER_TOKEN", ""))
                        val shareUrl = ApiConfig.baseUrl + "/festivalIndex?luckdrawId=".plus(b.data.luckdrawId)
                        JumpUtils.startSelfActivity(context!!, CommonlyH5Activity::class.java)
                                .putExtra("url", url)
                                .putExtra("shareUrl", shareUrl)
                                .putExtra("isShare", true)
                                .putExtra("shareDesc", b.data.content)
                                .putExtra("title", b.data.title)
                                .start()
                    }

                })
            }
        } else {
            requireView().findViewById<DragView>(R.id.blessing_layout).visibility = View.GONE
        }

    }


    override fun showReadCount(t: ReadCountData) {
        // A count of zero hides the badge; any other count is shown as its number.
        if (t.data == 0) {
            requireView().findViewById<TextView>(R.id.tv_notice_num).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_notice_num).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_notice_num).text = t.data.toString()
        }
    }

    /**
     * Finds the section starts in one pass. The match section starts at the first small or large
     * match bean, while the other three take the index of a divider of type 1, 2 or 3, and a later
     * divider of the same type overwrites an earlier one. For [LargeMatch, Divider(1), item,
     * Divider(3), product] this gives match 0, hot 1, travel -1 and good 3.
     */
    override fun showItems(allData: List<Any>) {
        requireView().findViewById<SmartRefreshLayout>(R.id.home_refresh).finishRefresh()
        dismissLoading()
        matchPosition = -1
        hotPosition = -1
        travelPosition = -1
        goodPosition = -1
        var index = 0
        for (item in allData) {
            if (item is SmallMatchBean || item is LargeMatchBean) {
                if (matchPosition == -1) {
                    matchPosition = index
                }
            } else if (item is HomeDivideType) {
                when (item.type) {
                    1 -> {//热门场地
                        hotPosition = index
                    }
                    2 -> {//旅行
                        travelPosition = index
                    }
                    3 -> {//甄选优品
                        goodPosition = index
                    }
                }
            }
            index++
        }
        // Passes the index just after the good divider, or 0 when there is none.
        goodDelegate.setItemWidth(goodPosition + 1)
        // The list is swapped only after the indices are computed. The tabs are rebuilt afterwards
        // so they match the new positions.
        items.clear()
        items.addAll(allData)
        multiTypeAdapter.notifyDataSetChanged()
        setupTabsAndScroll()
    }

    private fun setupTabsAndScroll() {
        // The order of the titles fixes tab indices 0 to 3, which the scroll listener and
        // scrollToTab tie to the match, hot, travel and good positions.
        val titles = ArrayList<String>()
        titles.add("推荐赛事")
        titles.add("热门场地")
        titles.add("旅行")
        titles.add("甄选优品")
        val magicIndicator = requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
        val commonNavigator = CommonNavigator(context)
        // A new helper on every load, bound to the same MagicIndicator.
        fragmentContainerHelper = FragmentContainerHelper(magicIndicator)

        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = TabAdapter(titles)
        magicIndicator.navigator = commonNavigator

        requireView().findViewById<LinearLayout>(R.id.search_layout).setOnClickListener {
            context?.let { it1 -> JumpUtils.startSelfActivity(it1, HomeSearchActivity::class.java)?.start() }
        }
        // Returns false so the touch still reaches the list's own scrolling.
        requireView().findViewById<RecyclerView>(R.id.pager_recycler).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                userTouched = true
            }
            false
        }
        tabScrollListener?.let { requireView().findViewById<RecyclerView>(R.id.pager_recycler).removeOnScrollListener(it) }
        requireView().findViewById<RecyclerView>(R.id.pager_recycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //滑动过了再切换 有了点击切换则屏蔽
                if (userTouched) {
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // A tab is selected only when the top row changes and lands exactly on a
                    // section start. If two section fields are equal, the earlier when branch
                    // wins, in the order match, hot, travel, good.
                    if (firstVisibleItem != lastFirstVisible && (firstVisibleItem == goodPosition
                                    || firstVisibleItem == travelPosition
                                    || firstVisibleItem == matchPosition
                                    || firstVisibleItem == hotPosition)) {
                        val index = when (firstVisibleItem) {
                            matchPosition -> 0
                            hotPosition -> 1
                            travelPosition -> 2
                            goodPosition -> 3
                            else -> 0
                        }
                        fragmentContainerHelper.handlePageSelected(index)
                    }
                    // Updated on every user-driven scroll, even when no tab changes.
                    lastFirstVisible = firstVisibleItem
                }
            }
        }.also { tabScrollListener = it })
        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
        // Removing before adding keeps repeated loads from attaching the same listener twice.
        appBarLayout.removeOnOffsetChangedListener(offsetListener)
        appBarLayout.addOnOffsetChangedListener(offsetListener)
    }

    /**
     * Supplies the four tab views and the image indicator drawn under the selected tab.
     */
    private inner class TabAdapter (private val titles: ArrayList<String>) : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = CommonPagerIndicator(context)
            indicator.drawableHeight = CommonUtils.dpToPx(10f)
            indicator.drawableWidth = CommonUtils.dpToPx(45f)
            indicator.yOffset = CommonUtils.dpToPx(11f)
            indicator.indicatorDrawable = context.resources.getDrawable(R.mipmap.bg_indicator)
            indicator.mode = 2
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val commonPagerTitleView = CommonPagerTitleView(context)
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_home_page_tab, null)
            val icon = inflate.findViewById<ImageView>(R.id.iv_icon)
            val title = inflate.findViewById<TextView>(R.id.tv_title)
            val currentTitle = titles[index]
            icon.setImageResource(R.mipmap.home_title_icon)
            title.text = currentTitle
            // The travel tab shows only the icon; the other tabs show only their text.
            if (currentTitle == "旅行") {
                icon.visibility = View.VISIBLE
                title.visibility = View.GONE

            } else {
                title.visibility = View.VISIBLE
                icon.visibility = View.GONE
            }
            commonPagerTitleView.setContentView(inflate)
            commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    // Scale grows linearly from 0.8 to 1.0 as a tab enters; at enterPercent 0.5
                    // the size is 0.9. Tab 0 also scales the separate iv_tag image.
                    val size = 0.8f + (1 - 0.8f) * enterPercent
                    icon.scaleX = size
                    icon.scaleY = size
                    title.scaleX = size
                    title.scaleY = size
                    if (index == 0) {
                        requireView().findViewById<ImageView>(R.id.iv_tag).scaleX = size
                        requireView().findViewById<ImageView>(R.id.iv_tag).scaleY = size
                    }

                }

                override fun onDeselected(index: Int, totalCount: Int) {}

                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    // Mirror of onEnter, shrinking from 1.0 to 0.8. At leavePercent 0.25 the size
                    // is 0.95.
                    val size = 1 - (1 - 0.8f) * leavePercent
                    icon.scaleX = size
                    icon.scaleY = size
                    title.scaleX = size
                    title.scaleY = size
                    if (index == 0) {
                        requireView().findViewById<ImageView>(R.id.iv_tag).scaleX = size
                        requireView().findViewById<ImageView>(R.id.iv_tag).scaleY = size
                    }
                }

                override fun onSelected(index: Int, totalCount: Int) {}
            })
            // A click selects this view's tab right away and then scrolls the list to that
            // section.
            commonPagerTitleView.setOnClickListener {
                fragmentContainerHelper.handlePageSelected(index)
                val title = titles[index]
                scrollToTab(title)
            }
            return commonPagerTitleView
        }
    }

    private fun scrollToTab(title: String) {
        // An unknown title maps to 0. A section missing from the current list keeps its -1.
        val position = when (title) {
            "推荐赛事" -> matchPosition
            "热门场地" -> hotPosition
            "旅行" -> travelPosition
            "甄选优品" -> goodPosition
            else -> 0
        }
        // Cleared before the jump so onScrolled ignores it until the user touches the list again.
        userTouched = false
        scrollToPosition2(layoutManager, requireView().findViewById(R.id.pager_recycler), position)
    }

    private fun scrollToPosition2(manager: GridLayoutManager, recyclerView: RecyclerView, position: Int) {
        // Stops any running fling first so it cannot carry on after the jump. Offset 0 puts the
        // section's first row at the top edge.
        recyclerView.stopScroll()
        manager.scrollToPositionWithOffset(position, 0)
    }

    /**
     * A single shared object that takes its context from the clicked view. It opens the notice
     * list after the login gate.
     */
    private object NoticeClickListener : View.OnClickListener {
        override fun onClick(it: View) {
            LoginJumpUtil.lazyInstance.jumpToLogin(it.context, object : LoginJumpUtil.LoginCallback {
                override fun loginCallback() {
                    JumpUtils.startSelfActivity(it.context, NoticeListActivity::class.java).start()
                }

            })
        }

    }

    /**
     * Keeps the location label and the search bar showing the same city.
     */
    private fun updateCityViewsText() {
        requireView().findViewById<TextView>(R.id.tv_location).text = city
        requireView().findViewById<TextView>(R.id.tv_search_city).text = city
    }

    /**
     * Expands the app bar without animation, jumps the list to its first row and selects the first
     * tab. It needs fragmentContainerHelper, which the first showItems call creates.
     */
    fun resetToTop() {
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true, false)
        requireView().findViewById<RecyclerView>(R.id.pager_recycler).scrollToPosition(0)
        fragmentContainerHelper.handlePageSelected(0)
    }

}

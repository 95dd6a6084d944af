/*
 * Shows one city's travel recommendations as a single RecyclerView list of mixed row types.
 * initData reads the city name from the intent, and loadData clears the list and asks the
 * presenter for recommendations for that city. showRecommendList then rebuilds items from the
 * response in a fixed order and notifies the MultiTypeAdapter, which picks a delegate for each row
 * by the item's class as registered in initView. Picking a different city in the dialog updates
 * cityName and the shared transBean, then reloads without the loading state. Scrolling fades the
 * top bar from transparent to white, and the share button builds a web share from the current city
 * and picture URL.
 */
package com.app.sportydy.function.travel.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.function.travel.bean.DestinationActivityBean
import com.app.sportydy.function.travel.bean.DestinationPictureBean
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
import com.app.sportydy.function.travel.delegate.DestinationPictureDelegate
import com.app.sportydy.function.travel.delegate.OnItemClickCallback
import com.app.sportydy.function.travel.delegate.TravelActivityDelegate
import com.app.sportydy.function.travel.delegate.TravelBannerDelegate
import com.app.sportydy.function.travel.delegate.TravelBottomDelegate
import com.app.sportydy.function.travel.delegate.TravelBrowsingDelegate
import com.app.sportydy.function.travel.delegate.TravelDestinationDelegate
import com.app.sportydy.function.travel.delegate.TravelExperienceDelegate
import com.app.sportydy.function.travel.delegate.TravelHotDiscountDelegate
import com.app.sportydy.function.travel.delegate.TravelLocationDelegate
import com.app.sportydy.function.travel.delegate.TravelTitleDelegate
import com.app.sportydy.function.travel.delegate.TravelTransDelegate
import com.app.sportydy.function.travel.dialog.CityDialogFragment
import com.app.sportydy.travel.model.TravelRecommendModel
import com.app.sportydy.travel.presenter.TravelRecommendPresenter
import com.app.sportydy.travel.view.TravelRecommendView
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.share.ShareDialog
import com.app.sportydy.utils.share.ShareHelper
import com.app.sportydy.utils.share.ShareParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import lib.log.core.Logger
import kotlinx.android.synthetic.main.activity_destination.*

class TravelDestinationActivity : SportBaseActivity<TravelRecommendModel, TravelRecommendView, TravelRecommendPresenter>(), TravelRecommendView {

    // This is the same list instance that initView assigns to adapter.items, so every change here
    // must be followed by notifyDataSetChanged. The list order is the display order.
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()          //多类型适配器
    private var cityName: String = ""   //城市名称
    // This is set only when a response has travelCity and is not reset by loadData, so it can keep
    // the previous city's picture. It is used as the share image.
    private var picUrl: String = ""     //图片路劲
    // One dialog instance is reused for every tap, and its item listener is replaced each time it
    // opens.
    private var cityDialog = CityDialogFragment()
    // A single instance is kept across loads so that the city picker and showRecommendList update
    // the same row object.
    private var transBean = TravelTransBean()
    // This flag keeps the hot-cities section to at most one copy per load. loadData resets it.
    private var hotCitysAdded = false



    // Adds a title row and a destination row the first time it is called with a non-empty list.
    // Because styles 3 and 4 and the end of the loop all call it, the section lands after the
    // first style-3 block, before the first style-4 block, or after all sections. For example,
    // styles [1,4,3] give discount, hot cities, experience, then activity. If travelRecommendList
    // is empty, it is never called.
    private fun addHotCities(travelHotCitys: List<TravelRecommendList.DataBean.TravelHotCitysBean>?) {
        // This is true only when the list is non-null and has at least one element.
        if(travelHotCitys?.isNullOrEmpty() == false && !hotCitysAdded){
            hotCitysAdded = true
            items.add(TravelTitleBean().apply { title = "热门城市" })
            items.add(TravelDestinationBean().apply { this.travelHotCitys = travelHotCitys })
        }
    }

    override fun initData() {
        cityName = intent.getStringExtra("cityName")
        loadData(true)
    }

    // Clearing before the request removes stale rows at once. Passing false (on a city switch)
    // skips the loading overlay.
    private fun loadData(showLoading: Boolean) {
        items.clear()
        adapter.notifyDataSetChanged()
        if(showLoading){
            showLoadingState()
        }
        // Reset before the request so that the new response can add hot cities again.
        hotCitysAdded = false
        getPresenter()?.loadTravelRecommend(cityName,2)
    }

    override fun getLoadTarget(): Any = base_layout

    override fun getLayoutId(): Int = R.layout.activity_destination

    // Appends rows in this order: picture, categories, recently browsed, recommendation sections,
    // hot cities, bottom. It does not clear items itself and relies on loadData having done so, so
    // a second call without a reload would duplicate every row.
    override fun showRecommendList(t: TravelRecommendList) {
        showSuccessState()
        t.data.travelCity?.let {
            items.add(
                DestinationPictureBean().apply {
                    travelCity = t.data.travelCity
                    // The qualified receiver writes the activity's field, which the share action
                    // reads later.
                    this@TravelDestinationActivity.picUrl = t.data.travelCity.picUrl
                }
            )
        }
        if(!t.data.categorys.isNullOrEmpty()){
            transBean.currentCity = cityName
            transBean.categorys = t.data.categorys
            items.add(transBean)
        }
        if (t.data.travelGoodsList.isNullOrEmpty().not()) {
            items.add(TravelTitleBean().apply { title = "最近浏览" })
            items.add(TravelBrowsingBean().apply { travelGoodsList = t.data.travelGoodsList })
        }
        if(t.data.travelRecommendList.isNullOrEmpty().not()){
            t.data.travelRecommendList.forEach {
                // showStyle picks the row type. Values other than 1 to 4 add nothing, not even a
                // title.
                when (it.showStyle) {
                    1 -> {
                        items.add(TravelTitleBean().apply { title = it.name })
                        items.add(
                            TravelHotDiscountBean().apply {
                                // Keeps at most the first three items: 5 items gives subList(0,3),
                                // and 2 items gives subList(0,2).
                                items = it.items.subList(0, minOf(3, it.items.size))
                            }
                        )
                    }
                    2 -> {
                        items.add(TravelTitleBean().apply { title = it.name })
                        items.add(DestinationActivityBean().apply { items = it.items })
                    }
                    3 -> {
                        items.add(TravelTitleBean().apply { title = it.name })
                        items.add(TravelActivityBean().apply { items = it.items })
                        addHotCities(t.data.travelHotCitys)
                    }
                    4 -> {
                        addHotCities(t.data.travelHotCitys)
                        items.add(TravelTitleBean().apply { title = it.name })
                        // Style 4 gives each item its own row instead of one grouped row.
                        it.items.forEach { itemsBean ->
                            items.add(TravelExperienceBean().apply { this.itemsBean = itemsBean })
                        }
                    }
                }
            }
            addHotCities(t.data.travelHotCitys)
        }
        // The bottom row is always appended, even when the response produced no other rows.
        items.add(TravelBottomBean())
        adapter.notifyDataSetChanged() //通知更改
    }

    fun getTransBean(): TravelTransBean = transBean

    override fun initView() {
        // Pushes the title below the status bar, which onCreate makes transparent.
        title_layout.layoutParams = (title_layout.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = ImmersionBar.getStatusBarHeight(this@TravelDestinationActivity)
        }
        // The offset is captured by the listener and accumulated from each dy, so it tracks the
        // total scroll distance.
        var verticalOffset = 0
        base_recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val heightAlpha = top_layout.height
                verticalOffset += dy
                Logger.log("verticalOffset: $verticalOffset")
                // This clamp stops the running sum from going negative, which would give a
                // negative alpha.
                if (verticalOffset < 0) {
                    verticalOffset = 0
                }
                if(verticalOffset <= heightAlpha){
                    // Alpha is offset/height*255. For example, with a height of 200 and an offset
                    // of 50, 50/200*255 = 63.75, which becomes 63. Past the layout's height the
                    // bar is solid white.
                    top_layout.setBackgroundColor(Color.argb((verticalOffset * 1f / heightAlpha * 255).toInt(),  255 , 255, 255))
                }else{
                    top_layout.setBackgroundResource(R.color.white)
                }
            }
        })
        // With refresh and load-more disabled, the only reload path is choosing a new city.
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(false)
        adapter.items = items
        base_recycler.adapter = adapter
        // 点击定位或目的地图片时弹出城市选择框
        val cityClickCallback = object : OnItemClickCallback {
            override fun onItemClick(view: View, data: Any?) {
                // The dialog is given the current city each time it opens.
                cityDialog.currentCity = cityName
                cityDialog.setItemClickListener(object : OnItemClickListener{
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        val city = adapter.data[position] as City
                        // Tapping the city already shown does nothing and leaves the dialog open.
                        if(cityName != city.name){
                            cityName = city.name
                            cityDialog.dismiss()
                            // Updated here as well because showRecommendList sets currentCity only
                            // when the response has categories.
                            getTransBean().currentCity = cityName
                            loadData(false)
                        }
                    }
                })
                cityDialog.show(supportFragmentManager,"city")
            }
        }
        // Each bean class is mapped to the delegate that draws it. The location row and the
        // picture row share the city callback.
        adapter.register(TravelLocationBean::class.java, TravelLocationDelegate(cityClickCallback))
        adapter.register(TravelBannerBean::class.java, TravelBannerDelegate())
        adapter.register(DestinationPictureBean::class.java, DestinationPictureDelegate(cityClickCallback))
        adapter.register(TravelTransBean::class.java, TravelTransDelegate())
        adapter.register(TravelTitleBean::class.java, TravelTitleDelegate())
        adapter.register(TravelBrowsingBean::class.java, TravelBrowsingDelegate())
        adapter.register(TravelHotDiscountBean::class.java, TravelHotDiscountDelegate())
        adapter.register(TravelActivityBean::class.java, TravelActivityDelegate())
        adapter.register(TravelDestinationBean::class.java, TravelDestinationDelegate())
        adapter.register(TravelExperienceBean::class.java, TravelExperienceDelegate())
        adapter.register(TravelBottomBean::class.java, TravelBottomDelegate())
        adapter.register(DestinationActivityBean::class.java, DestinationActivityDelegate())
        search_layout.setOnClickListener {
            JumpUtils.startSelfActivity(this, TravelSearchActivity::class.java).start()
        }
        iv_back.setOnClickListener { finish() }
        iv_share.setOnClickListener {
            ShareDialog(this@TravelDestinationActivity).let {
                it.setListener(object : ShareDialog.ShareTargetListener{
                    override fun onTargetSelected(target: Int) {
                        val params = ShareParams()
                        params.title = "跟着悦动家去旅行"
                        params.content = cityName
                        params.url = ApiConfig.baseUrl + "/travelCity?name=${cityName}"
                        // Target 1 shares to a WeChat chat, and any other value shares to WeChat
                        // Moments.
                        params.platform = if(target == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE
                        // picUrl is an empty string if no response has supplied a city picture
                        // yet.
                        params.image = UMImage(baseContext,picUrl)
                        ShareHelper.shareWeb(this@TravelDestinationActivity,params)
                    }
                })
                it.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent status bar with dark icons pairs with the top margin set in initView.
        getImmersionBar()?.transparentStatusBar()?.statusBarDarkFont(true)?.init()
    }

    override fun onError(msg: String?) {
        // On error, items stays as loadData left it (empty), and only the error state is shown.
        showErrorState()
    }
}

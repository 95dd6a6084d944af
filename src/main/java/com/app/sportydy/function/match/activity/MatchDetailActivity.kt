/*
 * Shows a match (sports event) product as one scrolling list, with a title bar that fades in as
 * the user scrolls and a bottom bar that appears once the project section is reached. initData
 * asks the presenter for the product by the intent's "id". onProductDetail appends typed items to
 * the shared items list, and initView binds that list to a MultiTypeAdapter with one delegate per
 * item class. The same view also routes project taps by registration status, dials the brand's
 * admin phone after the CALL_PHONE grant, and opens share targets.
 */
package com.app.sportydy.function.match.activity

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

import com.app.sportydy.BuildConfig
import com.app.sportydy.R
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.login.LoginJumpUtil
import com.app.sportydy.function.shopping.adapter.delegate.CompositeSelectListener
import com.app.sportydy.function.shopping.adapter.delegate.GoodDetailInfoDelegate
import com.app.sportydy.function.shopping.adapter.delegate.GoodLocationDelegate
import com.app.sportydy.function.shopping.adapter.delegate.MatchBannerDelegate
import com.app.sportydy.function.shopping.adapter.delegate.MatchBottomDelegate
import com.app.sportydy.function.shopping.adapter.delegate.MatchItemDelegate
import com.app.sportydy.function.shopping.adapter.delegate.MatchProgressDelegate
import com.app.sportydy.function.shopping.adapter.delegate.MatchTitleDelegate
import com.app.sportydy.function.shopping.adapter.delegate.TopSmoothScroller
import com.app.sportydy.function.shopping.bean.GoodDetailInfo
import com.app.sportydy.function.shopping.bean.GoodLocationData
import com.app.sportydy.function.shopping.bean.MatchBottomData
import com.app.sportydy.function.shopping.bean.MatchHeadData
import com.app.sportydy.function.shopping.bean.MatchItemData
import com.app.sportydy.function.shopping.bean.MatchProgressData
import com.app.sportydy.function.shopping.bean.MatchTitleData
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.ProductDetailResponce
import com.app.sportydy.function.shopping.mvp.model.ProductDetailModel
import com.app.sportydy.shopping.presenter.ProductDetailPresenter
import com.app.sportydy.shopping.view.ProductDetailListener
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.parsePicUrl
import com.app.sportydy.utils.share.ShareDialog
import com.app.sportydy.utils.share.ShareHelper
import com.app.sportydy.utils.share.ShareParams
import lib.log.core.Logger
import com.drakeet.multitype.MultiTypeAdapter
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class MatchDetailActivity :
    SportBaseActivity<ProductDetailModel, ProductDetailListener, ProductDetailPresenter>(),
    ProductDetailListener {
    /**
     * Backing list handed to the adapter in initView. Items are only ever appended, each followed
     * by notifyItemInserted for the last index, so list order is display order.
     */
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()
    /**
     * Last loaded response. The permission callback, the confirm-screen extras and the share
     * dialog all read it later.
     */
    var productDetail: ProductDetailBean? = null
        private set
    /**
     * Adapter position of the "赛事项目" title item. The join button scrolls to it, and the bottom bar
     * shows once the first visible row reaches it. It stays 0 until data loads.
     */
    private var titleIndex = 0
    /**
     * Registration status from the response. Only "1" to "4" trigger a reaction when a project is
     * tapped.
     */
    var matchStatus: String = ""
        private set
    /**
     * Copied from info.matchType and forwarded to MatchInfoConfirmActivity as the "matchType"
     * extra.
     */
    var matchType = 1
        private set
    override fun getLayoutId(): Int {
        return R.layout.activity_match_detail
    }

    override fun onError(errMsg: String?) {
        // Leaves the loading state before the error toast, so the screen does not stay on the
        // spinner.
        showSuccessState()
        ToastUtils.showFormattedToast(errMsg)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is transparent with dark icons, so content runs under it. initView pushes
        // the title bar down by the status bar height to make up for this.
        immersionBar?.apply { this.transparentStatusBar();this.statusBarDarkFont(true);this.init() }

    }

    override fun initData() {
        // The id can be null if the extra is missing. It is passed to the presenter unchanged.
        val proId = intent.getStringExtra("id")
        showLoadingState()
        getPresenter()?.loadProductDetail(proId, false)
    }

    override fun getLoadTarget(): Any {
        return findViewById<RelativeLayout>(R.id.base_layout)
    }


    /**
     * Builds the list in a fixed order: banner, location, progress, section title, project list,
     * detail info. The banner and location are optional. With both present the title lands at
     * index 3, so titleIndex is 3; without the location it is 2.
     */
    override fun onProductDetail(response: ProductDetailBean) {
        showSuccessState()
        this.productDetail = response
        response.data?.info?.let { info ->
            MatchHeadData().apply {
                // The banner item is added only when a gallery URL exists. beans is still set on
                // the object either way.
                info.gallery?.let { gallery ->
                    matchName = "商品ID：${info.id}"
                    url = gallery
                    items.add(this)
                    adapter.notifyItemInserted(items.size - 1)
                }
                beans = info.gallerys
            }
            // A location row needs address, lon and lat all non-empty. If any one is missing, the
            // row is skipped and every later index shifts down by one.
            if (!info?.address.isNullOrEmpty() && !info?.lon.isNullOrEmpty() && !info?.lat.isNullOrEmpty()) {
                GoodLocationData().apply {
                    title = info.name
                    address = info.address
                    lon = info.lon
                    lat = info.lat
                    items.add(this)
                    adapter.notifyItemInserted(items.size - 1)
                }
            }
            matchType = info.matchType
            MatchProgressData().apply {
                applyStartDate = info.applyStartDate
                applyEndDate = info.applyEndDate
                matchStatus = info.matchStatus
                // Inside apply, a bare matchStatus refers to MatchProgressData's field, so the
                // activity's own copy has to be set through the qualified this.
                this@MatchDetailActivity.matchStatus = info.matchStatus
                matchStartTime = info.matchStartTime
                applyEndDiffDay = info.applyEndDiffDay
                items.add(this)
                adapter.notifyItemInserted(items.size - 1)
            }
            val products = response.data?.productList
            MatchTitleData("赛事项目").apply {
                items.add(this)
                // Captured right after adding, so it equals items.size - 1 at this point.
                titleIndex = items.indexOf(this)
                adapter.notifyItemInserted(items.size - 1)
            }
            MatchItemData().apply {
                // The project item gets its own copy of the status.
                matchStatus = info.matchStatus
                productList = products
                items.add(this)
                adapter.notifyItemInserted(items.size - 1)
            }
            GoodDetailInfo().apply {
                proId = info.id
                items.add(this)
                adapter.notifyItemInserted(items.size - 1)
            }
        }
    }

    override fun onPermissionGranted(activity: Activity, deniedTag: Int) {
        super.onPermissionGranted(activity, deniedTag)
        // Any grant that reaches this override dials the brand's admin mobile, if the loaded
        // response has one. No call happens before data arrives.
        this.productDetail?.data?.brand?.adminMobile?.let { phone ->
            CommonUtils.dialPhone(phone)
        }

    }

    override fun initView() {
        findViewById<RelativeLayout>(R.id.title_layout).apply {
            // The cast assumes title_layout sits inside a LinearLayout. The status bar height
            // becomes the top margin, so the bar clears the transparent status bar.
            val layoutParams = this.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this@MatchDetailActivity)
            this.layoutParams = layoutParams
        }
        findViewById<ImageView>(R.id.iv_back).apply {
            setOnClickListener {
                finish()
            }
        }
        findViewById<TextView>(R.id.tv_title).apply {
            text = "赛事详情"
        }

        // Running scroll position, built by adding each dy. It is clamped at 0, so an overscroll
        // upward cannot leave it negative.
        var verticalOffset = 0
        findViewById<RecyclerView>(R.id.recycler_detail).apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val height = this@MatchDetailActivity.findViewById<LinearLayout>(R.id.top_layout).height
                    verticalOffset += dy
                    Logger.d("verticalOffset: $verticalOffset")
                    if (verticalOffset < 0) {
                        verticalOffset = 0
                    }
                    // Fade the title bar in while scrolling through the header
                    if (verticalOffset <= height) {
                        // Opacity scales with scroll depth across the top bar's height. For
                        // example, with height 200 and offset 100, alpha is 100/200*255 = 127,
                        // giving a half-white background and half-visible grey title.
                        val alpha = (verticalOffset.toFloat() / height * 255).toInt()
                        this@MatchDetailActivity.findViewById<LinearLayout>(R.id.top_layout).setBackgroundColor(
                            Color.argb(alpha, 255, 255, 255)
                        )
                        this@MatchDetailActivity.findViewById<TextView>(R.id.tv_title).setTextColor(
                            Color.argb(
                                alpha,
                                51,
                                51,
                                51
                            )
                        )
                    } else {
                        // Past the bar's height, the background switches to the C0 colour resource
                        // and the title becomes fully opaque.
                        this@MatchDetailActivity.findViewById<LinearLayout>(R.id.top_layout).setBackgroundResource(R.color.C0)
                        this@MatchDetailActivity.findViewById<TextView>(R.id.tv_title).setTextColor(
                            Color.argb(
                                255,
                                51,
                                51,
                                51
                            )
                        )
                    }
                    // Runs on every scroll event, so the bottom bar tracks the list position
                    // continuously.
                    updateBottomVisibility()

                }
            })
        }
        // The adapter shares the same list instance, which is why the appends in onProductDetail
        // show up after notifyItemInserted.
        adapter.items = items
        findViewById<RecyclerView>(R.id.recycler_detail).adapter = adapter
        val layoutManager = LinearLayoutManager(this@MatchDetailActivity)
        findViewById<RecyclerView>(R.id.recycler_detail).layoutManager = layoutManager
        adapter.apply {
            register(MatchHeadData::class.java, MatchBannerDelegate())
            register(MatchTitleData::class.java, MatchTitleDelegate())
            register(MatchProgressData::class.java, MatchProgressDelegate())
            register(MatchBottomData::class.java, MatchBottomDelegate())
            register(GoodLocationData::class.java, GoodLocationDelegate())
            register(GoodDetailInfo::class.java, GoodDetailInfoDelegate(this@MatchDetailActivity))
            // The project delegate reports taps here, and this listener decides what happens based
            // on the activity's matchStatus.
            register(MatchItemData::class.java, MatchItemDelegate().apply {
                clickListener = (object : CompositeSelectListener {
                    override fun onCompositeSelected(product: ProductDetailResponce.DetailData.ProductComposite) {
                        when (this@MatchDetailActivity.matchStatus) {
                            "1" -> {
                                // Status "1" means registration has not started, so only a toast
                                // is shown.
                                ToastUtils.showFormattedToast("报名未开始！")
                            }
                            "2" -> {
                                // Status "2" is the open case. The user must be logged in first,
                                // and navigation happens in the login callback.
                                LoginJumpUtil.getLazyInstance().jumpToLogin(this@MatchDetailActivity,
                                    object : LoginJumpUtil.LoginCallback {
                                        override fun loginCallback() {
                                            val isLevel = SpCache.getInstance().hasUserLevel()
                                            // Users with a user level are charged the member
                                            // price; all others pay the regular price.
                                            val price = if (isLevel) product.memberPrice else product.price
                                            JumpUtils.startSelfActivity(this@MatchDetailActivity,MatchInfoConfirmActivity::class.java).apply {
                                                // Each extra is stringified with toString. A null
                                                // specifications list, price or admin mobile is
                                                // therefore sent as the text "null" rather than left
                                                // out.
                                                putExtra("specifications",product.specifications?.get(0).toString())
                                                putExtra("price", price.toString())
                                                putExtra("proId", product.id.toString())
                                                putExtra("matchType",this@MatchDetailActivity.matchType)
                                                putExtra("goodId",product.goodsId.toString())
                                                putExtra("adminMobile", this@MatchDetailActivity.productDetail?.data?.brand?.adminMobile.toString())
                                            }.start()

                                        }

                                    })
                            }
                            "3" -> {
                                // Statuses "3" and "4" both show the same "registration ended"
                                // toast. Any other value does nothing.
                                ToastUtils.showFormattedToast("报名已结束！")
                            }
                            "4" -> {
                                ToastUtils.showFormattedToast("报名已结束！")
                            }
                            else -> {

                            }
                        }

                    }

                })
            })
        }
        findViewById<TextView>(R.id.tv_match_join).setOnClickListener {
            // The scroll is offset by the top bar's height, so the title item stops just below the
            // overlaid bar instead of under it.
            val topSmoothScroller = TopSmoothScroller(this)
            topSmoothScroller.setTopOffset(findViewById<LinearLayout>(R.id.top_layout).height)
            topSmoothScroller.setTargetPosition(titleIndex)
            layoutManager.startSmoothScroll(topSmoothScroller)

        }

        findViewById<RelativeLayout>(R.id.service_layout).setOnClickListener {
            // Request code 10001 leads to onPermissionGranted, which does the actual dialing.
            checkPermission(10001, android.Manifest.permission.CALL_PHONE)
        }
        findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            ShareDialog(this@MatchDetailActivity).apply {
                setListener(object : ShareDialog.ShareTargetListener {
                    override fun onTargetSelected(target: Int) {
                        // Without a shareUrl, a web link to the H5 goodInfo page is shared. With
                        // one, a poster page URL is built instead.
                        if (productDetail?.data?.info?.shareUrl.isNullOrEmpty()){
                            ShareParams().run {
                                description = productDetail?.data?.info?.brief
                                title = productDetail?.data?.info?.name
                                url = ApiConfig.H5_BASE_URL + "/goodInfo?id=" + productDetail?.data?.info?.id
                                // Target 1 shares to a WeChat chat; every other target goes to
                                // WeChat Moments.
                                media = if (target == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE
                                // Falls back to the bundled icon_data image when the product has
                                // no picture URL. Otherwise the URL goes through parsePicUrl
                                // first.
                                if (productDetail?.data?.info?.picUrl.isNullOrEmpty()) {
                                    setImage(
                                        UMImage(
                                            this@MatchDetailActivity.baseContext, R.mipmap.icon_data
                                        )
                                    )
                                } else {
                                    setImage(
                                        UMImage(
                                            this@MatchDetailActivity.baseContext,
                                            productDetail?.data?.info?.picUrl?.let { parsePicUrl(it) }
                                        )
                                    )
                                }
                                ShareHelper.instance.shareImage(
                                    this@MatchDetailActivity, this
                                )

                            }
                        }else{
                            // The poster page gets the shareUrl as bg, plus a share=android marker
                            // and the product id.
                            var url =
                                "https://h5.example/dp/hb/product?bg=${productDetail?.data?.info?.shareUrl}" + "&share=android" + "&id=${productDetail?.data?.info?.id}"
                            // A logged-in user's USER_ID is appended as uid. The stored value is
                            // read with a default of 0.
                            if (SpCache.getInstance().isLoggedIn()) {
                                url += "&uid=${SpCache.getInstance().getValue(
                                    "USER_ID",0)}"
                            }
                            // Debug and protest builds add test=true to the poster link.
                            if (BuildConfig.BUILD_TYPE == "debug"||BuildConfig.BUILD_TYPE=="protest") {
                                url+="&test=true"
                            }
                            ShareParams().run {
                                media = if (target == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE
                                title = "分享海报"
                                this.url = url
                                ShareHelper.instance.shareWeb(
                                    this@MatchDetailActivity,
                                    this
                                )
                            }

                        }


                    }

                })
            }.show()



        }

    }


    /**
     * Shows bottom_layout once the first visible row is at or past the project title, and hides it
     * otherwise. The cast relies on the LinearLayoutManager set in initView.
     */
    private fun updateBottomVisibility() {
        val layoutManager =
            findViewById<RecyclerView>(R.id.recycler_detail).layoutManager as LinearLayoutManager
        // An empty list returns RecyclerView.NO_POSITION (-1), which is below titleIndex, so the
        // bar stays hidden.
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        findViewById<LinearLayout>(R.id.bottom_layout).visibility =
            if (firstVisibleItemPosition >= titleIndex) View.VISIBLE else View.GONE
    }

}

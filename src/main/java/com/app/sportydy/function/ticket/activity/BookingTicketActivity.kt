/*
 * Builds a booking screen with a banner carousel above a PlaneTicketFragment, under a transparent
 * status bar. initData asks the presenter for banners using the "id" extra. showBanners fills
 * bannerAdapter, which initView has already attached to the Banner view. initView also pushes the
 * title bar below the status bar and fades the top bar in as the content scrolls. onCreate sets up
 * the transparent status bar that the title margin and the fade depend on.
 */
package com.app.sportydy.function.ticket.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.view.banner.Banner
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.ticket.adapter.BannerImageAdapter
import com.app.sportydy.function.ticket.fragment.PlaneTicketFragment
import com.app.sportydy.flight.request.BannerRequest
import com.app.sportydy.ticket.presenter.BannerPresenter
import com.app.sportydy.ticket.view.BannerView
import com.gyf.immersionbar.ImmersionBar
import lib.log.core.Logger

class BookingTicketActivity :
    SportBaseActivity<BannerRequest, BannerView, BannerPresenter>(), BannerView {


    override fun getLayoutId(): Int
        = R.layout.activity_booking_ticket_lay

    /**
     * Created once and attached in initView, so showBanners only needs to replace its list.
     */
    private val bannerAdapter = BannerImageAdapter(R.layout.home_banner_item)

    override fun initData() {
        val id = intent.getStringExtra("id")
        // Requires the "id" extra to be a numeric string; otherwise toInt throws.
        presenter?.loadBanners(id.toInt())
    }

    override fun showBanners(t: BannerInfoData) {
        // The banner is made visible only when at least one item arrives; with an empty result it
        // keeps the visibility set in the layout.
        if (t.result.size > 0) {
            findViewById<Banner>(R.id.banner).visibility = View.VISIBLE
            bannerAdapter.setList(t.result)
        }
    }

    override fun getLoadTarget(): Any?
        = null

    override fun initView() {
        // Push the title bar below the status bar
        val relativeLayout = findViewById<RelativeLayout>(R.id.title_layout)
        val layoutParams = relativeLayout.layoutParams as LinearLayout.LayoutParams
        // The status bar is transparent (see onCreate), so without this margin the title would sit
        // under it.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        findViewById<RelativeLayout>(R.id.title_layout).layoutParams = layoutParams
        val layoutParams1 = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams1.bottomMargin = resources.getDimension(R.dimen.dp_27).toInt()


        // Fade the top bar in as the content scrolls past its height
        findViewById<NestedScrollView>(R.id.nestScroll).setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val scrollHeight = findViewById<LinearLayout>(R.id.top_layout).height

            Logger.debug("verticalOffset: $scrollY")
            // Alpha grows with scroll. Example: a top_layout height of 200 and scrollY 100 give
            // 100 / 200 * 255 = 127.5, truncated to alpha 127 for both the background and the
            // title.
            if (scrollY <= scrollHeight) {
                findViewById<LinearLayout>(R.id.top_layout).setBackgroundColor(
                    Color.argb(
                        (scrollY.toFloat() / scrollHeight * 255).toInt(),
                        255,
                        255,
                        255
                    )
                )
                findViewById<TextView>(R.id.tv_title).setTextColor(
                    Color.argb(
                        (scrollY.toFloat() / scrollHeight * 255).toInt(),
                        51,
                        51,
                        51
                    )
                )
            } else {
                // Past the bar's height, the background switches to a colour resource and the
                // title becomes fully opaque.
                findViewById<LinearLayout>(R.id.top_layout).setBackgroundResource(R.color.color_ffff)
                findViewById<TextView>(R.id.tv_title).setTextColor(
                    Color.argb(
                        255,
                        51,
                        51,
                        51
                    )
                )

            }
        }



        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()

        }




        // Pages advance automatically in the horizontal direction, and each page transition takes
        // 1800 ms.
        findViewById<Banner>(R.id.banner).setAutoPlay(true)
            .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            .setPagerScrollDuration(1800L)
            .setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                }
            })
        findViewById<Banner>(R.id.banner).setAdapter(bannerAdapter)


        val fragment = PlaneTicketFragment()


        // The ticket form is shown by the fragment placed in the container view.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .commit()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bar = immersionBar
        // The status bar is transparent with dark icons; initView offsets the title bar to match.
        bar?.transparentStatusBar()
        bar?.statusBarDarkFont(true)
        bar?.init()
    }




}

/*
 * Shows coupons in two tabs, "available coupons" and "unavailable coupons". Each tab is a
 * CouponItemFragment, created with argument 1 or 2, inside a ViewPager linked to a
 * SlidingTabLayout. No data is loaded here: initData is empty and getLoadTarget returns null.
 */
package com.app.sportydy.function.home.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.dialog.CouponRulesDialog
import com.app.sportydy.function.home.fragment.CouponItemFragment
import com.flyco.tablayout.SlidingTabLayout
import com.miteria.common.adapter.FragmentLazyPagerAdapter
import com.miteria.common.baseUI.BaseView

class CouponManageActivity : SportBaseActivity<Any, Any, Any>(), BaseView {
    override fun initData() {

    }

    override fun getLoadTarget(): Any? = null

    override fun getLayoutId(): Int = 2131492911

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val titles = arrayOf("可用优惠券", "不可用优惠券")
        val list = mutableListOf<Fragment>()
        // The fragment order must match the titles: index 0 gets the first title and index 1 the
        // second.
        list.add(CouponItemFragment.newInstance(1))
        list.add(CouponItemFragment.newInstance(2))
        findViewById<ViewPager>(R.id.pager_coupon).adapter = FragmentLazyPagerAdapter(supportFragmentManager, list, titles.asList())
        // With two pages, a limit of 2 keeps both fragments alive once they are created, so
        // switching tabs does not rebuild them.
        findViewById<ViewPager>(R.id.pager_coupon).offscreenPageLimit = 2
        findViewById<SlidingTabLayout>(R.id.tab_coupon).setViewPager(findViewById<ViewPager>(R.id.pager_coupon))

        // Tapping the explain text opens the coupon rules dialog.
        findViewById<TextView>(R.id.tv_explain).setOnClickListener {
            CouponRulesDialog(this).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.statusBarColor(2131099742)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }


}

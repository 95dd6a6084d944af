/*
 * Shows two tabs, travelers and delivery addresses, each backed by its own fragment in a pager
 * linked to a tab strip. The activity loads no data itself, so initData is empty.
 */
package com.app.sportydy.function.home.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.fragment.InfoAddressListFragment
import com.app.sportydy.function.home.fragment.InfoTravelerListFragment
import com.miteria.common.adapter.FragmentLazyPagerAdapter
import com.miteria.common.baseUI.BaseView
import kotlinx.android.synthetic.main.activity_information.*

class InformationActivity :SportBaseActivity<Any, Any, Any>(),BaseView {
    // Title order must match the order of fragments added in initView.
    private val tabTitles = arrayOf("出行人", "收货地址")


    override fun initData() {

    }

    override fun initView() {
        val fragments = ArrayList<Fragment>()
        fragments.add(InfoTravelerListFragment())
        fragments.add(InfoAddressListFragment())
        pager_info.adapter = FragmentLazyPagerAdapter(
            supportFragmentManager, fragments,
            tabTitles.toList()
        )
        // Called after the pager's adapter is set, because the tab strip takes its tab count and
        // titles from that adapter.
        tab_info.setViewPager(pager_info)
        iv_back?.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_information
    }

    override fun getLoadTarget(): Any? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()
            ?.statusBarColor(R.color.white)
            ?.statusBarDarkFont(true)
            ?.keyboardEnable(true)
            ?.init()
    }
}

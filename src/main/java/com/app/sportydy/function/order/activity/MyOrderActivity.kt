/*
 * Shows one order list inside flRoot. The intent's "showPosition" index picks a category name from
 * tabNames, and that name is passed to OrderTabFragment.newInstance. The back arrow finishes the
 * activity.
 */
package com.app.sportydy.function.order.activity

import android.os.Bundle

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.order.fragment.OrderTabFragment
import com.miteria.common.baseUI.FragmentHost
import com.miteria.common.utils.FragmentUtils
import kotlinx.android.synthetic.main.activity_order_list.*

class MyOrderActivity : SportBaseActivity<Any, Any, Any>(), FragmentHost {
    override fun initView() {
        // With no extra, the index is 0, which selects "体育"; showPosition 5 selects "酒店".
        val type = intent.getIntExtra("showPosition",0)
        iv_back?.setOnClickListener {
            finish()
        }


        val fragment = OrderTabFragment.newInstance(tabNames[type])
        // The fragment is added to flRoot and then explicitly shown.
        FragmentUtils.add(this, R.id.flRoot, 0, fragment)
        FragmentUtils.show(this, fragment)
    }

    // Index order defines what each showPosition value means. As a property initializer, this runs
    // at construction, before initView reads it.
    private val tabNames = arrayOf(
            "体育",
            "教育",
            "健康",
            "旅游",
            "购物",
            "酒店",
            "机票",
            "赛事",
            "全部"
    )

    override fun getLayoutId(): Int {
        return  R.layout.activity_order_list
    }



    override fun getLoadTarget(): Any? {
       return null
    }

    override fun initData() {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        //沉浸式状态栏
        getImmersionBar()?.statusBarColor(R.color.C_FFFFFF)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }
}

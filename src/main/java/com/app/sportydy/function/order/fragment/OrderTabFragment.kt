/*
 * Builds a tabbed pager of order lists for one order category named in the fragment arguments.
 * initData maps the category label to a fixed array of tab titles and one child list fragment per
 * tab. Hotel tabs get HotelOrderFragment instances with status strings, and flight tabs get
 * FlightOrderFragment instances keyed by the tab title itself. Shopping-style categories get
 * ShopOrderFragment instances with a status number and a platform type. Each branch then puts the
 * fragments into a lazy pager adapter on the child fragment manager and links the tab strip to the
 * pager; an unrecognised label leaves both untouched.
 */
package com.app.sportydy.function.order.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.app.sportydy.R
import com.miteria.common.adapter.FragmentLazyPagerAdapter
import com.miteria.common.baseUI.BaseFragment
import kotlinx.android.synthetic.main.ve_order_tab.*
import lib.log.core.Logger

class OrderTabFragment:BaseFragment() {
    override fun initData() {
        // The label selects the branch below and must match one of the literal category strings
        // exactly.
        val tabTitle = arguments?.getString("orderTab")
        Logger.log("orderTab  $tabTitle")
        when(tabTitle){
            "酒店"-> {
                // Titles and fragments pair up by position, so the four titles line up with the
                // four status filters added in the same order.
                val tabCache = arrayOf("全部", "待付款", "已确认", "退款/售后")
                val fragments = ArrayList<Fragment>()
                fragments.add(HotelOrderFragment.newInstance(""))
                fragments.add(HotelOrderFragment.newInstance("0"))
                fragments.add(HotelOrderFragment.newInstance("20"))
                fragments.add(HotelOrderFragment.newInstance("30"))
                val childFragmentManager1 = childFragmentManager
                // The child fragment manager is used so that the pages belong to this fragment
                // rather than to the host activity.
                val adapter = FragmentLazyPagerAdapter(
                    childFragmentManager1, fragments,
                    tabCache.asList()
                )
                pager_order.adapter = adapter
                // A limit of 4 with four pages keeps every page inside the offscreen range, so
                // switching tabs does not recreate a list.
                pager_order.offscreenPageLimit = 4
                tab_order.setViewPager(pager_order)

            }
            "机票"-> {
                val tabCache = arrayOf("全部", "待付款", "处理中", "已出票", "退/改签")
                // Each flight page is built from its own tab title, so the title text doubles as
                // that page's filter and the list stays in tab order.
                val fragments = tabCache.mapTo(ArrayList<Fragment>()) {
                    FlightOrderFragment.newInstance(it)
                }
                val childFragmentManager1 = childFragmentManager
                val adapter = FragmentLazyPagerAdapter(
                    childFragmentManager1, fragments,
                    tabCache.asList()
                )
                pager_order.adapter = adapter
                pager_order.offscreenPageLimit = 5
                tab_order.setViewPager(pager_order)

            }
            "购物"->{
                val tabCache = arrayOf("全部", "待付款", "进行中", "已完成", "退款/售后")
                val fragments =ArrayList<Fragment>()
                // The status numbers run 0, 1, 2, 4, 5, one per title in order; every page here is
                // built with platform type 1004.
                fragments.add(ShopOrderFragment.newInstance(0,1004))
                fragments.add(ShopOrderFragment.newInstance(1,1004))
                fragments.add(ShopOrderFragment.newInstance(2,1004))
                fragments.add(ShopOrderFragment.newInstance(4,1004))
                fragments.add(ShopOrderFragment.newInstance(5,1004))
                val childFragmentManager1 = childFragmentManager
                val adapter = FragmentLazyPagerAdapter(
                    childFragmentManager1, fragments,
                    tabCache.asList()
                )
                pager_order.adapter = adapter
                tab_order.setViewPager(pager_order)
                pager_order.offscreenPageLimit = 5

            }
            "健康", "体育", "全部", "教育", "旅游", "赛事" -> {
                // Shop order platform type of the tab
                val platType = when(tabTitle){
                    "全部" -> 0
                    "体育" ->  1000
                    "教育" -> 1001
                    "健康" -> 1002
                    "旅游" -> 1003
                    "赛事" -> -1
                    else -> 1004
                }
                // These are the same five status filters as the shopping branch, differing only in
                // the platform type from the mapping above; for example, the 体育 label yields five
                // pages built with platform 1000.
                val tabCache = arrayOf("全部", "待付款", "进行中", "已完成", "退款/售后")
                val fragments =ArrayList<Fragment>()
                fragments.add(ShopOrderFragment.newInstance(0,platType))
                fragments.add(ShopOrderFragment.newInstance(1,platType))
                fragments.add(ShopOrderFragment.newInstance(2,platType))
                fragments.add(ShopOrderFragment.newInstance(4,platType))
                fragments.add(ShopOrderFragment.newInstance(5,platType))
                val childFragmentManager1 = childFragmentManager
                val adapter = FragmentLazyPagerAdapter(
                    childFragmentManager1, fragments,
                    tabCache.asList()
                )
                pager_order.adapter = adapter
                tab_order.setViewPager(pager_order)
                // With five tabs, a limit of 5 keeps every page inside the offscreen range, as in
                // the flight branch.
                pager_order.offscreenPageLimit = 5
            }
            else -> {

            }
        }
    }

    override fun initView() {


    }

    override fun getLayoutId(): Int {
        return R.layout.ve_order_tab

    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * Stores the category label under the key that initData reads back to pick the tab set.
         */
        fun newInstance(
            orderTab:String
        ): OrderTabFragment {
            val args = Bundle()
            val fragment=OrderTabFragment()
            args.putString("orderTab",orderTab)
            fragment.arguments = args
            return fragment
        }
    }
}

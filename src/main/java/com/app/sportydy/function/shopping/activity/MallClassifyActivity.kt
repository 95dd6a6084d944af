/*
 * Shows a shopping category screen with a banner carousel on top and a tab bar linked to a pager
 * of sub-category pages. initViews builds the banner and its indicator, and initData reads the
 * category from the launching intent and asks the presenter for banners and sub-categories. The
 * presenter answers through showBanners and showCategories. categoryId is passed to every page
 * fragment, and itemCategoryId only picks which tab opens first.
 */
package com.app.sportydy.function.shopping.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseTitleActivity
import com.app.sportydy.custom.view.banner.Banner
import com.app.sportydy.custom.view.banner.IndicatorView
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.shopping.bean.CategoryListData
import com.app.sportydy.function.shopping.fragment.ClassifyItemFragment
import com.app.sportydy.function.shopping.mvp.model.CategoryModel
import com.app.sportydy.function.ticket.adapter.BannerImageAdapter
import com.app.sportydy.shopping.presenter.CategoryPresenter
import com.app.sportydy.shopping.view.HomeCategoryView
import com.flyco.tablayout.SlidingTabLayout
import com.miteria.common.adapter.FragmentLazyPagerAdapter

class MallClassifyActivity : SportBaseTitleActivity<CategoryModel, HomeCategoryView, CategoryPresenter>(),
    HomeCategoryView {

    private val bannerAdapter = BannerImageAdapter()
    /**
     * Holds the "CategoryId" extra. initData parses it with toInt(), so the extra must be a
     * decimal integer string.
     */
    private var categoryId = ""
    /**
     * Optional sub-category to open on. If it stays empty, no sub-category id matches it and tab 0
     * is selected.
     */
    private var itemCategoryId = ""

    override fun getLayoutId(): Int = R.layout.activity_mall_classify

    /**
     * Hands the base_layout container to the base class as its load target.
     */
    override fun getLoadTarget(): Any? {
        return findViewById<RelativeLayout>(R.id.base_layout)
    }

    override fun initData() {
        val categoryName = intent.getStringExtra("name")
        categoryId = intent.getStringExtra("CategoryId").toString()
        intent.getStringExtra("ItemCategoryId")?.let {
            itemCategoryId = it
        }
        setTitleName(categoryName)
        // Both requests use the same parsed id. The results come back through showBanners and
        // showCategories, which update the same adapter and views that initViews set up.
        getPresenter()?.loadBanners(categoryId.toInt())
        getPresenter()?.loadCategories(categoryId.toInt())
    }

    override fun initViews() {
        // Pins the indicator at the bottom centre of the banner, raised by the spacing_size_30
        // dimension.
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.bottomMargin = resources.getDimension(R.dimen.spacing_size_30).toInt()
        val mIndicatorView: IndicatorView =
            IndicatorView(baseContext)
                .setIndicatorRatio(1f)
                .setIndicatorRadius(2f)
                .setIndicatorSelectedRatio(3f)
                .setIndicatorSelectedRadius(2f)
                .setIndicatorSpacing(3f)
                .setIndicatorStyle(1)
                .setIndicatorColor(Color.GRAY)
                .setIndicatorSelectorColor(Color.WHITE)
                .setParams(layoutParams)

        findViewById<Banner>(R.id.home_banner)
            .setAutoPlay(true)
            .setIndicator(mIndicatorView)
            .setOrientation(0)
            .setPagerScrollDuration(1000)
            .setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {})
        // The banner keeps this single adapter instance, so showBanners only has to swap the
        // adapter's list.
        findViewById<Banner>(R.id.home_banner).setAdapter(bannerAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.statusBarColor(R.color.colorPrimary)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    override fun showBanners(t: BannerInfoData) {
        // A null or empty result hides the whole banner instead of showing an empty carousel.
        if (t.result.isNullOrEmpty()) {
            findViewById<Banner>(R.id.home_banner).visibility = View.GONE
        } else {
            findViewById<Banner>(R.id.home_banner).visibility = View.VISIBLE
            bannerAdapter.setNewInstance(t.result)
        }
    }

    override fun showCategories(t: CategoryListData) {

        // With no data, nothing is built and the tab bar and pager stay empty.
        if (t.data == null) {
            return
        }

        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        var currentTab = 0

        // Fragments and titles are added in the same order, so tab i shows fragment i. For
        // sub-category ids 5, 8, 9 and itemCategoryId "8", currentTab becomes 1.
        t.data?.currentSubCategory?.forEach { item ->
            if (itemCategoryId == item.id.toString()) {
                currentTab = t.data!!.currentSubCategory.indexOf(item)
            }
            fragments.add(ClassifyItemFragment.newInstance(categoryId, item.id.toString()))
            titles.add(item.name)
        }

        // Three or fewer titles share the tab bar width equally. Four or more keep their own
        // widths.
        findViewById<SlidingTabLayout>(R.id.tab_shop).setTabSpaceEqual(titles.size < 4)
        val adapter = FragmentLazyPagerAdapter(
            supportFragmentManager,
            fragments,
            titles.toList()
        )

        findViewById<ViewPager>(R.id.pager_shop).adapter = adapter
        // Keeps up to three pages on each side of the current one alive while swiping.
        findViewById<ViewPager>(R.id.pager_shop).offscreenPageLimit = 3
        findViewById<SlidingTabLayout>(R.id.tab_shop).setViewPager(findViewById<ViewPager>(R.id.pager_shop))
        // Set after setViewPager, so the selection applies to the tabs built from the pager's
        // titles.
        findViewById<SlidingTabLayout>(R.id.tab_shop).currentTab = currentTab

    }
}

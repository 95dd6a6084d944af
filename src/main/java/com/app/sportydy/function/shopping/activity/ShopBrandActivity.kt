/*
 * Shows a brand page with the brand's name and images on top and three tabs of brand-filtered
 * goods below. initData takes brandId from the intent and asks the presenter for the brand.
 * showBrands fills the header and then builds one ClassifyItemFragment per title, all sharing
 * brandId. It then binds them to the ViewPager and the tab strip. On errors onError shows a toast
 * and switches to the error state.
 */
package com.app.sportydy.function.shopping.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.app.sportydy.R
import com.app.sportydy.shopping.presenter.BrandDetailPresenter
import com.app.sportydy.shopping.view.BrandView
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.shopping.bean.BrandResponce
import com.app.sportydy.function.shopping.fragment.ClassifyItemFragment
import com.app.sportydy.function.shopping.mvp.model.BrandModel
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.flyco.tablayout.SlidingTabLayout
import com.miteria.common.adapter.FragmentLazyPagerAdapter
import com.makeramen.roundedimageview.RoundedImageView

class ShopBrandActivity : SportBaseActivity<BrandModel, BrandView, BrandDetailPresenter>(),
    BrandView {

    /**
     * These strings serve both as tab labels and as the keys the when block in showBrands matches,
     * so each title needs a matching branch. That keeps fragments in the same length and order as
     * titles.
     */
    private val titles = arrayListOf("全部", "新品", "好物")
    private val fragments = ArrayList<Fragment>()
    /**
     * Stored here so showBrands can pass it to every tab fragment.
     */
    private var brandId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_brand
    }

    override fun initData() {
        showLoadingState()
        // If the "brandId" extra is missing, nothing is requested and the loading state is left
        // showing.
        intent.getStringExtra("brandId")?.let {
            brandId = it
            presenter?.loadBrand(it)
        }
    }

    override fun getLoadTarget(): Any? {
        return findViewById<RelativeLayout>(R.id.base_layout)
    }

    override fun showBrands(t: BrandResponce) {
        showSuccessState()
        findViewById<TextView>(R.id.tv_brand_name).text = t.data?.brand?.name
        // One picUrl feeds both the 120x120 rounded logo and the large header image. A null URL
        // skips both and leaves the placeholders as they were.
        t.data?.brand?.picUrl?.let { it1 ->
            JumpUtils.loadPicUrl(
                findViewById<RoundedImageView>(R.id.iv_brand_logo), it1,
                R.drawable.placeholder_img, 120, 120
            )
            JumpUtils.loadUrl(findViewById<ImageView>(R.id.image_brand), it1,R.drawable.placeholder_img)
        }
        // Each loop pass adds one fragment per title, so fragments grows by three on every call to
        // showBrands.
        for (item in titles) {
            when (item) {
                "全部" -> {
                    fragments.add(
                        ClassifyItemFragment.newInstance(
                            null,
                            null,
                            null,
                            null,
                            brandId
                        )
                    )
                }
                "新品" -> {
                    fragments.add(
                        ClassifyItemFragment.newInstance(
                            null,
                            null,
                            null,
                            "true",
                            brandId
                        )
                    )
                }
                "好物" -> {
                    fragments.add(
                        ClassifyItemFragment.newInstance(
                            null,
                            null,
                            "true",
                            null,
                            brandId
                        )
                    )
                }
            }
        }
        val adapter =
            FragmentLazyPagerAdapter(supportFragmentManager, fragments, titles)
        findViewById<ViewPager>(R.id.pager_brand).adapter = adapter
        // With three tabs, a limit of 3 keeps every page alive once it has been created.
        findViewById<ViewPager>(R.id.pager_brand).offscreenPageLimit = 3
        // Bound after the adapter is set so the tab strip can read the pages and titles from the
        // pager.
        findViewById<SlidingTabLayout>(R.id.tab_brand).setViewPager(findViewById<ViewPager>(R.id.pager_brand))
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.let {
            it.transparentStatusBar()
            it.init()
        }
    }

    override fun onError(s: String?) {
        ToastUtils.showFormattedToast(s)
        showErrorState()
    }
}

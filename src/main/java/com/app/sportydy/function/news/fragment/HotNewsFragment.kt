/*
 * Builds the news tab strip. initData shows the loading state and asks the presenter for topic
 * categories. The answer comes back through showTopicCategories or onError, and both end the
 * loading state. On success, each category becomes one NewItemFragment page in a lazy pager that
 * is linked to the tab layout. selectedCategoryId must be set before the categories arrive to
 * choose the opening tab. When the host is MatchNewsActivity, the screen also shows a back arrow
 * and its own title.
 */
package com.app.sportydy.function.news.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.match.activity.MatchNewsActivity
import com.app.sportydy.function.news.bean.TopicCategoryData
import com.app.sportydy.news.topic.api.TopicCategoryApi
import com.app.sportydy.news.topic.presenter.TopicCategoryPresenter
import com.app.sportydy.news.topic.view.TopicCategoryView
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.miteria.common.adapter.FragmentLazyPagerAdapter
import kotlinx.android.synthetic.main.fragment_hot_news.*

/*
资讯Fragment
 */
class HotNewsFragment : SportBaseFragment<TopicCategoryApi, TopicCategoryView, TopicCategoryPresenter>(),TopicCategoryView {
    // If no category id equals this value, selectedIndex stays 0 and the first tab opens.
    var selectedCategoryId = ""

    override fun initData() {
        showLoading()
        presenter?.loadTopicCategories()
    }

    override fun getLayoutId(): Int=R.layout.fragment_hot_news

    override fun getLoadTarget(): Any {
        return base_layout
    }

    override fun initView() {
     // Only inside MatchNewsActivity are the back arrow and title changed. Elsewhere the layout's
     // defaults stay.
     if (activity is MatchNewsActivity) {
            iv_back.visibility = View.VISIBLE
            tv_title.text = "赛事资讯"
            iv_back.setOnClickListener { (activity as MatchNewsActivity).finish() }

        }
    }

    override fun showTopicCategories(t: TopicCategoryData) {
        showSuccess()
        val list = ArrayList<Fragment>()
        val titleList = ArrayList<String>()
        var selectedIndex = 0
        t.data.forEachIndexed { index, dataBean ->
            titleList.add(dataBean.name)
            list.add(NewItemFragment.Factory.newInstance(dataBean.categoryId))
            // The loop keeps overwriting selectedIndex, so if an id appears twice, its later index
            // wins.
            if (selectedCategoryId == dataBean.categoryId){
                selectedIndex = index
            }
        }
        val fragmentPagerAdapter =
            FragmentLazyPagerAdapter(childFragmentManager, list, titleList)
        // Keeps up to four pages on each side of the current one alive, so nearby category lists
        // are not rebuilt while swiping.
        pager_news.offscreenPageLimit = 4
        // The adapter is set before the tabs are bound to the pager, and the tab is chosen only
        // after binding.
        pager_news.adapter = fragmentPagerAdapter
        tab_news.setViewPager(pager_news)
        tab_news.currentTab = selectedIndex
    }

    override fun onError(s: String?) {
       // Clears the loading state even on failure, so the screen does not stay stuck. No tabs are
       // built in that case.
       showSuccess()
        ToastUtils.showFormattedToast(s)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back here restores a white status bar with dark icons.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .init()
        CommonUtils.uploadUserImage(HotNewsFragment::class.java.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

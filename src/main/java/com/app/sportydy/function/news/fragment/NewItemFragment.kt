/*
 * Shows one category's news as a paged list with pull-to-refresh and load-more. initData reads the
 * category id from the arguments and requests page 1. onRefresh resets to page 1 before
 * requesting, and onLoadMore steps pageNumber forward before requesting. Results reach
 * showTopicInfo, which replaces the list on page 1 and appends on later pages. Failures reach
 * onError, which undoes a failed page step. Since pageNumber is shared between each request and
 * its callback, it must still hold the requested page when the answer arrives.
 */
package com.app.sportydy.function.news.fragment

import android.os.Bundle
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.news.adapter.NewsItemAdapter
import com.app.sportydy.function.news.bean.TopicInfoData
import com.app.sportydy.news.topic.api.TopicInfoApi
import com.app.sportydy.news.topic.presenter.TopicInfoPresenter
import com.app.sportydy.news.topic.view.TopicInfoView
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_new_item.*

/*
资讯子Fragment
 */
class NewItemFragment : SportBaseFragment<TopicInfoApi, TopicInfoView, TopicInfoPresenter>(),TopicInfoView,
    OnRefreshLoadMoreListener {
    // The category id goes through arguments so it survives fragment recreation. initData reads
    // it back.
    companion object Factory {
        fun newInstance(categoryId:String) = NewItemFragment().apply {
            val bundle = Bundle()
            bundle.putString("categoryId",categoryId)
            arguments = bundle
        }
    }
    private var newsAdapter = NewsItemAdapter()
    private var categoryId = ""
    private var pageNumber = 1
    // Also decides whether more pages exist: a page shorter than this turns load-more off.
    private var pageSize = 10

    override fun showTopicInfo(t: TopicInfoData) {
        showSuccess()
        base_refresh.finishRefresh()
        base_refresh.finishLoadMore()
        // Page 1 drops the old rows first, so a refresh does not repeat items.
        if ( pageNumber == 1){
            newsAdapter.data.clear()
            t.data?.let { newsAdapter.addData(it) }
        }else{
            t.data?.let { newsAdapter.addData(it) }
        }
        // With pageSize 10, a page of 7 items turns load-more off. A page of exactly 10 leaves it
        // on. An empty or null page turns it off.
        if (t.data.isNullOrEmpty() || t.data.size < pageSize){
            base_refresh.setEnableLoadMore(false)
        }else{
            base_refresh.setEnableLoadMore(true)
        }
    }

    override fun initData() {
        categoryId = arguments?.getString("categoryId", "").toString()
        showLoading()
        presenter?.loadTopicInfos(categoryId,pageNumber,pageSize)
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_item

    override fun getLoadTarget(): Any? {
        return base_layout
    }

    override fun initView() {
        base_recycler.adapter = newsAdapter
        base_refresh.setOnRefreshLoadMoreListener(this)
        // Stays off until showTopicInfo receives a full page.
        base_refresh.setEnableLoadMore(false)
        base_refresh.setEnableRefresh(true)
        // The adapter shows this view whenever its data is empty, including after a refresh that
        // returns nothing.
        newsAdapter.setEmptyView(R.layout.view_empty)
        base_recycler.setPadding(0, CommonUtils.dpToPx(15f),0,0)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes showTopicInfo replace the list instead of appending to it.
        pageNumber = 1
        presenter?.loadTopicInfos(categoryId, pageNumber, pageSize)
    }

    override fun onError(s: String?) {
        showSuccess()
        base_refresh.finishRefresh()
        base_refresh.finishLoadMore()
        // Undoes the step from onLoadMore. For example, if page 3 fails, pageNumber returns to 2
        // and the next load-more asks for 3 again. Page 1 is never decremented.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtils.showFormattedToast(s)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //加载下一页
        pageNumber++
        presenter?.loadTopicInfos(categoryId,pageNumber,pageSize)
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }


}

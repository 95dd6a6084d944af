/*
 * Shows one special page. initView wires the back button and the adapter. initData switches to the
 * loading state and asks the presenter for the detail of the id extra. The presenter answers
 * through showWelfareDetail or onError, and both of these callbacks switch back to the success
 * state.
 */
package com.app.sportydy.function.welfare.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.welfare.adapter.SpecialItemAdapter
import com.app.sportydy.function.welfare.bean.WelfareDetailData
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.welfare.model.WelfareDetailModel
import com.app.sportydy.welfare.presenter.WelfareDetailPresenter
import com.app.sportydy.welfare.view.WelfareDetailView

/**
 * A topic, special or welfare page: the detail of the "id" extra (an Int), shown as its title and
 * its rows of content, goods, section titles and further topics.
 */
class SpecialDetailActivity : SportBaseActivity<WelfareDetailModel, WelfareDetailView, WelfareDetailPresenter>(),
    WelfareDetailView {

    private val adapter = SpecialItemAdapter()

    override fun getLayoutId(): Int = R.layout.activity_special_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // White status bar with dark icons; fitsSystemWindows keeps the content below the bar.
        getImmersionBar()?.statusBarColor(R.color.white)
            ?.fitsSystemWindows(true)
            ?.statusBarDarkFont(true)
            ?.init()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.base_recycler).adapter = adapter
    }

    override fun initData() {
        showLoadingState()
        // A missing extra gives 0, and that 0 is still sent as the id.
        presenter?.loadWelfareDetail(intent.getIntExtra("id", 0))
    }

    override fun showWelfareDetail(data: WelfareDetailData?) {
        showSuccessState()
        // A null reply or null data still clears the loading state but leaves the title and list
        // unchanged.
        val detail = data?.data ?: return
        findViewById<TextView>(R.id.tv_title).text = detail.title
        adapter.setList(detail.list)
    }

    override fun onError(msg: String?) {
        ToastUtils.showFormattedToast(msg)
        // The loading state is cleared after the toast, so a failed load leaves the list empty
        // rather than showing the loader.
        showSuccessState()
    }

    override fun getLoadTarget(): Any? {
        return findViewById<RecyclerView>(R.id.base_recycler)
    }
}

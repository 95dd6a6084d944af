package com.app.sportydy.function.shopping.activity

import android.os.Bundle

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.app.sportydy.function.shopping.adapter.ShopHomeHotAdapter
import com.app.sportydy.function.shopping.mvp.model.ShopHomeHotModel
import com.app.sportydy.module.shop.mvp.presenter.ShopHomeHotPresenter
import com.app.sportydy.module.shop.mvp.view.ShopHomeHotView
import com.scwang.smart.refresh.layout.a.f
import com.scwang.smart.refresh.layout.b.e
import com.scwang.smart.refresh.layout.b.h
import kotlinx.android.synthetic.main.activity_shop_home_more_goods.*

class ShopHomeHotGoodActivity : SportBaseActivity<ShopHomeHotModel, ShopHomeHotView, ShopHomeHotPresenter>(),
    ShopHomeHotView, e, h {

    override fun getLayoutId(): Int = R.layout.activity_shop_home_more_goods

    override fun getLoadTarget(): Any = base_refresh

    private var pageIndex: Int = 1

    //1 体育派推荐 2新品上线
    private var listType: Int = 1

    private var pageSize: Int = 10

    private var adapter: ShopHomeHotAdapter =
        ShopHomeHotAdapter()

    override fun initData() {
        // Any value other than 1 selects the new-goods list, for both the title and loadGoods.
        listType = intent.getIntExtra("type", 1)
        showLoadingState()
        tv_title.text = if (listType == 1) "体育派推荐" else "新品上线"
        loadGoods()

    }

    override fun initView() {
        base_refresh.z(false)
        base_refresh.A(false)
        iv_back.setOnClickListener {
            finish()
        }
        base_recycler.adapter = adapter
        base_refresh.E(this)
        base_refresh.z(false)
        base_refresh.A(true)
        adapter.setEmptyView(R.layout.normal_page_empty_view)
    }

    // reload from the first page
    override fun d0(refreshLayout: f) {
        pageIndex = 1
        loadGoods()
    }

    // load the next page
    override fun H0(refreshLayout: f) {
        // The page number is raised before the request because showEquipment reads it to choose
        // between replacing and appending.
        pageIndex++
        loadGoods()
    }

    private fun loadGoods() {
        if (listType == 1) getPresenter()?.getRecommendGoods(pageIndex, pageSize)
        else getPresenter()?.getNewGoods(pageIndex, pageSize)
    }

    override fun showEquipment(data: List<EquipmentItemBean>) {
        showSuccessState()
        base_refresh.o()
        base_refresh.j()
        // Page 1 replaces the whole list so a refresh drops old items; later pages are appended.
        if (pageIndex == 1) adapter.setNewInstance(data.toMutableList())
        else adapter.addData(data)
        // A page shorter than pageSize is taken as the last one: 7 items with pageSize 10 is the
        // only kind of result that passes false here.
        if (data.size < pageSize) base_refresh.z(false)
        else base_refresh.z(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //全屏状态栏
        getImmersionBar()?.d0(R.color.color_191E)?.j(true)?.f0(true)?.E()
    }

}

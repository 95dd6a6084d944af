/*
 * Loads delivery tracking for the order id passed as an extra, then shows the company, waybill
 * number and tracking entries once the presenter calls showExpressInfo. The copy button is wired
 * only after a response arrives and is bound to that response's data.
 */
package com.app.sportydy.function.order.activity

import android.os.Bundle
import com.app.sportydy.R
import com.app.sportydy.order.api.ExpressInfoApi
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.adapter.ExpressInfoAdapter
import com.app.sportydy.function.home.bean.ExpressInfoData
import com.app.sportydy.function.shopping.order.presenter.ExpressInfoPresenter
import com.app.sportydy.order.view.ExpressInfoView
import kotlinx.android.synthetic.main.activity_own_express_info.*

class ExpressInfoActivity : SportBaseActivity<ExpressInfoApi, ExpressInfoView, ExpressInfoPresenter>(), ExpressInfoView {
    private val expressAdapter = ExpressInfoAdapter()

    override fun initData() {
        val orderId = intent.getStringExtra("orderId")
        // If the extra is missing, toString turns null into the text "null".
        getPresenter()?.loadExpress(orderId.toString())
    }

    override fun initView() {
        express_recycler.adapter = expressAdapter
        iv_back.setOnClickListener { finish() }
    }

    override fun showExpressInfo(t: ExpressInfoData) {
        tv_express_name.text = "快递公司：${t.data.companyName}"
        tv_express_no.text = "运单号：${t.data.shipperCode}"
        // The listener is replaced on each response, so copying always uses the latest data.
        tv_copy.setOnClickListener(CopyClickListener(t))
        // The nested tracking list replaces the adapter's current content.
        expressAdapter.setNewInstance(t.data.data)
    }

    override fun getLayoutId() = R.layout.activity_own_express_info

    override fun getLoadTarget() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar?.run {
            statusBarColor(R.color.white)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
    }

}

/*
 * Shows the payment-completed screen as a single list. The first item is a PaySuccessData summary
 * built from intent extras, and goods from the presenter are appended after it. One
 * MultiTypeAdapter renders both kinds of item through a delegate registered for each class. Back
 * and "complete" both finish the activity.
 */
package com.app.sportydy.function.order.activity

import android.os.Bundle

import com.app.sportydy.R
import com.app.sportydy.order.api.HomeGoodApi
import com.app.sportydy.order.view.HomeGoodView
import com.app.sportydy.function.shopping.order.presenter.PayCompletedModel
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.home.adapter.delegate.HomeGoodDelegate
import com.app.sportydy.function.home.bean.HomeGoodData
import com.app.sportydy.function.order.adapter.OrderPayDetailsDelegate
import com.app.sportydy.function.order.bean.PaySuccessData
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.android.synthetic.main.activity_pay_completed.*

class PayCompletedActivity : SportBaseActivity<HomeGoodApi, HomeGoodView, PayCompletedModel>(), HomeGoodView {

    // This list is the adapter's backing list. initData puts the summary at index 0, and
    // showHomeGood only appends, so the summary stays first.
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()


    override fun initView() {
        // Each item class needs a delegate registered before it is displayed; an unregistered
        // class in items would have no delegate to render it.
        adapter.register(HomeGoodData.ResultBean::class.java, HomeGoodDelegate())
        val deleage = OrderPayDetailsDelegate()
        // The delegate receives this activity as a reference.
        deleage.activity = this
        adapter.register(PaySuccessData::class.java, deleage)
        adapter.items = items
        content_recyclerview.adapter = adapter
        iv_back.setOnClickListener { finish() }
        tv_complete.setOnClickListener {
            finish()
        }
    }

    // Empty or null results change nothing. Example: with the summary alone, items.size is 1, so
    // four goods are inserted at positions 1 to 4.
    override fun showHomeGood(t: HomeGoodData) {
        if (!t.result.isNullOrEmpty()){
            val start = items.size
            items.addAll(t.result!!)
            adapter.notifyItemRangeInserted(start, t.result!!.size)
        }
    }

    override fun initData() {
        val data=PaySuccessData()
        data.orderId=intent.getStringExtra("orderId")
        data.goodId=intent.getStringExtra("goodId")
        data.payMethod=intent.getStringExtra("payMethod")
        // Defaults when an extra is absent: orderType 1, allPrice 0f and jumpType 2; the string
        // fields stay null.
        data.orderType=intent.getIntExtra("orderType", 1)
        data.allPrice=intent.getFloatExtra("allPrice",0f)
        data.jumpType=intent.getIntExtra("jumpType", 2)
        items.add(data)
        adapter.notifyDataSetChanged()
        // The goods load is started only after the summary is in items, so goods returned by
        // showHomeGood land behind it.
        getPresenter()?.loadData()
    }

    override fun getLoadTarget(): Any? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_completed
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        //沉浸式状态栏
        getImmersionBar()?.statusBarColor(R.color.C_FFFFFF)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }
}

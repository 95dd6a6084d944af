/*
 * Fetches the coupon list for a caller-supplied HashMap of query fields. The result goes to the
 * view on errno 0 and to onError otherwise.
 */
package com.app.sportydy.presenter

import com.app.sportydy.function.home.bean.CouponListData
import com.app.sportydy.api.CouponListRequest
import com.app.sportydy.view.CouponListView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class CouponListPresenter : BasePresenter<CouponListRequest, CouponListView>() {

    /**
     * 加载优惠券列表
     */
    fun loadCouponList(map: HashMap<String, Any>) {
        // The map goes to the model as is, so its keys and values are whatever the caller put in.
        val queue = getModel()?.getCouponList(map)
        subscribe(queue, object : BaseObserver<CouponListData>() {
            override fun onNext(value: CouponListData?) {
                super.onNext(value)
                if (value != null) {
                    if (value.errno==0) {
                        getView()?.showCoupons(value)
                    } else {
                        // A nonzero errno sends errmsg directly, with no fallback applied here.
                        getView()?.onError(value.errmsg)
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }


            override fun onError(e: Throwable?) {
                super.onError(e)
                // A null throwable and a throwable with a null message both reach the run block
                // and report the generic error text.
                e?.message?.let {
                    getView()?.onError(
                        it
                    )
                } ?: run {
                    getView()?.onError("网络错误")
                }
            }
        })
    }
}

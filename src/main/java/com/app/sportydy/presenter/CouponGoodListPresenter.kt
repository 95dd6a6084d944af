/*
 * Loads the goods tied to one coupon, keyed by ucId, and reports them to the view. A response with
 * errno 0 reaches showCouponGoods. A failed response reports its errmsg, or the generic error text
 * when errmsg is null. A null response, or a throwable without a message, also gets the generic
 * text.
 */
package com.app.sportydy.presenter

import com.app.sportydy.function.home.bean.CouponGoodListData
import com.app.sportydy.api.CouponGoodListRequest
import com.app.sportydy.view.CouponGoodListView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class CouponGoodListPresenter : BasePresenter<CouponGoodListRequest, CouponGoodListView>() {

    /**
     * 获取优惠券商品列表
     */
    fun loadCouponGoods(ucId: String) {
        // ucId is forwarded as given; an empty string is not checked here.
        val queue = getModel()?.getCouponGoods(ucId)
        subscribe(queue, object : BaseObserver<CouponGoodListData>() {
            override fun onNext(value: CouponGoodListData?) {
                super.onNext(value)
                if (value != null) {
                    if (value.errno == 0) {
                        getView()?.showCouponGoods(value)
                    } else {
                        // This branch substitutes the generic text for a null errmsg; for example,
                        // errno 5 with errmsg null shows 网络错误, while errno 5 with a text shows
                        // that text.
                        value.errmsg?.let {
                            getView()?.onError(
                                it
                            )
                        } ?: run {
                            getView()?.onError("网络错误")
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }


            override fun onError(e: Throwable?) {
                super.onError(e)
                // A throwable with no message reports the generic error text.
                e?.message?.let {
                    getView()?.onError(
                        it
                    )
                } ?: getView()?.onError("网络错误")
            }
        })
    }
}

/*
 * Loads travel labels and goods search results through TravelLabelModel and passes them to a
 * TravelLabelView. Both requests map outcomes the same way. errno 0 sends the data to the matching
 * show method. Any other errno sends errmsg, or the fixed fallback text, to onError, and a null
 * body also sends the fallback. searchGoods differs only in going through subscribeWithLoading
 * with the caller's progress flag.
 */
package com.app.sportydy.travel.presenter

import com.app.sportydy.function.home.bean.SearchGoodData
import com.app.sportydy.function.travel.bean.TravelLabelData
import com.app.sportydy.travel.model.TravelLabelModel
import com.app.sportydy.travel.view.TravelLabelView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class TravelPresenter : BasePresenter<TravelLabelModel?, TravelLabelView?>() {
    fun loadTravelLabels(cityName: String, category1Id: String) {
        // Uses plain subscribe, so this request takes no progress flag.
        subscribe(getModel()?.getTravelLabels(cityName, category1Id), object : BaseObserver<TravelLabelData?>() {
            public override fun onNext(tBaseData: TravelLabelData?) {
                super.onNext(tBaseData)

                // Example: a body with errno 1 and a null errmsg reports the fallback text; with
                // errno 0, errmsg is never read.
                if (tBaseData != null) {
                    if (tBaseData.errno == 0) {
                        this@TravelPresenter.getView()?.showTravelLabels(tBaseData)
                    } else if (tBaseData.errmsg != null) this@TravelPresenter.getView()
                        ?.onError(tBaseData.errmsg)
                    else this@TravelPresenter.getView()?.onError("网络错误")
                } else this@TravelPresenter.getView()?.onError("网络错误")
            }

            public override fun onError(e: Throwable?) {
                super.onError(e)

                // A null throwable reports nothing to the view.
                if (e != null) {
                    val message = e.message
                    // Throwables without a message report the generic error text.
                    this@TravelPresenter.getView()?.onError(message ?: "网络错误")
                }
            }
        })
    }

    fun searchGoods(params: Map<String, Any>, progress: Boolean) {
        // progress goes to subscribeWithLoading unchanged; the base presenter decides what it
        // does.
        subscribeWithLoading(getModel()?.searchGoods(params), object : BaseObserver<SearchGoodData?>() {
            public override fun onNext(tBaseData: SearchGoodData?) {
                super.onNext(tBaseData)

                if (tBaseData != null) {
                    if (tBaseData.errno == 0) {
                        this@TravelPresenter.getView()?.showSearchGoods(tBaseData)
                    } else if (tBaseData.errmsg != null) this@TravelPresenter.getView()
                        ?.onError(tBaseData.errmsg)
                    else this@TravelPresenter.getView()?.onError("网络错误")
                } else this@TravelPresenter.getView()?.onError("网络错误")
            }

            public override fun onError(e: Throwable?) {
                super.onError(e)

                if (e != null) {
                    val message = e.message
                    this@TravelPresenter.getView()?.onError(message ?: "网络错误")
                }
            }
        }, progress)
    }
}

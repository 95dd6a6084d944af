/*
 * Loads search suggestions, travel cities and goods search results from GoodsModel and routes each
 * to the TravelSearchView. Every load follows the same shape: a response with errno 0 goes to the
 * matching show method, while a non-zero errno or a null response becomes an onError message. A
 * failed request reports the Throwable's message instead. The view is fetched through viewOf on
 * every callback, so results that arrive while view() is null are dropped.
 */
package com.app.sportydy.travel.presenter

import com.app.sportydy.function.home.bean.GoodSuggestData
import com.app.sportydy.function.home.bean.SearchGoodData
import com.app.sportydy.function.travel.bean.TravelCityData
import com.app.sportydy.travel.model.GoodsModel
import com.app.sportydy.travel.view.TravelSearchView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class GoodsPresenter : BasePresenter<GoodsModel,TravelSearchView>(){

    companion object {
        /**
         * Looks up the presenter's current view; callers chain with ?. so a null view skips the
         * call.
         */
        private fun viewOf(presenter: GoodsPresenter): TravelSearchView? {
            return presenter.view()
        }
    }

    fun loadGoodSuggest() {
        addRequest(model()?.getGoodSuggest(), object : BaseObserver<GoodSuggestData>() {
            override fun onNext(data: GoodSuggestData?) {
                super.onNext(data)
                if (data != null) {
                    // errno 0 marks success; any other value goes down the error path with errmsg.
                    if(data.errno == 0) {
                        viewOf(this@GoodsPresenter)?.showGoodSuggest(data)
                    }else{
                        // Reports errmsg when present and the fixed fallback text when errmsg is
                        // null.
                        data.errmsg?.let {
                            viewOf(this@GoodsPresenter)?.onError(
                                it
                            )
                        }?:viewOf(this@GoodsPresenter)?.onError("网络错误")
                    }
                }else{
                    viewOf(this@GoodsPresenter)?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A null Throwable takes the same fallback as one without a message, through
                // e?.message.
                e?.message?.let {
                    viewOf(this@GoodsPresenter)?.onError(it)
                } ?: viewOf(this@GoodsPresenter)?.onError("网络错误")
            }
        })
    }

    /**
     * Registers through addSubscription, unlike the other two loaders, which use addRequest; on a
     * non-zero errno the raw errmsg is passed on.
     */
    fun loadTravelCities(){
        addSubscription(model()?.getTravelCities(), object : BaseObserver<TravelCityData>() {
            override fun onNext(data: TravelCityData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.errno == 0) {
                        viewOf(this@GoodsPresenter)?.showCity(data)
                    } else {
                        viewOf(this@GoodsPresenter)?.onError(data.errmsg)
                    }
                } else {
                    viewOf(this@GoodsPresenter)?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.let {
                    viewOf(this@GoodsPresenter)?.onError(it)
                } ?: viewOf(this@GoodsPresenter)?.onError("网络错误")
            }
        })
    }

    /**
     * bef is handed to addRequest as its third argument and has no other use here.
     */
    fun searchGoods(params:Map<String,Any>,bef:Boolean){
        addRequest(model()?.searchGoods(params), object : BaseObserver<SearchGoodData>() {
            override fun onNext(data: SearchGoodData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.errno == 0) {
                        viewOf(this@GoodsPresenter)?.showSearchGoods(data)
                    } else {
                        data.errmsg?.let {
                                viewOf(this@GoodsPresenter)?.onError(
                                    it
                                )
                            } ?: viewOf(this@GoodsPresenter)?.onError("网络错误")
                    }
                } else {
                    viewOf(this@GoodsPresenter)?.onError("网络错误")
                }
            }

            // Throwables without a message report the generic error text.
            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.let {
                    viewOf(this@GoodsPresenter)?.onError(it)
                } ?: viewOf(this@GoodsPresenter)?.onError("网络错误")
            }
        },bef)
    }
}

/*
 * Fetches recommended goods, search suggestions and keyword search results through the model and
 * passes each response to the view. Every method follows one pattern: it builds a flowable from
 * the model, hands it to the base class's request with an observer, and in onNext treats errno 0
 * as success and routes anything else to the view's onError. A null body, or an error reply
 * without errmsg, falls back to the generic error string, so every reply that reaches onNext
 * produces exactly one view callback. The view is reached with safe calls, so results arriving
 * while no view is attached are dropped.
 */
package com.app.sportydy.presenter

import com.app.sportydy.api.GoodSearchRequest
import com.app.sportydy.function.home.bean.GoodRecommendData
import com.app.sportydy.function.home.bean.GoodSuggestData
import com.app.sportydy.function.home.bean.SearchGoodData
import com.app.sportydy.view.GoodsView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class GoodsPresenter : BasePresenter<GoodSearchRequest, GoodsView?>() {
    fun loadRecommend() {
        val flowable = model?.getRecommendGoods()
        request(flowable, object : BaseObserver<GoodRecommendData?>() {
            override fun onNext(goodRecommendData: GoodRecommendData?) {
                // The base observer's onNext runs before the errno check, and the other two
                // observers here keep the same order.
                super.onNext(goodRecommendData)
                if (goodRecommendData != null) {
                    // Only errno 0 counts as success; any other code, positive or negative, is
                    // reported as an error, using the server's errmsg when one is present.
                    if (goodRecommendData.errno == 0) {
                        view?.showRecommendGoods(goodRecommendData)
                    } else {
                        if (goodRecommendData.errmsg != null) {
                            view?.onError(goodRecommendData.errmsg)
                        } else {
                            view?.onError("网络错误")
                        }
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // In contrast, a transport failure with a null throwable produces no callback, and one
                // without a message reports the generic text. The same holds in loadSuggest and
                // searchGoods.
                if (e == null) return
                val message = e.message ?: "网络错误"
                view?.onError(message)
            }
        })
    }

    fun loadSuggest() {
        val flowable = model?.getGoodSuggestions()
        request(flowable, object : BaseObserver<GoodSuggestData?>() {
            override fun onNext(goodSuggestData: GoodSuggestData?) {
                super.onNext(goodSuggestData)
                if (goodSuggestData != null) {
                    if (goodSuggestData.errno == 0) {
                        view?.showSuggestGoods(goodSuggestData)
                    } else {
                        if (goodSuggestData.errmsg != null) {
                            view?.onError(goodSuggestData.errmsg)
                        } else {
                            view?.onError("网络错误")
                        }
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e == null) return
                val message = e.message ?: "网络错误"

                view?.onError(message)
            }
        })
    }

    fun searchGoods(
        keyword: String,
        page: Int,
        limit: Int = 10,
        isLoading: Boolean = true
    ) {
        // limit defaults to 10 items per page, and page is passed through unchanged, so paging is
        // driven entirely by the caller; isLoading is forwarded as the third argument of request
        // below.
        val flowable = model?.searchGoods(keyword, page, limit)
        request(flowable, object : BaseObserver<SearchGoodData?>() {
            override fun onNext(searchGoodData: SearchGoodData?) {
                super.onNext(searchGoodData)
                if (searchGoodData != null) {
                    if (searchGoodData.errno == 0) {
                        view?.showSearchGoods(searchGoodData)
                    } else {
                        if (searchGoodData.errmsg != null) {
                            view?.onError(searchGoodData.errmsg)
                        } else {
                            view?.onError("网络错误")
                        }
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e == null) return
                val message = e.message ?: "网络错误"
                view?.onError(message)
            }
        }, isLoading)
    }
}

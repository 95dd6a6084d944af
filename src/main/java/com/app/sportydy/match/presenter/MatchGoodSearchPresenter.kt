/*
 * Runs a goods search through MatchGoodSearchModel and reports to MatchGoodSearchView using
 * BasePresenter's subscribe helper. A payload with errno 0 reaches onGoodSearchResult, while a
 * null payload, a nonzero errno with its errmsg, or a stream error as its text all reach onError.
 */
package com.app.sportydy.match.presenter

import com.app.sportydy.function.match.bean.MatchGoodSearchData
import com.app.sportydy.match.model.MatchGoodSearchModel
import com.app.sportydy.match.view.MatchGoodSearchView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class MatchGoodSearchPresenter : BasePresenter<MatchGoodSearchModel, MatchGoodSearchView>() {

    fun searchGoods(params: Map<String, Any>,showLoading:Boolean) {
        subscribe(
            model?.fetchGoods(params),
            object : BaseObserver<MatchGoodSearchData>() {
                override fun onNext(data: MatchGoodSearchData?) {
                    if (data != null) {
                        if (data.errno == 0) {
                            getView()?.onGoodSearchResult(data)
                        } else getView()?.onError(data.errmsg)
                    } else getView()?.onError("网络错误")
                }

                // super.onError runs first, so BaseObserver's own error handling happens before
                // the view is told.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    getView()?.onError(e.toString())
                }
            },
            showLoading
        )
    }
}

/*
 * Runs a match search through MatchSearchModel and reports to MatchSearchResultView using
 * BasePresenter's subscribe helper, without the showLoading argument that the sibling search
 * presenters pass. A payload with errno 0 reaches onSearchResult, while a null payload, a nonzero
 * errno with its errmsg, or a stream error as its text all reach onError.
 */
package com.app.sportydy.match.presenter

import com.app.sportydy.function.match.bean.MatchSearchData
import com.app.sportydy.match.model.MatchSearchModel
import com.app.sportydy.match.view.MatchSearchResultView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class MatchSearchPresenter : BasePresenter<MatchSearchModel, MatchSearchResultView>() {

    fun searchMatches(params: Map<String, Any>) {
        subscribe(
            model?.fetchMatches(params),
            object : BaseObserver<MatchSearchData>() {
                override fun onNext(data: MatchSearchData?) {
                    if (data != null) {
                        if (data.errno == 0) {
                            getView()?.onSearchResult(data)
                        } else getView()?.onError(data.errmsg)
                    } else getView()?.onError("网络错误")
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    getView()?.onError(e.toString())
                }
            }
        )
    }
}

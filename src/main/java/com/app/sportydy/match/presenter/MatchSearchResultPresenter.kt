/*
 * Runs a match search through MatchSearchResultModel for MatchSearchDisplayView, with the same
 * result handling as MatchSearchPresenter. errno 0 reaches onSearchResult, while a null payload, a
 * nonzero errno or a stream error is turned into an onError message.
 */
package com.app.sportydy.match.presenter

import com.app.sportydy.function.match.bean.MatchSearchData
import com.app.sportydy.match.model.MatchSearchResultModel
import com.app.sportydy.match.view.MatchSearchDisplayView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class MatchSearchResultPresenter : BasePresenter<MatchSearchResultModel,MatchSearchDisplayView>() {

    /**
     * showLoading goes unchanged to BasePresenter.subscribe, which the search call in
     * MatchSearchPresenter leaves out.
     */
    fun searchMatchResults(params: Map<String, Any>,showLoading:Boolean) {
        subscribe(
            model?.fetchMatchResults(params),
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
            },
            showLoading
        )
    }
}

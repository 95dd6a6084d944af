/*
 * Serves MatchSearchTypeView with two independent requests through MatchSearchTypeModel: the
 * available search types for a type code, and match search results for a query map. Both use
 * BasePresenter's subscribe and the same rule: errno 0 forwards the payload, while a null payload,
 * a nonzero errno or a stream error becomes an onError call. Neither call depends on the other, so
 * they can be issued in any order.
 */
package com.app.sportydy.match.presenter

import com.app.sportydy.function.match.bean.MatchSearchData
import com.app.sportydy.function.match.bean.MatchSearchType
import com.app.sportydy.match.model.MatchSearchTypeModel
import com.app.sportydy.match.view.MatchSearchTypeView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class MatchSearchTypePresenter : BasePresenter<MatchSearchTypeModel, MatchSearchTypeView>() {

    /**
     * Unlike searchMatches, this method takes the showLoading flag first, before the type code.
     */
    fun loadSearchTypes(showLoading:Boolean,type:Int) { // 网络请求
        subscribe(
            model?.fetchSearchTypes(type),
            object : BaseObserver<MatchSearchType?>() {
                override fun onNext(data: MatchSearchType?) {
                    if (data != null) {
                        if (data.errno == 0) getView()?.onSearchType(
                            data!!
                        ) else getView()?.onError(data.errmsg)
                    } else getView()?.onError("网络错误")
                }

                // BaseObserver's own onError runs before the view hears of the failure.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    getView()?.onError(e.toString())
                }
            },showLoading
        )
    }

    fun searchMatches(params: Map<String, Any>,showLoading:Boolean) {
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
            },
            showLoading
        )
    }
}

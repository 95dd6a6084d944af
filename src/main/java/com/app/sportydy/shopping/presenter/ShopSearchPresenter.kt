/*
 * Runs a shop search with query parameters built by the caller and passes the reply on to a
 * ShopSearchView. Errno 0 counts as success, and any other errno or a null reply counts as an
 * error.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.ShopSearchData
import com.app.sportydy.function.shopping.mvp.model.ShopSearchModel
import com.app.sportydy.shopping.view.ShopSearchView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class ShopSearchPresenter : BasePresenter<ShopSearchModel, ShopSearchView>() {


    fun searchShops(
        params: Map<String, Any>,
        isRefresh: Boolean
    ) {
        // isRefresh is passed to subscribe unchanged.
        subscribe(
            model?.searchShops(params),
            object : BaseObserver<ShopSearchData>() {
                override fun onNext(responce: ShopSearchData?) {
                    if (responce != null) {
                        if (responce.errno == 0) {
                            view?.showSearchResult(responce)
                        } else {
                            view?.onError(responce.errmsg)
                        }
                    } else {
                        view?.onError("网络错误")
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // The view receives the throwable's toString, which includes the class name,
                    // and a null throwable gives the text "null".
                    view?.onError(e.toString())
                }
            },
            isRefresh
        )
    }
}

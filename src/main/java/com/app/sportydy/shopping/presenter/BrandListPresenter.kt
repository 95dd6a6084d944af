/*
 * Loads paged brand lists and runs goods searches through the model, turning each reply into a
 * view call. Both methods check an integer errno, where 0 means success and the data is shown. Any
 * other code passes errmsg to onError, and a null reply gets the fixed network-error text.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.GoodBrandData
import com.app.sportydy.function.shopping.bean.ShopSearchData
import com.app.sportydy.function.shopping.mvp.model.BrandSearchModel
import com.app.sportydy.shopping.view.GoodsSearchView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class BrandListPresenter : BasePresenter<BrandSearchModel, GoodsSearchView>() {
    fun loadBrands(page:Int){
        request(
            getModel()?.getGoodsBrands(page), object : BaseObserver<GoodBrandData>() {
                override fun onNext(data: GoodBrandData?) {
                    data?.let {
                        if (it.errno == 0) {
                            getView()?.showGoodBrands(it)
                        } else {
                            getView()?.onError(it.errmsg)
                        }
                    } ?: getView()?.onError("网络错误")
                }

                // "$e" renders the whole throwable, class name included. A null throwable becomes
                // the text "null".
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    getView()?.onError("$e")
                }
            }
        )
    }

    /**
     * params goes to searchShops unchanged. isBrandContext is forwarded as the last argument of
     * requestWithOptions; this presenter gives it no meaning of its own.
     */
    fun searchGoods(params: Map<String,Any>,isBrandContext:Boolean) {
        requestWithOptions(
            getModel()?.searchShops(params), object : BaseObserver<ShopSearchData>() {
                override fun onNext(data: ShopSearchData?) {
                    data?.let {
                        if (it.errno == 0) {
                            getView()?.showSearchResult(it)
                        } else {
                            getView()?.onError(it.errmsg)
                        }
                    } ?: getView()?.onError("网络错误")
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    getView()?.onError("$e")
                }
            },isBrandContext
        )
    }

}

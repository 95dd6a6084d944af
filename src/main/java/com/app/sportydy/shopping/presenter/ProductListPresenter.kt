/*
 * Queries a product list through ProductListModel and passes it to a ProductListView. The model
 * call and a BaseObserver go to subscribe(). An errno of 0 shows the list, while any other code, a
 * null response or a failure reports an error message.
 */
package com.app.sportydy.shopping.presenter

import lib.log.core.Logger
import com.app.sportydy.function.home.bean.ProductItemListData
import com.app.sportydy.function.shopping.bean.ProductQueryParams
import com.app.sportydy.function.shopping.mvp.model.ProductListModel
import com.app.sportydy.shopping.view.ProductListView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class ProductListPresenter : BasePresenter<ProductListModel, ProductListView>() {

    fun loadProducts(request: ProductQueryParams) {
        // Logs a fixed debug message on every call, before the query is subscribed.
        Logger.d("测试！！！！")
        subscribe(modelOf()?.queryProducts(request), object : BaseObserver<ProductItemListData>() {
            override fun onNext(data: ProductItemListData?) {
                super.onNext(data)

                if (data != null) {
                    if (data.errno == 0) {
                        viewOf()?.showProductList(data)
                    } else {
                        // A null or empty errmsg is overwritten with the generic text on the
                        // response object itself, so the let below always runs and the changed
                        // message stays on data.
                        if (data.errmsg.isNullOrEmpty()) {
                            data.errmsg = "网络错误"
                        }
                        data.errmsg?.let { viewOf()?.onError(it) }
                    }

                } else viewOf()?.onError("网络错误")

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e?.message != null) viewOf()?.onError(e.message.toString()) else viewOf()?.onError(
                    "网络错误"
                )
            }
        })


    }
}

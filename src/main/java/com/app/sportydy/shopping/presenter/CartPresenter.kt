/*
 * Adds products to the cart and loads product details through AddCartModel, delivering the results
 * to a ProductDetailView. Each method hands the model call and a BaseObserver to request().
 * loadProductDetail also forwards its showLoading flag as a third argument, while addToCart uses
 * the two-argument form. A successful add goes to showCartResult and loaded details go to
 * showProductDetail. A null response from either call goes to onError with the generic error text.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.AddCartParams
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.function.shopping.mvp.model.AddCartModel
import com.app.sportydy.shopping.view.ProductDetailView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class CartPresenter : BasePresenter<AddCartModel, ProductDetailView>() {

    fun addToCart(product: AddCartParams) {
        request(
            modelOf()?.addToCart(product),
            object : BaseObserver<SimpleResponce>() {
                override fun onNext(responce: SimpleResponce?) {
                    super.onNext(responce)
                    if (responce != null) {
                        responce.errno
                        // Only errno 0 reaches showCartResult; other codes reach onError, with the
                        // generic error text when errmsg is null.
                        if (responce.errno == 0) {
                            viewOf()?.showCartResult(responce)
                        } else
                            viewOf()?.onError(responce.errmsg ?: "网络错误")
                    } else viewOf()?.onError("网络错误")
                }

                // A throwable with a message shows that message; otherwise the generic error text
                // is shown.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (e?.message != null)
                        viewOf()?.onError(e.message.toString())
                    else viewOf()?.onError("网络错误")
                }
            }
        )
    }

    fun loadProductDetail(id: String, showLoading: Boolean) {
        request(
            modelOf()?.getProductDetail(id),
            object : BaseObserver<ProductDetailBean>() {
                override fun onNext(bean: ProductDetailBean?) {
                    super.onNext(bean)
                    // Only errno 0 shows the details; other codes reach onError, with the generic
                    // error text when errmsg is null.
                    if (bean != null) {
                        if (bean.errno == 0) {
                            viewOf()?.showProductDetail(bean)
                        } else
                            viewOf()?.onError(bean.errmsg ?: "网络错误")
                    } else viewOf()?.onError("网络错误")
                }

                // Unlike addToCart's handler, this override does not call super.onError(e), so
                // only the view's onError runs on failure and the base observer's own failure
                // handling is not invoked.
                override fun onError(e: Throwable?) {
                    if (e?.message != null)
                        viewOf()?.onError(e.message.toString())
                    else viewOf()?.onError(
                        "网络错误"
                    )
                }
            }, showLoading
        )
    }
}

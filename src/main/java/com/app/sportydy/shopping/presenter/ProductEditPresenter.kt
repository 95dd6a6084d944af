/*
 * Backs the product confirmation screen: it loads a product by id, then sends a ProductDetailBean
 * through CartModel either to addToCart or to addToCartAndBuy, and routes each response to
 * ProductCommitView. All three methods pass the model's stream and a BaseObserver to request, but
 * only loadProductDetail forwards a needReg flag. errno 0 counts as success and leads to
 * showProductDetail, showCartResult or showCartUpdate, while a failure, a null body or a stream
 * error becomes an onError string.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.function.shopping.mvp.model.CartModel
import com.app.sportydy.shopping.view.ProductCommitView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

/**
 *确认商品订单
 *
 */
class ProductEditPresenter : BasePresenter<CartModel, ProductCommitView>() {

    fun loadProductDetail(id:String,needReg:Boolean) {
        // needReg goes straight to request as its last argument; updateProduct and createProduct
        // call request without one.
        request(getModel()?.getProductDetailById(id),
            object : BaseObserver<ProductDetailBean>() {
                override fun onNext(bean: ProductDetailBean?) {
                    super.onNext(bean)
                    if (bean != null) {
                        bean.errno
                        if (bean.errno == 0) {
                            getView()?.showProductDetail(bean)
                        } else {
                            // A non-zero errno with a null errmsg reports the generic error text.
                            getView()?.onError(bean.errmsg ?: "网络错误")
                        }
                    } else {
                        getView()?.onError("网络错误")
                    }
                }

                // super.onError is not called here, unlike in updateProduct and createProduct, so
                // only the view is told; a null message gives 网络错误.
                override fun onError(e: Throwable?) {
                    e?.message?.let { getView()?.onError(it) }
                        ?: getView()?.onError("网络错误")
                }
            }, needReg
        )
    }
    //更新购物车
    fun updateProduct(product: ProductDetailBean){
        // The addToCart result goes to showCartResult, while createProduct's result goes to
        // showCartUpdate, so the view tells the two outcomes apart by which callback fires.
        request(getModel()?.addToCart(product),object :BaseObserver<SimpleResponce>(){
            override fun onNext(responce: SimpleResponce?) {
                super.onNext(responce)
                if (responce!=null){
                    responce.errno
                    if (responce.errno==0){
                        getView()?.showCartResult(responce)
                    }else{
                        getView()?.onError(responce.errmsg ?: "网络错误")
                    }
                }else{
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                // BaseObserver's own onError runs first, then the view receives the exception
                // message, or 网络错误 when it is null.
                super.onError(e)
                if (e?.message!=null){
                    getView()?.onError(e.message!!)
                }else{
                    getView()?.onError("网络错误")
                }
            }
        })
    }

    //创建商品
    fun createProduct(product:ProductDetailBean){
        // Same flow as updateProduct, but the bean goes to addToCartAndBuy and success is reported
        // through showCartUpdate.
        request(getModel()?.addToCartAndBuy(product),object :BaseObserver<SimpleResponce>(){
            override fun onNext(responce: SimpleResponce?) {
                super.onNext(responce)
                if (responce!=null){
                    responce.errno
                    if (responce.errno==0){
                        getView()?.showCartUpdate(responce)
                    }else{
                        // As in updateProduct, a failure with no errmsg reports the generic error
                        // text.
                        getView()?.onError(responce.errmsg ?: "网络错误")
                    }
                }else{
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                // As in updateProduct, the base handling runs before the view gets the message or
                // the generic text.
                super.onError(e)
                if (e?.message!=null){
                    getView()?.onError(e.message!!)
                }else{
                    getView()?.onError("网络错误")
                }
            }
        })
    }
}

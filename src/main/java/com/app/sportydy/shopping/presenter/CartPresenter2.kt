/*
 * Drives the shopping cart: it loads the cart for the stored user and sends check, delete and
 * update requests. All four requests report back through showCartList or onError. Each reply is
 * judged the same way: errno 0 means success, any other code sends errmsg to the view, and a null
 * reply falls back to the fixed network-error text. A thrown error without a message also gets
 * that text.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.AddCartParams
import com.app.sportydy.function.shopping.bean.CartListData
import com.app.sportydy.function.shopping.mvp.model.CartListModel
import com.app.sportydy.shopping.view.CartView
import com.app.sportydy.utils.SpCache
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class CartPresenter2 : BasePresenter<CartListModel, CartView>() {
     fun loadCart() {
         // The user id is read with a default of 0 and turned into a string. With no stored user,
         // the request asks for the cart of id "0".
         val id = SpCache.getInstance().getValue("USER_ID", 0).toString()
         request(
             getModel()?.getCart(id), object : BaseObserver<CartListData>() {
                 override fun onNext(data: CartListData?) {
                     super.onNext(data)
                     data?.let {
                         // Loading also requires a non-null data field before calling
                         // showCartList. The three change methods below check errno alone, so they
                         // can pass a reply with null data to the view.
                         if (it.errno==0&&it.data!=null){
                             getView()?.showCartList(data)
                         }else{
                             // An empty errmsg is treated like a missing one here, so the view
                             // gets the network-error text instead of a blank message.
                             if (it.errmsg.isNullOrEmpty()){
                                 getView()?.onError("网络错误")
                             }else{
                                 getView()?.onError(it.errmsg)
                             }
                         }
                     } ?: getView()?.onError("网络错误")
                 }

                 override fun onError(e: Throwable?) {
                     super.onError(e)
                     if (e?.message != null) {
                         getView()?.onError(e.message!!)
                     } else {
                         getView()?.onError("网络错误")
                     }
                 }
             }
         )
     }


    /**
     * Sends the checked-state change through requestWithOptions. On success, the cart list
     * returned by this call is handed to showCartList, just as a load would be.
     */
    fun checkCartItems(params: AddCartParams) {
        requestWithOptions(
            getModel()?.checkCartItems(params), object : BaseObserver<CartListData>() {
                override fun onNext(data: CartListData?) {
                    super.onNext(data)
                    data?.let {
                        if (it.errno==0){
                            getView()?.showCartList(data)
                        }else{
                            getView()?.onError(it.errmsg)
                        }
                    } ?: getView()?.onError("网络错误")
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (e?.message != null) {
                        getView()?.onError(e.message!!)
                    } else {
                        getView()?.onError("网络错误")
                    }
                }
            }
        )
    }

    /**
     * Deletion uses the same reply handling as checkCartItems; only the model call differs.
     */
    fun deleteCartItems(params: AddCartParams) {
        requestWithOptions(
            getModel()?.deleteCartItems(params), object : BaseObserver<CartListData>() {
                override fun onNext(data: CartListData?) {
                    super.onNext(data)
                    data?.let {
                        if (it.errno==0){
                            getView()?.showCartList(data)
                        }else{
                            getView()?.onError(it.errmsg)
                        }
                    } ?: getView()?.onError("网络错误")
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (e?.message != null) {
                        getView()?.onError(e.message!!)
                    } else {
                        getView()?.onError("网络错误")
                    }
                }
            }
        )
    }

    /**
     * On success, the view receives the cart list returned by the update call itself; loadCart is
     * not called again.
     */
    fun updateCart(params: AddCartParams) {
        requestWithOptions(
            getModel()?.updateCart(params), object : BaseObserver<CartListData>() {
                override fun onNext(data: CartListData?) {
                    super.onNext(data)
                    data?.let {
                        if (it.errno==0){
                            getView()?.showCartList(data)
                        }else{
                            getView()?.onError(it.errmsg)
                        }
                    } ?: getView()?.onError("网络错误")
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (e?.message != null) {
                        getView()?.onError(e.message!!)
                    } else {
                        getView()?.onError("网络错误")
                    }
                }
            }
        )
    }
}

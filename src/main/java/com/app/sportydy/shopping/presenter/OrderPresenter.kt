/*
 * Submits match orders and requests operation data through OrderModel, then passes the results to
 * OrderView. All three methods follow one pattern: errno 0 goes to the success callback. A
 * non-zero errno reports errmsg, or the fixed network error text when errmsg is null. A null body
 * or a stream error also ends in onError. Unlike the contestant flows, every failure path here
 * reaches the view.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.OperationData
import com.app.sportydy.function.shopping.bean.OrderCommitResponce
import com.app.sportydy.function.shopping.bean.OrderParams
import com.app.sportydy.function.shopping.mvp.model.OrderModel
import com.app.sportydy.shopping.view.OrderView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class OrderPresenter :BasePresenter<OrderModel,OrderView>(){

    /*提交订单*/
     fun submitOrder(product:OrderParams,isRefresh:Boolean = true){
         // submitOrder defaults isRefresh to true, while the two operation requests default it to
         // false. The flag is only forwarded to subscribeWithOptions.
         subscribeWithOptions(getModel()?.submitMatchOrder(product), object : BaseObserver<OrderCommitResponce>(){
             override fun onNext(responce: OrderCommitResponce?) {
                 super.onNext(responce)
                 if (responce != null) {
                     if (responce.errno == 0) {
                         getView()?.showOrderCommit(responce)
                     } else {
                         // A rejected order with no errmsg still produces a message. So once a
                         // response arrives, an attached view gets exactly one of showOrderCommit
                         // or onError.
                         if(responce.errmsg!=null) {
                             getView()?.onError(responce.errmsg!!)
                         }else{
                             getView()?.onError("网络错误")
                         }
                     }
                 }else{
                     getView()?.onError("网络错误")
                 }
             }

             override fun onError(e: Throwable?) {
                 if (e?.message != null) {
                     // The !! is covered by the null check on the line above. A throwable without
                     // a message maps to the fallback text.
                     getView()?.onError(e?.message!!)
                 }else{
                     getView()?.onError("网络错误")
                 }
             }

         },isRefresh)
     }

    /*获取操作数据*/
    fun submitOperation(product:Map<String,String>,isRefresh: Boolean = false){
        // This takes only String values, while setGoodsCoupon accepts any value type. Both report
        // through showOperation, so the view gets the same callback whichever request answered.
        subscribeWithOptions(getModel()?.getOperationData(product), object : BaseObserver<OperationData>(){
            override fun onNext(data: OperationData?) {
                super.onNext(data)
                if (data != null) {
                    // errno 0 is the only success value. Any other code, including a negative one,
                    // is treated as a failure.
                    if (data.errno == 0) {
                        getView()?.showOperation(data)
                    } else {
                        if(data.errmsg!=null) {
                            getView()?.onError(data.errmsg!!)
                        }else{
                            getView()?.onError("网络错误")
                        }
                    }
                }else{
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                if (e?.message != null) {
                    getView()?.onError(e?.message!!)
                }else{
                    getView()?.onError("网络错误")
                }
            }
        },isRefresh)
    }

    /*查询操作数据*/
    fun setGoodsCoupon(product:Map<String,Any>,isRefresh: Boolean = false){
        // Sends the coupon map through the model's setGoodsCoupon. The reply is parsed as
        // OperationData and handled exactly like the reply in submitOperation.
        subscribeWithOptions(getModel()?.setGoodsCoupon(product), object : BaseObserver<OperationData>(){
            override fun onNext(data: OperationData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.errno == 0) {
                        getView()?.showOperation(data)
                    } else {
                        if(data.errmsg!=null) {
                            getView()?.onError(data.errmsg!!)
                        }else{
                            getView()?.onError("网络错误")
                        }
                    }
                }else{
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                if (e?.message != null) {
                    getView()?.onError(e?.message!!)
                }else{
                    getView()?.onError("网络错误")
                }
            }
        },isRefresh)
    }
}

/*
 * Backs a list of shop orders: it pages through orders via ShopOrderListApi and runs cancel,
 * delete and confirm-receipt actions on single entries, reporting to a ShopOrderListView. The list
 * query is built here from the caller's filters, while each action forwards its OrderParam
 * unchanged. All four observers share one rule: errno 0 goes to a method-specific view callback, a
 * non-zero errno forwards errmsg, and a null body or a thrown error ends in onError with a
 * message.
 */
package com.app.sportydy.function.shopping.order.presenter

import com.app.sportydy.function.shopping.bean.OrderParam
import com.app.sportydy.function.shopping.bean.ShopOrderListData
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.order.api.ShopOrderListApi
import com.app.sportydy.order.view.ShopOrderListView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class OrderListPresenter : BasePresenter<ShopOrderListApi, ShopOrderListView>() {

    /**
     * Builds a fresh query map on every call and sends page and size as given, with no bounds
     * check, so the paging state stays with the caller.
     */
    fun loadOrderList(showType:Int, category:Int,page:Int,size:Int){
        val map= hashMapOf<String, Any>()
        map["showType"]=showType
        map["page"]=page
        map["size"]=size
        // The value -1 is the only category that changes the filter. For example, loadOrderList(0,
        // -1, 1, 10) sends showType=0, page=1, size=10 and orderGoodsType=4 with no category1Id,
        // while category 7 sends category1Id=7 with no orderGoodsType.
        if(category==-1){
            map["orderGoodsType"]=4
        }else{
            map["category1Id"]=category
        }

        subscribe(getModel()?.getShopOrderList(map),object :BaseObserver<ShopOrderListData>(){
            override fun onNext(data: ShopOrderListData?) {
                super.onNext(data)
                if (data != null) {
                    data.run {
                        if(errno==0){
                            // data is the receiver of run here, so the whole ShopOrderListData,
                            // including errno and errmsg, goes to the view.
                            getView()?.showShopOrderList(data)
                        }else{
                            // If errmsg is null on a failed page, nothing reaches the view.
                            errmsg?.let { getView()?.onError(it) }
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A missing throwable or message falls back to the fixed error string.
                e?.message?.run {
                    getView()?.onError(this)
                }?:getView()?.onError("网络错误")
            }
        })
    }


    /**
     * Calls cancelShopOrderItem rather than the detail screen's cancelShopOrderRequest, and
     * reports success through showOrderListCancel.
     */
    fun cancelOrder(oid: OrderParam) {
        request(getModel()?.cancelShopOrderItem(oid), object :BaseObserver<SimpleResponce>(){
            override fun onNext(responce: SimpleResponce?) {
                super.onNext(responce)
                if (responce != null) {
                    responce.run {
                        if(errno==0){
                            getView()?.showOrderListCancel(this)
                        }else{
                            errmsg?.let { getView()?.onError(it) }
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.run {
                    getView()?.onError(this)
                }?:getView()?.onError("网络错误")
            }
        })
    }

    /**
     * position is never sent to the server. The observer captures it and hands it back to
     * showOrderListAction together with the response, which lets the view link the result to the
     * row that started the delete.
     */
    fun deleteOrder(oid: OrderParam,position:Int) {
        request(getModel()?.deleteShopOrder(oid), object :BaseObserver<SimpleResponce>(){
            override fun onNext(responce: SimpleResponce?) {
                super.onNext(responce)
                if (responce != null) {
                    responce.run {
                        if(errno==0){
                            getView()?.showOrderListAction(this,position)
                        }else{
                            errmsg?.let { getView()?.onError(it) }
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.run {
                    getView()?.onError(this)
                }?:getView()?.onError("网络错误")
            }
        })
    }

    /**
     * Uses confirmShopOrderItem, and success is reported through showOrderListRefund.
     */
    fun confirmReceipt(oid: OrderParam) {
        request(getModel()?.confirmShopOrderItem(oid), object :BaseObserver<SimpleResponce>(){
            override fun onNext(responce: SimpleResponce?) {
                super.onNext(responce)
                if (responce != null) {
                    responce.run {
                        if(errno==0){
                            getView()?.showOrderListRefund(this)
                        }else{
                            errmsg?.let { getView()?.onError(it) }
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.run {
                    getView()?.onError(this)
                }?:getView()?.onError("网络错误")
            }
        })
    }
}

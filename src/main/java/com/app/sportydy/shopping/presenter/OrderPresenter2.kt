/*
 * Drives the order payment screen: it submits an order through one of three TicketOrderModel
 * calls, and loads the member's address, the boarder list, ticket operation data and goods coupon
 * results. Each method hands the model's stream and a BaseObserver to BasePresenter's request or
 * subscribe. Each observer follows one pattern: errno 0 passes the bean to a matching
 * OrderFullView method, and anything else sends an error string to the view's onError. Address and
 * boarder lookups read the member id from SpCache under USER_ID, with 0 as the fallback argument.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.AddressResponce
import com.app.sportydy.function.shopping.bean.OperationData
import com.app.sportydy.function.shopping.bean.OrderCommitResponce
import com.app.sportydy.function.shopping.bean.OrderParams
import com.app.sportydy.function.shopping.mvp.model.TicketOrderModel
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.shopping.view.OrderFullView
import com.app.sportydy.utils.SpCache
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

/**
 * 支付订单界面数据
 *
 */
class OrderPresenter2 : BasePresenter<TicketOrderModel, OrderFullView>() {
    /**
     * 提交订单：出行商品批量提交，需要日历的商品按日历提交，其余按票务订单提交
     */
    fun commitOrder(product: OrderParams, needReg: Boolean = true) {
        // Exactly one model call is chosen. isTravel is checked first, so a travel product that
        // also has needCalendar set still goes through submitTravelOrder. If getModel() returns
        // null, baseModel stays null and is still passed to request.
        var baseModel: io.reactivex.Flowable<OrderCommitResponce>? = null
        if (product.isTravel) {
            baseModel = getModel()?.submitTravelOrder(product)
        } else {
            if (product.needCalendar) {
                baseModel = getModel()?.submitCalendarOrder(product)
            } else {
                baseModel = getModel()?.submitOrder(product)
            }
        }

        // needReg is passed unchanged as request's last argument, and it defaults to true for this
        // method.
        request(baseModel, object : BaseObserver<OrderCommitResponce>() {
            override fun onNext(responce: OrderCommitResponce?) {
                super.onNext(responce)

                if (responce != null) {
                    if (responce.errno == 0) {
                        getView()?.showOrderCommit(responce)
                    } else {
                        // A non-zero errno with a null errmsg falls back to 网络错误, the same text a
                        // null response gets.
                        if (responce.errmsg != null) {
                            getView()?.onError(responce.errmsg!!)
                        } else {
                            getView()?.onError("网络错误")
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            // super.onError is not called here, so only the view learns of a stream error; a
            // Throwable with no message shows the generic text.
            override fun onError(e: Throwable?) {
                if (e?.message != null) {
                    getView()?.onError(e.message!!)
                } else {
                    getView()?.onError("网络错误")
                }
            }
        }, needReg)

    }

    //根据用户 id 查询地址
    fun loadAddress(needReg: Boolean) {
        // The stored id is turned into a String for getAddress, so with the fallback value the
        // query is made for "0".
        val member = SpCache.getInstance().getValue("USER_ID", 0).toString()
        request(getModel()?.getAddress(member), object : BaseObserver<AddressResponce>() {
            override fun onNext(responce: AddressResponce?) {
                super.onNext(responce)
                if (responce != null) {
                    if (responce.errno == 0) {
                        getView()?.showAddress(responce)
                    } else {
                        if (responce.errmsg != null) {
                            getView()?.onError(responce.errmsg!!)
                        } else {
                            getView()?.onError("网络错误")
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {

                if (e?.message != null) {
                    getView()?.onError(e.message!!)
                } else {
                    getView()?.onError("网络错误")
                }
            }
        }, needReg)
    }

    //查询乘客信息
    fun loadBoarderInfo() {
        // Here the same preference is cast to Int, because getBoarderInfo takes an Int; the stored
        // value must really be an Int, or the cast throws ClassCastException.
        val userId: Int = SpCache.getInstance().getValue("USER_ID", 0) as Int
        // This call uses subscribe instead of request and passes no needReg flag.
        subscribe(getModel()?.getBoarderInfo(userId), object : BaseObserver<BoarderInfoData>() {
            // super.onNext is not called in this observer, unlike every other observer in this
            // class.
            override fun onNext(data: BoarderInfoData?) {
                if (data != null) {
                    if (data.errno == 0) {
                        getView()?.showBoarderInfo(data)
                    } else {
                        // errmsg goes to the view as it is, with no 网络错误 fallback.
                        getView()?.onError(data.errmsg)
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            // This observer calls super.onError first and then reports e.toString(), which carries
            // the class name as well as the message; for example an IOException with message
            // timeout shows as "java.io.IOException: timeout", and a null e becomes the text
            // "null".
            override fun onError(e: Throwable?) {
                super.onError(e)
                getView()?.onError(e.toString())

            }
        })
    }

    /**
     * needReg defaults to false here, while commitOrder defaults it to true. The result goes to
     * showOperation, the same as setGoodsCoupon.
     */
    fun sendOperation(product: Map<String, String>, needReg: Boolean = false) {
        // The String-valued map goes to getTicketOperationData unchanged.
        request(
            getModel()?.getTicketOperationData(product),
            object : BaseObserver<OperationData>() {
                override fun onNext(data: OperationData?) {
                    super.onNext(data)
                    if (data != null) {
                        if (data.errno == 0) {
                            // Because setGoodsCoupon also ends here, showOperation alone cannot
                            // tell which of the two requests produced the data.
                            getView()?.showOperation(data)
                        } else {
                            if (data.errmsg != null) {
                                getView()?.onError(data.errmsg!!)
                            } else {
                                getView()?.onError("网络错误")
                            }
                        }
                    } else {
                        getView()?.onError("网络错误")
                    }
                }

                // As in commitOrder, super.onError is skipped and a Throwable without a message
                // reports 网络错误.
                override fun onError(e: Throwable?) {
                    if (e?.message != null) {
                        getView()?.onError(e.message!!)
                    } else {
                        getView()?.onError("网络错误")
                    }
                }
            },
            needReg
        )
    }

    /**
     * This is the same flow as sendOperation, but it takes Any-valued parameters and goes through
     * setGoodsCoupon.
     */
    fun setGoodsCoupon(product: Map<String, Any>, needReg: Boolean = false) {
        // The Any-valued map goes to setGoodsCoupon unchanged, with needReg forwarded to request.
        request(
            getModel()?.setGoodsCoupon(product),
            object : BaseObserver<OperationData>() {
                override fun onNext(data: OperationData?) {
                    super.onNext(data)
                    if (data != null) {
                        if (data.errno == 0) {
                            getView()?.showOperation(data)
                        } else {
                            if (data.errmsg != null) {
                                getView()?.onError(data.errmsg!!)
                            } else {
                                getView()?.onError("网络错误")
                            }
                        }
                    } else {
                        getView()?.onError("网络错误")
                    }
                }

                // Same error handling as sendOperation: no super.onError, and a null message falls
                // back to 网络错误.
                override fun onError(e: Throwable?) {
                    if (e?.message != null) {
                        getView()?.onError(e.message!!)
                    } else {
                        getView()?.onError("网络错误")
                    }
                }
            },
            needReg
        )
    }
}

/*
 * Runs the flight refund flow: loading refund reasons for an order, uploading a refund attachment
 * image, and submitting the refund. Each reply is checked the same way: errno 0 goes to a
 * method-specific view callback, a nonzero errno goes to onError with errmsg, and a null reply
 * gets the fixed network-error text. Thrown errors reach the view as e.toString(). No call in this
 * class depends on another, so any order between them is set by the caller.
 */
package com.app.sportydy.function.shopping.order.presenter

import com.app.sportydy.order.api.TicketRefundApi
import com.app.sportydy.order.view.FlightRefundView
import com.app.sportydy.function.ticket.bean.FlightRefundReason
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RefundPresenter : BasePresenter<TicketRefundApi, FlightRefundView>() {

    fun loadRefundReason(orderId: String) {
        request(model?.getRefundReasons(orderId), object : BaseObserver<FlightRefundReason>() {
            override fun onNext(result: FlightRefundReason?) {
                if (result != null) {
                    if (result.errno == 0) {
                        view?.showRefundReasons(result)
                    } else {
                        // A nonzero errno passes the server's errmsg on as is, and no reasons are
                        // shown.
                        view?.onError(result.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                view?.onError(e.toString())
            }
        })
    }

    fun uploadImage(passengerIds: String, qnrOrderNo: String, path: String) {
        // Creating the File does not read it; OkHttp reads the file's bytes when the request body
        // is written.
        val file = File(path)
        // The body is labelled image/png whatever format the file actually has.
        val requestBody=RequestBody.create(MediaType.parse("image/png"),file)
        // The form part is named "file" and uses the file's own name as its filename. For example,
        // a path ending in /photos/a.jpg sends a.jpg.
        val photo =MultipartBody.Part.createFormData("file",file.name,requestBody)
        // passengerIds and qnrOrderNo go to uploadRefundFile unchanged along with the part. Only
        // this call in the class passes the extra true argument to request.
        request(model?.uploadRefundFile(passengerIds,qnrOrderNo,photo),object :BaseObserver<ReturnData>(){
            override fun onNext(result: ReturnData?) {
                if (result!=null){
                    // Success goes to showReturnResult, which keeps the upload apart from
                    // submitRefund's showReturnData, although both carry ReturnData.
                    if (result.errno==0) view?.showReturnResult(result)
                    else view?.onError(result.errmsg)
                }else view?.onError("网络错误")
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                view?.onError(e.toString())
            }
        },true)
    }

    /**
     * The map is passed unchanged to applyReturn, so the caller supplies every refund field.
     */
    fun submitRefund(params: Map<String, Any>) {
        request(model?.applyReturn(params), object : BaseObserver<ReturnData>() {
            override fun onNext(data: ReturnData?) {
                if (data != null) {
                    if (data.errno == 0) {
                        view?.showReturnData(data)
                    } else {
                        view?.onError(data.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                view?.onError(e.toString())
            }
        })
    }
}

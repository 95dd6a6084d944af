/*
 * Runs the invoice screen's two requests and turns each reply into exactly one view callback: info
 * goes to showInvoiceInfo, a payment to showInvoicePayData, and any failure to onError.
 * loadInvoiceInfo goes through subscribe and applyInvoice through request, both BasePresenter
 * helpers that take the model's Flowable, which may be null when there is no model or api.
 */
package com.app.sportydy.mvp.invoice.write.presenter

import com.app.sportydy.function.order.bean.InvoiceInfoData
import com.app.sportydy.function.order.bean.InvoicePayData
import com.app.sportydy.invoice.view.InvoiceView
import com.app.sportydy.mvp.invoice.write.model.InvoiceModel
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

/**
 * errno 0 goes to the view's callback and any other errno to onError with errmsg. A null body or
 * an exception without a message gets the fixed fallback text.
 */
class InvoicePresenter : BasePresenter<InvoiceModel, InvoiceView>() {

    fun loadInvoiceInfo() {
        subscribe(getModel()?.getInvoiceInfo(), object : BaseObserver<InvoiceInfoData>() {
            override fun onNext(data: InvoiceInfoData?) {
                // BaseObserver.onNext does nothing, but its contract asks subclasses to call super
                // first.
                super.onNext(data)
                if (data != null) {
                    if (data.errno == 0) {
                        getView()?.showInvoiceInfo(data)
                    } else {
                        getView()?.onError(data.errmsg ?: "网络错误")
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                // super.onError disposes the subscription before the view is told.
                super.onError(e)
                // A ServerException shows the server's own text, and a network failure shows its
                // IOException message; only a null message falls back to the fixed text.
                e?.message?.run {
                    getView()?.onError(this)
                } ?: getView()?.onError("网络错误")
            }
        })
    }

    /**
     * params is passed on to the model as it stands.
     */
    fun applyInvoice(params: HashMap<String, Any?>) {
        request(getModel()?.applyInvoice(params), object : BaseObserver<InvoicePayData>() {
            override fun onNext(data: InvoicePayData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.errno == 0) {
                        getView()?.showInvoicePayData(data)
                    } else {
                        getView()?.onError(data.errmsg ?: "网络错误")
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            // The same routing as in loadInvoiceInfo: a non-null message is shown as it is,
            // otherwise the fixed text.
            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.run {
                    getView()?.onError(this)
                } ?: getView()?.onError("网络错误")
            }
        })
    }
}

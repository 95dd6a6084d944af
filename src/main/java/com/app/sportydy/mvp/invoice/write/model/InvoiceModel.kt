/*
 * Wraps the SportyApi service for the invoice screen: one call reads the invoice info and the
 * other submits an invoice payment, each as a Flowable that InvoicePresenter subscribes to.
 */
package com.app.sportydy.mvp.invoice.write.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.order.bean.InvoiceInfoData
import com.app.sportydy.function.order.bean.InvoicePayData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * Both calls return null when getApi() yields null.
 */
class InvoiceModel : BaseModel<SportyApi>() {

    fun getInvoiceInfo(): Flowable<InvoiceInfoData>? {
        return getApi()?.getInvoiceInfo()
    }

    /**
     * The params map goes to invoicePay unchanged, so the caller sets every field the request
     * needs.
     */
    fun applyInvoice(params: Map<String, Any?>): Flowable<InvoicePayData>? {
        return getApi()?.invoicePay(params)
    }
}

/*
 * Callback contract through which a presenter hands invoice payment data and invoice details to
 * the screen.
 */
package com.app.sportydy.invoice.view

import com.app.sportydy.function.order.bean.InvoiceInfoData
import com.app.sportydy.function.order.bean.InvoicePayData
import com.miteria.common.baseUI.BaseView

interface InvoiceView : BaseView {
    fun showInvoicePayData(invoicePayData: InvoicePayData)
    fun showInvoiceInfo(invoiceInfoData: InvoiceInfoData)
}

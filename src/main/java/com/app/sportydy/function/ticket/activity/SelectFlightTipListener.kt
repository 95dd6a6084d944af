/*
 * Shared click handler that toasts a prompt to choose flights before continuing.
 */
package com.app.sportydy.function.ticket.activity

import android.view.View

import com.app.sportydy.utils.ToastUtils

internal object SelectFlightTipListener : View.OnClickListener {
override fun onClick(v: View) {
ToastUtils.showFormattedToast("请选择航班信息")
}
}

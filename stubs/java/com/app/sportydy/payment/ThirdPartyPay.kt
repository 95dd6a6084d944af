package com.app.sportydy.payment

import androidx.annotation.VisibleForTesting

/**
 * Stand-in for the Alipay and WeChat Pay apps, which are not part of this build: a payment handed
 * to them comes back unpaid. Only a test may have payments come back paid, through setPaid.
 */
object ThirdPartyPay {
    private var paid = false

    @VisibleForTesting
    @JvmStatic
    fun setPaid(paid: Boolean) {
        this.paid = paid
    }

    /**
     * True when the payment of orderIds by method was made.
     */
    fun pay(method: String?, orderIds: String?): Boolean {
        return paid
    }
}

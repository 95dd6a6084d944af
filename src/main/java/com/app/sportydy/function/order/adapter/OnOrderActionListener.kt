package com.app.sportydy.function.order.adapter

/**
 * Reports a tap on an order row's operation button: its label and the row's adapter position.
 */
interface OnOrderActionListener {
    fun onOperationClick(name: String, position: Int)
}

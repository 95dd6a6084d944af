/*
 * Declares a single no-argument callback that implementers run when notified.
 */
package com.app.sportydy.function.shopping.adapter.delegate

interface ActionCallback {
    fun onAction()
}

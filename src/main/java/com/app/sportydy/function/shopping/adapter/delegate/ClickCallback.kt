/*
 * Declares one callback that receives the view that was clicked.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.view.View

interface ClickCallback {
    fun onClick(view: View)
}

/*
 * Contract for passing a clicked view and its untyped item to a listener.
 */
package com.app.sportydy.function.travel.delegate

import android.view.View

interface OnItemClickCallback {
    fun onItemClick(view:View,item:Any?)
}

/*
 * Declares an otherwise empty holder type with a nested ViewHolder whose constructor is protected.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GoodAttributeDelegate {

    class ViewHolder protected constructor() :
        RecyclerView.ViewHolder(
            null as View
        )
}

package com.app.sportydy.function.shopping.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list laid out at its full height inside an outer scroll view: it never scrolls by
 * itself, so the outer view scrolls every row into sight.
 */
class ExpandedLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean = false
}

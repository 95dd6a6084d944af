/*
 * Holds one item view for RecyclerView and declares no fields or methods.
 */
package com.app.sportydy.function.ticket.adapter.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class `RecommendMatchPlaneDelegate$ViewHolder` protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

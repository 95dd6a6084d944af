package com.app.sportydy.function.shopping.fragment

import android.content.Context
import android.widget.TextView

import com.app.sportydy.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Recolors a month tab's month and price texts: onEnter sets both to color_c and onLeave sets both
 * to color_4, while onSelected and onDeselected change nothing.
 */
class TitleColorListener(
    private val tvTime: TextView,
    private val context: Context,
    private val tvPrice: TextView
) : CommonPagerTitleView.OnPagerTitleChangeListener {


    override fun onSelected(index: Int, totalCount: Int) {
    }

    override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        tvTime.setTextColor(context.resources.getColor(R.color.color_c))
        tvPrice.setTextColor(context.resources.getColor(R.color.color_c))
    }

    override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        tvTime.setTextColor(context.resources.getColor(R.color.color_4))
        tvPrice.setTextColor(context.resources.getColor(R.color.color_4))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
    }


}

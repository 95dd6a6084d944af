/*
 * A VideoView that fills the size its parent offers instead of keeping the video's aspect ratio.
 */
package com.app.sportydy.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class LoginVideoView : VideoView{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize returns the spec size for EXACTLY or AT_MOST, and 0 for UNSPECIFIED.
        val width = getDefaultSize(0, widthMeasureSpec)
        val height = getDefaultSize(0, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}

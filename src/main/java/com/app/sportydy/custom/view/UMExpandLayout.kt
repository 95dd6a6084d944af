package com.app.sportydy.custom.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A container that folds its content away and unfolds it again, animating its height between 0
 * and the height the content needs.
 */
class UMExpandLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var isExpand = true
    private var animator: ValueAnimator? = null

    /**
     * Sets the starting state without animating.
     */
    fun initExpand(isExpand: Boolean) {
        this.isExpand = isExpand
        stopAnimation()
        if (isExpand) {
            setHeight(LayoutParams.WRAP_CONTENT)
        } else {
            setHeight(0)
        }
    }

    fun expand() {
        if (isExpand) return
        isExpand = true
        animateHeight(height, contentHeight(), LayoutParams.WRAP_CONTENT)
    }

    fun collapse() {
        if (!isExpand) return
        isExpand = false
        animateHeight(height, 0, 0)
    }

    private fun contentHeight(): Int {
        val parentWidth = (parent as? View)?.width ?: 0
        val widthSpec = if (width > 0) {
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        } else if (parentWidth > 0) {
            MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }
        var total = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            total = Math.max(total, child.measuredHeight)
        }
        return total + paddingTop + paddingBottom
    }

    /**
     * Runs from one height to the other; at the end the height becomes endParam, so an expanded
     * layout keeps following its content.
     */
    private fun animateHeight(from: Int, to: Int, endParam: Int) {
        stopAnimation()
        val anim = ValueAnimator.ofInt(from, to)
        anim.duration = ANIMATION_DURATION
        anim.addUpdateListener { setHeight(it.animatedValue as Int) }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (animator === animation) setHeight(endParam)
            }
        })
        animator = anim
        anim.start()
    }

    private fun stopAnimation() {
        // Cleared first, so the cancelled run does not apply its end height.
        val running = animator
        animator = null
        running?.cancel()
    }

    private fun setHeight(height: Int) {
        val params = layoutParams ?: return
        params.height = height
        layoutParams = params
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
    }
}

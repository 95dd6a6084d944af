/*
 * Shows three tabs (left, center, right) above a pager of three images and a colored under-layer.
 * A tap goes to tabOnClick, which records targetPosition, slides animate_layout sideways with one
 * of three indicator views visible, and pages to the matching image. It then recolors
 * trident_under_layout and calls tabAction. The animator listener sets and clears isAnimation, and
 * the tap handlers read it together with targetPosition. tabAction must be assigned before any tap
 * or tabOnClick call.
 */
package com.app.sportydy.custom.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.utils.CommonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.layout_trident_tab.view.*

class TridentTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    init {
        initView()
    }

    // lateinit, so invoking it before assignment throws.
    lateinit var tabAction: ((position: Int) -> Unit)
    private var targetPosition: Int = 0
    // True from animation start to end. With targetPosition, it drops repeat taps on the tab being
    // animated to.
    private var isAnimation: Boolean = false

    private fun initView() {
        addView(LayoutInflater.from(context).inflate(R.layout.layout_trident_tab, null))
        // Image order matches tab positions 0, 1 and 2.
        val images = arrayListOf(R.drawable.ic_menstruation, R.drawable.ic_ovulation, R.drawable.ic_period)
        val adapter = BannerImageAdapter()
        trident_pager.adapter = adapter
        // Swiping is disabled, so only tabOnClick changes the page.
        trident_pager.isUserInputEnabled = false
        adapter.addData(images)
        tv_left.setOnClickListener {
            // A tap on the already selected tab is ignored only while the animation runs; once it
            // ends, the tap runs again.
            if (targetPosition == 0 && isAnimation) return@setOnClickListener
            tabOnClick(0)
        }
        tv_center.setOnClickListener {
            if (targetPosition == 1 && isAnimation) return@setOnClickListener
            tabOnClick(1)
        }
        tv_right.setOnClickListener {
            if (targetPosition == 2 && isAnimation) return@setOnClickListener
            tabOnClick(2)
        }
        // Initial state shows the left indicator, matching targetPosition 0 at translation 0.
        animate_left.visibility = VISIBLE
        animate_center.visibility = GONE
        animate_right.visibility = GONE
    }

    private fun startAnimator() {
        var mWidth = this.width
        // The default distance moves the layout to the right edge, which is what position 2 uses.
        // With a 1080px view and a 300px indicator, that is 780.
        var distance = (mWidth - animate_left.width).toFloat()
        when (targetPosition) {
            0 -> {
                animate_left.visibility = VISIBLE
                animate_center.visibility = GONE
                animate_right.visibility = GONE
                distance = 0f
            }
            1 -> {
                animate_left.visibility = GONE
                animate_center.visibility = VISIBLE
                animate_right.visibility = GONE
                // Centers the layout: half of the width left after subtracting dpToPx(135f).
                distance = ((width - CommonUtils.dpToPx(135f)) / 2f)
            }
            2 -> {
                animate_left.visibility = GONE
                animate_center.visibility = GONE
                animate_right.visibility = VISIBLE
            }
            else -> distance = 0f
        }
        // Only an end value is given, so the slide starts from the current translationX and lasts
        // 300 ms.
        val objectAnimator = ObjectAnimator.ofFloat(animate_layout, "translationX", distance)
        objectAnimator.duration = 300
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimation = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                isAnimation = true

            }
        })
        objectAnimator.start()
    }

    fun tabOnClick(targetPosition: Int) {
        this.targetPosition = targetPosition
        startAnimator()
        trident_pager.setCurrentItem(this.targetPosition, true)
        // Positions outside 0..2 keep the current background; startAnimator moves such positions
        // back to 0.
        when (this.targetPosition) {
            0 -> {
                trident_under_layout.setBackgroundResource(R.color.color_FFFF8787)
            }
            1 -> {
                trident_under_layout.setBackgroundResource(R.color.color_FFA4F7C7)
            }
            2 -> {
                trident_under_layout.setBackgroundResource(R.color.color_FF76BCFF)
            }
        }
        // Called after the pager, indicator and background are updated.
        tabAction.invoke(this.targetPosition)
    }

    // Items are drawable resource ids, which Glide loads into banner_image.
    class BannerImageAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_trident_list_view) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            val imgView = holder.getView<ImageView>(R.id.banner_image)
            Glide.with(holder.itemView.context).load(item).into(imgView)
        }
    }
}

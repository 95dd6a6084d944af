/*
 * Builds a horizontal row of equally wide tabs, each inflated from item_bottom_tab with an icon
 * above a title. Callers must call setDataSource before initDatas, because the titles and icons
 * are lateinit. setTextStyle should also come first, since initDatas reads the text size and
 * setSelectStyle reads the color ids. initDatas fills textViews and imageViews, which
 * setSelectStyle then indexes by position. A tap only reports its index to the listener; the
 * caller decides whether to call setSelectStyle.
 */
package com.app.sportydy.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.utils.CommonUtils

class TabLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var currentIndex = 0 // 默认的索引
    private var txtsize = 0
    private var txtColor = 0
    private var txtSelectedColor = 0
    private lateinit var titles: Array<String>
    private var tvDots: List<TextView>? = null
    private var imgwidth //自定义宽度
            = 0
    private var imgheight //自定义高度
            = 0
    private lateinit var imgs: IntArray
    private var textViews: ArrayList<TextView>? = null
    private var imageViews: ArrayList<ImageView>? = null
    private var onItemOnclickListener: OnItemOnclickListener? = null



    /**
     * Rebuilds every tab from scratch, so calling it again drops the old children and clears the
     * view lists.
     */
    fun initDatas() {
        // This replaces any size set earlier through setImageStyle, so every icon ends up dp_24
        // square.
        setImageStyle(
            context.resources.getDimension(R.dimen.dp_24).toInt(),
            context.resources.getDimension(R.dimen.dp_24).toInt()
        )
        removeAllViews()
        textViews = ArrayList()
        imageViews = ArrayList()
        tvDots = ArrayList()
        orientation = HORIZONTAL
        // Width 0 with weight 1 splits the row evenly; with 4 titles, each tab gets a quarter of
        // the width and the full height (-1, MATCH_PARENT).
        val lp = LayoutParams(0, -1)
        lp.weight = 1f
        lp.gravity = Gravity.CENTER
        // -2 is WRAP_CONTENT for both dimensions.
        val tablp = LayoutParams(-2, -2)
        tablp.gravity = Gravity.CENTER

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1)

        // imgs is indexed by title position, so it must hold at least titles.size ids or this
        // throws.
        for (i in titles.indices) {
            val parentLayout = inflate(context, R.layout.item_bottom_tab, null)
            val imgparam = LayoutParams(imgwidth, imgheight)
            imgparam.gravity = Gravity.CENTER
            // The 3dp bottom margin spaces the icon from the title below it.
            imgparam.setMargins(0, 0, 0, CommonUtils.dpToPx(3f))
            val imageView = parentLayout.findViewById<ImageView>(R.id.bottom_navigation_tab_item_img)
            imageView.layoutParams = imgparam
            imageView.setImageResource(imgs[i])
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            val textView = parentLayout.findViewById<TextView>(R.id.bottom_navigation_tab_item_txt)
            textView.text = titles[i]
            textView.layoutParams = tablp
            // txtsize stays 0 unless setTextStyle ran first.
            textView.textSize = txtsize.toFloat()
            // Each listener keeps its own index, and that index is what gets reported on tap.
            val finalI = i
            parentLayout.findViewById<RelativeLayout>(R.id.bottom_navigation_tab_item_click)
                .setOnClickListener(object : OnClickListener {
                    override fun onClick(view: View) {
                        if (onItemOnclickListener != null) {
                            onItemOnclickListener?.onItemClick(finalI)
                        }
                    }
                })

            addView(parentLayout, lp)
            textViews!!.add(textView)
            imageViews!!.add(imageView)
        }
        // This applies the index passed to setDataSource as the initial selection.
        setSelectStyle(currentIndex)
    }

    /**
     * Only stores the values; nothing is shown until initDatas runs.
     */
    fun setDataSource(tabtxts: Array<String>, imgs: IntArray, currentIndex: Int) {
        titles = tabtxts
        this.imgs = imgs
        this.currentIndex = currentIndex
    }

    fun setImageStyle(imgwidth: Int, imgheight: Int) {
        this.imgwidth = imgwidth
        this.imgheight = imgheight
    }

    fun setOnItemOnclickListener(onItemOnclickListener: OnItemOnclickListener?) {
        this.onItemOnclickListener = onItemOnclickListener
    }

    /**
     * Requires initDatas to have run, otherwise the view lists are null. An index outside the
     * titles leaves every tab unselected, and the currentIndex field is not updated.
     */
    fun setSelectStyle(currentIndex: Int) {
        for (i in titles.indices) {
            if (i == currentIndex) {
                // txtSelectedColor and txtColor are color resource ids, not color values.
                textViews!![i].setTextColor(context.resources.getColor(txtSelectedColor))
                // Setting isSelected lets a state-list drawable on the icon switch its image.
                imageViews!![i].isSelected = true
            } else {
                textViews!![i].setTextColor(context.resources.getColor(txtColor))
                imageViews!![i].isSelected = false
            }
        }
    }

    /**
     * Size takes effect on the next initDatas; colors are read on every setSelectStyle.
     */
    fun setTextStyle(txtsize: Int, txtColor: Int, txtSelectedColor: Int) {
        this.txtsize = txtsize
        this.txtColor = txtColor
        this.txtSelectedColor = txtSelectedColor
    }

    interface OnItemOnclickListener {
        fun onItemClick(position: Int)
    }

}

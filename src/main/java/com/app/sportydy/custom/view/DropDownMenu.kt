/*
 * A vertical LinearLayout that inflates a route-and-date panel and shows or hides it with slide
 * and fade animations. Callers fill it through initData or the property setters. Each setter for
 * mSelectType, the two cities and the two times reruns referShUi, which rewrites the labels and
 * reattaches the city click handlers. User actions go out through MenuCallBack: a city tap passes
 * 0 or 1, and the date row and search text call their own methods. The centre icon swaps the two
 * cities and their codes with a crossing animation.
 */
package com.app.sportydy.custom.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils

class DropDownMenu : LinearLayout {
    private var hasGet = false
    private var isAnimation = false
    private var startX = 0
    private var moveX = 0
    private var endX = 0
    private lateinit var mTvStart: TextView
    private lateinit var mTvEnd: TextView


    interface MenuCallBack {
        fun clickCity(position: Int)
        fun clickTime()
        fun clickSearch()
    }

    constructor(context: Context?) : this(context, null) {}
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        addView(LayoutInflater.from(context).inflate(2131493389, null))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            closeMenu()
        }
        findViewById<View>(R.id.maskView).setOnClickListener {
            closeMenu()
        }
        // The empty listeners make the top bar, and later the content area, consume taps so they
        // are not delivered to views behind them.
        findViewById<RelativeLayout>(R.id.top_layout).setOnClickListener { }
        mTvStart = findViewById(R.id.tv_start)
        mTvEnd = findViewById(R.id.tv_end)
        findViewById<ImageView>(R.id.iv_center).setOnClickListener { startAnimation() }
        // init runs after the maskView listener is set because setOnClickListener makes a view
        // clickable. Calling init earlier would leave maskView clickable while the panel is
        // hidden.
        init()
        findViewById<LinearLayout>(R.id.content_layout).setOnClickListener { }
        findViewById<RelativeLayout>(R.id.select_time_layout).setOnClickListener {
            menuCallBack?.clickTime()
        }
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            menuCallBack?.clickSearch()
        }
    }

    /**
     * Null is allowed, and every call site uses a safe call, so clicks are simply ignored when no
     * callback is set.
     */
    var menuCallBack: MenuCallBack? = null

    private fun getLocation() {
        hasGet = true
        val location1 = IntArray(2)
        mTvStart.getLocationOnScreen(location1)
        val location2 = IntArray(2)
        mTvEnd.getLocationOnScreen(location2)
        startX = location1[0]
        endX = location2[0]
        moveX = endX - startX
    }

    private fun init() {
        findViewById<View>(R.id.maskView).isClickable = false
        findViewById<RelativeLayout>(R.id.top_layout).visibility = INVISIBLE
        findViewById<LinearLayout>(R.id.content_layout).visibility = INVISIBLE
        findViewById<View>(R.id.maskView1).alpha = 0F
        findViewById<View>(R.id.maskView).alpha = 0F
    }

    /**
     * referShUi shows the end date only when mEndTime is above zero.
     */
    var mStartTime = 0L
        set(value) {
            field = value
            referShUi()
        }
    var mEndTime = 0L
        set(value) {
            field = value
            referShUi()
        }


    /**
     * The codes move with the cities when they are swapped but are never displayed, and assigning
     * them does not refresh the UI.
     */
    var mTvStartCode = ""
    var mTvEndCode = ""
    var mStartCity = ""
        set(value) {
            field = value
            referShUi()
        }

    var mEndCity = ""
        set(value) {
            field = value
            referShUi()
        }

    var mSelectType = 0
        set(value) {
            field = value
            referShUi()
        }

    /**
     * Each assignment to a refreshing property triggers referShUi, so one call redraws the panel
     * several times. endTime defaults to 0, which leaves the end-date labels untouched.
     */
    fun initData(
        selectType: Int,
        startCity: String,
        endCity: String,
        startCode: String,
        endCode: String,
        startTime: Long,
        endTime: Long = 0
    ) {
        mSelectType = selectType
        mStartCity = startCity
        mEndCity = endCity
        mTvStartCode = startCode
        mTvEndCode = endCode
        mStartTime = startTime
        mEndTime = endTime
        referShUi()
    }

    /**
     * This is called from every referShUi. Setting a listener replaces the previous one, so
     * repeated calls don't stack handlers.
     */
    private fun setOnclick() {
        mTvStart.setOnClickListener {
            menuCallBack?.clickCity(0)
        }

        mTvEnd.setOnClickListener {
            menuCallBack?.clickCity(1)
        }
    }


    private fun startAnimation() {
        val moveBtn : ImageView = findViewById(R.id.iv_center)
        // The icon stays disabled until the end label's animation finishes, which blocks a second
        // swap mid-flight.
        moveBtn.isEnabled = false
        val textX1 = mTvEnd.right
        val textX2 = mTvStart.right
        // moveX0 aligns the right edges and moveX1 aligns the left edges. With start at left
        // 40/right 140 and end at left 300/right 420, start slides +280 and end slides -260, so
        // each lands where the other was.
        val moveX0 = textX1 - textX2
        val textX11 = mTvEnd.left
        val textX22 = mTvStart.left
        val moveX1 = textX11 - textX22

        val animation = RotateAnimation(
            0F, 359F,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 300
        // fillAfter holds the icon at 359 degrees, which looks like one full turn.
        animation.fillAfter = true
        findViewById<ImageView>(R.id.iv_center).startAnimation(animation)
        // A view with a running animation is still drawn while invisible. When its translation
        // ends, it stays hidden at its original spot until onAnimationEnd swaps the text and shows
        // it again.
        mTvStart.visibility = INVISIBLE
        val startMove = TranslateAnimation(0F, moveX0.toFloat(), 0F, 0F)
        startMove.duration = 300
        mTvStart.startAnimation(startMove)
        mTvEnd.visibility = INVISIBLE
        val animation2 = TranslateAnimation(0F, -moveX1.toFloat(), 0F, 0F)
        animation2.duration = 300
        // Only the end label has a listener. Both translations last 300 ms, so they finish
        // together.
        animation2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                moveBtn.isEnabled = true
                val ss = mTvStart.text
                mTvStart.text = mTvEnd.text
                mTvEnd.text = ss
                val codeTemp = mTvStartCode
                mTvStartCode = mTvEndCode
                mTvEndCode = codeTemp
                mTvEnd.visibility = VISIBLE
                mTvStart.visibility = VISIBLE
                // Each city setter reruns referShUi. After the first assignment both labels
                // briefly hold the new start city, and only after the second do they match the
                // swapped values.
                val cityTemp = mStartCity
                mStartCity = mEndCity
                mEndCity = cityTemp
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        mTvEnd.startAnimation(animation2)
    }

    fun closeMenu() {
        findViewById<View>(R.id.maskView).isClickable = false
        // content_layout is left VISIBLE but shifted up by its own height, and maskView stops
        // taking taps. showMenu reverses each of these steps.
        findViewById<RelativeLayout>(R.id.top_layout).visibility = INVISIBLE
        ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.content_layout), "translationY", 0F, -findViewById<LinearLayout>(R.id.content_layout).height.toFloat()).start()
        ObjectAnimator.ofFloat(findViewById<View>(R.id.maskView1), "alpha", 1F, 0F).start()
        ObjectAnimator.ofFloat(findViewById<View>(R.id.maskView), "alpha", 1F, 0F).start()
    }

    fun referShUi() {
        // Type 0 hides the end-date row and the interval. Any other type shows them, though the
        // interval may be hidden again below.
        if (mSelectType == 0) {//单独程
            findViewById<TextView>(R.id.tv_time_interval).visibility = GONE
            findViewById<TextView>(R.id.tv_end_time).visibility = GONE
            findViewById<TextView>(R.id.tv_end_time_week).visibility = GONE
        } else {
            findViewById<TextView>(R.id.tv_time_interval).visibility = VISIBLE
            findViewById<TextView>(R.id.tv_end_time).visibility = VISIBLE
            findViewById<TextView>(R.id.tv_end_time_week).visibility = VISIBLE
        }

        val mDate = TimeUtils.dateFormat(mStartTime, "MM月dd日")
        findViewById<TextView>(R.id.tv_start_time).text = mDate
        findViewById<TextView>(R.id.tv_start_time_week).text = TimeUtils.getWeek(mStartTime.toLong())
        mTvStart.text = mStartCity
        mTvEnd.text = mEndCity
        // When mEndTime is 0 or less, the end labels keep whatever text they had before.
        if (mEndTime > 0) {
            val endDate = TimeUtils.dateFormat(mEndTime, "MM月dd日")
            findViewById<TextView>(R.id.tv_end_time).text = endDate
            findViewById<TextView>(R.id.tv_end_time_week).text = TimeUtils.getWeek(mEndTime.toLong())

            val t = TimeUtils.getGapDay(mStartTime, mEndTime)
            // A gap of 0 or less hides the interval. For example, a gap of 3 shows 3 followed by
            // the day suffix.
            if (t > 0) {
                findViewById<TextView>(R.id.tv_time_interval).text = "${t}天"
                findViewById<TextView>(R.id.tv_time_interval).visibility = VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_time_interval).visibility = GONE
            }
        }
        setOnclick()
    }

    fun showMenu() {
        findViewById<LinearLayout>(R.id.content_layout).visibility = VISIBLE
        findViewById<RelativeLayout>(R.id.top_layout).visibility = VISIBLE
        findViewById<View>(R.id.maskView).isClickable = true
        // If the layout has not been measured yet its height is 0, so the slide covers no
        // distance.
        ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.content_layout), "translationY", -findViewById<LinearLayout>(R.id.content_layout).height.toFloat(), 0F).start()
        ObjectAnimator.ofFloat(findViewById<View>(R.id.maskView), "alpha", 0F, 1F).start()
        ObjectAnimator.ofFloat(findViewById<View>(R.id.maskView1), "alpha", 0F, 1F).start()
    }
}

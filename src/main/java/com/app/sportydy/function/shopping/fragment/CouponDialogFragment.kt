/*
 * Bottom dialog that lists coupons in two tabs, usable and unusable, using a pager and a sliding
 * tab bar. The caller sets the coupons with setCoupons and sets selectListener before the view is
 * created, because onViewCreated calls initView. initView splits the copied list by canUse and
 * gives each half to a DialogCouponItemFragment. Only the usable page receives selectListener.
 * onStart reads the screen size and sizes the window to full width and to the screen height minus
 * the status bar, anchored at the bottom.
 */
package com.app.sportydy.function.shopping.fragment

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.app.sportydy.R
import com.app.sportydy.custom.view.citypicker.util.ScreenUtil
import com.app.sportydy.function.home.dialog.CouponRulesDialog
import com.app.sportydy.function.shopping.bean.GoodCoupon
import com.flyco.tablayout.SlidingTabLayout
import com.miteria.common.adapter.FragmentLazyPagerAdapter

class CouponDialogFragment : DialogFragment() {
    private var screenHeight = 0
    private var screenWidth = 0
    var selectListener: CouponCallback? = null
    /**
     * Private copies filled by setCoupons; initView reads them, so they must be set before the
     * view exists.
     */
    private val coupons = ArrayList<GoodCoupon>()
    private fun initView() {
        val canUse = ArrayList<GoodCoupon>()
        val notUse = ArrayList<GoodCoupon>()
        for (goodCoupon in coupons) {
            // A canUse of 0 sends the coupon to the unusable tab; any other value, for example 2,
            // counts as usable.
            if (goodCoupon.canUse == 0)
                notUse.add(goodCoupon)
            else
                canUse.add(goodCoupon)
        }
        // Tab titles carry the counts: 3 usable and 1 unusable coupon give "可用优惠券(3)" and
        // "不可用优惠券(1)".
        val tabEntities = arrayOf("可用优惠券(${canUse.size})", "不可用优惠券(${notUse.size})")
        val mFragments: MutableList<Fragment> = ArrayList()
        val goodCouponsFragment = DialogCouponItemFragment.newInstance(1)
        // Only the usable page gets the listener; the unusable page's listener stays null.
        goodCouponsFragment.selectListener = selectListener
        val goodCouponsVoidFragment = DialogCouponItemFragment.newInstance(2)
        goodCouponsFragment.coupons = canUse
        goodCouponsVoidFragment.coupons = notUse
        mFragments.add(goodCouponsFragment)
        mFragments.add(goodCouponsVoidFragment)
        // childFragmentManager ties both pages to this dialog's lifecycle.
        val couponAdapter =
            FragmentLazyPagerAdapter(childFragmentManager, mFragments, tabEntities.asList())
        // A dialog shown again has new pages, so the pager keeps no state of the old ones.
        requireView().findViewById<ViewPager>(R.id.pager_coupon).isSaveEnabled = false
        requireView().findViewById<ViewPager>(R.id.pager_coupon).adapter = couponAdapter
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild them.
        requireView().findViewById<ViewPager>(R.id.pager_coupon).offscreenPageLimit = 2
        requireView().findViewById<SlidingTabLayout>(R.id.tab_coupon).setViewPager(requireView().findViewById<ViewPager>(R.id.pager_coupon))
    }

    private fun measure() {
        // On API 19 and newer, getRealMetrics gives the full display size without subtracting
        // system decorations; older versions fall back to the resource metrics.
        if (Build.VERSION.SDK_INT >= 19) {
            val outMetrics = DisplayMetrics()
            val windowManager = activity!!.windowManager
            windowManager.defaultDisplay.getRealMetrics(outMetrics)
            screenHeight = outMetrics.heightPixels
            screenWidth = outMetrics.widthPixels
        } else {
            val displayMetrics = resources.displayMetrics
            screenHeight = displayMetrics.heightPixels
            screenWidth = displayMetrics.widthPixels
        }
    }

    /**
     * Copies each coupon field by field into a new GoodCoupon, so changing isSelect inside the
     * dialog does not touch the caller's objects; fields not listed keep GoodCoupon's defaults.
     */
    fun setCoupons(coupons : List<GoodCoupon>){
        // Clearing first means a second call replaces the list instead of adding to it.
        this.coupons.clear()
        for (coupon in coupons){
            val goodCoupon = GoodCoupon()
            goodCoupon.name = coupon.name
            goodCoupon.discount = coupon.discount
            goodCoupon.startTime = coupon.startTime
            goodCoupon.minMoney = coupon.minMoney
            goodCoupon.isSelect = coupon.isSelect
            goodCoupon.endTime = coupon.endTime
            goodCoupon.canUse = coupon.canUse
            goodCoupon.ucId = coupon.ucId
            goodCoupon.reason = coupon.reason
            goodCoupon.type = coupon.type
            this.coupons.add(goodCoupon)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 对话框主题
        setStyle(STYLE_NORMAL, 2131886615)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131493025, null)
    }

    override fun onStart() {
        super.onStart()
        // KeyListener returns false for every key, so the dialog's own key handling, including
        // back, still applies.
        dialog!!.setOnKeyListener(KeyListener)
        measure()
        val window = dialog!!.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) // 隐藏软键盘
            window.setGravity(Gravity.BOTTOM) // 靠近底部

            // For a 2340 px screen and an 80 px status bar, the window is 2260 px tall.
            window.setLayout(
                screenWidth, screenHeight - ScreenUtil.getStatusBarHeight(activity)
            )
            window.setWindowAnimations(2131886317)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.btn_close_dialog).setOnClickListener {

            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_explain).setOnClickListener {
            CouponRulesDialog(activity!!).show()
        }
        // Runs after the close and rules handlers are attached, and relies on coupons already
        // being filled.
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}

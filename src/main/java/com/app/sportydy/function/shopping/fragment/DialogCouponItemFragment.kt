/*
 * One coupon page inside CouponDialogFragment. mType, read from the arguments, picks the adapter:
 * type 1 shows usable coupons that can be tapped, and any other value shows unusable ones. The
 * owner assigns coupons and selectListener before initView runs, and the list is added once, with
 * no loading of its own. Tapping toggles a coupon's isSelect, and the confirm button reports
 * validAdapter's selected coupon to the listener.
 */
package com.app.sportydy.function.shopping.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.home.adapter.CouponUsedInvalidAdapter
import com.app.sportydy.function.home.adapter.CouponValidUsedAdapter
import com.app.sportydy.function.shopping.bean.GoodCoupon
import com.app.sportydy.utils.ToastUtils
import com.miteria.common.baseUI.IBaseView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DialogCouponItemFragment : SportBaseFragment<Any, Any, Any>(), IBaseView {

    companion object {
        fun newInstance(mType: Int): DialogCouponItemFragment {
            val fragment = DialogCouponItemFragment()
            val bundle = Bundle()
            bundle.putInt("mType", mType)
            fragment.arguments = bundle
            return fragment
        }
    }

    var selectListener: CouponCallback? = null
    private val invalidAdapter = CouponUsedInvalidAdapter()
    private val validAdapter = CouponValidUsedAdapter()
    /**
     * Assigned by the dialog before the view is created; initView copies it into an adapter only
     * once.
     */
    var coupons = ArrayList<GoodCoupon>()
    // 1 为可用优惠券，其他为不可用
    private var mType = 1


    override fun getLoadTarget(): Any? {
        return view?.findViewById<SmartRefreshLayout>(R.id.base_refresh)
    }

    @SuppressLint("WrongConstant")
    override fun initView() {
        // Read from the arguments, so the type matches what newInstance stored rather than the
        // field's default.
        mType = arguments!!.getInt("mType")
        if (mType == 1) {
            validAdapter.addData(coupons)
        } else {
            invalidAdapter.addData(coupons)
        }
        // Tapping a selected coupon sets its isSelect to 0. Tapping any other coupon calls
        // clearSelection first and then sets that coupon to 1.
        validAdapter.setOnItemClickListener { adapter, view, position ->
            if (validAdapter.data[position].isSelect == 1) {
                validAdapter.data[position].isSelect = 0
            } else {
                validAdapter.clearSelection()
                validAdapter.data[position].isSelect = 1
            }
            // A full refresh redraws both the row that was cleared and the row that was selected.
            validAdapter.notifyDataSetChanged()
        }
        requireView().findViewById<RecyclerView>(R.id.base_recycler).adapter = if (mType == 1) validAdapter else invalidAdapter
        // Both gestures are off because the list is supplied up front and never reloaded.
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableRefresh(false)
        // Nothing is sent when selectListener is null, as it is on the unusable page.
        requireView().findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            selectListener?.onCouponSelected(validAdapter.getSelectedCoupon())
        }
        // 空数据布局
        validAdapter.setEmptyView(2131493276)
        invalidAdapter.setEmptyView(2131493276)
    }


    override fun onError(errorMsg: String?) {
        ToastUtils.showFormattedToast(errorMsg)
        showSuccess()
    }

    override fun getLayoutId(): Int = 2131493058
    override fun initData() {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}

package com.app.sportydy.function.shopping.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.function.shopping.adapter.ExpandedLinearLayoutManager
import com.app.sportydy.function.shopping.adapter.ProductStyleAdapter
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.UserPrefs
import com.app.sportydy.utils.parsePicUrl
import java.util.Observable
import java.util.Observer

/**
 * Bottom dialog for choosing a product's specification and quantity. The choice is written to
 * productDetail.data (productChoosed, number); confirming runs the confirm listener and closes the
 * dialog once a specification is chosen.
 */
class ChooseProductStyleDialogFragment(mData: ProductDetailBean) : DialogFragment(), Observer {

    companion object factory {
        /**
         * Only the animation flag goes into the arguments; the product bean is held through the
         * constructor.
         */
        fun newInstance(enableAnim: Boolean, data: ProductDetailBean): ChooseProductStyleDialogFragment {
            val fragment = ChooseProductStyleDialogFragment(data)
            val args = Bundle()
            args.putBoolean("cp_enable_anim", enableAnim)
            fragment.arguments = args
            return fragment
        }
    }

    val productDetail = mData
    private var confirmListener: (() -> Unit)? = null
    private val styleAdapter = ProductStyleAdapter(productDetail)
    private var rootView: View? = null

    fun setConfirmListener(listener: (() -> Unit)) {
        confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_choose_product_style, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.findViewById<RecyclerView>(R.id.recycle_styles)
        recycler.layoutManager = ExpandedLinearLayoutManager(context)
        recycler.adapter = styleAdapter
        productDetail.data?.specificationList?.let { styleAdapter.setNewInstance(it.toMutableList()) }
        // A spec value tapped in the list notifies the bean, which redraws this dialog.
        productDetail.addObserver(this)

        view.findViewById<View>(R.id.btn_close_dialog).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_reduce).setOnClickListener {
            val count = productDetail.data?.number?.toIntOrNull() ?: 1
            if (count > 1) {
                productDetail.data?.number = (count - 1).toString()
                refreshContent()
            }
        }
        view.findViewById<View>(R.id.tv_add).setOnClickListener {
            val count = productDetail.data?.number?.toIntOrNull() ?: 1
            // With a chosen product the count stops at its stock.
            val stock = productDetail.data?.productChoosed?.number
            if (stock == null || count < stock) {
                productDetail.data?.number = (count + 1).toString()
                refreshContent()
            }
        }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            confirmListener?.invoke()
            if (productDetail.data?.productChoosed != null) {
                dismiss()
            }
        }
        refreshContent()
    }

    /**
     * Shows the chosen product's picture and price (the member price for a member), the choice
     * text and the quantity; before a choice, the goods' own picture and price.
     */
    private fun refreshContent() {
        val view = rootView ?: return
        val data = productDetail.data ?: return
        val chosen = data.productChoosed
        val isMember = UserPrefs.getInstance().hasUserLevel()
        val price = if (chosen != null) {
            (if (isMember) chosen.memberPrice else chosen.price).toString()
        } else {
            (if (isMember) data.info?.memberPrice else data.info?.retailPrice) ?: ""
        }
        view.findViewById<TextView>(R.id.tv_price).text = "¥$price"
        view.findViewById<TextView>(R.id.tv_selected).text = data.uiSelected
        view.findViewById<TextView>(R.id.tv_count).text = data.number
        val picUrl = if (chosen?.url.isNullOrEmpty()) parsePicUrl(data.info?.picUrl ?: "") else chosen?.url
        JumpUtils.loadPicUrl(
            view.findViewById<ImageView>(R.id.iv_product_pic), picUrl,
            R.drawable.placeholder_img, 200, 200
        )
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setWindowAnimations(R.style.dialog_enter_bottom_out)
        }
    }

    override fun onDestroyView() {
        // The activity shows this same dialog again later, which registers the observer anew.
        productDetail.data?.observable?.deleteObserver(this)
        super.onDestroyView()
    }

    /**
     * Any notification from productDetail redraws the spec list and the header.
     */
    override fun update(o: Observable?, arg: Any?) {
        styleAdapter.notifyDataSetChanged()
        refreshContent()
    }
}

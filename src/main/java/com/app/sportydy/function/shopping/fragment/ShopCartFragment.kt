/*
 * Shows the shopping cart, grouped by brand, in a RecyclerView and sends every quantity, check and
 * delete action to the presenter. Results come back through showCartList, which replaces the list
 * and refreshes the footer's select-all box, count label and checked total. The cart is reloaded
 * on every onResume, but only for a logged-in user. A manage toggle swaps the footer between buy
 * mode, with the total and a buy button, and delete mode, with a delete-all button. checkedCount,
 * taken from the latest cart total, blocks both buying and deleting all while it is zero.
 */
package com.app.sportydy.function.shopping.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.SportMainActivity
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.shopping.activity.OrderOperationActivity
import com.app.sportydy.function.shopping.activity.ShopCartActivity
import com.app.sportydy.function.shopping.adapter.ShopCartAdapter
import com.app.sportydy.function.shopping.bean.AddCartParams
import com.app.sportydy.function.shopping.bean.CartListData
import com.app.sportydy.function.shopping.bean.CartListGoodBean
import com.app.sportydy.function.shopping.mvp.model.CartListModel
import com.app.sportydy.shopping.presenter.CartPresenter2
import com.app.sportydy.shopping.view.CartView
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.UserPrefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.gyf.immersionbar.ImmersionBar

class ShopCartFragment : SportBaseFragment<CartListModel, CartView, CartPresenter2>(), CartView {
    /**
     * false means buy mode and true means delete mode; only the tv_manage button flips it, and
     * updateManageUi applies it.
     */
    private var manageMode = false
    /**
     * Copied from cartTotal on each showCartList; zero makes both bt_buy and tv_all_delete do
     * nothing.
     */
    private var checkedCount = 0
    /**
     * Holds BaseNode items from brandCartgoods, so a position can be either a goods row
     * (CartListGoodBean) or some other node.
     */
    val adapter = ShopCartAdapter()

    /**
     * Each branch sets all four views, so the footer never mixes the two modes.
     */
    private fun updateManageUi() {
        if (manageMode) {
            requireView().findViewById<TextView>(R.id.tv_manage).setText("完成")
            requireView().findViewById<TextView>(R.id.bt_buy).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.tv_all_delete).setVisibility(View.VISIBLE)
            requireView().findViewById<LinearLayout>(R.id.all_price_layout).setVisibility(View.GONE)
        } else {
            requireView().findViewById<TextView>(R.id.tv_manage).setText("管理")
            requireView().findViewById<TextView>(R.id.bt_buy).setVisibility(View.VISIBLE)
            requireView().findViewById<LinearLayout>(R.id.all_price_layout)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tv_all_delete).setVisibility(View.GONE)
        }
    }

    /**
     * Sends no request when logged out or when no presenter exists, so the list keeps whatever it
     * last showed.
     */
    fun loadCartData() {
        if (UserPrefs.getInstance().isLoggedIn()) {
            if (presenter != null) presenter!!.loadCart()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.order_list_layout
    }

    override fun getLoadTarget(): Any? {
        // Null until the fragment's view exists.
        return view?.findViewById<RecyclerView>(R.id.list_order)
    }

    override fun showCartList(cartListData: CartListData) {
        showSuccess()
        // Clears before adding, so each response replaces the list instead of adding to it; an
        // empty or null brand list leaves the adapter empty and shows the empty view.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        if (cartListData.data!!
                .brandCartgoods != null && !cartListData.data!!.brandCartgoods.isEmpty()
        ) {
            adapter.addData(cartListData.data!!.brandCartgoods!!)
        }

        checkedCount = cartListData.data!!.cartTotal!!.checkedGoodsCount
        // Example: 3 of 3 goods checked gives "全选(3)" with the box ticked, and 2 of 3 gives
        // "已选(2)" unticked; an empty cart (0 of 0) also counts as all selected.
        if (cartListData.data!!.cartTotal!!.checkedGoodsCount == cartListData.data!!.cartTotal!!.goodsCount) {
            requireView().findViewById<TextView>(R.id.tv_all)
                .setText(("全选(" + checkedCount) + ")")
            requireView().findViewById<CheckBox>(R.id.rd_checked).setChecked(true)
        } else {
            requireView().findViewById<TextView>(R.id.tv_all).setText(("已选(" + checkedCount) + ")")
            requireView().findViewById<CheckBox>(R.id.rd_checked).setChecked(false)
        }
        // The checked total goes through trimDecimalZeros after being turned into a string, and
        // "¥" is put in front.
        requireView().findViewById<TextView>(R.id.tv_price_paid).setText(
            "¥" + CommonUtils.trimDecimalZeros(
                cartListData.data!!.cartTotal!!.checkedGoodsAmount.toString()
            )
        )

        // Reassigned on every showCartList, so the lambda always captures the most recent
        // cartListData.
        requireView().findViewById<CheckBox>(R.id.rd_checked).setOnClickListener(View.OnClickListener {
            val addCartParams = AddCartParams()
            val listT = ArrayList<Int>()
            if (cartListData.data == null) {
                return@OnClickListener
            }
            // 全选只包含在售商品
            cartListData.data!!.brandCartgoods?.forEach { brand ->
                brand.cartList?.forEach { good ->
                    if (good.isOnSale == 1) {
                        listT.add(good.productId)
                    }
                }
            }
            // The checkbox has already toggled when the click arrives, so its new state is sent:
            // ticking sends every on-sale product id with true, and unticking sends the same ids
            // with false.
            addCartParams.setDataAll(listT, requireView().findViewById<CheckBox>(R.id.rd_checked).isChecked())
            if (presenter != null) {
                presenter!!.checkCartItems(addCartParams)
            }
        })

        requireView().findViewById<TextView>(R.id.tv_all_delete).setOnClickListener(View.OnClickListener {
            // Does nothing when nothing is checked, so the confirmation dialog never opens for an
            // empty selection.
            if (checkedCount == 0) {
                return@OnClickListener
            }
            // The positive button is labelled "取消" and does nothing, and the dialog closes itself;
            // the negative button, labelled "确定删除", carries the deletion.
            val cancelClickListener =
                DialogInterface.OnClickListener { dialog, which -> }
            val confirmClickListener =
                DialogInterface.OnClickListener { dialog, which ->
                    val addCartParams = AddCartParams()
                    val listT = ArrayList<Int>()
                    if (cartListData.data == null) {
                        return@OnClickListener
                    }
                    // 删除所有已勾选的商品
                    cartListData.data!!.brandCartgoods?.forEach { brand ->
                        brand.cartList?.forEach { good ->
                            if (good.isChecked) {
                                listT.add(good.productId)
                            }
                        }
                    }
                    addCartParams.setDataAll(
                        listT,
                        requireView().findViewById<CheckBox>(R.id.rd_checked).isChecked()
                    )
                    if (presenter != null) {
                        // Deletion goes through deleteCartItems with the product ids of every
                        // checked item. The long-press path uses the same call.
                        presenter!!.deleteCartItems(addCartParams)
                    }
                }
            AlertDialog.Builder(requireContext())
                .setTitle("确定删除商品？")
                .setPositiveButton("取消", cancelClickListener)
                .setNegativeButton("确定删除", confirmClickListener)
                .show()
        })
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.list_order).setLayoutManager(LinearLayoutManager(getContext()))
        requireView().findViewById<RecyclerView>(R.id.list_order).setAdapter(adapter)
        if (activity is ShopCartActivity) {
            // The back arrow is shown only when the fragment is hosted by ShopCartActivity; other
            // hosts keep it hidden.
            requireView().findViewById<ImageView>(R.id.iv_back).setVisibility(View.VISIBLE)
            requireView().findViewById<ImageView>(R.id.iv_back)
                .setOnClickListener(View.OnClickListener { (activity as ShopCartActivity?)!!.finish() })
        }
        adapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ): Boolean {
                val temp: BaseNode = adapter.data[i]
                // Only goods rows open the delete dialog; a long press on any other node type is
                // ignored.
                if (temp is CartListGoodBean) {
                    var cancelClickListener =
                        DialogInterface.OnClickListener { dialog, which -> }
                    var confirmClickListener =
                        DialogInterface.OnClickListener { dialog, which ->

                            val addCartParams = AddCartParams()
                            // Here the whole bean is passed as data for a single-item delete, not
                            // a list of ids as in delete-all.
                            addCartParams.data = temp
                            if (presenter != null) {
                                presenter!!.deleteCartItems(addCartParams)
                            }
                        }
                    AlertDialog.Builder(requireContext())
                        .setTitle("确定删除商品？")
                        .setPositiveButton("取消", cancelClickListener)
                        .setNegativeButton("确定删除", confirmClickListener)
                        .show()
                }
                // Returns false, so the long press is reported as not consumed.
                return false
            }

        })
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                val temp = adapter.data[i] as CartListGoodBean

                val addCartParams = AddCartParams()
                // Quantity changes and check changes each start from the tapped row's bean.
                addCartParams.data = temp
                when (view.id) {
                    R.id.bt_add -> {
                        // Adds one only while below stockNumber: number 4 with stock 5 sends 5,
                        // and at 5 no request is made.
                        if (addCartParams.number!!.toInt() < temp.stockNumber) {
                            addCartParams.number = (temp.number + 1).toString()
                            if (presenter != null) {
                                presenter!!.updateCart(addCartParams)
                            }
                        }
                    }

                    R.id.bt_reduce -> {
                        // Reduces by one only while above buyLimit: number 3 with buyLimit 2 sends
                        // 2, and at 2 no request is made.
                        if (addCartParams.number!!.toInt() > temp.buyLimit) {
                            addCartParams.number = (temp.number - 1).toString()
                            if (presenter != null) {
                                presenter!!.updateCart(addCartParams)
                            }
                        }
                    }


                    R.id.cbSelected -> {
                        val checkBox = view as CheckBox
                        // The checkbox has already toggled, so its new state is sent for this one
                        // item.
                        addCartParams.isChecked = checkBox.isChecked
                        if (presenter != null) {
                            presenter!!.checkCartItems(addCartParams)
                        }
                    }
                }
            }

        })
        requireView().findViewById<TextView>(R.id.bt_buy).setOnClickListener(View.OnClickListener {
            if (checkedCount == 0) {
                return@OnClickListener
            }
            val context = getContext()
            if (context != null) {
                // Opens OrderOperationActivity with no extras; the checked items are not passed
                // from here.
                JumpUtils.startSelfActivity(
                    context,
                    OrderOperationActivity::class.java
                )?.start()
            }
        })
// 设置空布局
        if (activity is SportMainActivity) {
            // Inside SportMainActivity the empty view has a link that calls selectTab(0) on the
            // host.
            @SuppressLint("MissingInflatedId") val emptyView = View.inflate(
                getContext(), R.layout.base_shopcar_empty, null
            )
            emptyView.findViewById<TextView>(R.id.tv_go_buy)
                .setOnClickListener(View.OnClickListener {
                    (activity as SportMainActivity?)!!.selectTab(0)
                })
            adapter.setEmptyView(emptyView)
        } else {
            // Other hosts get a plain empty layout with no link.
            adapter.setEmptyView(R.layout.base_shopcat_empty)
        }

        requireView().findViewById<TextView>(R.id.tv_manage).setOnClickListener(View.OnClickListener {
            manageMode = !manageMode
            updateManageUi()
        })
    }

    override fun onError(message: String?) {
        // showSuccess is called after an error too, so the screen leaves its loading state.
        ToastUtils.showFormattedToast(message)
        showSuccess()
    }

    override fun onResume() {
        super.onResume()
        // Status bar styling is applied again on every resume.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColor(R.color.color_F16553)
        immersionBar.init()
        // Reloading here picks up cart changes made on other screens each time the fragment comes
        // back.
        loadCartData()
        CommonUtils.uploadUserImage(ShopCartFragment::class.java.name)
    }
}

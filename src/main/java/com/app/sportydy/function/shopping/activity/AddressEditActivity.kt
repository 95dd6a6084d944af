/*
 * Form for one delivery address, shared with the address list and the region picker through
 * CartInstance. initData resets the picked region, then either leaves the form empty for a new
 * address or fills the fields and the region from the current address. The region row opens
 * CityChooseActivity, and onResume shows whatever region is complete when the user comes back.
 * saveAddress validates the form and hands AddressParams to the presenter, while the delete button
 * asks for confirmation before it sends the id. The presenter replies through the two
 * SimpleResponseView callbacks or onError.
 */
package com.app.sportydy.function.shopping.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseTitleActivity
import com.app.sportydy.function.home.bean.AddressEvent
import com.app.sportydy.function.shopping.bean.AddressParams
import com.app.sportydy.function.shopping.bean.AddressResponce
import com.app.sportydy.function.shopping.bean.CityResult
import com.app.sportydy.function.shopping.bean.DeleteAddressParams
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.function.shopping.mvp.model.AddressEditModel
import com.app.sportydy.function.shopping.mvp.model.CartInstance
import com.app.sportydy.shopping.presenter.AddressEditPresenter
import com.app.sportydy.shopping.view.SimpleResponseView
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Edits CartInstance's current address, which the address lists set before opening this screen,
 * or adds a new one when it is null ("add" clears it). The region is picked on CityChooseActivity
 * and read back from CartInstance.city. A save or a delete posts AddressEvent, so the lists reload,
 * and closes the screen.
 */
class AddressEditActivity :
    SportBaseTitleActivity<AddressEditModel, SimpleResponseView, AddressEditPresenter>(),
    SimpleResponseView {

    /**
     * Null means the screen adds an address; it is set once in initData and read by both save and
     * delete.
     */
    private var address: AddressResponce.Data? = null

    override fun getLayoutId(): Int = R.layout.activity_address_edit

    override fun initViews() {
        findViewById<RelativeLayout>(R.id.region_layout).setOnClickListener {
            JumpUtils.startSelfActivity(this, CityChooseActivity::class.java).start()
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener { saveAddress() }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            // The delete button is visible only for an existing address, so address is set when
            // this runs.
            AlertDialog.Builder(this)
                .setTitle("确定删除该地址吗？")
                .setPositiveButton("确定") { _, _ ->
                    val params = DeleteAddressParams()
                    params.id = address?.id
                    getPresenter()?.deleteAddress(params)
                }
                .setNegativeButton("取消") { _, _ ->

                }
                .show()
        }
    }

    override fun initData() {
        // A region picked for an earlier address must not show up here.
        CartInstance.getInstanceLazy().city = CityResult()
        address = CartInstance.getInstanceLazy().currentAddress
        val current = address
        // A null address selects add mode: no delete button and empty fields.
        if (current == null) {
            setTitleText("新增收货地址")
            findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
        } else {
            setTitleText("编辑收货地址")
            findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_name).setText(current.name)
            findViewById<EditText>(R.id.et_mobile_num).setText(current.mobile)
            // the address's own region, kept unless another is picked
            CartInstance.getInstanceLazy().city.apply {
                province = current.provinceId
                provinceName = current.provinceName
                city = current.cityId
                cityName = current.cityName
                district = current.areaId
                districtName = current.areaName
            }
            findViewById<EditText>(R.id.et_user_address).setText(current.address)
            // isDefault is a nullable Boolean, and null counts as not default.
            findViewById<CheckBox>(R.id.cb_default).isChecked = current.isDefault == true
        }
    }

    /**
     * Checks run in order: name, phone, region, address; the first failure shows a toast.
     */
    private fun saveAddress() {
        // Trimmed first, so a name made only of spaces fails the empty check.
        val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.showFormattedToast("请输入收货人姓名！")
            return
        }
        val mobile = findViewById<EditText>(R.id.et_mobile_num).text.toString().trim()
        if (!CommonUtils.isPhoneNumber(mobile)) {
            ToastUtils.showFormattedToast("请输入正确的手机号！")
            return
        }
        // Read at save time, since the region picker may have stored a new CityResult after
        // initData. A null district means no complete region was picked or loaded from the
        // address.
        val city = CartInstance.getInstanceLazy().city
        if (city.district == null) {
            ToastUtils.showFormattedToast("请选择所在区域！")
            return
        }
        val detail = findViewById<EditText>(R.id.et_user_address).text.toString().trim()
        if (detail.isEmpty()) {
            ToastUtils.showFormattedToast("请填写详细地址！")
            return
        }
        val params = AddressParams()
        // A null id saves a new address.
        params.id = address?.id
        params.name = name
        params.mobile = mobile
        // Only the region ids are sent; the names serve only for the region line in onResume.
        params.provinceId = city.province
        params.cityId = city.city
        params.areaId = city.district
        params.address = detail
        params.isDefault = findViewById<CheckBox>(R.id.cb_default).isChecked
        // The presenter's answer comes back through showSimpleResultAlt or onError.
        getPresenter()?.saveAddress(params)
    }

    /**
     * Delete succeeded.
     */
    override fun showSimpleResult(result: SimpleResponce) {
        ToastUtils.showFormattedToast("删除成功")
        // The address list subscribes to AddressEvent and reloads.
        EventBus.getDefault().post(AddressEvent())
        finish()
    }

    /**
     * Save succeeded.
     */
    override fun showSimpleResultAlt(result: SimpleResponce) {
        ToastUtils.showFormattedToast("保存成功")
        EventBus.getDefault().post(AddressEvent())
        finish()
    }

    /**
     * The form stays open so the user can try again.
     */
    override fun onError(msg: String?) {
        ToastUtils.showFormattedToast(msg)
    }

    override fun onResume() {
        super.onResume()
        // Shows the region picked on CityChooseActivity once it is complete.
        val city = CartInstance.getInstanceLazy().city
        // Until a district is set, the region row keeps what it already shows. The province, city
        // and district names are joined with no separator into one line.
        if (city.district != null) {
            findViewById<TextView>(R.id.tv_region).text =
                "${city.provinceName}${city.cityName}${city.districtName}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // White status bar with dark icons, with the content kept below it.
        getImmersionBar()?.statusBarColor(R.color.white)
            ?.fitsSystemWindows(true)
            ?.statusBarDarkFont(true)
            ?.init()
    }
}

/*
 * Adds, edits or deletes a traveller record. initData reads the "type" intent extra to choose add
 * or edit mode, and in edit mode it fills the form from a parcelable. initView wires the clicks,
 * and the confirm button goes to submitAdd or submitEdit. Both submit paths check the form,
 * disable the button and pass a parameter map to the presenter. The presenter answers through the
 * RefundView callbacks: each success callback toasts, posts a TravelEvent on EventBus and
 * finishes, while onError re-enables the button. identityType is shared state, set by initData and
 * the ID-type dialog and read when submitting.
 */
package com.app.sportydy.function.ticket.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.flight.request.TicketQueryRequest
import com.app.sportydy.function.home.bean.TravelEvent
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.function.ticket.dialog.SelectIDTypeDialog
import com.app.sportydy.ticket.presenter.ChangeOrderPresenter
import com.app.sportydy.ticket.view.RefundView
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.ToastUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_boarder_info.*

import org.greenrobot.eventbus.EventBus

class EditBoarderInfoActivity : SportBaseActivity<TicketQueryRequest, RefundView, ChangeOrderPresenter>(),
    RefundView {

    /**
     * Mode flag from the "type" extra, defaulting to 1 (add). The confirm button treats any value
     * other than 1 as edit, but initData fills the form only when it is exactly 2.
     */
    private var actionType: Int = 1

    /**
     * Set only in edit mode from the passed record; stays 0 when adding, where the delete button
     * that reads it is hidden.
     */
    private var passengerId: Int = 0

    /**
     * Type 1 shows the ID-card label and hides the birthday row; any other value shows it, but
     * birthday is checked and sent only when the value is 2.
     */
    private var identityType: Int = 1

    // 提交编辑后的出行人信息
    private fun submitEdit() {
        val nameStr = et_name.text.toString().trim()
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.showFormattedToast("请输入姓名")
            return
        }

        val birthdayStr = tv_birthday.text.toString().trim()
        // An empty birthday is accepted for type 1, because that field is hidden and not sent
        // then.
        if (TextUtils.isEmpty(birthdayStr) && identityType == 2) {
            ToastUtils.showFormattedToast("请选择出生日期")
            return
        }

        val mlID = et_id_num.text.toString().trim()
        if (TextUtils.isEmpty(mlID)) {
            ToastUtils.showFormattedToast("请输入证件号码！")
            return
        }
        val phoneNum = et_mobile_num.text.toString().trim()
        if (!CommonUtils.isPhoneNumber(phoneNum)) {
            ToastUtils.showFormattedToast("请输入正确的手机号！")
            return
        }

        // Disabled before the request so further taps send no duplicate; only onError turns it
        // back on, since every success path finishes the activity.
        tv_sure.isEnabled = false
        val paramsMap = hashMapOf<String, Any>()
        paramsMap["name"] = nameStr
        paramsMap["identityType"] = identityType
        paramsMap["phoneNum"] = phoneNum
        paramsMap["identityNo"] = mlID
        paramsMap["passengerId"] = passengerId
        if (identityType == 2) {
            paramsMap["birthday"] = birthdayStr
        }

        // Edits go through updatePassenger and carry passengerId; additions use addPassenger
        // without it, so the server tells them apart by that key.
        getPresenter()?.updatePassenger(paramsMap)
    }

    /**
     * Same checks and keys as submitEdit, except passengerId is left out and the map goes to
     * addPassenger.
     */
    private fun submitAdd() {
        val nameStr = et_name.text.toString().trim()
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.showFormattedToast("请输入姓名")
            return
        }

        val birthdayStr = tv_birthday.text.toString().trim()
        if (TextUtils.isEmpty(birthdayStr) && identityType == 2) {
            ToastUtils.showFormattedToast("请选择出生日期")
            return
        }

        val mlID = et_id_num.text.toString().trim()
        if (TextUtils.isEmpty(mlID)) {
            ToastUtils.showFormattedToast("请输入证件号码！")
            return
        }
        val phoneNum = et_mobile_num.text.toString().trim()
        if (!CommonUtils.isPhoneNumber(phoneNum)) {
            ToastUtils.showFormattedToast("请输入正确的手机号！")
            return
        }

        tv_sure.isEnabled = false
        val paramsMap = hashMapOf<String, Any>()
        paramsMap["name"] = nameStr
        paramsMap["identityType"] = identityType
        paramsMap["phoneNum"] = phoneNum
        paramsMap["identityNo"] = mlID
        if (identityType == 2) {
            paramsMap["birthday"] = birthdayStr
        }

        getPresenter()?.addPassenger(paramsMap)
    }

    private fun showDatePicker(currentCalendar: Calendar?) {
        hideKeyboard()
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so this lower bound is 1 February 1900; the upper bound
        // is the current time.
        calendar.set(1900, 1, 1)
        val pvTime = TimePickerBuilder(this,
            OnTimeSelectListener { date, v ->
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                // Produces text such as "1990-05-03", which submit sends unchanged as "birthday".
                tv_birthday.text = simpleDateFormat.format(date)
            }).apply {
            // Flags run year, month, day, hour, minute, second, so only the date columns are
            // shown.
            setType(booleanArrayOf(true, true, true, false, false, false))
            setItemVisibleCount(7)
            setLineSpacingMultiplier(2.5f)
            // The only caller here passes null.
            setDate(currentCalendar)
            setRangDate(calendar, Calendar.getInstance())
        }.build()
        pvTime.show()
    }

    override fun initData() {
        actionType = intent.getIntExtra("type", 1)
        // Edit mode: show delete and copy every field from the "dataBean" record, including its
        // passengerId.
        if (actionType == 2) {
            tv_title.text = "编辑出行人"
            tv_delete.visibility = View.VISIBLE
            val entity =
                intent.getParcelableExtra<BoarderInfoData.ResultBean>("dataBean")
            passengerId = entity.passengerId
            et_name.setText(entity.name)
            val isSelected = entity.isSelect
            if (entity.identityType == 2) {
                identityType = 2
                birthday_layout.visibility = View.VISIBLE
                tv_type.text = "其他证件"
                tv_birthday.text = entity.birthday
            } else {
                identityType = 1
                birthday_layout.visibility = View.GONE
                tv_type.text = "身份证"
            }
            et_id_num.setText(entity.identityNo)
            et_mobile_num.setText(entity.phoneNum)

        } else {
            tv_delete.visibility = View.GONE
            tv_title.text = "新增出行人"
            // identityType still holds its initial 1 here, so a new traveller starts on the
            // ID-card layout.
            if (identityType == 1) {
                birthday_layout.visibility = View.GONE
                tv_type.text = "身份证"
            } else {
                birthday_layout.visibility = View.VISIBLE
                tv_type.text = "其他证件"
            }
        }
    }

    override fun initView() {

        id_layout.setOnClickListener {
            val selectIDTypeDialog = SelectIDTypeDialog(this)
            // Preselects the current type. On a pick, the shared identityType and the birthday row
            // update together, so the later checks match what is on screen.
            selectIDTypeDialog.setClassType(identityType)
            selectIDTypeDialog.listener = object : SelectIDTypeDialog.OnIdTypeSelectedListener {
                override fun onSelected(classType: Int) {
                    identityType = classType
                    if (identityType == 1) {
                        birthday_layout.visibility = View.GONE
                        tv_type.text = "身份证"
                    } else {
                        birthday_layout.visibility = View.VISIBLE
                        tv_type.text = "其他证件"
                    }
                }
            }
            selectIDTypeDialog.show()
        }

        tv_sure.setOnClickListener {

            // Only 1 means add; every other actionType goes to submitEdit.
            if (actionType == 1){
                submitAdd() //添加出行人
            }else{
                submitEdit() //编辑出行人
            }
        }
        birthday_layout.setOnClickListener {
            showDatePicker(null)
        }
        iv_back.setOnClickListener {
            finish()
        }
        tv_cancel.setOnClickListener {
            finish()
        }
        tv_delete.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("确定需要删除该出行人吗？")
                .setPositiveButton("确定") { _, _ ->
                    getPresenter()?.deletePassenger(passengerId)
                }
                .setNegativeButton("取消") { _, _ ->

                }
                .show()

        }
    }

    override fun getLoadTarget() = null
    override fun getLayoutId() = R.layout.activity_boarder_info

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        getImmersionBar()?.statusBarColor(2131099742)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }


    /**
     * Reached after a successful update; the event tells other screens to refresh their traveller
     * lists before this one closes.
     */
    override fun onRefundSubmitted(data: ReturnData) {
        ToastUtils.showFormattedToast("修改出行人信息成功")
        EventBus.getDefault().post(TravelEvent())
        finish()
    }

    /**
     * Reached after a successful delete; same refresh-and-close sequence.
     */
    override fun onRefundCancelled() {

        ToastUtils.showFormattedToast("删除出行人信息成功")
        EventBus.getDefault().post(TravelEvent())
        finish()
    }

    /**
     * Reached after a successful add; same refresh-and-close sequence.
     */
    override fun onRefundReturned(data: ReturnData) {
        ToastUtils.showFormattedToast("添加出行人信息成功")
        EventBus.getDefault().post(TravelEvent())
        finish()
    }

    /**
     * Re-enables the confirm button so the user can correct the form and resubmit, then shows the
     * presenter's message.
     */
    override fun onError(msg: String?) {
        tv_sure.isEnabled = true
        ToastUtils.showFormattedToast(msg)
    }


}

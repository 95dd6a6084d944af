/*
 * Collects a member's name, gender and birthday and hands them to MemberInfoSubmitListener once
 * all three are filled. Gender comes from a nested InfoSelectGenderDialog and birthday from a
 * date-only wheel picker. Each of these writes both its on-screen label and the matching field,
 * while the name is read straight from the text box at submit time. A gender of 0 and an empty
 * birthday mean nothing is chosen yet, and the submit handler checks for these in order.
 */
package com.app.sportydy.function.home.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.utils.ToastUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.text.SimpleDateFormat
import java.util.Calendar

class MemberInfoDialog(mContext: Activity) : Dialog(mContext, 2131886319) {
    interface MemberInfoSubmitListener {
        fun onSubmit(name: String, gender: Int, birthday: String)
    }

    /**
     * Serves as the context for both the wheel picker and the nested gender dialog.
     */
    private var activity: Activity = mContext
    private var birthday = ""
    private var gender = 0
    private var listener: MemberInfoSubmitListener? = null

    fun getBirthday(): String = this.birthday
    fun getGender(): Int = this.gender
    fun getActivity(): Activity = this.activity
    fun getListener(): MemberInfoSubmitListener? = this.listener

    fun hideKeyboard() {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager.isActive) {
            // Uses the application window token of this dialog's decor view, so a keyboard opened
            // from the name box is closed before the picker shows.
            inputManager.hideSoftInputFromWindow(window!!.decorView.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun setBirthday(str: String) { this.birthday = str }
    fun setGender(i: Int) { this.gender = i }
    fun setListener(infoSubmitListener: MemberInfoSubmitListener?) { this.listener = infoSubmitListener }

    private fun showBirthdayPicker() {
        hideKeyboard()
        // Calendar months are zero-based, so 7 is August and 1 is February. The range therefore
        // starts on 1 August 1921 and runs to the current day, and the picker opens on 1 February
        // 1980.
        val startDate = Calendar.getInstance().apply { set(1921, 7, 1) }
        val endDate = Calendar.getInstance().apply { set(1980, 1, 1) }
        // The builder chain passes this dialog's decor view as the picker's container, so the
        // wheels draw inside this dialog's window.
        val timePickerBuilder = TimePickerBuilder(activity, OnTimeSelectListener { date, _ ->
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // A pick of 1 February 1980 is formatted as 1980-02-01 and written both to the label
            // and to birthday, which the submit check reads.
            findViewById<TextView>(R.id.tv_birthday).text = sdf.format(date)
            findViewById<TextView>(R.id.tv_birthday).setTextColor(context.resources.getColor(2131099709))
            setBirthday(sdf.format(date))
        })
        // Date-only picker: year, month and day columns
        timePickerBuilder
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setItemVisibleCount(7)
                .setOutSideColor(context.resources.getColor(2131099955))
                .setLineSpacingMultiplier(2.5f)
                .setDate(endDate)
                .setDecorView(window?.decorView as ViewGroup)
                .setRangDate(startDate, Calendar.getInstance())
                .build().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493032)

        window!!.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(2131886808)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<RelativeLayout>(R.id.gender_layout).setOnClickListener {
            // A fresh gender dialog is built on each tap. Its callback shows the first label for
            // code 1 and the second for any other code, then stores the code through this dialog's
            // setGender.
            InfoSelectGenderDialog(getActivity()).apply {
                setListener(object : InfoSelectGenderDialog.GenderPickListener {
                    override fun onGenderPicked(gender: Int) {
                        if (gender == 1) {
                            this@MemberInfoDialog.findViewById<TextView>(R.id.tv_gender).text = "男"
                        } else {
                            this@MemberInfoDialog.findViewById<TextView>(R.id.tv_gender).text = "女"
                        }
                        this@MemberInfoDialog.findViewById<TextView>(R.id.tv_gender).setTextColor(this@MemberInfoDialog.context.resources.getColor(2131099709))
                        setGender(gender)
                    }
                })
                show()
            }
        }
        findViewById<RelativeLayout>(R.id.birthday_layout).setOnClickListener { showBirthdayPicker() }
        findViewById<TextView>(R.id.tv_open).setOnClickListener {
            // The name is trimmed first, so a box holding only spaces counts as empty.
            val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.showFormattedToast("请输入姓名")
            } else if (getGender() == 0) {
                ToastUtils.showFormattedToast("请选择性别")
            } else if (getBirthday().isEmpty()) {
                ToastUtils.showFormattedToast("请选择生日")
            } else {
                // Dismissal is requested before onSubmit is called with the three values.
                dismiss()
                getListener()?.onSubmit(name, getGender(), getBirthday())
            }
        }
    }
}

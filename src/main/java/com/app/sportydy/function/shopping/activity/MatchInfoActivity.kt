/*
 * Shows a contestant's registration details as a read-only form. The record arrives in the
 * launching intent under "contestantInfo" as a Serializable ContestantInfo. initData reads it and
 * calls bindContestantInfo, which fills each field and hides optional rows whose value is blank.
 * The back icon closes the screen, and onCreate styles the status bar.
 */
package com.app.sportydy.function.shopping.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isVisible
import com.app.sportydy.R
import com.app.sportydy.function.shopping.bean.ContestantInfo
import com.gyf.immersionbar.ImmersionBar
import com.miteria.common.baseUI.BaseActivity

class MatchInfoActivity : BaseActivity() {


    /**
     * Assigned in initData. Reading it earlier, for example by calling bindContestantInfo before
     * initData, throws UninitializedPropertyAccessException.
     */
    lateinit var contestantInfo: ContestantInfo

    override fun getLayoutId(): Int {
        return R.layout.activity_match_info
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // The caller must put a ContestantInfo under this key. A missing or different extra makes
        // the cast throw.
        contestantInfo = intent.getSerializableExtra("contestantInfo") as ContestantInfo
        bindContestantInfo()
    }

    fun bindContestantInfo() {
        findViewById<TextView>(R.id.et_user_name).text = contestantInfo.name
        // Gender 1 checks the man button and 2 the woman button. Any other value leaves both
        // unchecked.
        findViewById<AppCompatRadioButton>(R.id.btnMan).isChecked = contestantInfo.gender == 1
        findViewById<AppCompatRadioButton>(R.id.btnWoman).isChecked = contestantInfo.gender == 2
        findViewById<TextView>(R.id.et_user_card_id).text = contestantInfo.identityNo
        findViewById<TextView>(R.id.tv_user_birthday).text = contestantInfo.birthday
        // Birthday, nationality, blood type, region, address and clothing size rows are hidden
        // when blank. Name, gender, ID number, phone, email and emergency contact are always
        // shown.
        findViewById<RelativeLayout>(R.id.birthday_layout).isVisible =
            !contestantInfo.birthday.isNullOrBlank()
        findViewById<TextView>(R.id.tv_user_nation).text = contestantInfo.nationality
        findViewById<RelativeLayout>(R.id.nation_layout).isVisible =
            !contestantInfo.nationality.isNullOrBlank()
        findViewById<TextView>(R.id.et_user_phone).text = contestantInfo.mobile
        findViewById<TextView>(R.id.et_user_email).text = contestantInfo.email
        findViewById<TextView>(R.id.tv_user_blood_type).text = contestantInfo.bloodType
        findViewById<RelativeLayout>(R.id.blood_type_layout).isVisible =
            !contestantInfo.bloodType.isNullOrBlank()
        // Joins province, city and area with no separator, for example "AB" and "C" give "ABC".
        val regionStr = "${contestantInfo.provinceName}${contestantInfo.cityName}${contestantInfo.areaName}"
        findViewById<TextView>(R.id.tv_region).text = regionStr
        // Visibility depends only on provinceName, so the row shows whenever a province is
        // present, even if city or area is empty.
        findViewById<RelativeLayout>(R.id.region_layout).isVisible =
            !contestantInfo.provinceName.isNullOrBlank()
        findViewById<TextView>(R.id.et_user_address).text = contestantInfo.address
        findViewById<RelativeLayout>(R.id.address_layout).isVisible =
            !contestantInfo.address.isNullOrBlank()
        findViewById<TextView>(R.id.tv_size).text = contestantInfo.clothingSize
        findViewById<RelativeLayout>(R.id.close_size_layout).isVisible =
            !contestantInfo.clothingSize.isNullOrBlank()
        findViewById<EditText>(R.id.et_emergency_contact).setText(contestantInfo.consigneeName)
        findViewById<TextView>(R.id.et_emergency_contact_phone).text =
            contestantInfo.consigneeMobile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

}

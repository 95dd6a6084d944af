/*
 * Collects one contestant's details for a match purchase, saves them through the presenter, then
 * puts the product in the cart and opens order filling. initData asks for the saved default
 * contestant, and showContestantDefault fills the form, records its id and seeds
 * CartInstance.instance.city. On submit the fields are checked in form order and sent as a map to
 * addContestant when no id is known, otherwise to updateContestant. showAddContestant adds one
 * unit to the cart, and showContestantResult hands the cart id and contestantInfo to
 * MatchOrderFillingActivity. matchType 1 shows and requires extra fields, and other values hide
 * them.
 */
package com.app.sportydy.function.match.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.NestedScrollView

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.shopping.activity.CityChooseActivity
import com.app.sportydy.function.shopping.activity.MatchOrderFillingActivity
import com.app.sportydy.function.shopping.bean.AddCartParams
import com.app.sportydy.function.shopping.bean.AddContestantData
import com.app.sportydy.function.shopping.bean.CityResult
import com.app.sportydy.function.shopping.bean.ContestantDefaultData
import com.app.sportydy.function.shopping.bean.ContestantInfo
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.function.shopping.mvp.model.CartInstance
import com.app.sportydy.function.shopping.mvp.model.ContestantModel
import com.app.sportydy.shopping.presenter.ContestantPresenter
import com.app.sportydy.shopping.view.ContestantView
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

import java.text.SimpleDateFormat
import java.util.Calendar

class MatchInfoConfirmActivity : SportBaseActivity<ContestantModel, ContestantView, ContestantPresenter>(),
    ContestantView {


    /**
     * Empty until a saved or newly added contestant is known. While it is empty, submit adds a
     * contestant, and once it is set, submit updates that id.
     */
    private var contestantId = ""
    /**
     * Mirror of the submitted values that is passed to the order page. It is replaced wholesale by
     * loaded defaults, so any field that submit does not overwrite keeps its loaded value, for
     * example the region ids when matchType is not 1.
     */
    private var contestantInfo = ContestantInfo()

    /**
     * Read from the "proId" extra in initData and used only when building the cart parameters.
     */
    private var productId = ""
    private var goodsId = ""     // 商品id


    /**
     * Defaults to 1 when the intent has no "matchType" extra. It is also sent to the presenter
     * when defaults load and when the contestant is submitted.
     */
    private var matchType = 1   // 赛事类型


    /**
     * Wires every click handler, then hides the optional rows by matchType. It reads matchType
     * before anything else because the visibility lines below and initData depend on it.
     */
    override fun initView() {

        matchType = intent.getIntExtra("matchType",1)



        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<RelativeLayout>(R.id.birthday_layout).setOnClickListener {
            showBirthdayPicker()
        }

        findViewById<RelativeLayout>(R.id.nation_layout).setOnClickListener {
            showNationPicker()
        }

        findViewById<RelativeLayout>(R.id.blood_type_layout).setOnClickListener {
            showBloodTypePicker()
        }

        findViewById<RelativeLayout>(R.id.close_size_layout).setOnClickListener {

            showSizePicker()
        }

        // The chooser is expected to leave its result in CartInstance.instance.city, and onRestart
        // reads it back when this screen returns to the front.
        findViewById<RelativeLayout>(R.id.region_layout).setOnClickListener {

            JumpUtils.startSelfActivity(this@MatchInfoConfirmActivity,CityChooseActivity::class.java).start()

        }

        findViewById<TextView>(R.id.tv_to_pay).setOnClickListener {
            submitContestant()
        }

        // Dialing happens only in onPermissionGranted after CALL_PHONE is granted. It uses request
        // code 10001, but the grant handler does not check that code.
        findViewById<LinearLayout>(R.id.customer_service_layout).setOnClickListener {

            requestPermission(10001, "android.permission.CALL_PHONE")
        }

        // The same condition, matchType == 1, also switches on the matching checks in
        // submitContestant, so a hidden row is never required.
        findViewById<RelativeLayout>(R.id.birthday_layout).visibility = if (matchType == 1) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.nation_layout).visibility = if (matchType == 1)  View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.blood_type_layout).visibility = if (matchType == 1) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.region_layout).visibility = if (matchType == 1) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.address_edit_layout).visibility = if (matchType == 1) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.close_size_layout).visibility = if (matchType == 1) View.VISIBLE else View.GONE

    }

    /**
     * Validates the fields one at a time and stops with a toast at the first failure, so the
     * server sees nothing until every check passes. Name, ID number, phone, email and both
     * emergency fields are checked for every type, while birthday, nation, blood type, region,
     * address and size are checked only when matchType is 1.
     */
    private fun submitContestant() {
        // Request body whose keys are the field names the presenter sends.
        val jsonObject = HashMap<String, Any>()
        val accountName = findViewById<EditText>(R.id.et_user_name).text.toString()

        // 封装 参赛人信息

        if (accountName.isEmpty()) {

            ToastUtils.showFormattedToast("请输入参赛人姓名！")

            return
        }

        jsonObject["name"] = accountName

        // Gender comes from the man button alone: checked gives 1, and anything else, including
        // neither button being checked, gives 2.
        val gender = if (findViewById<AppCompatRadioButton>(R.id.btnMan).isChecked) 1 else 2

        jsonObject["gender"] = gender

        val country = findViewById<TextView>(R.id.tv_country).text.toString()

        jsonObject["country"] = country

        // The ID type is always 1, and CommonUtils.isIdCard below validates against that one type.
        val identityType = 1    // 证件类型固定

        jsonObject["identityType"] = identityType

        val idCardId = findViewById<EditText>(R.id.et_user_card_id).text.toString()

        if (!CommonUtils.isIdCard(idCardId)) {

            ToastUtils.showFormattedToast("请输入正确的参赛人证件号码！")
            return
        }

        jsonObject["identityNo"] = idCardId

        val birthdayDate =
            findViewById<TextView>(R.id.tv_user_birthday).text.toString()

        if (birthdayDate.isEmpty()&& matchType==1) {

            ToastUtils.showFormattedToast("请选择出生日期！")

            return
        }

        val nation = findViewById<TextView>(R.id.tv_user_nation).text.toString()

        if (nation.isEmpty()&& matchType==1) {
            ToastUtils.showFormattedToast("请选择民族！")

            return
        }


        val phone = findViewById<EditText>(R.id.et_user_phone).text.toString()

        if (!CommonUtils.isPhoneNumber(phone)) {

            ToastUtils.showFormattedToast("请填写正确参赛人的手机号码！")

            return
        }

        jsonObject["mobile"] = phone


        val email = findViewById<EditText>(R.id.et_user_email).text.toString()

        if (!CommonUtils.isEmail(email)) {

            ToastUtils.showFormattedToast("请填写正确的邮箱！")

            return
        }

        jsonObject["email"] = email


        val bloodType = findViewById<TextView>(R.id.tv_user_blood_type).text.toString()

        if (bloodType.isEmpty()&& matchType==1) {

            ToastUtils.showFormattedToast("请选择血型！")

            return
        }


        val region = findViewById<TextView>(R.id.tv_region).text.toString()

        if (region.isEmpty()&& matchType==1) {

            ToastUtils.showFormattedToast("请选择所在区域！")

            return
        }


        val address = findViewById<EditText>(R.id.et_user_address).text.toString()

        if (address.isEmpty()&& matchType==1) {

            ToastUtils.showFormattedToast("请填写详细地址！")

            return
        }

        jsonObject["address"] = address

        val size = findViewById<TextView>(R.id.tv_size).text.toString()

        if (size.isEmpty()&& matchType==1) {

            ToastUtils.showFormattedToast("请选择参赛服尺寸！")
            return
        }

        jsonObject["clothingSize"] = size

        val emergencyContact = findViewById<EditText>(R.id.et_emergency_contact).text.toString()

        if (emergencyContact.isEmpty()) {

            ToastUtils.showFormattedToast("请输入紧急联系人！")
            return
        }

        jsonObject["consigneeName"] = emergencyContact


        val emergencyPhone = findViewById<EditText>(R.id.et_emergency_contact_phone).text.toString()

        if (emergencyPhone.isEmpty()) {

            ToastUtils.showFormattedToast("请输入紧急联系人电话！")
            return
        }

        jsonObject["consigneeMobile"] = emergencyPhone

        // isDefault reuses the constant 1 held in identityType.
        jsonObject["isDefault"] = identityType   // 默认首选

        jsonObject["matchType"] = matchType



        // Birthday, nationality, region ids and blood type are added only for matchType 1. The ids
        // come from CartInstance and not from the region text, so the shown text and the sent ids
        // can differ if CartInstance was changed elsewhere.
        if(matchType==1){
            jsonObject["birthday"] = birthdayDate

            jsonObject["nationality"] = nation

            // The ids are sent as strings here. The cached copy below converts them with toInt, so
            // they must be numeric strings.
            jsonObject["provinceId"] = CartInstance.instance.city.province.toString()
            jsonObject["cityId"] = CartInstance.instance.city.city.toString()

            jsonObject["areaId"] = CartInstance.instance.city.district.toString()

            jsonObject["bloodType"] = bloodType

        }
        // 缓存方式

        contestantInfo.name = accountName
        contestantInfo.gender = gender
        contestantInfo.identityType = 1
        contestantInfo.identityNo = idCardId
        contestantInfo.consigneeMobile = emergencyPhone
        contestantInfo.consigneeName = emergencyContact
        contestantInfo.email = email
        contestantInfo.mobile = phone
        contestantInfo.matchType = matchType

        // These fields are copied only for matchType 1, so for other types contestantInfo keeps
        // whatever the loaded defaults held.
        if(matchType == 1) {
            contestantInfo.nationality = nation
            contestantInfo.birthday = birthdayDate
            contestantInfo.provinceId = CartInstance.instance.city.province!!.toInt()
            contestantInfo.provinceName = CartInstance.instance.city.provinceName

            contestantInfo.cityId = CartInstance.instance.city.city!!.toInt()
            contestantInfo.cityName = CartInstance.instance.city.cityName

            contestantInfo.areaId = CartInstance.instance.city.district!!.toInt()
            contestantInfo.areaName = CartInstance.instance.city.districtName
            contestantInfo.clothingSize = size
            contestantInfo.address = address
            contestantInfo.bloodType = bloodType
        }


        // 提交参赛人操作

        if(contestantId.isEmpty()){

            // Success comes back through showAddContestant, and failures reach onError.
            getPresenter()?.addContestant(jsonObject)

        }else{

            // The id is added only on the update path, so a new contestant's map never carries an
            // "id" key.
            jsonObject["id"] = contestantId
            getPresenter()?.updateContestant(jsonObject)

        }
    }

    /**
     * The wheel opens at 1980-02-01 and allows dates from 1921-08-01 up to the current time.
     * Months in Calendar are zero-based, so month 7 is August and month 1 is February.
     */
    private fun showBirthdayPicker() {
        hideKeyboard()
        val startDate = Calendar.getInstance()
        // This calls Calendar.set(year, month, day) through Kotlin's index-set syntax.
        startDate[1921, 7] = 1
        val endDate = Calendar.getInstance()
        endDate[1980, 1] = 1
        val pickerView = TimePickerBuilder(this, OnTimeSelectListener { date, view ->
            val format = SimpleDateFormat("yyyy-MM-dd")
            // The date is stored as text, for example 1990-05-03, and submit sends that text
            // unchanged as "birthday".
            findViewById<TextView>(R.id.tv_user_birthday).text = format.format(date)
        })
        // Only year, month and day wheels are shown. The three false flags hide the time wheels.
        pickerView.setType(booleanArrayOf(true, true, true, false, false, false))
        pickerView.setItemVisibleCount(7)
        pickerView.setLineSpacingMultiplier(2.5f)
        pickerView.setDate(endDate)
        pickerView.setRangDate(startDate, Calendar.getInstance())
        val pvTime = pickerView.build()
        pvTime.show()
    }

    /**
     * The picker returns an index, and the callback maps it back to the string in the same list,
     * so the list order decides what is stored. Index 2 gives "AB".
     */
    private fun showBloodTypePicker() {

        val bloodTypeList: ArrayList<String> = ArrayList()
        bloodTypeList.add("A")
        bloodTypeList.add("B")
        bloodTypeList.add("AB")
        bloodTypeList.add("O")
        bloodTypeList.add("Rh")
        bloodTypeList.add("其他")
        // Closes the soft keyboard before the wheel opens, in the same way as the other pickers.
        hideKeyboard()
        val optionsPV: OptionsPickerBuilder = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->

            findViewById<TextView>(R.id.tv_user_blood_type).text =
                bloodTypeList[options1]

        }
        optionsPV.setItemVisibleCount(7)
        optionsPV.setLineSpacingMultiplier(2.5f)
        val pvOptions: OptionsPickerView = optionsPV.build()
        pvOptions.setPicker(bloodTypeList)
        pvOptions.show()
    }


    /**
     * Same index-to-text pattern as the blood type picker, over a fixed list of 56 entries. The
     * chosen string is shown and later sent as "nationality".
     */
    private fun showNationPicker() {
        val nationList: ArrayList<String> = ArrayList()
        nationList.add("汉族")
        nationList.add("蒙古族")
        nationList.add("回族")
        nationList.add("藏族")
        nationList.add("维吾尔族")
        nationList.add("苗族")
        nationList.add("彝族")
        nationList.add("壮族")
        nationList.add("布依族")
        nationList.add("朝鲜族")
        nationList.add("满族")
        nationList.add("侗族")
        nationList.add("瑶族")
        nationList.add("白族")
        nationList.add("土家族")
        nationList.add("哈尼族")
        nationList.add("哈萨克族")
        nationList.add("傣族")
        nationList.add("黎族")
        nationList.add("傈僳族")
        nationList.add("佤族")
        nationList.add("畲族")
        nationList.add("高山族")
        nationList.add("拉祜族")
        nationList.add("水族")
        nationList.add("东乡族")
        nationList.add("纳西族")
        nationList.add("景颇族")
        nationList.add("柯尔克孜族")
        nationList.add("土族")
        nationList.add("达斡尔族")
        nationList.add("仫佬族")
        nationList.add("羌族")
        nationList.add("布朗族")
        nationList.add("撒拉族")
        nationList.add("毛南族")
        nationList.add("仡佬族")
        nationList.add("锡伯族")
        nationList.add("阿昌族")
        nationList.add("普米族")
        nationList.add("塔吉克族")
        nationList.add("怒族")
        nationList.add("乌孜别克族")
        nationList.add("俄罗斯族")
        nationList.add("鄂温克族")
        nationList.add("德昂族")
        nationList.add("保安族")
        nationList.add("裕固族")
        nationList.add("京族")
        nationList.add("塔塔尔族")
        nationList.add("独龙族")
        nationList.add("鄂伦春族")
        nationList.add("赫哲族")
        nationList.add("门巴族")
        nationList.add("珞巴族")
        nationList.add("基诺族")
        hideKeyboard()
        val optionsPV: OptionsPickerBuilder = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->

            findViewById<TextView>(R.id.tv_user_nation).text =
                nationList[options1]

        }
        optionsPV.setItemVisibleCount(7)
        optionsPV.setLineSpacingMultiplier(2.5f)
        val pvOptions: OptionsPickerView = optionsPV.build()
        pvOptions.setPicker(nationList)
        pvOptions.show()
    }


    /**
     * Same pattern again. The full label, for example "M(170/92A)", is what submit sends as
     * "clothingSize".
     */
    private fun showSizePicker() {
        val sizeList: ArrayList<String> = ArrayList()

        sizeList.add("XS(160/84A)")
        sizeList.add("S(165/88A)")
        sizeList.add("M(170/92A)")
        sizeList.add("L(175/96A)")
        sizeList.add("XL(180/100A)")
        sizeList.add(" 2XL(185/104A)")
        sizeList.add("3XL(190/108A)")
        sizeList.add("4XL(195/112A)")
        hideKeyboard()
        val optionsPV: OptionsPickerBuilder = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->

            findViewById<TextView>(R.id.tv_size).text =
                sizeList[options1]

        }
        optionsPV.setItemVisibleCount(7)
        optionsPV.setLineSpacingMultiplier(2.5f)
        val pvOptions: OptionsPickerView = optionsPV.build()
        pvOptions.setPicker(sizeList)
        pvOptions.show()
    }


    /**
     * Starts the loading state and requests the defaults, which end in showContestantDefault. It
     * then fills the header from the intent extras "specifications", "price", "proId", "goodId"
     * and "adminMobile".
     */
    override fun initData() {

        showLoadingState()

        getPresenter()?.loadContestantDefault(matchType)

        val matchName = intent.getStringExtra("specifications")

        val matchPrice = intent.getStringExtra("price")

        productId = intent.getStringExtra("proId")


        goodsId = intent.getStringExtra("goodId")

        val adminPhone = intent.getStringExtra("adminMobile")


        // This text is also the number onPermissionGranted calls.
        findViewById<TextView>(R.id.tv_service_phone).text= adminPhone


        findViewById<TextView>(R.id.tv_match_name).text= matchName

        // The same formatted price, with the currency character appended, appears in both the
        // match price and pay price views.
        val price = "${CommonUtils.trimDecimalZeros(matchPrice)}元"

        findViewById<TextView>(R.id.tv_match_price).text = price
        findViewById<TextView>(R.id.tv_pay_price).text = price

    }

    /**
     * Called after a new contestant is saved. The returned id is kept both as a string in
     * contestantId and on contestantInfo, so a later submit on this screen goes down the update
     * path.
     */
    override fun showAddContestant(data: AddContestantData?) {


        contestantId = "${data?.data}"


        contestantInfo.id = data!!.data

        // 参赛人添加成功

        // 添加到购物车

        val params = AddCartParams()

        params.productId = productId
        params.goodsId = goodsId
        // Quantity is sent as the string "1".
        params.number = "1"    // 默认购买一件

        // The cart call's result is expected to reach showContestantResult, which carries a cart
        // id.
        getPresenter()?.addToCart(params)

    }

    /**
     * Ends the loading state whether or not data arrived. With no saved contestant, the form stays
     * empty and contestantId stays empty, so submit will add.
     */
    override fun showContestantDefault(data: ContestantDefaultData?) {

        showSuccessState()
        // 渲染默认数据

        if (data?.data != null) {

            // The loaded object becomes the cache, so its id and any fields that submit does not
            // set are forwarded later.
            contestantInfo = data.data!!

            findViewById<EditText>(R.id.et_user_name).setText(data.data!!.name)
            // Gender is compared as text, so a value of 1 checks man, 2 checks woman, and any
            // other value leaves both buttons unchecked.
            findViewById<AppCompatRadioButton>(R.id.btnMan).isChecked =
                data.data!!.gender.toString() == "1"
            findViewById<AppCompatRadioButton>(R.id.btnWoman).isChecked =
                data.data!!.gender.toString() == "2"
            findViewById<EditText>(R.id.et_user_card_id).setText(data.data!!.identityNo)

            findViewById<TextView>(R.id.tv_user_birthday).text= data.data?.birthday

            findViewById<TextView>(R.id.tv_user_nation).text= data.data!!.nationality

            findViewById<EditText>(R.id.et_user_phone).setText(data.data!!.mobile)
            findViewById<EditText>(R.id.et_user_email).setText(data.data!!.email)

            findViewById<TextView>(R.id.tv_user_blood_type).text= data.data!!.bloodType

            val province = data.data!!.provinceName

            val city = data.data!!.cityName

            val area = data.data!!.areaName

            // The region is shown as the three names joined with no separator, for example
            // province "A", city "B" and area "C" give "ABC".
            findViewById<TextView>(R.id.tv_region).text= "$province$city$area"

            findViewById<EditText>(R.id.et_user_address).setText(data.data!!.address)
            findViewById<TextView>(R.id.tv_size).text= data.data!!.clothingSize

            findViewById<EditText>(R.id.et_emergency_contact).setText(data.data!!.consigneeName)

            findViewById<EditText>(R.id.et_emergency_contact_phone).setText(data.data!!.consigneeMobile)


            // Copies the saved region into CartInstance so a submit without reopening the city
            // chooser still has province, city and district ids. A missing provinceName or
            // areaName is stored as an empty string.
            val cityResult = CityResult()
            cityResult.province = data.data!!.provinceId.toString()
            cityResult.provinceName = data.data!!.provinceName ?: ""
            cityResult.city = data.data!!.cityId.toString()
            cityResult.cityName = data.data!!.cityName
            cityResult.district = data.data!!.areaId.toString()
            cityResult.districtName = data.data!!.areaName ?: ""
            CartInstance.instance.city = cityResult


            // A non-empty id here makes the next submit call updateContestant.
            contestantId = "${data.data!!.id}"
        }

    }

    /**
     * Opens the order page with the cart id from dataString and the cached contestant, then
     * finishes, so back navigation skips this form.
     */
    override fun showContestantResult(data: SimpleResponce) {
        // 跳转到订单填写页面

        val cartId = data.dataString

        val jump = JumpUtils.startSelfActivity(this, MatchOrderFillingActivity::class.java)
        jump.putExtra("cartid", cartId)
        jump.putExtra("contestantInfo",contestantInfo)
        jump.start()

        finish()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_match_info_confirm
    }

    /**
     * The scroll view is the target for the loading and success states switched in initData and
     * showContestantDefault.
     */
    override fun getLoadTarget(): Any? {
        return findViewById<NestedScrollView>(R.id.base_scroll)
    }


    /**
     * Sets up the status bar with a fixed colour resource value, system window fitting and dark
     * status bar text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 状态栏设置
        getImmersionBar()?.statusBarColor(2131099742)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    /**
     * The tag is shown to the user as-is.
     */
    override fun onError(tag: String) {
        ToastUtils.showFormattedToast(tag)
    }

    /**
     * Refreshes the region text after returning from another activity, such as the city chooser. A
     * null districtName, meaning no district has been chosen, leaves the current text unchanged.
     */
    override fun onRestart() {
        super.onRestart()
        val area = CartInstance.instance.city.districtName
        if (area != null) {
            val text = "${CartInstance.instance.city.provinceName}${CartInstance.instance.city.cityName}${area}"
            findViewById<TextView>(R.id.tv_region).text= text
        }


    }

    /**
     * Dials whatever text the service phone view holds, which initData set from the "adminMobile"
     * extra. Any request code reaching this method triggers the dial.
     */
    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        val phone = findViewById<TextView>(R.id.tv_service_phone)
        CommonUtils.dialPhone(phone.text.toString())
    }




}

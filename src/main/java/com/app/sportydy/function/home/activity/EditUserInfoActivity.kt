/*
 * Lets the user edit their profile: nickname, real name, gender, birthday and avatar. initData
 * fills the views from SpCache, and each editor writes into the shared pendingChanges map instead
 * of saving right away. An avatar change goes through a permission check, a camera or gallery crop
 * in PictureSelector, onActivityResult and then an upload, whose returned uri is queued. Tapping
 * save adds any edited names and sends the whole map through the presenter's updateUserInfo. Only
 * showResult copies the entries into SpCache and clears the map, so nothing is stored locally
 * until a successful reply arrives.
 */
package com.app.sportydy.function.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.sportydy.R
import com.app.sportydy.base.GlideImageEngine
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.upload.image.ImageUpload
import com.app.sportydy.custom.upload.image.bean.ImageBean
import com.app.sportydy.function.home.dialog.SelectGenderDialog
import com.app.sportydy.function.home.dialog.SelectPictureDialog
import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.api.ResultPostRequest
import com.app.sportydy.presenter.TicketResultPresenter
import com.app.sportydy.view.ResultView
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import lib.log.core.Logger

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class EditUserInfoActivity : SportBaseActivity<ResultPostRequest, ResultView, TicketResultPresenter>(), ResultView {
    /**
     * Edits waiting to be sent, keyed by "nickname", "realname", "gender", "birthday" or "avatar".
     * A repeated edit of the same field overwrites the earlier value. The map is cleared only in
     * showResult, so after onError the entries stay and go out again with the next save.
     */
    private val pendingChanges: HashMap<String, Any> = hashMapOf()

    /**
     * Opens the camera and crops the shot to a 1:1 circular frame. The result comes back to
     * onActivityResult under PictureConfig.REQUEST_CAMERA.
     */
    private fun openCamera2() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .isEnableCrop(true) // 是否裁剪
                .withAspectRatio(1, 1) // 比例 1:1
                .circleDimmedLayer(true) // 是否圆形裁剪
                .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(PictureConfig.REQUEST_CAMERA)
    }

    /**
     * Uses the same crop settings as openCamera2 but picks one image from the gallery, returned
     * under PictureConfig.CHOOSE_REQUEST.
     */
    private fun openGallery2() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isEnableCrop(true) // 是否裁剪
                .withAspectRatio(1, 1) // 比例 1:1
                .circleDimmedLayer(true) // 是否圆形裁剪
                .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Shows a year-month-day picker. The chosen date is shown and queued as "birthday" at once,
     * but it reaches the cache only after a successful save.
     */
    private fun showBirthdayPicker() {
        // 隐藏软键盘
        hideKeyboard()

        //时间选择器
        val year = Calendar.getInstance()
        // Lower bound of the range. Calendar months count from 0, so month 7 is August: the
        // earliest date is 1 August 1921, and the upper bound is today.
        year.set(1921, 7, 1)
        val startDate = Calendar.getInstance()
        // Date the picker opens on; month 1 is February, so 1 February 1980.
        startDate.set(1980, 1, 1)
        val birthDayPicker = TimePickerBuilder(this@EditUserInfoActivity, OnTimeSelectListener { date, v ->//选中事件回调
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            findViewById<TextView>(R.id.tv_birthday).text = sdf.format(date)
            pendingChanges["birthday"] = sdf.format(date)
        })
                .setType(booleanArrayOf(true, true, true, false, false, false)) //只显示 年月日
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.5f)
                .setDate(startDate)
                .setRangDate(year, Calendar.getInstance())
                .build()
        birthDayPicker.show()
    }

    /**
     * Uploads the cropped files. On success it queues the first returned uri as "avatar" and shows
     * it in the round head image; the uri reaches SpCache only through showResult.
     */
    private fun uploadAvatars(pathList: List<String>) {
        //调用上传接口
        ImageUpload.uploadImages(pathList, object : ImageUpload.UpdateCallback {
            override fun onData(result: List<ImageBean>?) {
                Logger.d(result)
                pendingChanges["avatar"] = result!![0].uri
                Glide.with(baseContext)
                        .load(result[0].uri)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(findViewById<ImageView>(R.id.iv_head))
            }

            override fun onError(errMsg: String) {
            }
        })

    }

    /**
     * Fills the views from cached profile values; missing strings fall back to "" and a missing
     * gender to 0.
     */
    override fun initData() {
        //获取设置个人信息
        val userName = SpCache.instance.getValue("USER_NAME", "").toString()
        val realName = SpCache.instance.getValue("USER_REAL_NAME", "").toString()
        val gender = SpCache.instance.getValue("USER_GENDER", 0) as Int
        val birthday = SpCache.instance.getValue("USER_BIRTHDAY", "").toString()
        val avatar = SpCache.instance.getValue("USER_AVATAR", "").toString()

        //加载头像
        Glide.with(baseContext)
                .load(avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(findViewById<ImageView>(R.id.iv_head))
        findViewById<TextView>(R.id.tv_name).text = userName
        findViewById<TextView>(R.id.tv_real_name).text = realName
        // 0, 1 and 2 map to 未知, 男 and 女; any other value leaves the layout's text unchanged.
        when (gender) {
            0 -> {
                findViewById<TextView>(R.id.tv_gender).text = "未知"
            }
            1 -> {
                findViewById<TextView>(R.id.tv_gender).text = "男"
            }
            2 -> {
                findViewById<TextView>(R.id.tv_gender).text = "女"
            }
        }
        findViewById<TextView>(R.id.tv_birthday).text = birthday

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
    }

    /**
     * Called with a successful update reply. It copies every pending entry to its SpCache key and
     * refreshes the two name TextViews. It then switches the nickname back from editor to label
     * and empties the queue, so the next save sends only new edits.
     */
    override fun showResult(data: ResultData) {
        ToastUtils.showFormattedToast("修改完成")
        //将修改的信息保存到本地
        for ((key, value) in pendingChanges){
            when (key) {
                "nickname" -> {
                    SpCache.instance.putValue("USER_NAME", value)
                    findViewById<TextView>(R.id.tv_name).text = value.toString()
                }
                "realname" -> {
                    SpCache.instance.putValue("USER_REAL_NAME", value)
                    findViewById<TextView>(R.id.tv_real_name).text = value.toString()
                }
                "gender" -> {
                    // The gender, birthday and avatar views were already updated when picked, so
                    // only the cache is written for them.
                    SpCache.instance.putValue("USER_GENDER", value)
                }
                "birthday" -> {
                    SpCache.instance.putValue("USER_BIRTHDAY", value)
                }
                "avatar" -> {
                    SpCache.instance.putValue("USER_AVATAR", value)
                }
            }
        }

        findViewById<TextView>(R.id.tv_name).visibility = View.VISIBLE
        findViewById<EditText>(R.id.et_name).visibility = View.GONE
        findViewById<EditText>(R.id.et_name).setText(findViewById<TextView>(R.id.tv_name).text)

        pendingChanges.clear()

    }

    /**
     * Override of the base permission hook. It shows the source dialog: a pictureType of 1 opens
     * the camera, and any other value opens the gallery.
     */
    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        val dialog = SelectPictureDialog(this)
        dialog.listener = object : SelectPictureDialog.PictureSelectListener {
            override fun onPictureSelected(pictureType: Int) {
                if (pictureType == 1) {
                    openCamera2()
                } else {
                    openGallery2()
                }
            }
        }
        dialog.show()
    }

    /**
     * Makes an editor ready for typing: it becomes focusable, the cursor goes after the existing
     * text, it requests focus and the soft keyboard is asked for.
     */
    fun focusEditText(editText: EditText) {
        // 设置EditText获得焦点
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true

        // 将光标定位到文本末尾
        editText.setSelection(editText.text.length)

        // 请求焦点
        editText.requestFocus()

        // 显示软键盘
        val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, 0)
    }

    /**
     * Wires every tap target. The name and real-name labels and their pencil icons do the same
     * swap: each hides the label and copies its text into the editor before focusing it.
     */
    override fun initView() {
        //更换头像
        findViewById<RelativeLayout>(R.id.head_layout).setOnClickListener {
            //进入相册相机
            val permissions = arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE"
            )

            // Request code passed with the permission check for the avatar picker.
            val serviceId = 10000
            checkPermissions(
                serviceId,
                *permissions
            )
        }

        findViewById<RelativeLayout>(R.id.gender_layout).setOnClickListener {
            //点击修改性别
            val dialog = SelectGenderDialog(this)
            dialog.setListener(object : SelectGenderDialog.GenderSelectListener {
                override fun onGenderSelected(gender: Int) {
                    // Any value other than 1 shows 女, while the raw value from the dialog is what
                    // gets queued.
                    if (gender == 1) {
                        findViewById<TextView>(R.id.tv_gender).text = "男"
                    } else {
                        findViewById<TextView>(R.id.tv_gender).text = "女"
                    }
                    pendingChanges["gender"] = gender
                }
            })
            dialog.show()
        }

        findViewById<TextView>(R.id.tv_name).setOnClickListener {
            findViewById<TextView>(R.id.tv_name).visibility = View.GONE
            findViewById<EditText>(R.id.et_name).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_name).setText(findViewById<TextView>(R.id.tv_name).text)

            // 获取EditText焦点
            val editText = findViewById<EditText>(R.id.et_name)
            focusEditText(editText)
        }

        findViewById<TextView>(R.id.tv_real_name).setOnClickListener {
            findViewById<TextView>(R.id.tv_real_name).visibility = View.GONE
            findViewById<EditText>(R.id.et_real_name).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_real_name).setText(findViewById<TextView>(R.id.tv_real_name).text)

            // 获取EditText焦点
            val editText = findViewById<EditText>(R.id.et_real_name)
            focusEditText(editText)
        }

        findViewById<ImageView>(R.id.iv_edit_name).setOnClickListener {
            findViewById<TextView>(R.id.tv_name).visibility = View.GONE
            findViewById<EditText>(R.id.et_name).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_name).setText(findViewById<TextView>(R.id.tv_name).text)

            // 获取EditText焦点
            val editText = findViewById<EditText>(R.id.et_name)
            focusEditText(editText)
        }

        findViewById<ImageView>(R.id.iv_real_edit_name).setOnClickListener{
            findViewById<TextView>(R.id.tv_real_name).visibility = View.GONE
            findViewById<EditText>(R.id.et_real_name).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_real_name).setText(findViewById<TextView>(R.id.tv_real_name).text)

            // 获取EditText焦点
            val editText = findViewById<EditText>(R.id.et_real_name)
            focusEditText(editText)
        }

        findViewById<RelativeLayout>(R.id.birthday_layout).setOnClickListener {
            showBirthdayPicker()
        }

        // Saves only when something changed. A trimmed name is queued when it is non-empty and
        // different from its label: label "Tom" with editor " Tom " adds nothing, and an empty
        // editor never clears a name. Gender, birthday and avatar were queued earlier by their
        // pickers.
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            //存在变更再提交
            if (findViewById<EditText>(R.id.et_name).text.toString().trim().isNotEmpty() && findViewById<EditText>(R.id.et_name).text.toString().trim() !=findViewById<TextView>(R.id.tv_name).text.toString()){
                pendingChanges["nickname"] = findViewById<EditText>(R.id.et_name).text.toString().trim()
            }

            if (findViewById<EditText>(R.id.et_real_name).text.toString().trim().isNotEmpty() && findViewById<EditText>(R.id.et_real_name).text.toString().trim() !=findViewById<TextView>(R.id.tv_real_name).text.toString()){
                pendingChanges["realname"] = findViewById<EditText>(R.id.et_real_name).text.toString().trim()
            }

            // With no queued change, no request is sent and no toast appears.
            if (pendingChanges.size != 0) {
                getPresenter()?.updateUserInfo(pendingChanges)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled picks and results for other request codes.
        if (resultCode != Activity.RESULT_OK)
            return
        if (requestCode != PictureConfig.CHOOSE_REQUEST && requestCode != PictureConfig.REQUEST_CAMERA)
            return
        val result: List<LocalMedia> =
            PictureSelector.obtainMultipleResult(data)
        val paths = ArrayList<String>()
        // cutPath is the cropped file's path, since both pickers crop. The gallery allows one
        // image, so the list normally holds one path.
        for (r in result) {
            paths.add(r.cutPath)
        }
        uploadAvatars(paths)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar colour with dark icons, with content laid out below the bar.
        immersionBar?.apply {
            statusBarColor(R.color.whiteF7)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
    }

    /**
     * Shows the failure; pendingChanges is kept, so the same edits are resent on the next save.
     */
    override fun onError(errorMessage: String) {
        ToastUtils.showFormattedToast(errorMessage)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_editinfo_layout
    }

    /**
     * No view is given as load target on this screen.
     */
    override fun getLoadTarget(): Any? {
        return null
    }

}

/*
 * Shows a flight ticket refund request screen. initData fills the order summary from the intent's
 * "dataBean" and asks the presenter for refund reasons, which arrive in showRefundReasons. The
 * stored reason data then controls opening the reason dialog, submitting and uploading images.
 * Choosing a reason fills in the refund amount and explanation. Submitting sends the order and
 * reason fields to the presenter, and on success the screen posts FlightStatusEvent(3) and closes.
 * The "ADD" grid item asks for permissions, then opens a camera or gallery picker whose result is
 * uploaded and added to the grid.
 */
package com.app.sportydy.function.order.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.base.GlideImageEngine
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.home.dialog.SelectPictureDialog
import com.app.sportydy.function.order.adapter.ImageAdapter
import com.app.sportydy.function.order.bean.FlightOrderDetailsData
import com.app.sportydy.function.order.bean.FlightStatusEvent
import com.app.sportydy.function.order.dailog.SelectRefundReasonDialog
import com.app.sportydy.function.ticket.bean.FlightRefundReason
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.order.api.TicketRefundApi
import com.app.sportydy.order.view.FlightRefundView
import com.app.sportydy.function.shopping.order.presenter.RefundPresenter
import com.app.sportydy.utils.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import kotlinx.android.synthetic.main.activity_applyrefund.*

import org.greenrobot.eventbus.EventBus

/**
 * @describe:机票退票申请
 */
class ApplyRefundActivity :
    SportBaseActivity<TicketRefundApi, FlightRefundView, RefundPresenter>(),
    FlightRefundView {
    /**
     * Set from the order bean in initData. It is the key for loading reasons and is also sent as
     * the "orderId" refund parameter.
     */
    private var orderId = ""
    /**
     * Stays null until the presenter delivers reasons. The reason click, submitRefund and
     * onImageSelected each check it before going on.
     */
    private var refundReasonData: FlightRefundReason? = null
    /**
     * Set only by the reason dialog's callback. submitRefund refuses to send while it is null.
     */
    private var selectedReason: FlightRefundReason.DataBean.ReasonBean? = null
    private var imageAdapter = ImageAdapter()

    /**
     * Runs after the permissions requested with code 10000 are granted. A dialog type of 1 opens
     * the camera and any other value opens the gallery.
     */
    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        val pictureSelectDialog= SelectPictureDialog(this)
        pictureSelectDialog.listener = object :SelectPictureDialog.PictureSelectListener{
            override fun onPictureSelected(type: Int) {
                if(type==1)
                    openCamera3()// 启动拍照
                else
                    openGallery3()// 启动相册
            }
        }
        pictureSelectDialog.show()
    }

    /**
     * Success callback for submitRefund. It posts status 3 on the default EventBus for its
     * subscribers, then closes this screen.
     */
    override fun showReturnData(returnData: ReturnData) {
        ToastUtils.showFormattedToast("退票申请提交成功")
        EventBus.getDefault().post(FlightStatusEvent(3))
        finish()
    }

    override fun showReturnResult(returnData: ReturnData) {
    }

    override fun getLayoutId(): Int  = R.layout.activity_applyrefund

    override fun getLoadTarget(): Any? = null

    /**
     * Shows the presenter's error text as a toast, for failed reason loads as well as failed
     * submissions.
     */
    override fun onError(errorMsg: String?) {
        ToastUtils.showFormattedToast(errorMsg)
    }

    override fun showRefundReasons(reasonData: FlightRefundReason) {
        refundReasonData=reasonData
    }

    override fun initData() {
        // The caller must put the order under "dataBean". A missing or differently typed extra
        // makes this cast throw.
        val dataBean=intent.getSerializableExtra("dataBean") as FlightOrderDetailsData.DataBean
        tv_travel_city.text="${dataBean.flightInfo.carrierName}${dataBean.flightNum} ${dataBean.depCity}—${dataBean.arrCity}"
        // depDate is parsed as yyyy-MM-dd only to get its weekday. The raw date and time strings
        // are shown around it.
        tv_flight_time.text="${dataBean.depDate} ${TimeUtils.getWeek(TimeUtils.stringToDate(dataBean.depDate,"yyyy-MM-dd").time)} ${dataBean.depTime}起飞"
        var name = ""
        // Puts " ," after every name except the last. For example, passengers A and B give "A ,B",
        // and one passenger gives just that name.
        for (index in 0 until dataBean.passengers.size) {
            name = if (index != dataBean.passengers.size - 1) {
                name + "${dataBean.passengers[index].name} ,"
            } else {
                name + "${dataBean.passengers[index].name}"
            }
        }
        tv_all_name.text=name
        tv_order_amount.text="¥${dataBean.orderAmount}"
        // Each fee becomes one row in price_details_layout, shown in the order of these calls.
        addPriceItem("机票费用", dataBean.orderTicketAmount.toString(), "1")
        addPriceItem("机建费用", dataBean.orderArf.toString(), "1")
        addPriceItem("燃油费用", dataBean.orderTof.toString(), "1")
        addPriceItem("保险费用", dataBean.orderInsuranceAmount.toString(), "1")
        tv_user_mobile.text=dataBean.contactMobile
        orderId=dataBean.orderId.toString()
        // The result comes back through showRefundReasons, or through onError if loading fails.
        getPresenter()?.loadRefundReason(orderId)
    }

    private fun addPriceItem(name: String, test: String, number: String) {
        val view = View.inflate(baseContext, R.layout.item_order_price, null)
        view.findViewById<TextView>(R.id.tv_name).text = name
        view.findViewById<TextView>(R.id.tv_price).text = "¥$test"
        price_details_layout.addView(view)
    }

    override fun initView() {
        select_reason_layout.setOnClickListener {
            // Until the reasons have loaded, or when the server reports isCanRefund false, this
            // shows the can't-refund toast instead of the dialog.
            if(refundReasonData!=null&&refundReasonData!!.data.isCanRefund)
                showReasonDialog(refundReasonData!!.data.reason)
            else
                ToastUtils.showFormattedToast("该航班无法退票！")
        }

        tv_sure_refund.setOnClickListener {
            submitRefund()
        }

        image_recycle.layoutManager = GridLayoutManager(this, 4)
        image_recycle.adapter = imageAdapter
        // "ADD" 占位项用于添加图片
        imageAdapter.addData("ADD")
        // A delete tap removes the item at that position from the grid.
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.imgDelete -> {
                    //删除指定图片
                    imageAdapter.removeAt(position)
                }
            }
        }
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            val data = imageAdapter.getItem(position)
            when (data) {
                "ADD" -> {
                    // When all three permissions are granted, onPermissionGranted opens the
                    // camera/gallery choice dialog.
                    requestPermission(
                        10000,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
            }
        }
    }

    /**
     * Allows one image only. Request code 188 is matched in onActivityResult.
     */
    private fun openGallery3() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(188)
    }

    /**
     * Request code 909 leads to the same handling as the gallery in onActivityResult.
     */
    private fun openCamera3() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(909)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick ends here, so nothing is uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return;//直接返回，不进行之后的提示操作
        }
        when (requestCode) {
            188, 909 -> {
                // 结果回调
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (!selectList.isNullOrEmpty()){
                    // Only the first selected item's real path is used, which matches the
                    // single-image limit.
                    onImageSelected(selectList[0].realPath)
                }
            }
        }
    }

    /**
     * 重写Activity设置沉浸式状态栏方法，在activity onCreate()方法中调用
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // White status bar with dark icons; the content fits below it.
        getImmersionBar()?.statusBarColor(R.color.white)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    private fun showReasonDialog(reasonList:List<FlightRefundReason.DataBean.ReasonBean>){
        val selectRefundReasonDialog=SelectRefundReasonDialog(this)
        selectRefundReasonDialog.reasons = reasonList
        selectRefundReasonDialog.listener = object :SelectRefundReasonDialog.OnReasonSelectedListener{
            override fun onReasonSelected(mSelectItem: FlightRefundReason.DataBean.ReasonBean) {
                // Storing the choice comes before refreshRefundAmount, which reads selectedReason
                // without a null check.
                selectedReason=mSelectItem
                refreshRefundAmount()
            }
        }
        selectRefundReasonDialog.show()
    }

    private fun submitRefund(){
        // A null response or a false isCanRefund gives the same toast as the reason click.
        if(refundReasonData?.data?.isCanRefund == true){
            if(selectedReason==null) {
                ToastUtils.showFormattedToast("请选择退票原因！")
                return
            }
            var params= HashMap<String,Any>()
            params["orderId"] =orderId
            // qnrOrderNo and passengerIds come from the reason response, not from the order bean
            // passed in the intent.
            params["qnrOrderNo"] =refundReasonData!!.data.qnrOrderNo
            params["passengerIds"] =refundReasonData!!.data.passengerIds
            params["reasonCode"] =selectedReason!!.code
            params["reasonMsg"] =selectedReason!!.msg
            getPresenter()?.submitRefund(params)
        }else{
            ToastUtils.showFormattedToast("该航班无法退票！")
        }
    }

    /**
     * Adds up, for each passenger, the codeMap value stored under the selected reason code. For
     * example, passengers holding "800" and "650" under code 1 give ￥1450. Every passenger's map
     * is expected to hold that code as an integer string.
     */
    private fun refreshRefundAmount() {
        var amount=0
        if(refundReasonData!=null&&refundReasonData?.data?.passengers!=null){
            for (p in refundReasonData!!.data.passengers){
                val ticketAmount= p.codeMap[selectedReason!!.code.toString()]!!.toInt()
                amount+=ticketAmount
            }
        }
        tv_refund_amount.text="￥$amount"
        price_info_layout.visibility= View.VISIBLE
        tv_refund_question.text=selectedReason!!.msg
        // Only reasons with isNeedTpUpload show the explanation and image section; switching to
        // another reason hides it again.
        if(selectedReason!!.isNeedTpUpload)
            refund_explain_layout.visibility= View.VISIBLE
        else
            refund_explain_layout.visibility= View.GONE
    }

    /**
     * Uses the same reason data as submission to tie the upload to the order and its passengers.
     */
    private fun onImageSelected(path: String) {
        val reasonData = refundReasonData
        if (reasonData == null) {
            ToastUtils.showFormattedToast("该航班无法退票！")
            return
        }
        //开始上传
        val presenter = getPresenter()
        presenter?.uploadImage(
            reasonData.data.passengerIds,
            reasonData.data.qnrOrderNo,
            path
        )
        // The path is added to the grid straight after the upload call, without waiting for any
        // upload result.
        imageAdapter.addData(path)
    }
}

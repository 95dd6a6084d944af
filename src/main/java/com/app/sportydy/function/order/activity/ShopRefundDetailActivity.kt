/*
 * Shows a shop refund's details and lets the user cancel the refund or submit a further refund
 * reason with uploaded pictures. initData reads the RefundData, the goods list and the order id
 * from the launching Intent, fills the views and wires the cancel and submit buttons to the
 * presenter. Adding a picture runs from the permission request to the picker dialog, then
 * PictureSelector (camera or gallery), onActivityResult and ImageUpload; the returned ImageBeans
 * fill imageAdapter, whose uri values submitRefund sends later. A presenter success ends in
 * showDeleteResult, which posts an OrderStatusEvent and closes the screen.
 */
package com.app.sportydy.function.order.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.log.core.Logger
import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.base.GlideImageEngine
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.custom.upload.image.ImageUpload
import com.app.sportydy.custom.upload.image.bean.ImageBean
import com.app.sportydy.function.home.dialog.SelectPictureDialog
import com.app.sportydy.function.order.adapter.ImageSelectAdapter
import com.app.sportydy.function.order.adapter.ItemInShopOrderDetailAdapter
import com.app.sportydy.function.order.bean.OrderStatusEvent
import com.app.sportydy.function.shopping.bean.RefundData
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.function.shopping.order.presenter.OrderCountPresenter
import com.app.sportydy.order.api.ShopOrderOperationApi
import com.app.sportydy.order.view.ShopDeleteView
import com.app.sportydy.utils.ToastUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import org.greenrobot.eventbus.EventBus

/**
 * Implements ShopDeleteView, so the presenter's results come back through onError and
 * showDeleteResult below.
 */
class ShopRefundDetailActivity : SportBaseActivity<ShopOrderOperationApi, ShopDeleteView, OrderCountPresenter>(), ShopDeleteView{
    override fun getLayoutId(): Int {
       return R.layout.activity_shop_refund_detail
    }

    //订单商品列表适配器
    private val goodAdapter:ItemInShopOrderDetailAdapter = ItemInShopOrderDetailAdapter();

    override fun getLoadTarget(): Any?
        = null

    /**
     * Sends nothing and shows a toast when the trimmed reason is empty. Otherwise the map carries
     * refundId, the trimmed reason and, only if pictures exist, picUrls. For example, two uploaded
     * images give picUrls as a two-element list of their uri strings.
     */
    private fun submitRefund(refundId:Int){
        var map = HashMap<String, Any>()

        if (findViewById<EditText>(R.id.et_explain_content).text.toString().trim().isEmpty()){
            ToastUtils.showFormattedToast("请输入退款理由");
            return
        }
        map.put("refundId", refundId)
        map.put("refundReason", findViewById<EditText>(R.id.et_explain_content).text.toString().trim())
        // With no pictures the picUrls key is left out entirely rather than sent as an empty list.
        if (imageAdapter.data.size > 0) {
            var listTemp = mutableListOf<String>()
            for (s in imageAdapter.data) {
                listTemp.add(s.uri)
            }
            map.put("picUrls", listTemp)
        }
        presenter?.addRefundMessage(map);
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            finish()
        }

        // Asks for storage and camera permissions with request code 10000; a grant is handled in
        // onPermissionGranted, which opens the picture dialog.
        findViewById<ImageView>(R.id.iv_add)!!.setOnClickListener {
            requestPermission(10000, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        findViewById<RecyclerView>(R.id.image_recycle).layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        findViewById<RecyclerView>(R.id.image_recycle).adapter = imageAdapter;

        // Deleting a picture frees a slot, so the add button is shown again even if it was hidden
        // when three pictures were reached.
        imageAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.imgDelete){
                imageAdapter.removeAt(position)
                findViewById<ImageView>(R.id.iv_add)!!.visibility = View.VISIBLE
            }
        })

        findViewById<RecyclerView>(R.id.good_list).adapter = goodAdapter;

    }
    /**
     * The launching Intent must carry a serialized RefundData under "refundData"; goodData and
     * orderId fill the goods list and the order number.
     */
    override fun initData() {
        val args = intent.getSerializableExtra("refundData") as RefundData
        goodAdapter.setNewInstance(intent.getParcelableArrayListExtra("goodData"))
        val orderId = intent.getStringExtra("orderId")

        findViewById<TextView>(R.id.tv_refund_number).setText(args.refundSn);
        findViewById<TextView>(R.id.tv_apply_time).setText(args.addTime);
        findViewById<TextView>(R.id.tv_refund_status).setText(args.addTime);
        findViewById<TextView>(R.id.tv_refund_reason).setText("退款原因："+args.refundReason);

        var statusName = ""
        // Maps status 0, 1 and 2 to their labels; any other value leaves statusName empty, so both
        // status views show blank text.
        when (args.status){
            0 -> statusName = "审核中";
            1 -> statusName = "审核通过";
            2 -> statusName = "审核拒绝";
        }

        // The bottom action bar is hidden only for status 1; statuses 0 and 2 and unknown values
        // keep cancel and submit available.
        findViewById<LinearLayout>(R.id.bottom_layout).visibility = when (args.status){
            1 -> View.GONE;
            else -> View.VISIBLE
        }

        findViewById<TextView>(R.id.tv_refund_status).setText(statusName);
        findViewById<TextView>(R.id.tv_good_status).setText(statusName);
        findViewById<TextView>(R.id.tv_refund_amount).setText("¥"+args.refundApplyAmount.toString());
        findViewById<TextView>(R.id.tv_order_number).setText(orderId);

        // Cancels the refund by sending this refund's id as refundId to undoRefund.
        findViewById<TextView>(R.id.tv_operation_cancel).setOnClickListener {
            var map : HashMap<String,Any> = HashMap();
            map.put("refundId",args.id);
            presenter?.undoRefund(map);
        }
        findViewById<TextView>(R.id.tv_operation_add).setOnClickListener {
            submitRefund(args.id);
        }

    }

    override  fun onError(msg: String?) {
        ToastUtils.showFormattedToast(msg);
    }

    /**
     * Handles a presenter success: shows a toast, posts an OrderStatusEvent to EventBus
     * subscribers, then closes this screen.
     */
    override fun showDeleteResult(bean: SimpleResponce) {
        ToastUtils.showFormattedToast("添加成功");
        EventBus.getDefault().post(OrderStatusEvent());
        finish();
    }

    //图片选择适配器
    private val imageAdapter: ImageSelectAdapter = ImageSelectAdapter();

    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        val dialog = SelectPictureDialog(this)
        dialog.listener = object : SelectPictureDialog.PictureSelectListener {
            override fun onPictureSelected(type: Int) {
                // Type 1 opens the camera; any other type opens the gallery.
                if (type == 1) {
                    openCamera5()
                } else {
                    openGallery5()
                }
            }
        }
        dialog.show()
    }

    /**
     * Request code 909 marks camera results for onActivityResult.
     */
    private fun openCamera5() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(909)
    }

    /**
     * The gallery limit counts pictures already added: with one picture present, up to two more
     * can be picked. Request code 188 marks gallery results.
     */
    private fun openGallery5() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(3 - imageAdapter.data.size)
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(188)
    }

    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored.
        if (resultCode != RESULT_OK) return
        if (requestCode == 188 || requestCode == 909) {
            // Collects the real file paths of all picked media so they are uploaded in one batch.
            val selectList = PictureSelector.obtainMultipleResult(data)
            val filesList = mutableListOf<String>()
            for (media in selectList) {
                filesList.add(media.getRealPath())
            }
            uploadImages(filesList)
        }
    }

    /**
     * Shows a loading indicator that both callbacks dismiss. On success it appends the returned
     * beans, then hides the add button only when exactly three pictures are held and shows it
     * otherwise.
     */
    private fun uploadImages(files: MutableList<String>) {
        showLoading()
        ImageUpload.uploadImages(files, object: ImageUpload.UpdateCallback {
            override fun onData(urls: MutableList<ImageBean?>?) {
                Logger.log(JSON.toJSONString(urls))
                imageAdapter.addData(
                    urls!! as MutableList<ImageBean>
                )
                if (imageAdapter.data.size == 3) {
                    findViewById<ImageView>(R.id.iv_add)?.visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.iv_add)?.visibility = View.VISIBLE
                }
                dismissLoading();
            }
            override fun onError(msg: String?) {
                ToastUtils.showFormattedToast(msg)
                dismissLoading()
            }
        })
    }


    /**
     * Styles the status bar after super.onCreate; the safe call skips the styling when
     * immersionBar is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar?.apply {
            statusBarColor(R.color.color_F5F5F5)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
        }?.init()
    }

}

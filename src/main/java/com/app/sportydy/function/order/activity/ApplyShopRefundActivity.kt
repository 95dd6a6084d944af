/*
 * Collects a refund reason and up to three images for a shop order, then submits them through the
 * presenter's refundOrder. The goods, order id and amount come from intent extras in initData. The
 * add button asks for storage and camera permissions, onPermissionGranted offers camera or
 * gallery, and PictureSelector results return through onActivityResult into uploadImages. The
 * uploaded ImageBean entries collected in imageSelectAdapter are the shared state: they limit
 * further picks, show or hide the add button, and supply picUrls at submit. A successful response
 * posts OrderStatusEvent and closes the screen.
 */
package com.app.sportydy.function.order.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.app.sportydy.function.shopping.bean.OrderGood
import com.app.sportydy.function.shopping.bean.OrderParam
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.order.api.ShopOrderCancelApi
import com.app.sportydy.function.shopping.order.presenter.CancelOrderPresenter
import com.app.sportydy.order.view.ShopResponseView
import com.app.sportydy.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import kotlinx.android.synthetic.main.activity_apply_shop_refund.*
import lib.log.core.Logger
import org.greenrobot.eventbus.EventBus

/**
 * Refund request form for a shop order: requires a reason, allows up to three uploaded images, and
 * submits through refundOrder.
 */
class ApplyShopRefundActivity : SportBaseActivity<ShopOrderCancelApi, ShopResponseView, CancelOrderPresenter>(), ShopResponseView {

    private val orderDetailAdapter = ItemInShopOrderDetailAdapter()
    /**
     * Filled from intent extras in initData; orderId is the key passed to OrderParam when
     * submitting.
     */
    private var orderId = ""
    private var orderAmount = ""
    /**
     * Holds the server results of uploads rather than local paths, and is kept to at most three by
     * the gallery limit and by hiding iv_add.
     */
    private val imageSelectAdapter: ImageSelectAdapter = ImageSelectAdapter()
    override fun getLayoutId() = R.layout.activity_apply_shop_refund

    override fun getLoadTarget() = null

    override fun initData() {
        val goodData = intent.getParcelableArrayListExtra<OrderGood>("goodData")
        orderId = intent.getStringExtra("orderId")
        orderAmount = intent.getStringExtra("orderAmount")
        orderDetailAdapter.setNewInstance(goodData)
        // The amount extra is shown exactly as received, only prefixed with the currency sign.
        tv_order_amount.text = "¥$orderAmount"
    }

    override fun initView() {

        iv_back.setOnClickListener { finish() }
        tv_sure_refund.setOnClickListener {
            submitRefund()
        }
        // The shown onPermissionGranted does not check the request code, so any granted request
        // opens the picture-source dialog.
        iv_add.setOnClickListener {
            //动态权限申请
            requestPermission(10000, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        image_recycle.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,false)
        image_recycle.adapter = imageSelectAdapter
        imageSelectAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id ){
                    R.id.imgDelete -> {
                        // After any removal fewer than three images remain, so the add button can
                        // be shown again unconditionally.
                        imageSelectAdapter.removeAt(position)
                        iv_add.visibility = View.VISIBLE
                    }
                }
            }
        })
        good_list.adapter = orderDetailAdapter
    }

    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        val selectPictureDialog = SelectPictureDialog(this)
        selectPictureDialog.listener = object : SelectPictureDialog.PictureSelectListener {
            override fun onPictureSelected(choice: Int) {
                // A choice of 1 opens the camera, and every other value opens the gallery.
                if (choice == 1) {
                    //相机
                    openCamera4()
                } else {
                    //图库
                    openGallery4()
                }
            }
        }
        selectPictureDialog.show()
    }

    private fun openGallery4() {
        // The selection limit shrinks as images are uploaded: with two already present, 3 - 2 = 1
        // more may be picked.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()).maxSelectNum(3 - imageSelectAdapter.data.size)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(188)
    }

    private fun openCamera4() {
        // The camera returns a single image and sets no count limit here; the cap relies on iv_add
        // being hidden at three.
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(909)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns early, so nothing is uploaded.
        if (resultCode != Activity.RESULT_OK)
            return

        // Gallery (188) and camera (909) results share the same upload path.
        if (requestCode == 188 || requestCode == 909) {
            //获取图片选择的路径
            val selectImages = PictureSelector.obtainMultipleResult(data)
            val imageList = ArrayList<String>()
            for (selectImage in selectImages) {
                // The real device file path is what ImageUpload receives.
                imageList.add(selectImage.getRealPath())
            }
            //上传多张图片
            uploadImages(imageList)
        }

    }

    private fun uploadImages(imageList: List<String>) {
        // The loading indicator stays until either upload callback dismisses it.
        showLoading()
        ImageUpload.uploadImages(imageList, object : ImageUpload.UpdateCallback {
            override fun onData(result: List<ImageBean>?) {
                Logger.log(JSON.toJSONString(result))
                // These entries' uri values later become the picUrls sent with the refund.
                imageSelectAdapter.addData(result!!)
                // For example, one existing image plus two uploaded gives 3 and hides the add
                // button; any other count shows it.
                if (imageSelectAdapter.data.size == 3) {
                    iv_add.visibility = View.GONE
                } else {
                    iv_add.visibility = View.VISIBLE
                }
                dismissLoading()
            }

            override fun onError(msg: String?) {
                ToastUtils.showFormattedToast(msg)
                dismissLoading()
            }
        })
    }

    //提交退款申请
    private fun submitRefund() {
        // A reason made only of whitespace counts as empty, so a toast is shown and no request is
        // sent.
        if (et_explain_content.text.toString().trim().isNullOrEmpty()) {
            ToastUtils.showFormattedToast("请输入退款理由")
            return
        }
        val orderParam = OrderParam(orderId)
        orderParam.refundReason = et_explain_content.text.toString().trim()
        // With no images, picUrls is left unset rather than set to an empty list.
        if (imageSelectAdapter.data.size > 0){
            val picUrls = ArrayList<String>()
            for (item in imageSelectAdapter.data){
                picUrls.add(item.uri)
            }
            orderParam.picUrls = picUrls
        }
        // The outcome arrives through showSimpleResponse or onError.
        getPresenter()?.refundOrder(orderParam)
    }

    override fun onError(msg: String?) {
        ToastUtils.showFormattedToast(msg)
    }

    override fun showSimpleResponse(t: SimpleResponce) {
        ToastUtils.showFormattedToast("申请已提交")
        // Registered subscribers receive OrderStatusEvent before this screen finishes.
        EventBus.getDefault().post(OrderStatusEvent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a white status bar with dark icons.
        immersionBar?.run {
            statusBarColor(R.color.white)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
    }
}

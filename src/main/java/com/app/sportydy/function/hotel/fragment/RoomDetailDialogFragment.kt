/*
 * Shows a room as a bottom sheet and starts its booking. create packs nine values into the
 * fragment's arguments. onViewCreated reads them back, fills the header texts, wires the two lists
 * and asks the presenter for the room detail, whose reply arrives in showRoomInfo or onError. The
 * book button works out the stay total. Once the login check calls back, it opens
 * FillInHotelOrderActivity with the same nine keys, room_price now holding that total. The
 * presenter is attached in onCreate and detached in onDestroyView.
 */
package com.app.sportydy.function.hotel.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.hotel.activity.FillInHotelOrderActivity
import com.app.sportydy.function.hotel.adapter.HotelRoomImageBannerAdapter
import com.app.sportydy.function.hotel.adapter.RoomAttributeAdapter
import com.app.sportydy.function.hotel.bean.RoomAttributeData
import com.app.sportydy.function.hotel.bean.RoomInfoData
import com.app.sportydy.function.login.LoginJumpUtil
import com.app.sportydy.model.api.HotelRoomApi
import com.app.sportydy.mvp.hotel.module.view.HotelRoomView
import com.app.sportydy.mvp.presenter.HotelRoomPresenter
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import java.math.BigDecimal

/**
 * 房型详情底部弹窗：房型照片、属性、一晚价格和剩余间数，可直接预订。The dates arrive as
 * epoch-millisecond strings; photos and attributes load from the room detail request.
 */
class RoomDetailDialogFragment : DialogFragment(), HotelRoomView {

    private val presenter = HotelRoomPresenter()
    private val imageAdapter = HotelRoomImageBannerAdapter()
    private val attributeAdapter = RoomAttributeAdapter()

    /**
     * Values go through the arguments Bundle rather than constructor parameters. This lets them
     * survive the system recreating the fragment, which needs a no-argument constructor.
     */
    companion object factory {
        fun create(
            hotelId: String,
            roomId: String,
            hotelName: String,
            price: String,
            checkInDate: String,
            checkOutDate: String,
            ratePlanName: String?,
            ratePlanId: String?,
            inventoryCount: Int
        ): RoomDetailDialogFragment {
            val fragment = RoomDetailDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("hotel_id", hotelId)
                putString("room_id", roomId)
                putString("hotel_name", hotelName)
                putString("room_price", price)
                putString("start_date", checkInDate)
                putString("end_date", checkOutDate)
                // ratePlanName is stored under room_name, the key that both the header text and
                // the order screen read.
                putString("room_name", ratePlanName)
                putString("rate_plan_id", ratePlanId)
                putInt("inventoryCount", inventoryCount)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
        presenter.attach(HotelRoomApi(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_room_detail, container, false)

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is set up, so gravity and size are applied
        // in onStart. MATCH_PARENT makes the sheet span the screen width, pinned to the bottom.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The !! and toLong() throw when the argument is missing or not made of digits. Callers
        // must therefore pass epoch milliseconds as a numeric string.
        val startDate = args.getString("start_date")!!.toLong()
        val endDate = args.getString("end_date")!!.toLong()
        // This night count feeds both the date line and the booking total.
        val nights = TimeUtils.getGapDay(startDate, endDate)
        val price = args.getString("room_price")!!

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tv_room_name).text = args.getString("room_name")
        view.findViewById<TextView>(R.id.tv_hotel_name).text = args.getString("hotel_name")
        view.findViewById<TextView>(R.id.tv_room_date).text =
            "${TimeUtils.dateFormat(startDate, "MM月dd日")}-${TimeUtils.dateFormat(endDate, "MM月dd日")}  ${nights}晚"
        view.findViewById<TextView>(R.id.tv_room_price).text = "¥${CommonUtils.trimDecimalZeros(price)}/晚"
        view.findViewById<TextView>(R.id.tv_inventory).text = "仅剩${args.getInt("inventoryCount")}间"

        view.findViewById<RecyclerView>(R.id.room_image_recycler).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = imageAdapter
        }
        view.findViewById<RecyclerView>(R.id.room_attribute_recycler).apply {
            // The attribute labels are laid out two per row.
            layoutManager = GridLayoutManager(context, 2)
            adapter = attributeAdapter
        }

        // Example: room_price "299.5" and 2 nights give a BigDecimal of 599.0, so toPlainString
        // yields "599.0" before trimDecimalZeros. BigDecimal keeps the product free of binary
        // rounding.
        view.findViewById<TextView>(R.id.tv_book).setOnClickListener {
            // The room price here is for one night, so the stay costs it times the nights.
            val totalPrice = price.toBigDecimal() * BigDecimal.valueOf(nights.toLong())
            // The order screen opens only from loginCallback, and the sheet is dismissed right
            // after starting it.
            LoginJumpUtil.lazyInstance.jumpToLogin(it.context, object : LoginJumpUtil.LoginCallback {
                override fun loginCallback() {
                    JumpUtils.startSelfActivity(view.context, FillInHotelOrderActivity::class.java)
                        .putExtra("room_name", args.getString("room_name"))
                        .putExtra("room_price", CommonUtils.trimDecimalZeros(totalPrice.toPlainString()))
                        .putExtra("room_id", args.getString("room_id"))
                        .putExtra("rate_plan_id", args.getString("rate_plan_id"))
                        .putExtra("start_date", args.getString("start_date"))
                        .putExtra("end_date", args.getString("end_date"))
                        .putExtra("hotel_id", args.getString("hotel_id"))
                        .putExtra("hotel_name", args.getString("hotel_name"))
                        .putExtra("inventoryCount", args.getInt("inventoryCount"))
                        .start()
                    dismiss()
                }
            })
        }

        // Needs both hotel_id and room_id, and !! throws if either is absent. The reply fills the
        // lists through showRoomInfo.
        presenter.loadRoomInfo(args.getString("hotel_id")!!, args.getString("room_id")!!)
    }

    override fun showRoomInfo(data: RoomInfoData) {
        // A reply with no result leaves both lists as they were.
        val result = data.result ?: return
        result.imageList?.let { imageAdapter.setList(it) }
        // Each attribute text becomes a RoomAttributeData with only its name set, so
        // attributeImage stays 0.
        result.attributeList?.let { list ->
            attributeAdapter.setList(list.map { name ->
                RoomAttributeData().apply { attributeName = name }
            })
        }
    }

    override fun onError(msg: String?) {
        ToastUtils.showFormattedToast(msg)
    }

    override fun onDestroyView() {
        // Pairs with the attach made in onCreate. It runs before super tears the view down.
        presenter.detachView()
        super.onDestroyView()
    }
}

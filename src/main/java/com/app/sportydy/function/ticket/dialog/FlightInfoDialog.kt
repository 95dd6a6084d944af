/*
 * Shows the outbound and return flights of a booking in a popup as wide as the screen, with a
 * height that follows its content. Construction wires the close view so that it dismisses the
 * popup. bindFlights then fills each leg's views from a FlightsBean, and it can be called again to
 * refresh them. The two legs are bound independently, so a one-way trip passes null for the return
 * leg and that leg's views keep whatever they already showed.
 */
package com.app.sportydy.function.ticket.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils

class FlightInfoDialog(context: Context, contentView: View) :
    OverlayPopupWindow(
        context, contentView
    ) {


    /**
     * Runs once per instance, so the close view works as soon as the popup is built.
     */
    init{
        bindCloseButton()
    }

    private  fun bindCloseButton(){
        // The content view must contain a view with this id; findViewById returns null otherwise
        // and setting the listener throws.
        contentView.findViewById<View>(2131296853).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    /**
     * Screen width from CommonUtils makes the popup span the full width.
     */
    override fun getPopupWidth(): Int {
        return CommonUtils.getScreenWidth()
    }

    /**
     * WRAP_CONTENT lets the height follow the bound content.
     */
    override fun getPopupHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }


    /**
     * Either argument may be null, and a null leg is skipped entirely rather than cleared.
     */
    fun bindFlights(
        forthFlight : TicketSelectResponse.DataBean.FlightsBean?,
        backFlight : TicketSelectResponse.DataBean.FlightsBean?
    ){
        if(forthFlight != null){

            val ivForthSign = contentView.findViewById<ImageView>(R.id.iv_forth_plane_sign)
            val tvForthModel = contentView.findViewById<TextView>(R.id.tv_forth_plane_model)
            val tvForthTime = contentView.findViewById<TextView>(R.id.tv_forth_plane_time)
            val tvForthStartTime = contentView.findViewById<TextView>(R.id.tv_forth_start_time)
            val tvForthStartAddress = contentView.findViewById<TextView>(R.id.tv_forth_start_address)
            val tvForthEndTime = contentView.findViewById<TextView>(R.id.tv_forth_end_time)
            val tvForthEndAddress = contentView.findViewById<TextView>(R.id.tv_forth_end_address)

            JumpUtils.loadUrl(ivForthSign , forthFlight.airlineLogo , 2131099739)
            // Name and flight number are joined with no separator, so "Air" and "123" show as
            // "Air123".
            tvForthModel.text = forthFlight.airlineName + forthFlight.flightNum
            // flightTime is parsed as year-month-day and shown as month-day, a space and the
            // weekday from TimeUtils.getWeek.
            val date = TimeUtils.stringToDate(forthFlight.flightTime , "yyyy-MM-dd")
            tvForthTime.text = TimeUtils.dateFormat(date.time , "MM-dd") + " " + TimeUtils.getWeek(date.time)
            tvForthStartTime.text = forthFlight.depTime
            tvForthStartAddress.text = forthFlight.depAirportName
            tvForthEndTime.text = forthFlight.arrTime
            tvForthEndAddress.text = forthFlight.arrAirportName
        }

        // Mirrors the outbound block, writing to the back_ views.
        if(backFlight != null){
            val ivBackSign = contentView.findViewById<ImageView>(R.id.iv_back_plane_sign)
            val tvBackModel = contentView.findViewById<TextView>(R.id.tv_back_plane_model)
            val tvBackTime = contentView.findViewById<TextView>(R.id.tv_back_plane_time)
            val tvBackStartTime = contentView.findViewById<TextView>(R.id.tv_back_start_time)
            val tvBackStartAddress = contentView.findViewById<TextView>(R.id.tv_back_start_address)
            val tvBackEndTime = contentView.findViewById<TextView>(R.id.tv_back_end_time)
            val tvBackEndAddress = contentView.findViewById<TextView>(R.id.tv_back_end_address)



            JumpUtils.loadUrl(ivBackSign , backFlight!!.airlineLogo, 2131099739)
            tvBackModel.text = backFlight!!.airlineName + backFlight!!.flightNum
            val date = TimeUtils.stringToDate(backFlight!!.flightTime , "yyyy-MM-dd")
            tvBackTime.text =
                TimeUtils.dateFormat(date.time , "MM-dd") + " " + TimeUtils.getWeek(date.time)
            tvBackStartTime.text = backFlight!!.depTime
            tvBackStartAddress.text = backFlight!!.depAirportName
            tvBackEndTime.text = backFlight!!.arrTime
            tvBackEndAddress.text = backFlight!!.arrAirportName
        }

    }




}

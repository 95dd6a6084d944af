/*
 * Fills the hotel policy tab from the same facility data exposed by the hosting
 * HotelDetailActivity, writing each non-null policy into its TextView. The general policy is
 * rendered as HTML. The check-in/out, meal, pets and other lists are shown as newline-separated
 * plain text. The child policy is joined and then rendered as HTML, so under HTML rules its
 * newlines collapse into spaces.
 */
package com.app.sportydy.function.hotel.fragment

import android.text.Html
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.mvp.hotel.facility.view.HotelFacilityView
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.hotel.activity.HotelDetailActivity
import com.app.sportydy.model.api.HotelFacilityApi
import com.app.sportydy.mvp.presenter.HotelFacilityPresenter

class HotelPolicyFragment() :
    SportBaseFragment<HotelFacilityApi, HotelFacilityView, HotelFacilityPresenter>() {
    override fun getLayoutId(): Int = R.layout.frag_hotel_policy

    override fun initView() {
    }

    override fun getLoadTarget(): Any? {
        return getDefaultLoadTarget()
    }

    /**
     * Same joining as the facility tab: a newline between items and none after the last, so a
     * single-item list yields that item unchanged.
     */
    fun joinLines(listData:List<String>): StringBuilder {
        val stringBuilder = StringBuilder()
        listData.forEachIndexed { index, item ->
            stringBuilder.append(item)
            if ( index <listData.size-1){//不是最后一项时追加换行字符
                stringBuilder.append("\n")
            }
        }
        return stringBuilder
    }

    override fun initData() {
        val hotelDetailActivity = (activity as HotelDetailActivity)
        // The data is read without a null guard, so it must already be available from the activity
        // when initData runs.
        var hotelFacilityData = hotelDetailActivity.getHotelFacilityData()
        //酒店简介
        hotelFacilityData.generalPolicy?.let {
            view?.findViewById<TextView>(R.id.hotel_description)?.let {
                it.text = Html.fromHtml(hotelFacilityData.generalPolicy)
            }
        }
        //入离时间
        hotelFacilityData.checkInOutPolicy?.let {
            view?.findViewById<TextView>(R.id.check_in_out)?.let {
                it.text =joinLines(hotelFacilityData.checkInOutPolicy)
            }
        }
        //用餐政策
        hotelFacilityData.mealPolicy?.let {
            view?.findViewById<TextView>(R.id.tv_meal)?.let {
                it.text =joinLines(hotelFacilityData.mealPolicy)
            }
        }
        hotelFacilityData.petsPolicy?.let {
            view?.findViewById<TextView>(R.id.tv_pets)?.let {
                it.text =joinLines(hotelFacilityData.petsPolicy)
            }
        }
        hotelFacilityData.childPolicy?.let {
            view?.findViewById<TextView>(R.id.tv_child)?.let {
                // Joining happens before HTML parsing, so tags inside entries render, but the
                // inserted newlines become ordinary whitespace.
                it.text =joinLines(hotelFacilityData.childPolicy).toString()
                    .let { it1 -> Html.fromHtml(it1) }
            }
        }
        hotelFacilityData.otherPolicy?.let {
            view?.findViewById<TextView>(R.id.tv_tips)?.let {
                it.text =joinLines(hotelFacilityData.otherPolicy)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

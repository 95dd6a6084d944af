/*
 * Fills the hotel facility tab from facility data held by the hosting HotelDetailActivity rather
 * than fetching it itself. initView puts two fixed images into the photo views. initData writes
 * each non-null text list into its TextView as newline-separated lines. For each non-empty photo
 * group (dining, hall, other), it shows a card with a cover image, a count and a tap-to-open
 * gallery. The API, view and presenter type parameters go to the base class but are not used by
 * the shown methods.
 */
package com.app.sportydy.function.hotel.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.app.sportydy.R
import com.app.sportydy.mvp.hotel.facility.view.HotelFacilityView
import com.app.sportydy.base.GlideImageEngine
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.function.hotel.activity.HotelDetailActivity
import com.app.sportydy.model.api.HotelFacilityApi
import com.app.sportydy.mvp.presenter.HotelFacilityPresenter
import com.app.sportydy.utils.JumpUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

class HotelFacilityFragment() :
    SportBaseFragment<HotelFacilityApi, HotelFacilityView, HotelFacilityPresenter>()  {
    override fun getLayoutId(): Int = R.layout.frag_hotel_facility

    override fun initView() {
        // pic_2 and pic_3 are also where initData loads the first hall and other image, so these
        // fixed images are what shows when those groups are empty.
        Glide.with(this).load("https://image2-cdn.didatravel.com/3/RoomImage/112227/6009340/02038120008anfecfF6EE_R_550_412.jpg-q").into(requireView().findViewById<ImageView>(R.id.pic_2))
        Glide.with(this).load("https://image2-cdn.didatravel.com/3/RoomImage/112227/6009340/20010r000000hpflqC4E4_R_550_412.jpg-q").into(requireView().findViewById<ImageView>(R.id.pic_3))
    }

    /**
     * Puts a newline between entries but not after the last: ["A","B","C"] gives "A\nB\nC", and an
     * empty list gives an empty builder. The builder is a CharSequence, so callers assign it
     * straight to TextView text.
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

    override fun getLoadTarget(): Any? {
        return getDefaultLoadTarget()
    }

    override fun initData() {
        // This fragment must be hosted by HotelDetailActivity; any other host makes this cast
        // throw.
        val hotelDetailActivity = (activity as HotelDetailActivity)
        var hotelFacilityData = hotelDetailActivity.getHotelFacilityData()
        // When the activity has no facility data, nothing is written and the layout keeps its
        // default content.
        hotelFacilityData?.let {
            // Each section is filled only when its list is non-null and the view still exists; a
            // null list leaves that TextView untouched.
            it.parkingAreaList?.let {
                view?.findViewById<TextView>(R.id.parking_area)?.let {
                    it.text =joinLines(hotelFacilityData.parkingAreaList)
                }
            }

            it.networkList?.let {
                view?.findViewById<TextView>(R.id.net_work)?.let {
                    it.text =joinLines(hotelFacilityData.networkList)
                }
            }
            it.receptionList?.let {
                view?.findViewById<TextView>(R.id.checkin_service)?.let {
                    it.text =joinLines(hotelFacilityData.receptionList)
                }
            }
            it.cateringServices?.let {
                view?.findViewById<TextView>(R.id.catering_services)?.let {
                    it.text =joinLines(hotelFacilityData.cateringServices)
                }
            }

            it.facilityList?.let {
                view?.findViewById<TextView>(R.id.facility_list)?.let {
                    it.text =joinLines(hotelFacilityData.facilityList)
                }
            }

            it.businessList?.let {
                // This section uses requireView rather than the view?.let guard used by the other
                // sections, so it needs the view to exist.
                requireView().findViewById<TextView>(R.id.business_tip).text =joinLines(hotelFacilityData.businessList)
            }

            it.publicArea?.let {
                view?.findViewById<TextView>(R.id.public_area)?.let {
                    it.text =joinLines(hotelFacilityData.publicArea)
                }
            }

            it.otherList?.let {
                view?.findViewById<TextView>(R.id.tv_tips)?.let {
                    it.text =joinLines(hotelFacilityData.otherList)
                }
            }

            //餐厅照片
            if(it.diningImageList.size>0){
                // The first dining image becomes the card cover and the label shows the count; for
                // example, 4 images give 餐厅(4). The card is made visible only here, so with no
                // images it keeps its layout visibility.
                JumpUtils.loadUrl(requireView().findViewById<ImageView>(R.id.pic_1),it.diningImageList[0],2131099739)
                requireView().findViewById<TextView>(R.id.tv_1).text ="餐厅(${it.diningImageList.size})"
                requireView().findViewById<CardView>(R.id.card1).visibility = View.VISIBLE
                // Every URL is wrapped as a LocalMedia once, outside the click handler, so each
                // tap opens the same list starting at index 0 and can page through all the images.
                val images = ArrayList<LocalMedia>()
                it.diningImageList.forEach { item ->
                    val media = LocalMedia()
                    media.path = item
                    images.add(media)
                }
                requireView().findViewById<CardView>(R.id.card1).setOnClickListener {
                    // Of the three previews, only this one passes false to isNotPreviewDownload;
                    // the hall and other previews pass true.
                    PictureSelector.create(activity)
                        .themeStyle(R.style.picture_white_style)
                        .isNotPreviewDownload(false)
                        .imageEngine(GlideImageEngine.getInstance())
                        .openExternalPreview(0, images)
                }
            }

            // Hall images follow the same steps into card2, pic_2 and tv_2, so the first hall
            // image is loaded into the view initView also loaded.
            if(it.hallImageList.size>0){
                JumpUtils.loadUrl(requireView().findViewById<ImageView>(R.id.pic_2),it.hallImageList[0],2131099739)
                requireView().findViewById<TextView>(R.id.tv_2).text ="大厅(${it.hallImageList.size})"
                requireView().findViewById<CardView>(R.id.card2).visibility = View.VISIBLE
                val images = ArrayList<LocalMedia>()
                it.hallImageList.forEach { item ->
                    val media = LocalMedia()
                    media.path = item
                    images.add(media)
                }
                requireView().findViewById<CardView>(R.id.card2).setOnClickListener {
                    PictureSelector.create(activity)
                        .themeStyle(R.style.picture_white_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideImageEngine.getInstance())
                        .openExternalPreview(0, images)
                }
            }

            // Other images follow the same steps into card3, pic_3 and tv_3.
            if(it.otherImageList.size>0){
                JumpUtils.loadUrl(requireView().findViewById<ImageView>(R.id.pic_3),it.otherImageList[0],2131099739)
                requireView().findViewById<TextView>(R.id.tv_3).text ="其他(${it.otherImageList.size})"
                requireView().findViewById<CardView>(R.id.card3).visibility = View.VISIBLE
                val images = ArrayList<LocalMedia>()
                it.otherImageList.forEach { item ->
                    val media = LocalMedia()
                    media.path = item
                    images.add(media)
                }
                requireView().findViewById<CardView>(R.id.card3).setOnClickListener {
                    PictureSelector.create(activity)
                        .themeStyle(R.style.picture_white_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideImageEngine.getInstance())
                        .openExternalPreview(0, images)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Models the shop API's product-detail response. The shared response wrapper carries a DetailData
 * that holds the product info, the brand, the specification groups, every purchasable spec
 * combination and the calendar data. Besides these parsed fields, DetailData keeps screen state:
 * the chosen combination, a purchase quantity stored as a string, and an observable. uiSelected
 * and getUiSelected2 build labels from that state, and onDestroy clears the observers registered
 * on the observable.
 */
package com.app.sportydy.function.shopping.bean

import java.util.Observable

open class ProductDetailResponce : ShopBaseResponce<ProductDetailResponce.DetailData>() {


    open class DetailData : BaseData() {
        var info: Info? = null

        var specificationList: List<Specification>? = null
        var calendarForDate
                : CalendarForDate? = null
        var calendarForProduct
                : CalendarForProductBean? = null
        var productList //所有规格
                : List<ProductComposite>? = null
        /**
         * Kept as text and appended as-is to the uiSelected label, so no numeric check happens
         * here.
         */
        var number = "1" //购买数量
        /**
         * A val with one instance per DetailData, so every listener of this detail shares it until
         * onDestroy removes them all.
         */
        val observable = MyObservable()
        var productChoosed //选中规格

                : ProductComposite? = null
        var brand: Brand? = null
        var goodsLabels: List<String>? = null
        var androidDetail // Android端详情描述
                : AndroidDetail? = null

        data class Brand(
            var addPrecent: String?,
            var address: String?,
            var adminId: String?,
            var commpany: String?,
            var defaultCategoryId: String?,
            var defaultPages: String?,
            var desc: String?,
            var fetchTimeRules: Any?,
            var id: String?,
            var name: String?,
            var picUrl: String?,
            var shareUrl: String?,
            var shopUrl: String?,
            var sortOrder: String?,
            var adminMobile: String?,
            var customerServiceUrl: String?,
            var brandTel: String?
        )


        class MyObservable : Observable() {
            // Exposes the protected setChanged() to callers outside the class
            fun mSetChanged() {
                super.setChanged()
            }
        }

        val uiSelected: String
            get() {
            // Copied into a local because productChoosed is a mutable property and cannot be
            // smart-cast after the null check.
            val productChoosed2 = productChoosed
            // For example, specifications ["Red", "XL"] with number "2" give "已选择: Red  XL  数量:
            // 2". A missing choice, or one whose getUiText is null, falls back to the placeholder.
            return if (productChoosed2 != null && productChoosed2.getUiText() != null) {
                "已选择: " + productChoosed2.getUiText() + "数量: " + number
            } else {
                "规格数量选择"
            }
        }

        fun getUiSelected2(): String {
            val uiText = productChoosed?.getUiText()
            // Returns a single space rather than an empty string when nothing is chosen or the
            // choice has no text.
            return uiText ?: " "
        }

        data class ProductComposite(
            var goodsId: Int?,
            var id: Int?,
            var number: Int?,
            var price: Float,
            var memberPrice: Float,
            var buyLimit: Int,
            var isSelect: Boolean = false,
            var specificationids: List<Specifications>?,
            var monthDate: List<MonthDate>?,
            var specifications: List<String>?,
            var url: String?,
            var standard: String?
        ) {
            /**
             * Joins the non-null specification names, each followed by two spaces, so the result
             * keeps trailing spaces. It returns null when specifications is null, empty or holds
             * only nulls, because the builder is created only at the first name.
             */
            fun getUiText(): String? {
                var temp: StringBuilder? = null
                specifications?.apply {
                    for (s in this) {
                        if (s == null) continue
                        temp = temp ?: StringBuilder()
                        temp!!.append(s).append("  ")
                    }
                }

                return temp?.toString()
            }


        }

        data class Specification(
            var name: String?,
            var valueList: List<Value>?
        ) {
            data class Value(
                var goodsId: String?,
                var id: String?,
                var picUrl: String?,
                var specification: String?,
                var value: String?
            ) {
                /**
                 * Declared in the class body, so this and canChoose are left out of the data
                 * class's equals, hashCode, toString and copy. A copied Value starts again with
                 * choosed false and canChoose true.
                 */
                var choosed //是否选中
                        = false
                var canChoose //是否可点
                        = true
            }
        }


        /**
         * 商品的信息
         */
        data class Info(
            var approveMsg: String?,
            var approveStatus: String?,
            var brandId: String?,
            var brief: String?,
            var goodsType: String?,
            var isOnSale: String?,
            var counterPrice: String?,
            var brokerageType: String?,
            var browse: String?,
            var category1Id: String?,
            var categoryId: String?,
            var commpany: String?,
            var memberPrice: String?,
            var detail: String?,
            var androidDetail: List<AndroidDetail>?,
            var gallery: List<String>?,
            var gallerys: List<GalleryBean>?,
            var goodsSn: String?,
            var id: String?,
            var keywords: String?,
            var name: String?,
            var picUrl: String?,
            var retailPrice: String?,
            var sales: String?,
            var shareUrl: String?,
            var sortOrder: String?,
            var address: String?,
            var lat: String?,
            var lon: String?,
            var unit: String?,
            var wholesalePrice: String?,
            var isScheduleDate: Boolean = false,
            var applyStartDate: String = "",//报名开始时间
            var applyEndDate: String = "",//报名结束时间
            var matchStartTime: String = "",
            var matchStatus: String = "",//比赛状态
            var applyEndDiffDay: String = "",//下单时间距离报名结束日
            var golfStatus: Int = 0,
            var matchType: Int = 0
        )

        data class GalleryBean(
            var type: String?,
            var value: String?,
            var w: Int,
            var h: Int
        )

        data class Attribute(
            var attribute: String?,
            var goodsId: String?,
            var id: String?,
            var value: String?,
            var showType: Int?
        )


        data class ClauseBean(
            var clauseName: String?,
            var clauseContent: String?,
            var showType: Int?
        )


        data class Issue(
            var answer: String?,
            var id: String?,
            var question: String?
        )


    }

    /**
     * Does nothing when data is null. Otherwise it detaches every observer from the detail's
     * observable, so the observable no longer references them.
     */
    fun onDestroy() {
        data?.apply {
            observable?.deleteObservers()
        }
    }

    /**
     * Name/value pairs of one spec combination, referenced from ProductComposite.specificationids.
     */
    data class Specifications(
        var name: String?,
        var value: String?
    )

    /**
     * Used by ProductComposite.monthDate. The prices are kept as strings, like most prices in
     * Info.
     */
    data class MonthDate(
        var minRetailPrice: String, // 最小售价
        var month: String, // 套餐月份
        var minMemberPrice: String // 最小会员价
    )


}

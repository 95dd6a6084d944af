/*
 * Models the shop API's order-detail reply. OrderDetailResponce sets the generic payload of
 * ShopBaseResponce to OrderDetailData, which groups the address, consignee, order summary, goods,
 * refund, travel, invoice, passenger and contestant sections. Several sections reuse nested types
 * from OrderPayInfoData.DataBean, so the order-detail and pay-info shapes stay the same. Every
 * section is nullable and defaults to null, so callers must check each one before use.
 */
package com.app.sportydy.function.shopping.bean

import com.app.sportydy.function.order.bean.InvoiceInfo

class OrderDetailResponce : ShopBaseResponce<OrderDetailResponce.OrderDetailData>() {
    class OrderDetailData : BaseData() {

        /**
         * 收货地址信息
         */
        var addressInfo: OrderPayInfoData.DataBean.AddressInfo? = null

        /**
         * 收货人信息
         */
        var consigneeInfo: OrderPayInfoData.DataBean.ConsigneeInfo? = null

        /**
         * Only external has a default, so building an OrderInfo by hand needs every other value
         * passed. All money fields are strings and must be parsed before any arithmetic, and
         * fetchCode has no fixed type.
         */
        data class OrderInfo(
            /**
             *
             * 订单实际金额
             */
            var actualPrice: String?,
            /**
             *
             * 收货地址
             */
            var address: String?,
            var brandId: String?,
            /**
             *
             * 品牌名称
             */
            var brandName: String?,
            var brandPicUrl: String?,
            var category1Id: String?,
            var consignee: String?,
            /**
             *
             * 优惠金额
             */
            var discountPrice: String?,
            var expNo: String?,
            var fetchCode: Any?,
            /**
             *
             * 运费
             */
            var freightPrice: String?,
            var freightType: String?,
            var goodsPrice: String?,
            /**
             *
             * 优惠券金额
             */
            var voucherPrice: String?,
            var handleOption: HandleOptionBean?,
            /**
             *
             * 订单id
             */
            var id: String?,
            var mobile: String?,
            var orderGoodsType: String?,
            /**
             *
             * 订单号
             */
            var orderSn: String?,
            /**
             *
             * 订单状态
             */
            var orderStatus: String?,
            /**
             *
             * 订单状态文字
             */
            var orderStatusText: String?,
            /**
             *
             * 下单时间
             */
            var addTime: String?,
            var brandTel: String?,
            var customerServiceTel: String?,
            var external: OrderPayInfoData.DataBean.ExternalBean? = null
        )

        /**
         *
         * 订单信息
         */
        var orderInfo: OrderInfo? = null

        /**
         * Null when the reply has no goods list, but an empty list is also possible, so both cases
         * must be handled.
         */
        var orderGoods: ArrayList<OrderGood>? = null

        var refund: RefundData? = null
        /**
         * 旅行详情
         */
        var travelDetail: TravelDetailBean? = null

        /**
         * 发票信息
         */
        var invoice: InvoiceInfo? = null
        /**
         * Unlike the nullable invoice, this is non-null and defaults to false, so a missing value
         * reads as false.
         */
        var isCreateInvoice: Boolean = false
        /**
         * These nullable ints stay null when no value was set, which is different from any number.
         */
        var sourceOrderStatus: Int? = null
        var needPayRemaining: Int? = null
        var passengerInfo: OrderPayInfoData.DataBean.PassengerInfo? = null //订单乘客信息
        var contestantInfo: OrderPayInfoData.DataBean.ContestantExternalInfo? = null //订单参赛人信息
    }
}

/*
 * Holds a cart settlement response: an error code and message, plus a data block with the goods
 * grouped by brand, three price parts and four flags saying which details the order form must
 * collect before the order is submitted.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;

/**
 * The settlement of a cart before an order is submitted: the goods by brand, the prices and what
 * the order needs from the user.
 */
public class OperationData {

    private DataBean data;
    private String errmsg;
    private int errno;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public static class DataBean {

        /**
         * Each entry groups one brand's cart goods; the list is null until set, so check it before
         * iterating.
         */
        private List<BrandCartgoodsBean> brandCartgoods;
        /**
         * Goods, freight and coupon amounts are held separately as doubles, and nothing here
         * combines them into a total.
         */
        private double goodsTotalPrice;
        private double freightTotalPrice;
        private double couponPrice;
        /**
         * All four flags default to false, so a fresh bean asks the form for no address,
         * consignee, passenger or date.
         */
        private boolean isNeedAddress;
        private boolean isNeedConsignee;
        private boolean isNeedPassenger;
        private boolean isNeedCalendar;
        /**
         * Travel details use the same TravelDetailBean type that the pay info response carries.
         */
        private TravelDetailBean travelDetail;

        public List<BrandCartgoodsBean> getBrandCartgoods() {
            return brandCartgoods;
        }

        public void setBrandCartgoods(List<BrandCartgoodsBean> brandCartgoods) {
            this.brandCartgoods = brandCartgoods;
        }

        public double getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public void setGoodsTotalPrice(double goodsTotalPrice) {
            this.goodsTotalPrice = goodsTotalPrice;
        }

        public double getFreightTotalPrice() {
            return freightTotalPrice;
        }

        public void setFreightTotalPrice(double freightTotalPrice) {
            this.freightTotalPrice = freightTotalPrice;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(double couponPrice) {
            this.couponPrice = couponPrice;
        }

        /**
         * The accessors follow the boolean bean pattern for a property named needAddress
         * (isNeedAddress and setNeedAddress), even though the field itself keeps the is prefix;
         * the other three flags follow the same pattern.
         */
        public boolean isNeedAddress() {
            return isNeedAddress;
        }

        public void setNeedAddress(boolean isNeedAddress) {
            this.isNeedAddress = isNeedAddress;
        }

        public boolean isNeedConsignee() {
            return isNeedConsignee;
        }

        public void setNeedConsignee(boolean isNeedConsignee) {
            this.isNeedConsignee = isNeedConsignee;
        }

        public boolean isNeedPassenger() {
            return isNeedPassenger;
        }

        public void setNeedPassenger(boolean isNeedPassenger) {
            this.isNeedPassenger = isNeedPassenger;
        }

        public boolean isNeedCalendar() {
            return isNeedCalendar;
        }

        public void setNeedCalendar(boolean isNeedCalendar) {
            this.isNeedCalendar = isNeedCalendar;
        }

        public TravelDetailBean getTravelDetail() {
            return travelDetail;
        }

        public void setTravelDetail(TravelDetailBean travelDetail) {
            this.travelDetail = travelDetail;
        }
    }
}

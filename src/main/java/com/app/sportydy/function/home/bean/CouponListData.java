/*
 * Holds a page of the user's coupons with its errno and errmsg status. Apart from id, each
 * coupon's server values are strings, and it also has isShow, a flag that only the app uses.
 */
package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * One page of the user's coupons: errno 0 means success, data holds the coupons.
 */
public class CouponListData {

    private List<DataBean> data;
    private String errmsg;
    private int errno;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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

    /**
     * One coupon. isShow is local state only: whether its code row is expanded.
     */
    public static class DataBean {

        private String couponNo;
        /**
         * discount and minMoney are strings, so their decimal text passes through unchanged and is
         * not parsed here.
         */
        private String discount;
        /**
         * Start and end times are kept as sent; this class does not parse or compare them.
         */
        private String endTime;
        private int id;
        /**
         * Starts false, so a freshly parsed coupon has its code row folded.
         */
        private boolean isShow;
        private String minMoney;
        private String name;
        private String startTime;

        public String getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isShow() {
            return isShow;
        }

        /**
         * The setter is setShow, not setIsShow, so code that flips the flag calls setShow(true) or
         * setShow(false).
         */
        public void setShow(boolean isShow) {
            this.isShow = isShow;
        }

        public String getMinMoney() {
            return minMoney;
        }

        public void setMinMoney(String minMoney) {
            this.minMoney = minMoney;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}

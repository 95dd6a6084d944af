/*
 * Carries the brands of a goods category, each with its id and logo URL, beside the status code
 * and message. The app keeps the user's choice on each brand row in isSelect, so the same list
 * also records which brands are chosen.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;

/**
 * The brands of a goods category.
 */
public class GoodBrandData {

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

    public static class DataBean {

        private int goodsBrandId;
        private String logoUrl;
        /**
         * Whether the user picked the brand; set by the app.
         */
        private boolean isSelect;

        public int getGoodsBrandId() {
            return goodsBrandId;
        }

        public void setGoodsBrandId(int goodsBrandId) {
            this.goodsBrandId = goodsBrandId;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        /**
         * Starts false for every row received; only setSelect changes it.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Changes one row only. Picking one brand doesn't clear the others here, so a caller that
         * wants a single choice must clear them itself.
         */
        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}

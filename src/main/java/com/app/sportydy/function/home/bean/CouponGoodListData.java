/*
 * Holds the goods a coupon applies to, with its errno and errmsg status. The entries reuse
 * ProductDataBean instead of a nested type.
 */
package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * Goods a coupon applies to: errno 0 means success, data holds the goods.
 */
public class CouponGoodListData {

    private List<ProductDataBean> data;
    private String errmsg;
    /**
     * errno starts at 0, the success value, until it is set.
     */
    private int errno;

    public List<ProductDataBean> getData() {
        return data;
    }

    public void setData(List<ProductDataBean> data) {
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
}

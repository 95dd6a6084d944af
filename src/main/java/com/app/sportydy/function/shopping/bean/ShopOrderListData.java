/*
 * Carries one page of orders as OrderBrandData items alongside errno and errmsg, matching the
 * field layout of ShopBaseResponce without extending it.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;

/**
 * A page of shop orders.
 */
public class ShopOrderListData {

    /**
     * Left null when no list was set, so check it before iterating.
     */
    private List<OrderBrandData> data;
    private String errmsg;
    private int errno;

    public List<OrderBrandData> getData() {
        return data;
    }

    public void setData(List<OrderBrandData> data) {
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

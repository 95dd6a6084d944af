/*
 * Carries the recommended-goods list with errno and errmsg beside it, the same three fields
 * ShopBaseResponce declares, written out here with the list type fixed instead of through that
 * generic base.
 */
package com.app.sportydy.function.shopping.bean;

import com.app.sportydy.function.match.bean.EquipmentItemBean;

import java.util.List;

/**
 * The goods recommended on the shop home.
 */
public class ShopHomeRecommendData {

    /**
     * Null when no list was set, so check it before iterating.
     */
    private List<EquipmentItemBean> data;
    private String errmsg;
    private int errno;

    public List<EquipmentItemBean> getData() {
        return data;
    }

    public void setData(List<EquipmentItemBean> data) {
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

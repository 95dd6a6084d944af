package com.app.sportydy.function.order.bean;

import java.util.List;

/**
 * One page of the user's flight orders: errno 0 means success. An order carries the same fields as
 * an order of FlightOrdersData.
 */
public class FlightOrderListData {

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

    public static class DataBean extends FlightOrdersData.DataBean {
    }
}

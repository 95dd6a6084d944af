package com.app.sportydy.function.shopping.bean;

import java.util.List;

/**
 * Request body of the shop order calls (cancel, confirm, delete, refund): the order id, and for a
 * refund its reason and the uploaded pictures.
 */
public class OrderParam {

    private String orderId;
    private String refundReason;
    private List<String> picUrls;

    public OrderParam(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }
}

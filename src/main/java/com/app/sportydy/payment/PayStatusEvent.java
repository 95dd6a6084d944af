package com.app.sportydy.payment;

/**
 * The outcome of a payment, posted to the screens that wait for it. code 0 means paid and -3 that
 * the user left without paying; status and payStatus read the same code. orderNo is the order
 * concerned, when known.
 */
public class PayStatusEvent {

    private int code;
    private String orderNo;

    public PayStatusEvent(int code) {
        this.code = code;
    }

    public PayStatusEvent(int code, String orderNo) {
        this.code = code;
        this.orderNo = orderNo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getStatus() {
        return code;
    }

    public int getPayStatus() {
        return code;
    }
}

/*
 * Holds what the payment result screen shows and what it passes on: the total, the payment method,
 * the order and goods ids, and the int codes orderType and jumpType.
 */
package com.app.sportydy.function.order.bean;

/**
 * The summary row of the payment result screen.
 */
public class PaySuccessData {

    /**
     * A float, so totals keep only about seven significant digits.
     */
    private float allPrice;
    private String goodId;
    private int jumpType;
    /**
     * A string id, so an order number is carried as text rather than as a number.
     */
    private String orderId;
    private int orderType;
    private String payMethod;

    public float getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(float allPrice) {
        this.allPrice = allPrice;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }
}

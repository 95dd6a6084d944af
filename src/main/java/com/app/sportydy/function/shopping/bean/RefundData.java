/*
 * Holds one refund record of a shop order as plain fields with getters and setters and no logic of
 * its own. Implementing Serializable lets the whole record be written through Java object
 * serialization, which works because every field is an int or a String.
 */
package com.app.sportydy.function.shopping.bean;

import java.io.Serializable;

/**
 * The refund of a shop order. status: 0 under review, 1 approved, 2 refused.
 */
public class RefundData implements Serializable {

    private int id;
    private String refundSn;
    private String addTime;
    private String refundReason;
    /**
     * The requested amount is kept as text, so it must be parsed before any arithmetic, and it
     * stays null when never set.
     */
    private String refundApplyAmount;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRefundSn() {
        return refundSn;
    }

    public void setRefundSn(String refundSn) {
        this.refundSn = refundSn;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundApplyAmount() {
        return refundApplyAmount;
    }

    public void setRefundApplyAmount(String refundApplyAmount) {
        this.refundApplyAmount = refundApplyAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

package com.app.sportydy.function.order.bean;

/**
 * One refund reason of the list; isChoose marks the chosen one.
 */
public class ReasonData {

    private boolean choose;
    private String reason;

    public ReasonData(String reason) {
        this.reason = reason;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}

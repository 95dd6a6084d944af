package com.app.sportydy.function.order.bean;

/**
 * Answer to a hotel order refund: success and message carry the status.
 */
public class HotelRefundData {

    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

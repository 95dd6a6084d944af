package com.app.sportydy.function.order.bean;

/**
 * Answer to cancelling or deleting a hotel order: success and message carry the status.
 */
public class HotelOrderCancelResponse {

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

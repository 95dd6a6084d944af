package com.app.sportydy.function.order.bean;

/**
 * A hotel order's detail: success and message carry the status.
 */
public class HotelOrderDetailsData {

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

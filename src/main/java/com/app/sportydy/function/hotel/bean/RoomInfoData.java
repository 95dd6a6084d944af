package com.app.sportydy.function.hotel.bean;

/**
 * A room's detail: success and message carry the status.
 */
public class RoomInfoData {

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

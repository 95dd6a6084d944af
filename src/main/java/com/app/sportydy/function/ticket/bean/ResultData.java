package com.app.sportydy.function.ticket.bean;

/**
 * Answer that carries only a status: success and message.
 */
public class ResultData {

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

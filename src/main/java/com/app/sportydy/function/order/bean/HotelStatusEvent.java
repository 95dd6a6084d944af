package com.app.sportydy.function.order.bean;

/**
 * Tells the hotel order screens that an order changed; status says how.
 */
public class HotelStatusEvent {

    private int status;

    public HotelStatusEvent() {
    }

    public HotelStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

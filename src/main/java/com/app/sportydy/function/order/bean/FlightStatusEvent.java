package com.app.sportydy.function.order.bean;

/**
 * Tells the flight order screens that an order changed; status says how.
 */
public class FlightStatusEvent {

    private int status;

    public FlightStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

package com.app.sportydy.function.shopping.bean;

/**
 * A tee time (HH:mm) offered for a golf booking.
 */
public class SelectTimeInterval {

    private String selectTime;

    public String getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }
}

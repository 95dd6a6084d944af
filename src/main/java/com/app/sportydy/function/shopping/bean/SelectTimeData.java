package com.app.sportydy.function.shopping.bean;

/**
 * The day row of a golf course page.
 */
public class SelectTimeData {

    private String selectTime;

    public String getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }
}

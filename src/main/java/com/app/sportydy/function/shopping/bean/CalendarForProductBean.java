/*
 * Maps each product id of a travel good to the list of its bookable days, each a TravelTimeBean,
 * within the range given by the startDay and endDay strings.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;
import java.util.Map;

/**
 * The bookable days of each product of a travel good, keyed by product id.
 */
public class CalendarForProductBean {

    private String startDay;
    private String endDay;
    /**
     * Product ids are map keys as strings, so an int id must be turned into text before a lookup.
     */
    private Map<String, List<TravelTimeBean>> data;

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public Map<String, List<TravelTimeBean>> getData() {
        return data;
    }

    public void setData(Map<String, List<TravelTimeBean>> data) {
        this.data = data;
    }
}

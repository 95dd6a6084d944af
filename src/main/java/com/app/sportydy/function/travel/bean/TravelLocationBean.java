package com.app.sportydy.function.travel.bean;

/**
 * The current-city row of the travel lists.
 */
public class TravelLocationBean {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

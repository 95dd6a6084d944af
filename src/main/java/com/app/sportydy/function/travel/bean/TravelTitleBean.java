package com.app.sportydy.function.travel.bean;

/**
 * A section title row of the travel lists.
 */
public class TravelTitleBean {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

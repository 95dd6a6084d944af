/*
 * Holds the name, address and coordinates shown in a product page's location row, as plain fields
 * with getters and setters and no checks.
 */
package com.app.sportydy.function.shopping.bean;

/**
 * The location row of a product page.
 */
public class GoodLocationData {

    private String title;
    private String address;
    /**
     * Longitude and latitude are kept as text, so anything that places the point must parse them
     * first.
     */
    private String lon;
    private String lat;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}

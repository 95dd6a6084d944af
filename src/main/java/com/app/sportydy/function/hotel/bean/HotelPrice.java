package com.app.sportydy.function.hotel.bean;

import java.io.Serializable;

/**
 * The price of a room for one night; stayDate reads yyyy-MM-dd HH:mm:ss.
 */
public class HotelPrice implements Serializable {

    private double price;
    private String stayDate;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getStayDate() {
        return stayDate;
    }

    public void setStayDate(String stayDate) {
        this.stayDate = stayDate;
    }
}

/*
 * Pairs a star level as an int with the text shown for it. The constructor takes the text first
 * and the number second, the reverse of the field order.
 */
package com.app.sportydy.function.hotel.bean;

/**
 * A star level of the hotel filter.
 */
public class HotelStarData {

    private int star;
    private String starText;

    public HotelStarData(String starText, int star) {
        this.starText = starText;
        this.star = star;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getStarText() {
        return starText;
    }

    public void setStarText(String starText) {
        this.starText = starText;
    }
}

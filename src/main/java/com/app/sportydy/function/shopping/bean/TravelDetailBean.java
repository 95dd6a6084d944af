/*
 * Holds three count-and-price pairs of a travel order, one each for adults, children and room
 * difference, as plain fields with no computation. Nothing here multiplies a count by a price or
 * sums the three lines.
 */
package com.app.sportydy.function.shopping.bean;

/**
 * The travellers and prices of a travel order.
 */
public class TravelDetailBean {

    /**
     * The int counts read 0 when never set, while the price strings stay null and must be parsed
     * before use.
     */
    private int adultNumber;
    private String adultPrice;
    private int childNumber;
    private String childPrice;
    /**
     * The room difference has its own count and price, kept apart from the adult and child lines.
     */
    private int roomDiffNumber;
    private String roomDiffPrice;

    public int getAdultNumber() {
        return adultNumber;
    }

    public void setAdultNumber(int adultNumber) {
        this.adultNumber = adultNumber;
    }

    public String getAdultPrice() {
        return adultPrice;
    }

    public void setAdultPrice(String adultPrice) {
        this.adultPrice = adultPrice;
    }

    public int getChildNumber() {
        return childNumber;
    }

    public void setChildNumber(int childNumber) {
        this.childNumber = childNumber;
    }

    public String getChildPrice() {
        return childPrice;
    }

    public void setChildPrice(String childPrice) {
        this.childPrice = childPrice;
    }

    public int getRoomDiffNumber() {
        return roomDiffNumber;
    }

    public void setRoomDiffNumber(int roomDiffNumber) {
        this.roomDiffNumber = roomDiffNumber;
    }

    public String getRoomDiffPrice() {
        return roomDiffPrice;
    }

    public void setRoomDiffPrice(String roomDiffPrice) {
        this.roomDiffPrice = roomDiffPrice;
    }
}

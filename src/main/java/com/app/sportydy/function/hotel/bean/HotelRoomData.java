/*
 * Holds one rate plan's fields through plain getters and setters, with no logic of its own.
 * Per-night prices arrive as a list of HotelPrice entries, each pairing a price with its stay
 * date. totalPrice is kept separately as text, and the class derives neither value from the other.
 * Cancellation rules arrive as a list of the nested RatePlanCancellationPolicyList, each entry
 * carrying only a start time. Every reference field, both lists included, stays null until its
 * setter runs.
 */
package com.app.sportydy.function.hotel.bean;

import java.util.List;

/**
 * One bookable rate plan of a room. breakfastType 2 includes breakfast; a roomTypeID of "0" has no
 * room detail.
 */
public class HotelRoomData {

    private String bedTypeName;
    private int breakfastType;
    /**
     * Number of rooms left on this plan. As a primitive int, it reads 0 until set.
     */
    private int inventoryCount;
    /**
     * Holds one entry per night, each with its own stayDate, so the price can differ from night to
     * night.
     */
    private List<HotelPrice> priceList;
    private List<RatePlanCancellationPolicyList> ratePlanCancellationPolicyList;
    private String ratePlanID;
    private String ratePlanName;
    private String roomImageUrl;
    private String roomNameCn;
    private String roomTypeID;
    /**
     * A plain int with no unit attached. It reads 0 until set.
     */
    private int standardOccupancy;
    /**
     * Kept as text, unlike the double prices in priceList, so it must be parsed before any
     * arithmetic.
     */
    private String totalPrice;

    public String getBedTypeName() {
        return bedTypeName;
    }

    public void setBedTypeName(String bedTypeName) {
        this.bedTypeName = bedTypeName;
    }

    public int getBreakfastType() {
        return breakfastType;
    }

    public void setBreakfastType(int breakfastType) {
        this.breakfastType = breakfastType;
    }

    public int getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public List<HotelPrice> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<HotelPrice> priceList) {
        this.priceList = priceList;
    }

    public List<RatePlanCancellationPolicyList> getRatePlanCancellationPolicyList() {
        return ratePlanCancellationPolicyList;
    }

    public void setRatePlanCancellationPolicyList(List<RatePlanCancellationPolicyList> ratePlanCancellationPolicyList) {
        this.ratePlanCancellationPolicyList = ratePlanCancellationPolicyList;
    }

    public String getRatePlanID() {
        return ratePlanID;
    }

    public void setRatePlanID(String ratePlanID) {
        this.ratePlanID = ratePlanID;
    }

    public String getRatePlanName() {
        return ratePlanName;
    }

    public void setRatePlanName(String ratePlanName) {
        this.ratePlanName = ratePlanName;
    }

    public String getRoomImageUrl() {
        return roomImageUrl;
    }

    public void setRoomImageUrl(String roomImageUrl) {
        this.roomImageUrl = roomImageUrl;
    }

    public String getRoomNameCn() {
        return roomNameCn;
    }

    public void setRoomNameCn(String roomNameCn) {
        this.roomNameCn = roomNameCn;
    }

    public String getRoomTypeID() {
        return roomTypeID;
    }

    public void setRoomTypeID(String roomTypeID) {
        this.roomTypeID = roomTypeID;
    }

    public int getStandardOccupancy() {
        return standardOccupancy;
    }

    public void setStandardOccupancy(int standardOccupancy) {
        this.standardOccupancy = standardOccupancy;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * fromDate reads yyyy-MM-dd HH:mm:ss.
     */
    public static class RatePlanCancellationPolicyList {

        private String fromDate;

        public String getFromDate() {
            return fromDate;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }
    }
}

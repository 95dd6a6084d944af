/*
 * Request body built through setters only. It has no defaults, so each String stays null and
 * numOfRooms stays 0 until set. hotelId, roomId and ratePlanId together name the rate plan being
 * booked, and the two dates bound the stay. The contact pair says who the booking is for.
 */
package com.app.sportydy.function.hotel.bean;

/**
 * Request body that confirms a hotel booking. Dates read yyyy-MM-dd; totalPrice is the price of
 * all rooms for the whole stay as shown to the user.
 */
public class OrderCreateParams {

    private String hotelId;
    private String roomId;
    private String ratePlanId;
    private String checkInDate;
    private String checkOutDate;
    private int numOfRooms;
    /**
     * Kept as text, so an amount such as 1280.5 keeps the exact digits it was given, with no float
     * rounding.
     */
    private String totalPrice;
    private String contactName;
    /**
     * Plain text; the class does no format check on it.
     */
    private String contactPhone;

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRatePlanId() {
        return ratePlanId;
    }

    public void setRatePlanId(String ratePlanId) {
        this.ratePlanId = ratePlanId;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public int getNumOfRooms() {
        return numOfRooms;
    }

    public void setNumOfRooms(int numOfRooms) {
        this.numOfRooms = numOfRooms;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}

/*
 * Request body for one hotel's detail: stay dates, city code, hotel id and guest count as plain
 * fields with no checks.
 */
package com.app.sportydy.function.hotel.bean;

/**
 * Request body for one hotel's detail; the dates read yyyy-MM-dd.
 */
public class HotelDetailQueryParams {

    private String checkInDate;
    private String checkOutDate;
    private String cityCode;
    /**
     * A String here, while HotelListData.Items.hotelId is an int, so callers convert it.
     */
    private String hotelId;
    /**
     * Stays 0 if never set.
     */
    private int personCount;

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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }
}

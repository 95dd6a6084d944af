/*
 * Holds an order's display fields and moves them between screens through a Parcel. writeToParcel
 * writes the ten fields in declaration order, using writeString, writeInt or writeFloat by type.
 * The Parcel constructor reads them back in that same order with the matching read calls, and
 * CREATOR uses it to rebuild the object. A mismatch in order or type between the two sides would
 * shift every field that follows.
 */
package com.app.sportydy.function.hotel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The order details the hotel pay screen shows, handed over as a Parcelable. The dates read
 * yyyy-MM-dd, freeCancelTime yyyy-MM-dd HH:mm.
 */
public class PayRoomData implements Parcelable {

    private String checkInDate;
    private String checkOutDate;
    private String freeCancelTime;
    private String hotelImageUrl;
    private String hotelName;
    private int numOfRooms;
    private String orderNo;
    /**
     * A float, so an amount such as 1280.55 is stored only to float precision. writeFloat and
     * readFloat carry that stored value across the Parcel unchanged.
     */
    private float orderPrice;
    private int roomBreakfastType;
    private String roomName;

    /**
     * Leaves every field null or 0, to be filled by the setters before the object is parcelled.
     */
    public PayRoomData() {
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

    public String getFreeCancelTime() {
        return freeCancelTime;
    }

    public void setFreeCancelTime(String freeCancelTime) {
        this.freeCancelTime = freeCancelTime;
    }

    public String getHotelImageUrl() {
        return hotelImageUrl;
    }

    public void setHotelImageUrl(String hotelImageUrl) {
        this.hotelImageUrl = hotelImageUrl;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public int getNumOfRooms() {
        return numOfRooms;
    }

    public void setNumOfRooms(int numOfRooms) {
        this.numOfRooms = numOfRooms;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public float getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(float orderPrice) {
        this.orderPrice = orderPrice;
    }

    public int getRoomBreakfastType() {
        return roomBreakfastType;
    }

    public void setRoomBreakfastType(int roomBreakfastType) {
        this.roomBreakfastType = roomBreakfastType;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.checkInDate);
        dest.writeString(this.checkOutDate);
        dest.writeString(this.freeCancelTime);
        dest.writeString(this.hotelImageUrl);
        dest.writeString(this.hotelName);
        // This int sits between strings, so the reader must call readInt at exactly this point, or
        // every later field comes out wrong.
        dest.writeInt(this.numOfRooms);
        dest.writeString(this.orderNo);
        dest.writeFloat(this.orderPrice);
        dest.writeInt(this.roomBreakfastType);
        dest.writeString(this.roomName);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. That order is the only thing that ties each
     * value to its field.
     */
    protected PayRoomData(Parcel in) {
        this.checkInDate = in.readString();
        this.checkOutDate = in.readString();
        this.freeCancelTime = in.readString();
        this.hotelImageUrl = in.readString();
        this.hotelName = in.readString();
        this.numOfRooms = in.readInt();
        this.orderNo = in.readString();
        this.orderPrice = in.readFloat();
        this.roomBreakfastType = in.readInt();
        this.roomName = in.readString();
    }

    public static final Parcelable.Creator<PayRoomData> CREATOR = new Parcelable.Creator<PayRoomData>() {
        @Override
        public PayRoomData createFromParcel(Parcel source) {
            return new PayRoomData(source);
        }

        @Override
        public PayRoomData[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcelable contract asks
            // for.
            return new PayRoomData[size];
        }
    };
}

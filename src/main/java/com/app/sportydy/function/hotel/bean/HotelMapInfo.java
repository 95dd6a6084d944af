/*
 * Carries a hotel's address, latitude, longitude and name between screens through a Parcel.
 * writeToParcel and the Parcel constructor form a pair: the constructor reads back the four
 * strings the writer wrote, in the same order. CREATOR calls that constructor when the object is
 * rebuilt from a Parcel. The coordinates stay as text, so any parsing is left to the code that
 * uses them.
 */
package com.app.sportydy.function.hotel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The hotel shown on the map screen, handed over as a Parcelable.
 */
public class HotelMapInfo implements Parcelable {

    private String addressCn;
    private String latitude;
    private String longitude;
    private String nameCn;

    public HotelMapInfo() {
    }

    public String getAddressCn() {
        return addressCn;
    }

    public void setAddressCn(String addressCn) {
        this.addressCn = addressCn;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no field names, so this write order must match the reads in the Parcel
        // constructor. A swap here would hand each value to the wrong field.
        dest.writeString(this.addressCn);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.nameCn);
    }

    protected HotelMapInfo(Parcel in) {
        this.addressCn = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.nameCn = in.readString();
    }

    public static final Parcelable.Creator<HotelMapInfo> CREATOR = new Parcelable.Creator<HotelMapInfo>() {
        @Override
        public HotelMapInfo createFromParcel(Parcel source) {
            return new HotelMapInfo(source);
        }

        @Override
        public HotelMapInfo[] newArray(int size) {
            return new HotelMapInfo[size];
        }
    };
}

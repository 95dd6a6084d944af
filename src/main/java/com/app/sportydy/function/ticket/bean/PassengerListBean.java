/*
 * Holds one passenger's record (ids, name, birthday, identity document, crew type, phone) and can
 * move between Android components either as a Parcelable or through Java serialization. The
 * no-argument constructor plus setters builds an instance. writeToParcel flattens it and CREATOR
 * rebuilds it through the protected Parcel constructor, so those two must stay in step field for
 * field.
 */
package com.app.sportydy.function.ticket.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Both interfaces cover the same fields. For Serializable, no field is transient and no
 * serialVersionUID is declared, so the JVM derives one from the shape of the class.
 */
public class PassengerListBean implements Parcelable, Serializable {
    private int passengerId;
    private int userId;
    private String name;
    private String birthday;
    private int identityType;
    private String identityNo;
    private int crewType;
    private String phoneNum;

    public PassengerListBean() {
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCrewType() {
        return crewType;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public int getIdentityType() {
        return identityType;
    }

    public String getName() {
        return name;
    }

    public int getPassengerId() {
        return passengerId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCrewType(int crewType) {
        this.crewType = crewType;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassengerId(int passengerId) {
        this.passengerId = passengerId;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the parcel layout: int, int, String, String, int, String, int, String. A
     * new field must be written and read at the same position in both this method and the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.passengerId);
        dest.writeInt(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.birthday);
        dest.writeInt(this.identityType);
        dest.writeString(this.identityNo);
        dest.writeInt(this.crewType);
        dest.writeString(this.phoneNum);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping the first two reads would silently
     * swap passengerId and userId rather than fail.
     */
    protected PassengerListBean(Parcel in) {
        this.passengerId = in.readInt();
        this.userId = in.readInt();
        this.name = in.readString();
        this.birthday = in.readString();
        this.identityType = in.readInt();
        this.identityNo = in.readString();
        this.crewType = in.readInt();
        this.phoneNum = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances and arrays from a Parcel;
     * createFromParcel hands the source straight to the protected constructor.
     */
    public static final Parcelable.Creator<PassengerListBean> CREATOR = new Parcelable.Creator<PassengerListBean>() {
        @Override
        public PassengerListBean createFromParcel(Parcel source) {
            return new PassengerListBean(source);
        }

        @Override
        public PassengerListBean[] newArray(int size) {
            return new PassengerListBean[size];
        }
    };
}

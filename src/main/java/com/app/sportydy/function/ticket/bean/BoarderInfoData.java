/*
 * Holds the traveller-list reply and, per traveller, the fields a traveller screen reads and
 * edits. ResultBean can travel through a Parcel: writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, and CREATOR is how Android rebuilds instances from
 * that Parcel.
 */
package com.app.sportydy.function.ticket.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's travellers: errno 0 means success.
 */
public class BoarderInfoData {

    /**
     * Stays null if the reply carries no list.
     */
    private List<ResultBean> data;
    private String errmsg;
    private int errno;

    public List<ResultBean> getData() {
        return data;
    }

    public void setData(List<ResultBean> data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * One traveller. identityType 1 is an ID card, 2 another document (with birthday); crewType 2
     * is a child. isSelect is local state only. Parcelable, as the traveller screens hand it over.
     */
    public static class ResultBean implements Parcelable {

        private String birthday;
        private int crewType;
        private String identityNo;
        private int identityType;
        private String name;
        private int passengerId;
        private String phoneNum;
        /**
         * Written into the Parcel too, so a traveller's selection survives being handed to another
         * screen.
         */
        private boolean select;

        /**
         * The no-argument constructor leaves every field at its default: null strings, 0 ints and
         * select false.
         */
        public ResultBean() {
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getCrewType() {
            return crewType;
        }

        public void setCrewType(int crewType) {
            this.crewType = crewType;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public int getIdentityType() {
            return identityType;
        }

        public void setIdentityType(int identityType) {
            this.identityType = identityType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPassengerId() {
            return passengerId;
        }

        public void setPassengerId(int passengerId) {
            this.passengerId = passengerId;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the Parcel constructor exactly. A Parcel has no field
            // names, so swapping two writeString calls would, for example, put the name into
            // identityNo on the other side.
            dest.writeString(this.birthday);
            dest.writeInt(this.crewType);
            dest.writeString(this.identityNo);
            dest.writeInt(this.identityType);
            dest.writeString(this.name);
            dest.writeInt(this.passengerId);
            dest.writeString(this.phoneNum);
            // The boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
            // non-zero byte as true.
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the fields back in write order: birthday, crewType, identityNo, identityType,
         * name, passengerId, phoneNum, then select. A new field must go at the same position in
         * both methods.
         */
        protected ResultBean(Parcel in) {
            this.birthday = in.readString();
            this.crewType = in.readInt();
            this.identityNo = in.readString();
            this.identityType = in.readInt();
            this.name = in.readString();
            this.passengerId = in.readInt();
            this.phoneNum = in.readString();
            this.select = in.readByte() != 0;
        }

        /**
         * Parcelable requires this static field. createFromParcel delegates to the protected
         * constructor, and newArray returns an array of nulls of the requested size.
         */
        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}

/*
 * Carries the regions below a parent region as a list of AddressData, each with an id and name,
 * next to the status code and message. The app adds myType to each row after the response arrives.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;

/**
 * The regions under a parent region.
 */
public class CityResponce {

    private List<AddressData> data;
    private String errmsg;
    private int errno;

    public List<AddressData> getData() {
        return data;
    }

    public void setData(List<AddressData> data) {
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
     * One region row; the same type serves every level of the region lists.
     */
    public static class AddressData {

        private int id;
        private String name;
        /**
         * Which list the region was picked from; set by the app, not sent by the server.
         */
        private int myType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Starts at 0 until the app sets it, because the response doesn't carry it.
         */
        public int getMyType() {
            return myType;
        }

        public void setMyType(int myType) {
            this.myType = myType;
        }
    }
}

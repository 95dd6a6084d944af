/*
 * Response holder for keyword suggestions in hotel search. data lists matching places and hotels,
 * and status comes as errno and errmsg instead of the success and message fields used by the other
 * hotel responses.
 */
package com.app.sportydy.function.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Places and hotels matching a typed keyword: errno 0 means success.
 */
public class HotelInputTipData {

    private List<DataBean> data;
    private String errmsg;
    /**
     * An int that defaults to 0, which reads as success when the response omits it.
     */
    private int errno;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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
     * dataType 2 is a hotel (hotelId), any other value a place. Serializable, as it is handed back
     * in an Intent.
     */
    public static class DataBean implements Serializable {

        private int dataType;
        /**
         * Stays 0 for entries that are places.
         */
        private int hotelId;
        /**
         * Coordinates as text, null if absent.
         */
        private String lat;
        private String lon;
        private String name;

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public int getHotelId() {
            return hotelId;
        }

        public void setHotelId(int hotelId) {
            this.hotelId = hotelId;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

/*
 * Holds an errno, an errmsg and a list of ResultBean entries. Each entry describes one route offer
 * by departure and arrival city code and name, cabin class, passenger type, a flight time, a
 * display flight time and a price. It only stores values: setters write fields, getters return
 * them, and no method checks errno or the list.
 */
package com.app.sportydy.function.ticket.bean;

import java.util.List;

public class RecommendLowPriceData {
    private String errmsg;
    private int errno;
    /**
     * Null until setData is called; getData returns this same list, so edits made through it
     * change the holder.
     */
    private List<ResultBean> data;

    public List<ResultBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(List<ResultBean> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * Carries the same fields as RecommendFlightData.ResultBean.FlightBean except flightNo, yet
     * shares no type with it, so code that accepts one cannot take the other.
     */
    public static class ResultBean {
        private String arrCityCode;
        private String arrCityName;
        private int cabinClass;
        private String depCityCode;
        private String depCityName;
        private String flightTime;
        private int passengerType;
        /**
         * Kept as a String; as text, "99" sorts after "100", so finding the lowest price means
         * parsing each value first.
         */
        private String price;
        private String showFlightTime;

        public String getArrCityCode() {
            return arrCityCode;
        }

        public String getArrCityName() {
            return arrCityName;
        }

        public int getCabinClass() {
            return cabinClass;
        }

        public String getDepCityCode() {
            return depCityCode;
        }

        public String getDepCityName() {
            return depCityName;
        }

        public String getFlightTime() {
            return flightTime;
        }

        public int getPassengerType() {
            return passengerType;
        }

        public String getPrice() {
            return price;
        }

        public String getShowFlightTime() {
            return showFlightTime;
        }

        public void setArrCityCode(String arrCityCode) {
            this.arrCityCode = arrCityCode;
        }

        public void setArrCityName(String arrCityName) {
            this.arrCityName = arrCityName;
        }

        public void setCabinClass(int cabinClass) {
            this.cabinClass = cabinClass;
        }

        public void setDepCityCode(String depCityCode) {
            this.depCityCode = depCityCode;
        }

        public void setDepCityName(String depCityName) {
            this.depCityName = depCityName;
        }

        public void setFlightTime(String flightTime) {
            this.flightTime = flightTime;
        }

        public void setPassengerType(int passengerType) {
            this.passengerType = passengerType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShowFlightTime(String showFlightTime) {
            this.showFlightTime = showFlightTime;
        }
    }
}

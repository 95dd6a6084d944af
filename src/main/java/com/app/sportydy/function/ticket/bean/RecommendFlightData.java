/*
 * Holds an errno, an errmsg and a list of ResultBean entries. Each ResultBean carries item details
 * (goods id and name, city code and name, lat and lon, a start time, cabin class, passenger type)
 * and its own list of FlightBean legs. Data only comes in through setters and goes out through
 * getters, with no validation, so every field reads as its Java default (0 or null) until set. The
 * nesting has three levels: holder, result, flight.
 */
package com.app.sportydy.function.ticket.bean;

import java.util.List;

public class RecommendFlightData {
    private String errmsg;
    private int errno;
    /**
     * Null until setData runs, so callers that iterate over it need a null check; an empty list is
     * passed through as is.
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

    public static class ResultBean {
        /**
         * cabinClass, passengerType and flightTime also exist on each FlightBean. Nothing here
         * copies or compares them, so a result and its flights can hold different values.
         */
        private int cabinClass;
        private String citycode;
        private String cityname;
        private String flightTime;
        private int goodsId;
        private String goodsName;
        /**
         * lat and lon are kept as Strings with no parsing here, so a malformed value only surfaces
         * where a caller converts it.
         */
        private String lat;
        private String lon;
        private String matchStartTime;
        private int passengerType;
        /**
         * getFlight returns the same list that was set, so adding or removing entries through it
         * changes this ResultBean.
         */
        private List<FlightBean> flight;

        public int getCabinClass() {
            return cabinClass;
        }

        public String getCitycode() {
            return citycode;
        }

        public String getCityname() {
            return cityname;
        }

        public List<FlightBean> getFlight() {
            return flight;
        }

        public String getFlightTime() {
            return flightTime;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getMatchStartTime() {
            return matchStartTime;
        }

        public int getPassengerType() {
            return passengerType;
        }

        public void setCabinClass(int cabinClass) {
            this.cabinClass = cabinClass;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public void setFlight(List<FlightBean> flight) {
            this.flight = flight;
        }

        public void setFlightTime(String flightTime) {
            this.flightTime = flightTime;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setMatchStartTime(String matchStartTime) {
            this.matchStartTime = matchStartTime;
        }

        public void setPassengerType(int passengerType) {
            this.passengerType = passengerType;
        }

        /**
         * Static nested, so it can be built without a ResultBean instance. Its fields are those of
         * RecommendLowPriceData.ResultBean plus flightNo, but the two types are unrelated, so
         * converting between them means copying each field by hand.
         */
        public static class FlightBean {
            private String arrCityCode;
            private String arrCityName;
            private int cabinClass;
            private String depCityCode;
            private String depCityName;
            private String flightNo;
            /**
             * flightTime and showFlightTime are two independent Strings; neither is derived from
             * the other here, so updating one leaves the other unchanged.
             */
            private String flightTime;
            private int passengerType;
            /**
             * price is a String, so sorting flights by it as text puts "1000" before "200"; a
             * numeric comparison needs parsing first.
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

            public String getFlightNo() {
                return flightNo;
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

            public void setFlightNo(String flightNo) {
                this.flightNo = flightNo;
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
}

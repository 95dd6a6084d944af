/*
 * Holds flight recommendations under an error number, an error message and a list of DataBean
 * groups rather than a single payload. Each group has a code, a name, an int isDefault marker and
 * three lists, hotList, lowList and matchList, all of the same FlightBean type, so one row type
 * appears in three groupings. Setters store references and getters return them as given, with no
 * copying or ordering.
 */
package com.app.sportydy.function.ticket.bean;

import java.util.List;

public class FlightRecommendData {

    private String errmsg;
    private int errno;
    /**
     * A list, unlike the single-object payload in the other envelopes, so callers iterate it and
     * must handle null as well as empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public static class DataBean {

        private String code;
        private String name;
        /**
         * isDefault is an int, not a boolean, so callers compare it to numbers. Nothing in this
         * class ensures that only one group is marked.
         */
        private int isDefault;
        /**
         * The three lists are independent. Nothing stops the same flight from appearing in more
         * than one, and each list can be null while the others are set.
         */
        private List<FlightBean> hotList;
        private List<FlightBean> lowList;
        private List<FlightBean> matchList;

        public String getCode() {
            return code;
        }


        public String getName() {
            return name;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public List<FlightBean> getHotList() {
            return hotList;
        }

        public List<FlightBean> getLowList() {
            return lowList;
        }

        public List<FlightBean> getMatchList() {
            return matchList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setHotList(List<FlightBean> hotList) {
            this.hotList = hotList;
        }

        public void setLowList(List<FlightBean> lowList) {
            this.lowList = lowList;
        }

        public void setMatchList(List<FlightBean> matchList) {
            this.matchList = matchList;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Each row carries city codes and names, an int cabinClass, a flight number and time, an
         * int goodsId with goodsName, an int passengerType, a picture URL, a display time string
         * and the price as a string.
         */
        public static class FlightBean {

            private String arrCityCode;
            private String arrCityName;
            /**
             * cabinClass and passengerType are bare ints whose value meanings are defined outside
             * this class, and both read 0 when unset.
             */
            private int cabinClass;
            private String depCityCode;
            private String depCityName;
            private String flightNum;
            private String flightTime;
            private int goodsId;
            private String goodsName;
            private int passengerType;
            private String picUrl;
            /**
             * showFlightTime is stored apart from flightTime, so updating one does not change the
             * other.
             */
            private String showFlightTime;
            /**
             * The price is a String, so sorting or comparing rows by price needs parsing first; in
             * string order "100" comes before "20".
             */
            private String ticketPrice;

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

            public String getFlightNum() {
                return flightNum;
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

            public int getPassengerType() {
                return passengerType;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getShowFlightTime() {
                return showFlightTime;
            }

            public String getTicketPrice() {
                return ticketPrice;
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

            public void setFlightNum(String flightNum) {
                this.flightNum = flightNum;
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

            public void setPassengerType(int passengerType) {
                this.passengerType = passengerType;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setShowFlightTime(String showFlightTime) {
                this.showFlightTime = showFlightTime;
            }

            public void setTicketPrice(String ticketPrice) {
                this.ticketPrice = ticketPrice;
            }
        }
    }
}

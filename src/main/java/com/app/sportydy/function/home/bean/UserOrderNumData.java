/*
 * Models the user centre's order counts: a status pair and a data holder with eight separate int
 * counters, one per order kind. No combined figure is stored alongside them.
 */
package com.app.sportydy.function.home.bean;

/**
 * Order counts per kind for the user centre: errno 0 means success.
 */
public class UserOrderNumData {

    private DataBean data;
    private String errmsg;
    private int errno;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
     * Every counter is an int defaulting to 0, so a kind missing from the data reads the same as a
     * kind with no orders.
     */
    public static class DataBean {

        /**
         * The counters are independent; a total comes from adding all eight. For example, 2
         * flight, 1 hotel and 3 shop with the rest at 0 gives 6.
         */
        private int flightNum;
        private int healthNum;
        private int hotelNum;
        private int matchNum;
        private int shopNum;
        private int sportNum;
        private int teachNum;
        private int travelNum;

        public int getFlightNum() {
            return flightNum;
        }

        public void setFlightNum(int flightNum) {
            this.flightNum = flightNum;
        }

        public int getHealthNum() {
            return healthNum;
        }

        public void setHealthNum(int healthNum) {
            this.healthNum = healthNum;
        }

        public int getHotelNum() {
            return hotelNum;
        }

        public void setHotelNum(int hotelNum) {
            this.hotelNum = hotelNum;
        }

        public int getMatchNum() {
            return matchNum;
        }

        public void setMatchNum(int matchNum) {
            this.matchNum = matchNum;
        }

        public int getShopNum() {
            return shopNum;
        }

        public void setShopNum(int shopNum) {
            this.shopNum = shopNum;
        }

        public int getSportNum() {
            return sportNum;
        }

        public void setSportNum(int sportNum) {
            this.sportNum = sportNum;
        }

        public int getTeachNum() {
            return teachNum;
        }

        public void setTeachNum(int teachNum) {
            this.teachNum = teachNum;
        }

        public int getTravelNum() {
            return travelNum;
        }

        public void setTravelNum(int travelNum) {
            this.travelNum = travelNum;
        }
    }
}

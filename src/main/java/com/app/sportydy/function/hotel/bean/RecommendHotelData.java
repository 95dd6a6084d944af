/*
 * Models a three-level reply. The top level carries the status pair errno/errmsg and a list of
 * ResultBean. Each ResultBean describes one match: its city, coordinates, start time and stay
 * dates, plus a list of HotelBean. Each HotelBean gives one hotel's id, name, hotelUrl, price,
 * star rating, distance and its own check-in and check-out pair. All three levels are plain
 * getters and setters with no logic, and lists stay null until set.
 */
package com.app.sportydy.function.hotel.bean;

import java.util.List;

/**
 * Hotels near upcoming matches: errno 0 means success.
 */
public class RecommendHotelData {

    /**
     * Read only when errno is 0. It stays null until set, so callers check it before iterating.
     */
    private List<ResultBean> data;
    /**
     * Text of the error that goes with a non-zero errno.
     */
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
     * One match (goodsName) with its place, dates (yyyy-MM-dd) and nearby hotels.
     */
    public static class ResultBean {

        private String checkInDate;
        private String checkOutDate;
        private String cityname;
        private String goodsName;
        private List<HotelBean> hotel;
        /**
         * The venue coordinates are kept as text, like those in HotelMapInfo, so they must be
         * parsed before any distance or map use.
         */
        private String lat;
        private String lon;
        private String matchStartTime;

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

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public List<HotelBean> getHotel() {
            return hotel;
        }

        public void setHotel(List<HotelBean> hotel) {
            this.hotel = hotel;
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

        public String getMatchStartTime() {
            return matchStartTime;
        }

        public void setMatchStartTime(String matchStartTime) {
            this.matchStartTime = matchStartTime;
        }

        /**
         * distance is in metres from the venue.
         */
        public static class HotelBean {

            private String checkInDate;
            private String checkOutDate;
            private double distance;
            /**
             * An int here, while the room dialog and OrderCreateParams take hotel ids as strings.
             * Passing it on therefore needs a conversion such as String.valueOf.
             */
            private int hotelId;
            private String hotelNameCn;
            private String hotelUrl;
            /**
             * Text, unlike the double distance and starRating beside it, so it needs parsing
             * before any comparison or sorting.
             */
            private String price;
            /**
             * A double, so it can hold half steps such as 4.5.
             */
            private double starRating;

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

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getHotelId() {
                return hotelId;
            }

            public void setHotelId(int hotelId) {
                this.hotelId = hotelId;
            }

            public String getHotelNameCn() {
                return hotelNameCn;
            }

            public void setHotelNameCn(String hotelNameCn) {
                this.hotelNameCn = hotelNameCn;
            }

            public String getHotelUrl() {
                return hotelUrl;
            }

            public void setHotelUrl(String hotelUrl) {
                this.hotelUrl = hotelUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public double getStarRating() {
                return starRating;
            }

            public void setStarRating(double starRating) {
                this.starRating = starRating;
            }
        }
    }
}

/*
 * Response holder for one page of hotel search results. Result wraps the items list and each Items
 * is one hotel row: id, Chinese name and address, lowest price, distance, star rating, a hotel URL
 * and several flags and counts. Plain getters and setters with no checks; unset object fields are
 * null, numbers 0 and flags false.
 */
package com.app.sportydy.function.hotel.bean;

import java.util.List;

/**
 * One page of hotel search results: success and message carry the status.
 */
public class HotelListData {

    private String message;
    /**
     * null when the response has no result, so readers check it before calling getItems.
     */
    private Result result;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class Result {

        /**
         * null when the page carries no items; otherwise one entry per hotel.
         */
        private List<Items> items;

        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        /**
         * One hotel in the results. distance is a distance in metres as text, empty when unknown.
         */
        public static class Items {

            private String addressCn;
            private boolean anytime;
            private int collect;
            private String distance;
            private boolean expired;
            /**
             * An int here, while HotelDetailQueryParams and the order screen take the hotel id as
             * a String, so it is converted when passed on.
             */
            private int hotelId;
            private String hotelUrl;
            /**
             * Text, so it is parsed before any arithmetic; null if absent.
             */
            private String lowestPrice;
            private String nameCn;
            private int sold;
            /**
             * A double such as 4.5; 0.0 when absent.
             */
            private double starRating;

            public String getAddressCn() {
                return addressCn;
            }

            public void setAddressCn(String addressCn) {
                this.addressCn = addressCn;
            }

            /**
             * Boolean getters here use the get prefix rather than is.
             */
            public boolean getAnytime() {
                return anytime;
            }

            public void setAnytime(boolean anytime) {
                this.anytime = anytime;
            }

            public int getCollect() {
                return collect;
            }

            public void setCollect(int collect) {
                this.collect = collect;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public boolean getExpired() {
                return expired;
            }

            public void setExpired(boolean expired) {
                this.expired = expired;
            }

            public int getHotelId() {
                return hotelId;
            }

            public void setHotelId(int hotelId) {
                this.hotelId = hotelId;
            }

            public String getHotelUrl() {
                return hotelUrl;
            }

            public void setHotelUrl(String hotelUrl) {
                this.hotelUrl = hotelUrl;
            }

            public String getLowestPrice() {
                return lowestPrice;
            }

            public void setLowestPrice(String lowestPrice) {
                this.lowestPrice = lowestPrice;
            }

            public String getNameCn() {
                return nameCn;
            }

            public void setNameCn(String nameCn) {
                this.nameCn = nameCn;
            }

            public int getSold() {
                return sold;
            }

            public void setSold(int sold) {
                this.sold = sold;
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

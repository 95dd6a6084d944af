/*
 * Response holder for one hotel's page. Result carries the Chinese name and address, star rating,
 * coordinates, facility descriptions, gallery images and the rooms as a list of HotelRoomData;
 * Facilities and HotelImageList each wrap a single string. All members are plain getters and
 * setters with no validation, so every absent object or list field is null and starRating is 0.0.
 */
package com.app.sportydy.function.hotel.bean;

import java.util.List;

/**
 * One hotel with its rooms for the asked dates: success and message carry the status.
 */
public class HotelDetailData {

    private String message;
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

    /**
     * Defaults to false when the response omits it.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * starRating may have a fraction; latitude and longitude are decimal strings.
     */
    public static class Result {

        private String addressCn;
        /**
         * Each entry carries one Chinese description line, not a structured facility.
         */
        private List<Facilities> facilities;
        private List<HotelImageList> hotelImageList;
        /**
         * Text, so it must be parsed, for example with Double.parseDouble, before map use; null if
         * absent.
         */
        private String latitude;
        private String longitude;
        private String nameCn;
        /**
         * The bookable rooms for the asked dates, typed as HotelRoomData.
         */
        private List<HotelRoomData> ratePlanList;
        /**
         * A double such as 4.5; 0.0 when the server sends none.
         */
        private double starRating;

        public String getAddressCn() {
            return addressCn;
        }

        public void setAddressCn(String addressCn) {
            this.addressCn = addressCn;
        }

        public List<Facilities> getFacilities() {
            return facilities;
        }

        public void setFacilities(List<Facilities> facilities) {
            this.facilities = facilities;
        }

        public List<HotelImageList> getHotelImageList() {
            return hotelImageList;
        }

        public void setHotelImageList(List<HotelImageList> hotelImageList) {
            this.hotelImageList = hotelImageList;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }

        public List<HotelRoomData> getRatePlanList() {
            return ratePlanList;
        }

        public void setRatePlanList(List<HotelRoomData> ratePlanList) {
            this.ratePlanList = ratePlanList;
        }

        public double getStarRating() {
            return starRating;
        }

        public void setStarRating(double starRating) {
            this.starRating = starRating;
        }

        /**
         * Wraps a single description string.
         */
        public static class Facilities {

            private String descriptionCn;

            public String getDescriptionCn() {
                return descriptionCn;
            }

            public void setDescriptionCn(String descriptionCn) {
                this.descriptionCn = descriptionCn;
            }
        }

        /**
         * Wraps one image URL per gallery entry.
         */
        public static class HotelImageList {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}

/*
 * Response holder for a hotel's facilities and policies. HotelDetailActivity keeps the Result and
 * hands it out through getHotelFacilityData, and the facility and policy pages read it from there.
 * Result has seventeen fields: generalPolicy is a single string and the other sixteen are lists of
 * strings, grouped into facility lists, policy lists and image lists. The bean only maps data,
 * with plain getters and setters; any field the response omits is null.
 */
package com.app.sportydy.function.hotel.bean;

import java.util.List;

/**
 * A hotel's facilities and policies: success and message carry the status.
 */
public class HotelFacilityData {

    private String message;
    private Result result;
    /**
     * Defaults to false when absent, so an unset response reads as failed.
     */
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

    /**
     * Each list holds display lines; generalPolicy and childPolicy may carry HTML markup.
     */
    public static class Result {

        /**
         * Like every list here, null when omitted, so readers need null checks before iterating.
         */
        private List<String> businessList;
        private List<String> cateringServices;
        private List<String> checkInOutPolicy;
        private List<String> childPolicy;
        /**
         * Dining, hall and other image lists are plain strings, typed the same as the text lists.
         */
        private List<String> diningImageList;
        private List<String> facilityList;
        /**
         * The only non-list field; it is read as one string, not line by line.
         */
        private String generalPolicy;
        private List<String> hallImageList;
        /**
         * Meal policy lines, separate from cateringServices.
         */
        private List<String> mealPolicy;
        private List<String> networkList;
        private List<String> otherImageList;
        private List<String> otherList;
        /**
         * Policy lines that fit none of the named groups.
         */
        private List<String> otherPolicy;
        private List<String> parkingAreaList;
        private List<String> petsPolicy;
        private List<String> publicArea;
        /**
         * Reception service lines, listed alongside the other facility groups.
         */
        private List<String> receptionList;

        public List<String> getBusinessList() {
            return businessList;
        }

        public void setBusinessList(List<String> businessList) {
            this.businessList = businessList;
        }

        public List<String> getCateringServices() {
            return cateringServices;
        }

        public void setCateringServices(List<String> cateringServices) {
            this.cateringServices = cateringServices;
        }

        public List<String> getCheckInOutPolicy() {
            return checkInOutPolicy;
        }

        public void setCheckInOutPolicy(List<String> checkInOutPolicy) {
            this.checkInOutPolicy = checkInOutPolicy;
        }

        public List<String> getChildPolicy() {
            return childPolicy;
        }

        public void setChildPolicy(List<String> childPolicy) {
            this.childPolicy = childPolicy;
        }

        public List<String> getDiningImageList() {
            return diningImageList;
        }

        public void setDiningImageList(List<String> diningImageList) {
            this.diningImageList = diningImageList;
        }

        public List<String> getFacilityList() {
            return facilityList;
        }

        public void setFacilityList(List<String> facilityList) {
            this.facilityList = facilityList;
        }

        public String getGeneralPolicy() {
            return generalPolicy;
        }

        public void setGeneralPolicy(String generalPolicy) {
            this.generalPolicy = generalPolicy;
        }

        public List<String> getHallImageList() {
            return hallImageList;
        }

        public void setHallImageList(List<String> hallImageList) {
            this.hallImageList = hallImageList;
        }

        public List<String> getMealPolicy() {
            return mealPolicy;
        }

        public void setMealPolicy(List<String> mealPolicy) {
            this.mealPolicy = mealPolicy;
        }

        public List<String> getNetworkList() {
            return networkList;
        }

        public void setNetworkList(List<String> networkList) {
            this.networkList = networkList;
        }

        public List<String> getOtherImageList() {
            return otherImageList;
        }

        public void setOtherImageList(List<String> otherImageList) {
            this.otherImageList = otherImageList;
        }

        public List<String> getOtherList() {
            return otherList;
        }

        public void setOtherList(List<String> otherList) {
            this.otherList = otherList;
        }

        public List<String> getOtherPolicy() {
            return otherPolicy;
        }

        public void setOtherPolicy(List<String> otherPolicy) {
            this.otherPolicy = otherPolicy;
        }

        public List<String> getParkingAreaList() {
            return parkingAreaList;
        }

        public void setParkingAreaList(List<String> parkingAreaList) {
            this.parkingAreaList = parkingAreaList;
        }

        public List<String> getPetsPolicy() {
            return petsPolicy;
        }

        public void setPetsPolicy(List<String> petsPolicy) {
            this.petsPolicy = petsPolicy;
        }

        public List<String> getPublicArea() {
            return publicArea;
        }

        public void setPublicArea(List<String> publicArea) {
            this.publicArea = publicArea;
        }

        public List<String> getReceptionList() {
            return receptionList;
        }

        public void setReceptionList(List<String> receptionList) {
            this.receptionList = receptionList;
        }
    }
}

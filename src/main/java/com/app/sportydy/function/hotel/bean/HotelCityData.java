/*
 * Response holder for the list of cities that have hotels. result holds one ResultBean per city
 * with a code, a pinyin name and a Chinese name; everything is plain getters and setters with no
 * checks. Fields stay null or false until set, so a response that omits success reads as failed.
 */
package com.app.sportydy.function.hotel.bean;

import java.util.List;

/**
 * Cities that have hotels: success and message carry the status.
 */
public class HotelCityData {

    private String message;
    /**
     * null when the response has no result, so callers check before iterating.
     */
    private List<ResultBean> result;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * cityName is the pinyin name, cityNameCn the Chinese one.
     */
    public static class ResultBean {

        /**
         * Code string kept apart from both display names.
         */
        private String cityCode;
        private String cityName;
        private String cityNameCn;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityNameCn() {
            return cityNameCn;
        }

        public void setCityNameCn(String cityNameCn) {
            this.cityNameCn = cityNameCn;
        }
    }
}

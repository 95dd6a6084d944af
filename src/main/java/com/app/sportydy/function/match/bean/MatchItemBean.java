/*
 * Holds the values of one match entry: ids, signup and start dates, location, status, images and
 * spec strings. Each is a flat private field with its own getter and setter. Dates, times and
 * status are kept as raw strings with no parsing or validation, so any formatting, ordering or
 * comparison must be done by the caller. The same type fills the golf and match lists of
 * MatchHomeData and the list in MatchSearchData.
 */
package com.app.sportydy.function.match.bean;

import java.util.List;

public class MatchItemBean {

    /**
     * Stored exactly as given and null if unset; nothing checks that it falls after
     * applyStartDate.
     */
    private String applyEndDate;
    private String applyStartDate;
    private String cityName;
    /**
     * Int fields default to 0 when never set, so a 0 here cannot be told apart from a missing
     * value.
     */
    private int detailType;
    private int id;
    private String matchStartDay;
    private String matchStartTime;
    private String matchStatus;
    private int picType;
    private String picUrl;
    private String provinceName;
    private String recommendPicUrl;
    /**
     * The list reference itself is stored and returned, so changes made through the list from
     * getSpecs() show up in this object and in anyone else holding it.
     */
    private List<String> specs;
    private String currentDay;
    private String name;

    public String getName() {
        return name;
    }

    public String getApplyEndDate() {
        return applyEndDate;
    }

    public String getApplyStartDate() {
        return applyStartDate;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDetailType() {
        return detailType;
    }

    public int getId() {
        return id;
    }


    public String getMatchStartDay() {
        return matchStartDay;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public int getPicType() {
        return picType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRecommendPicUrl() {
        return recommendPicUrl;
    }

    public List<String> getSpecs() {
        return specs;
    }

    public void setApplyEndDate(String applyEndDate) {
        this.applyEndDate = applyEndDate;
    }

    public void setApplyStartDate(String applyStartDate) {
        this.applyStartDate = applyStartDate;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }


    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setMatchStartDay(String matchStartDay) {
        this.matchStartDay = matchStartDay;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRecommendPicUrl(String recommendPicUrl) {
        this.recommendPicUrl = recommendPicUrl;
    }

    public void setSpecs(List<String> specs) {
        this.specs = specs;
    }

    /**
     * Like the other day and time fields, this is an unparsed string that is handed back exactly
     * as it was set.
     */
    public String getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }
}

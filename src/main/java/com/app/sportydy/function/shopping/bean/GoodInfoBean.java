/*
 * Holds the info row of a product page: the goods id, the name, and the retail and member prices,
 * sales and unit as text, plus the image URLs and labels. selectTime and selectProText hold what
 * the user chose, not facts about the product, so the row can show the current choice.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;

/**
 * The info row of a product page: name, prices, sales and the user's choices.
 */
public class GoodInfoBean {

    private String goodId;
    private String name;
    private String retailPrice;
    private String memberPrice;
    private String sales;
    private String unit;
    /**
     * A list of image URLs, not a single one.
     */
    private List<String> url;
    private List<String> labels;
    /**
     * Whether the product is booked for a day.
     */
    private boolean scheduleDate;
    /**
     * The chosen time, kept as text and not parsed here.
     */
    private String selectTime;
    /**
     * Text for the chosen product option, as shown in the row.
     */
    private String selectProText;

    /**
     * Reads the same field as isScheduleDate(), so the two getters always agree.
     */
    public boolean getScheduleDate() {
        return scheduleDate;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * The second getter of scheduleDate, matching getScheduleDate().
     */
    public boolean isScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(boolean scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }

    public String getSelectProText() {
        return selectProText;
    }

    public void setSelectProText(String selectProText) {
        this.selectProText = selectProText;
    }
}

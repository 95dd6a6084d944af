/*
 * Carries the offer for one departure day of a travel product as plain fields. Nothing here checks
 * the day text against its format or checks that the counts are non-negative, so any such rule has
 * to be applied by the code that reads the values.
 */
package com.app.sportydy.function.shopping.bean;

/**
 * One departure day of a travel product: its adult and child prices, stock and explanations.
 * day is yyyy-MM-dd.
 */
public class TravelTimeBean {

    private String day;
    /**
     * Retail and member prices come in adult and child pairs, all held as strings. They must be
     * parsed before they are compared or added, and a price that was never set stays null.
     */
    private String retailPrice;
    private String memberPrice;
    private String childRetailPrice;
    private String childMemberPrice;
    /**
     * The adult count, the child count and the buy limit are ints that read 0 when never set, so a
     * real zero cannot be told apart from a missing value.
     */
    private int number;
    private int childNumber;
    private int buyLimit;
    private String adultExplain;
    private String childExplain;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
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

    public String getChildRetailPrice() {
        return childRetailPrice;
    }

    public void setChildRetailPrice(String childRetailPrice) {
        this.childRetailPrice = childRetailPrice;
    }

    public String getChildMemberPrice() {
        return childMemberPrice;
    }

    public void setChildMemberPrice(String childMemberPrice) {
        this.childMemberPrice = childMemberPrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getChildNumber() {
        return childNumber;
    }

    public void setChildNumber(int childNumber) {
        this.childNumber = childNumber;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public String getAdultExplain() {
        return adultExplain;
    }

    public void setAdultExplain(String adultExplain) {
        this.adultExplain = adultExplain;
    }

    public String getChildExplain() {
        return childExplain;
    }

    public void setChildExplain(String childExplain) {
        this.childExplain = childExplain;
    }
}

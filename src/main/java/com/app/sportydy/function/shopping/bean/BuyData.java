/*
 * Holds how many adults and children a travel product is bought for. The constructor sets both
 * counts together, and the setters can change them later.
 */
package com.app.sportydy.function.shopping.bean;

/**
 * The adults and children bought with a travel product.
 */
public class BuyData {

    private int adultNumber;
    private int childNumber;

    /**
     * No check is made, so zero or negative counts are stored as given.
     */
    public BuyData(int adultNumber, int childNumber) {
        this.adultNumber = adultNumber;
        this.childNumber = childNumber;
    }

    public int getAdultNumber() {
        return adultNumber;
    }

    public void setAdultNumber(int adultNumber) {
        this.adultNumber = adultNumber;
    }

    public int getChildNumber() {
        return childNumber;
    }

    public void setChildNumber(int childNumber) {
        this.childNumber = childNumber;
    }
}

package com.app.sportydy.function.hotel.bean;

/**
 * A price band of the hotel filter. An endPrice of -1 means no upper bound; the bounds are kept as
 * text for the query.
 */
public class HotelPriceData {

    private String beginPrice;
    private String endPrice;
    private String priceStr;

    public HotelPriceData(int beginPrice, int endPrice, String priceStr) {
        this.beginPrice = String.valueOf(beginPrice);
        this.endPrice = String.valueOf(endPrice);
        this.priceStr = priceStr;
    }

    public String getBeginPrice() {
        return beginPrice;
    }

    public void setBeginPrice(String beginPrice) {
        this.beginPrice = beginPrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }
}

/*
 * One product record shared by several list responses in this package: category goods, search
 * results and match groups. It carries prices, sales, match application dates, brand and image
 * data, and two type codes. All of them are stored as given, with no validation or conversion
 * between fields.
 */
package com.app.sportydy.function.home.bean;

/**
 * One product in a list (home, search, footprints, matches). picUrl is a JSON object string with
 * the image url; detailType picks the detail screen.
 */
public class ProductDataBean {

    /**
     * Both application fields are strings, so any date or day-count arithmetic needs the reader to
     * parse them first; both are null when unset.
     */
    private String applyEndDiffDay;
    private String applyStartDate;
    private String brandName;
    private int detailType;
    /**
     * goodsId and id are separate ints that nothing here relates, and each defaults to 0 when
     * unset.
     */
    private int goodsId;
    private int id;
    private String matchStatus;
    /**
     * Prices are doubles, so a decimal like 0.1 is held only approximately. Adding several can
     * show tiny errors: 0.1 + 0.2 gives 0.30000000000000004. Both prices default to 0.0 when
     * unset.
     */
    private double memberPrice;
    private String name;
    /**
     * Kept as a raw string that nothing here decodes.
     */
    private String picUrl;
    private double retailPrice;
    private int sales;
    /**
     * A second int code beside detailType; neither has a range check, and both read 0 when unset.
     */
    private int searchResultType;
    private String updateTime;

    public String getApplyEndDiffDay() {
        return applyEndDiffDay;
    }

    public void setApplyEndDiffDay(String applyEndDiffDay) {
        this.applyEndDiffDay = applyEndDiffDay;
    }

    public String getApplyStartDate() {
        return applyStartDate;
    }

    public void setApplyStartDate(String applyStartDate) {
        this.applyStartDate = applyStartDate;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getSearchResultType() {
        return searchResultType;
    }

    public void setSearchResultType(int searchResultType) {
        this.searchResultType = searchResultType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

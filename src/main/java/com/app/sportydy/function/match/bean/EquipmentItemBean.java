/*
 * Holds one equipment item: id, name, picture URL, retail and member prices as strings, a sales
 * count, a detail type and two boolean flags. Each method reads or writes a single field with no
 * checks.
 */
package com.app.sportydy.function.match.bean;

public class EquipmentItemBean {

    private int detailType;
    private int id;
    private String memberPrice;
    private String name;
    /**
     * Boolean here, while GolfBean and TravelBean store a flag of the same name as an int.
     */
    private boolean isNew;
    private String picUrl;
    private String retailPrice;
    private int sales;
    /**
     * Boolean here but int in GolfBean and TravelBean.
     */
    private boolean typRecommend;

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Setter is named setNew with parameter aNew and writes the isNew field directly.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public boolean isTypRecommend() {
        return typRecommend;
    }

    public void setTypRecommend(boolean typRecommend) {
        this.typRecommend = typRecommend;
    }

}

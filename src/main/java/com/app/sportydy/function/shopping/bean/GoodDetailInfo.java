package com.app.sportydy.function.shopping.bean;

/**
 * The description row of a product page, for the product proId.
 */
public class GoodDetailInfo {

    private String proId;

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }
}

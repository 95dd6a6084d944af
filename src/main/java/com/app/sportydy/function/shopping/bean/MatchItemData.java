/*
 * Holds the packages listed in a product page's package row, with two status values that go with
 * them; each list item is a composite entry from the product detail response.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;

/**
 * The row of a product page listing its packages.
 */
public class MatchItemData {

    private List<ProductDetailResponce.DetailData.ProductComposite> productList;
    /**
     * The match status is text, while the golf status is an int that stays 0 until set.
     */
    private String matchStatus;
    private int golfStatus;

    public List<ProductDetailResponce.DetailData.ProductComposite> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductDetailResponce.DetailData.ProductComposite> productList) {
        this.productList = productList;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getGolfStatus() {
        return golfStatus;
    }

    public void setGolfStatus(int golfStatus) {
        this.golfStatus = golfStatus;
    }
}

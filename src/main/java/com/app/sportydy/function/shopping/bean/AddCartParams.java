/*
 * Request body for cart operations, filled through one of three setters. setData with a cart row
 * copies its product id, goods id, quantity and checked flag into the fields. setData with BuyData
 * only stores it. setDataAll sets a list of product ids and one checked flag, for a batch.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;

/**
 * Request body of the cart calls: one product (productId, goodsId, number, scheduledDate,
 * isChecked), or many products at once (productIds with isChecked).
 */
public class AddCartParams {

    private String productId;
    private String goodsId;
    /**
     * The quantity as text: a row with number 3 sends "3".
     */
    private String number;
    private String scheduledDate;
    /**
     * Shared by the single-row and the batch form.
     */
    private boolean isChecked;
    private List<Integer> productIds;
    private BuyData buyData;
    /**
     * The cart row acted on. Not sent: setData copies its ids, number and checked state.
     */
    private transient CartListGoodBean data;

    public CartListGoodBean getData() {
        return data;
    }

    public void setData(CartListGoodBean data) {
        this.data = data;
        // String.valueOf turns each id into text.
        productId = String.valueOf(data.getProductId());
        goodsId = String.valueOf(data.getGoodsId());
        number = String.valueOf(data.getNumber());
        isChecked = data.isChecked();
    }

    public void setData(BuyData buyData) {
        // Leaves all the other fields as they were.
        this.buyData = buyData;
    }

    public void setDataAll(List<Integer> productIds, boolean isChecked) {
        this.productIds = productIds;
        this.isChecked = isChecked;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}

/*
 * Describes one goods row of the cart. It records which row, goods and product it is, and its
 * name, picture and price. It also holds the quantity beside stock and buy limit, the check mark
 * and sale state, and the booking date and match time. It is a leaf node under a
 * BrandCartgoodsBean in the adapter's tree, and it carries its specification pairs and the coupons
 * offered for it.
 */
package com.app.sportydy.function.shopping.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One goods row of the cart, a child node of its BrandCartgoodsBean. isOnSale is 1 for goods on sale.
 */
public class CartListGoodBean extends BaseNode {

    /**
     * There are three separate ids: id for this row, goodsId for the goods and productId for the
     * chosen product. They are not interchangeable.
     */
    private int id;
    private int goodsId;
    private int productId;
    private String goodsName;
    private String picUrl;
    /**
     * The price is text, so parse it before multiplying by number.
     */
    private String price;
    /**
     * Quantity, stock and limit are plain ints with no checks here, so nothing in this class stops
     * number from going past stockNumber or buyLimit.
     */
    private int number;
    private int stockNumber;
    private int buyLimit;
    /**
     * The response sends the checked count and amount in CartTotalBean; this class doesn't
     * recompute them from these flags.
     */
    private boolean isChecked;
    /**
     * An int, not a boolean, so test it against 1.
     */
    private int isOnSale;
    /**
     * An int code whose values this class doesn't interpret.
     */
    private int detailType;
    private String scheduledDate;
    private String matchStartTime;
    private List<SpecificationsBean> specifications;
    private List<GoodCoupon> coupons;

    @Override
    public List<BaseNode> getChildNode() {
        // Returns null because a goods row is a leaf with nothing below it.
        return null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(int stockNumber) {
        this.stockNumber = stockNumber;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getIsOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public List<SpecificationsBean> getSpecifications() {
        return specifications;
    }

    public void setSpecifications(List<SpecificationsBean> specifications) {
        this.specifications = specifications;
    }

    public List<GoodCoupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<GoodCoupon> coupons) {
        this.coupons = coupons;
    }

    /**
     * One name and value pair of the chosen product's specification.
     */
    public static class SpecificationsBean {

        private String specification;
        private String value;

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

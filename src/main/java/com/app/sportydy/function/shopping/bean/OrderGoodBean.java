/*
 * A leaf node of the order list's tree holding one goods item's name, picture, price text,
 * quantity, date and specifications, keyed by the id of the order it belongs to.
 */
package com.app.sportydy.function.shopping.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One goods row of an order in the order list. isLast marks the order's last goods row.
 */
public class OrderGoodBean extends BaseNode {

    /**
     * This is the id of the order the row belongs to, unlike OrderGood, whose id is the goods' id.
     */
    private int orderId;
    private String goodsName;
    private String picUrl;
    private String price;
    private int number;
    private String scheduledDate;
    private List<SpecificationsBean> specifications;
    /**
     * Nothing here sets the flag, so it stays false until whoever builds the rows sets it, and
     * until then every row reads as not last.
     */
    private boolean isLast;

    @Override
    public List<BaseNode> getChildNode() {
        // Null makes this row a leaf with nothing to expand.
        return null;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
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

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public List<SpecificationsBean> getSpecifications() {
        return specifications;
    }

    public void setSpecifications(List<SpecificationsBean> specifications) {
        this.specifications = specifications;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean isLast) {
        this.isLast = isLast;
    }

    /**
     * This is a separate type from OrderGood.SpecificationsBean and is not Parcelable, so entries
     * must be copied field by field to move between the two.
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

/*
 * Describes one coupon for a cart item: its ucId, name, discount and minimum money, and its valid
 * period. It also records whether the coupon is selected and usable, and a reason text. As a
 * MultiItemEntity, it lets the adapter pick a layout from getItemType, which returns the type
 * field, so setting type also changes the layout.
 */
package com.app.sportydy.function.shopping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A coupon offered for a cart item. isSelect and canUse are 1 for yes and 0 for no. The coupon
 * lists lay a coupon out by its type: 1 the full coupon, 2 only the discount and the check.
 */
public class GoodCoupon implements MultiItemEntity {

    private int ucId;
    private String name;
    /**
     * The discount and minimum money are text, so parse them before comparing with a total.
     */
    private String discount;
    private String minMoney;
    private String startTime;
    private String endTime;
    /**
     * Ints, not booleans, so test them with == 1; both 0 and any other value then count as no.
     */
    private int isSelect;
    private int canUse;
    private String reason;
    private int type;

    @Override
    public int getItemType() {
        // Returns type itself, so a coupon's type and its item layout are one and the same value.
        return type;
    }

    public int getUcId() {
        return ucId;
    }

    public void setUcId(int ucId) {
        this.ucId = ucId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getCanUse() {
        return canUse;
    }

    public void setCanUse(int canUse) {
        this.canUse = canUse;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getType() {
        return type;
    }

    /**
     * Sets the layout along with the type, so pick the full or the short coupon layout here before
     * the list is built.
     */
    public void setType(int type) {
        this.type = type;
    }
}

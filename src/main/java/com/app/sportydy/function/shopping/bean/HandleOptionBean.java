/*
 * Holds five action flags and two price strings for one order's operation row, used as a leaf node
 * in the order list's tree; OrderBrandData appends it after the order's goods rows, so it sits
 * below them.
 */
package com.app.sportydy.function.shopping.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * The actions an order allows, and its prices; in the order list it is the operation row under
 * the order's goods.
 */
public class HandleOptionBean extends BaseNode {

    /**
     * Each flag is false until set, so a new instance offers no action.
     */
    private boolean isCancel;
    private boolean isDelete;
    private boolean isPay;
    private boolean isConfirm;
    private boolean isRefund;
    /**
     * Both prices are kept as text exactly as received; nothing here parses or compares them.
     */
    private String goodsPrice;
    private String actualPrice;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean isPay) {
        this.isPay = isPay;
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    public void setConfirm(boolean isConfirm) {
        this.isConfirm = isConfirm;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public void setRefund(boolean isRefund) {
        this.isRefund = isRefund;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }
}

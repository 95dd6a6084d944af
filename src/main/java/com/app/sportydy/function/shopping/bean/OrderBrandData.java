/*
 * Represents one order as a parent node in the order list's tree; getChildNode turns its goods
 * list and its operation row into the children the node adapter shows beneath the header.
 */
package com.app.sportydy.function.shopping.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * One order of the order list: its header (brand, status), whose child nodes are its goods rows
 * followed by its operation row.
 */
public class OrderBrandData extends BaseNode {

    private int id;
    private String brandName;
    private String brandPicUrl;
    private String orderStatusText;
    private List<OrderGoodBean> goodsList;
    private HandleOptionBean handleOption;

    @Override
    public List<BaseNode> getChildNode() {
        // A new list is built on every call, so changing the result does not touch the fields,
        // though it holds the same goods and option objects.
        List<BaseNode> nodes = new ArrayList<>();
        // Goods come first and the operation row last. A null goods list or option is skipped, so
        // with neither set the result is an empty list, not null; for example, two goods and an
        // option give three nodes, with the option at index 2.
        if (goodsList != null) {
            nodes.addAll(goodsList);
        }
        if (handleOption != null) {
            nodes.add(handleOption);
        }
        return nodes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandPicUrl() {
        return brandPicUrl;
    }

    public void setBrandPicUrl(String brandPicUrl) {
        this.brandPicUrl = brandPicUrl;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public List<OrderGoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OrderGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public HandleOptionBean getHandleOption() {
        return handleOption;
    }

    public void setHandleOption(HandleOptionBean handleOption) {
        this.handleOption = handleOption;
    }
}

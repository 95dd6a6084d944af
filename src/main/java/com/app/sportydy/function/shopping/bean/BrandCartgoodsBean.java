/*
 * Holds one brand group of the cart as a node for the adapter library's node lists. It carries the
 * brand's name and picture, and its goods rows, which getChildNode hands over as the group's
 * children.
 */
package com.app.sportydy.function.shopping.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A brand group of the cart; its goods rows are its child nodes.
 */
public class BrandCartgoodsBean extends BaseNode {

    private String brandName;
    private String brandPicUrl;
    private List<CartListGoodBean> cartList;

    @Override
    public List<BaseNode> getChildNode() {
        // Copies the rows into a new List<BaseNode>, because a List<CartListGoodBean> can't be
        // returned as that type. Changes to the returned list don't reach cartList, and a null
        // cartList gives null rather than an empty list.
        return cartList == null ? null : new ArrayList<BaseNode>(cartList);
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

    public List<CartListGoodBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListGoodBean> cartList) {
        this.cartList = cartList;
    }
}

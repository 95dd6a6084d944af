package com.app.sportydy.function.shopping.bean;

import com.app.sportydy.function.match.bean.EquipmentItemBean;

import java.util.List;

/**
 * A row of recommended goods on the shop home. type: 1 recommended, 2 new.
 */
public class ShopHomeRecommend {

    private List<EquipmentItemBean> data;
    private int type;

    public List<EquipmentItemBean> getData() {
        return data;
    }

    public void setData(List<EquipmentItemBean> data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

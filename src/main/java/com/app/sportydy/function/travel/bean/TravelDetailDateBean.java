/*
 * Wraps a list of TravelTimeBean entries from the shopping bean package. The list stays null until
 * setList is called.
 */
package com.app.sportydy.function.travel.bean;

import com.app.sportydy.function.shopping.bean.TravelTimeBean;

import java.util.List;

public class TravelDetailDateBean {

    private List<TravelTimeBean> list;

    public List<TravelTimeBean> getList() {
        return list;
    }

    public void setList(List<TravelTimeBean> list) {
        this.list = list;
    }
}

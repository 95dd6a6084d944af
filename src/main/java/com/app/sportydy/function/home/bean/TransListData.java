package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * Holds the merged icon list of the home page.
 */
public class TransListData {

    private List<IconItemBean> allData;

    public List<IconItemBean> getAllData() {
        return allData;
    }

    public void setAllData(List<IconItemBean> allData) {
        this.allData = allData;
    }
}

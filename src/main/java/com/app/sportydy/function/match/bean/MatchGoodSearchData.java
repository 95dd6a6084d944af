/*
 * Wraps an equipment search result: errno and errmsg next to a list of EquipmentItemBean that
 * stays null until set.
 */
package com.app.sportydy.function.match.bean;

import java.util.List;

public class MatchGoodSearchData {

    private String errmsg;
    private int errno;
    private List<EquipmentItemBean> data;

    public List<EquipmentItemBean> getData() {
        return data;
    }

    public void setData(List<EquipmentItemBean> data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }
}

/*
 * Holds a response whose payload is a flat list of MatchItemBean, plus an error code and message.
 * Unlike MatchHomeData it has no nested DataBean, and errno reads as 0 if never set.
 */
package com.app.sportydy.function.match.bean;

import java.util.List;

public class MatchSearchData {
    private List<MatchItemBean> data;
    private String errmsg;
    private int errno;

    public List<MatchItemBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(List<MatchItemBean> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }
}

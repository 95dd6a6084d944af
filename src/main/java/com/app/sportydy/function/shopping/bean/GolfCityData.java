/*
 * Carries the names of the cities with golf courses as plain strings, with the status code and
 * message. No ids are sent, so the names themselves are the only key.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;

/**
 * The names of the cities with golf courses.
 */
public class GolfCityData {

    private List<String> data;
    private String errmsg;
    private int errno;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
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

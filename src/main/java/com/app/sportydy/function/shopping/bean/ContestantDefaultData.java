/*
 * Wraps the server's default contestant in the usual status code and message, with a
 * ContestantInfo as data. data stays null when the response doesn't set it.
 */
package com.app.sportydy.function.shopping.bean;

/**
 * The user's default contestant for a match type.
 */
public class ContestantDefaultData {

    private ContestantInfo data;
    private String errmsg;
    private int errno;

    public ContestantInfo getData() {
        return data;
    }

    public void setData(ContestantInfo data) {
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

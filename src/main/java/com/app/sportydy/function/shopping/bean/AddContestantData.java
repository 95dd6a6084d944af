package com.app.sportydy.function.shopping.bean;

/**
 * Result of adding or updating a contestant: data is the contestant's id.
 */
public class AddContestantData {

    private int data;
    private String errmsg;
    private int errno;

    public int getData() {
        return data;
    }

    public void setData(int data) {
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

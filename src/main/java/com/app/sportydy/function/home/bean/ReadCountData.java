/*
 * Carries a status pair and an unread count stored directly in data as an int. When never set, the
 * count reads as 0, the same as having no unread messages.
 */
package com.app.sportydy.function.home.bean;

/**
 * The number of unread messages in data: errno 0 means success.
 */
public class ReadCountData {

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

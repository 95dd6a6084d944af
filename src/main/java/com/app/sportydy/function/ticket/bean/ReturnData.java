/*
 * Holds only an errno code and an errmsg text, for results that carry no data payload.
 */
package com.app.sportydy.function.ticket.bean;

public class ReturnData {
    private String errmsg;
    private int errno;

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }
}

package com.app.sportydy.function.welfare.bean;

/**
 * One welfare article: errno 0 means success.
 */
public class WelfareDetailData {

    private String errmsg;
    private int errno;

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

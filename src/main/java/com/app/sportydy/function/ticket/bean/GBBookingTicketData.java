/*
 * Holds a result with errno and errmsg beside a DataBean. The DataBean pairs two
 * BookingTicketData.DataBean values, goBk and backBk, one per leg. No constructor is declared, so
 * all fields stay null or 0 until they are set.
 */
package com.app.sportydy.function.ticket.bean;

public class GBBookingTicketData {

    private DataBean data;
    private String errmsg;
    private int errno;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    public static class DataBean {

        /**
         * Both legs use one type, so only the field name tells which leg a value belongs to.
         */
        private BookingTicketData.DataBean backBk;
        private BookingTicketData.DataBean goBk;

        public BookingTicketData.DataBean getBackBk() {
            return backBk;
        }

        public void setBackBk(BookingTicketData.DataBean backBk) {
            this.backBk = backBk;
        }

        public BookingTicketData.DataBean getGoBk() {
            return goBk;
        }

        public void setGoBk(BookingTicketData.DataBean goBk) {
            this.goBk = goBk;
        }

    }
}

/*
 * Holds an errno, an errmsg and a list of DataBean entries, each pairing a flight number and a
 * flight time with a ticket price. No code here checks errno or fills the list.
 */
package com.app.sportydy.function.ticket.bean;

import java.util.List;

public class PriceCalendarData {
    private String errmsg;
    private int errno;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * All three values, ticketPrice included, are Strings, so any ordering or price comparison
     * needs parsing by the caller.
     */
    public static class DataBean {
        private String flightNum;
        private String flightTime;
        private String ticketPrice;

        public String getFlightNum() {
            return flightNum;
        }

        public String getFlightTime() {
            return flightTime;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setFlightNum(String flightNum) {
            this.flightNum = flightNum;
        }

        public void setFlightTime(String flightTime) {
            this.flightTime = flightTime;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }
    }
}

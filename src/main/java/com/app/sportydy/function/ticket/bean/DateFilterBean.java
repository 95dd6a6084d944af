/*
 * Holds one date entry: a long date value, a ticket price kept as a string and a selection flag
 * that starts false, all stored and returned through plain accessors without checks.
 */
package com.app.sportydy.function.ticket.bean;

public class DateFilterBean {
    private long dateTime;
    private String ticketPrice;
    private boolean isSelected;

    public long getDateTime() {
        return dateTime;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}

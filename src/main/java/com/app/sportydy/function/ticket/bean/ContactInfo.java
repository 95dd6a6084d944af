/*
 * Holds the name and mobile number of an order's contact as two plain strings, both null until
 * set.
 */
package com.app.sportydy.function.ticket.bean;

/**
 * The contact person of a flight order.
 */
public class ContactInfo {

    private String contact;
    private String contactMobile;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }
}

/*
 * Carries an order's invoice details between screens and inside order beans. writeToParcel and the
 * Parcel constructor handle the same eight fields in the same order. CREATOR rebuilds instances
 * for Android's Parcel machinery, while Serializable lets the same object travel inside serialized
 * order data.
 */
package com.app.sportydy.function.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An invoice of an order. invoiceType 1 is electronic (email), 2 paper (name and address);
 * invoiceStatus 0 means none was asked for. Parcelable for the invoice screen and Serializable
 * inside the order beans.
 */
public class InvoiceInfo implements Parcelable, Serializable {

    private String address;
    private String email;
    private int invoiceStatus;
    private int invoiceType;
    private String mobile;
    private String name;
    private String taxNo;
    private String title;

    /**
     * Empty invoice whose fields are filled through the setters; the ints start at 0 and the
     * strings at null.
     */
    public InvoiceInfo() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field by field; a
        // new field goes in the same place in both, or every later value is read into the wrong
        // field.
        dest.writeString(this.address);
        dest.writeString(this.email);
        dest.writeInt(this.invoiceStatus);
        dest.writeInt(this.invoiceType);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.taxNo);
        dest.writeString(this.title);
    }

    /**
     * Protected, so code outside the package or its subclasses gets instances from a Parcel only
     * through CREATOR.
     */
    protected InvoiceInfo(Parcel in) {
        this.address = in.readString();
        this.email = in.readString();
        this.invoiceStatus = in.readInt();
        this.invoiceType = in.readInt();
        this.mobile = in.readString();
        this.name = in.readString();
        this.taxNo = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<InvoiceInfo> CREATOR = new Parcelable.Creator<InvoiceInfo>() {
        @Override
        public InvoiceInfo createFromParcel(Parcel source) {
            return new InvoiceInfo(source);
        }

        @Override
        public InvoiceInfo[] newArray(int size) {
            // An array for Parcel to fill, with every entry starting as null.
            return new InvoiceInfo[size];
        }
    };
}

/*
 * Wraps a membership order response: an error code and message, plus a data block naming the
 * created orders, the amount due, two QR image addresses and the bank account details for paying
 * offline. Only the data block is Parcelable, so it alone can be put into an Intent or Bundle. Its
 * Parcel constructor and writeToParcel must list the fields in one shared order.
 */
package com.app.sportydy.function.shopping.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A membership order and how to pay it (online, or offline by QR code or bank transfer).
 */
public class MemberOrderDetails {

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

    public static class DataBean implements Parcelable {

        /**
         * Ids and order numbers are separate lists, and nothing here checks that they have the
         * same length or order.
         */
        private List<String> orderIds;
        private List<String> orderSns;
        /**
         * The amount due is text, passed through unparsed.
         */
        private String payMoney;
        private String aliQrcodeUrl;
        private String wxQrcodeUrl;
        private String accountName;
        private String accountBankName;
        private String accountNo;
        private String remarkCode;
        private String customerServiceTel;

        /**
         * This explicit empty constructor is needed because declaring the Parcel constructor
         * removes Java's implicit one; without it the bean could not be created empty and filled
         * through setters.
         */
        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: two string lists, then
         * eight strings. Changing the order on only one side shifts every later value; for
         * example, if payMoney were dropped from writeToParcel, payMoney here would receive the
         * first QR address.
         */
        protected DataBean(Parcel in) {
            // createStringArrayList pairs with writeStringList, and a list written as null comes
            // back as null rather than empty.
            orderIds = in.createStringArrayList();
            orderSns = in.createStringArrayList();
            payMoney = in.readString();
            aliQrcodeUrl = in.readString();
            wxQrcodeUrl = in.readString();
            accountName = in.readString();
            accountBankName = in.readString();
            accountNo = in.readString();
            remarkCode = in.readString();
            customerServiceTel = in.readString();
        }

        /**
         * The platform looks up this CREATOR field to rebuild a DataBean from a Parcel; newArray
         * only allocates an empty array of the given size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means the bean holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the contract the Parcel constructor reads against, so change
            // both together.
            dest.writeStringList(orderIds);
            dest.writeStringList(orderSns);
            dest.writeString(payMoney);
            dest.writeString(aliQrcodeUrl);
            dest.writeString(wxQrcodeUrl);
            dest.writeString(accountName);
            dest.writeString(accountBankName);
            dest.writeString(accountNo);
            dest.writeString(remarkCode);
            dest.writeString(customerServiceTel);
        }

        public List<String> getOrderIds() {
            return orderIds;
        }

        public void setOrderIds(List<String> orderIds) {
            this.orderIds = orderIds;
        }

        public List<String> getOrderSns() {
            return orderSns;
        }

        public void setOrderSns(List<String> orderSns) {
            this.orderSns = orderSns;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getAliQrcodeUrl() {
            return aliQrcodeUrl;
        }

        public void setAliQrcodeUrl(String aliQrcodeUrl) {
            this.aliQrcodeUrl = aliQrcodeUrl;
        }

        public String getWxQrcodeUrl() {
            return wxQrcodeUrl;
        }

        public void setWxQrcodeUrl(String wxQrcodeUrl) {
            this.wxQrcodeUrl = wxQrcodeUrl;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountBankName() {
            return accountBankName;
        }

        public void setAccountBankName(String accountBankName) {
            this.accountBankName = accountBankName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getRemarkCode() {
            return remarkCode;
        }

        public void setRemarkCode(String remarkCode) {
            this.remarkCode = remarkCode;
        }

        public String getCustomerServiceTel() {
            return customerServiceTel;
        }

        public void setCustomerServiceTel(String customerServiceTel) {
            this.customerServiceTel = customerServiceTel;
        }
    }
}

/*
 * Holds the result of creating an order in three parts: an integer error number, an error message
 * and a ResultBean payload with the order's route, times, amounts, status codes and identifiers.
 * No method computes or checks anything. Each setter stores its argument as given, and each getter
 * returns the stored value, so all meaning comes from the code that fills and reads the object.
 * Until a setter runs, reference fields read null, int fields read 0 and boolean fields read
 * false, so a reader cannot tell an unset number from a real zero.
 */
package com.app.sportydy.function.ticket.bean;

public class CreateOrderData {

    /**
     * The payload stays null when nothing has set it, so code that calls getData should check for
     * null before calling any ResultBean getter.
     */
    private ResultBean data;
    private String errmsg;
    /**
     * The error number is a plain int. This class does not decide which values mean success or
     * failure, and the field reads 0 when never set.
     */
    private int errno;

    /**
     * Returns the same ResultBean instance that was stored, so changes made through it are seen by
     * every holder of this CreateOrderData.
     */
    public ResultBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(ResultBean data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * Static nested, so it can be created and filled without an enclosing CreateOrderData
     * instance. Every field has one getter and one setter, with no validation, copying or derived
     * values.
     */
    public static class ResultBean {

        /**
         * Timestamps such as addTime and updateTime are kept as raw strings, so any parsing or
         * formatting into dates must happen in the code that reads them.
         */
        private String addTime;
        private String arrAirportCode;
        private String arrAirportName;
        private String arrCity;
        /**
         * Each side stores its date and its time as separate strings, so showing a full moment
         * means joining the two fields of the same side.
         */
        private String arrDate;
        private String arrTime;
        /**
         * Status and type fields (changeStatus, orderStatus, refundStatus, policyType, payChannel)
         * are bare ints with no constants here. Their value meanings live outside this class, and
         * 0 is also what an unset field reads.
         */
        private int changeStatus;
        /**
         * The contact name and mobile number are stored as plain strings with no format check.
         */
        private String contact;
        private String contactMobile;
        /**
         * Plain boolean flag that reads false both when set to false and when never set.
         */
        private boolean deleted;
        private String depAirportCode;
        private String depAirportName;
        private String depCity;
        private String depDate;
        private String depTime;
        private String flightInfo;
        private String flightNum;
        /**
         * The field isSplicing is reached through isIsSplicing and setIsSplicing, so any caller or
         * reflection-based tool that works from accessor names must use those exact names.
         */
        private boolean isSplicing;
        /**
         * All amount fields here (orderAmount, orderArf, orderBareAmount, orderChangeAmount,
         * orderPayAmount, orderTicketAmount, orderTof, qnrNoPayAmount) are int and cannot hold
         * fractions. No field is computed from the others, so any total must be worked out by the
         * reader, and an int sum can overflow past Integer.MAX_VALUE.
         */
        private int orderAmount;
        private int orderArf;
        private int orderBareAmount;
        private int orderChangeAmount;
        /**
         * The order is identified twice, by the int orderId and the string orderNo, and likewise
         * by qnrOrderId and qnrOrderNo further down. This class keeps neither pair in step, so
         * setting one leaves the other unchanged.
         */
        private int orderId;
        private String orderNo;
        private int orderPayAmount;
        private int orderStatus;
        private int orderTicketAmount;
        private int orderTof;
        private int payChannel;
        private String policyId;
        private int policyType;
        private int qnrNoPayAmount;
        private int qnrOrderId;
        private String qnrOrderNo;
        private int refundStatus;
        private String serialNo;
        private String updateTime;
        private int userId;

        public String getAddTime() {
            return addTime;
        }

        public String getArrAirportCode() {
            return arrAirportCode;
        }

        public String getArrAirportName() {
            return arrAirportName;
        }

        public String getArrCity() {
            return arrCity;
        }

        public String getArrDate() {
            return arrDate;
        }

        public String getArrTime() {
            return arrTime;
        }

        public int getChangeStatus() {
            return changeStatus;
        }

        public String getContact() {
            return contact;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public String getDepAirportCode() {
            return depAirportCode;
        }

        public String getDepAirportName() {
            return depAirportName;
        }

        public String getDepCity() {
            return depCity;
        }

        public String getDepDate() {
            return depDate;
        }

        public String getDepTime() {
            return depTime;
        }

        public String getFlightInfo() {
            return flightInfo;
        }

        public String getFlightNum() {
            return flightNum;
        }

        public boolean isIsSplicing() {
            return isSplicing;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public int getOrderArf() {
            return orderArf;
        }

        public int getOrderBareAmount() {
            return orderBareAmount;
        }

        public int getOrderChangeAmount() {
            return orderChangeAmount;
        }

        /**
         * Returns the int orderId. A 0 means either that no id was set or that the id is zero, and
         * this class does not tell them apart.
         */
        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderPayAmount() {
            return orderPayAmount;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getOrderTicketAmount() {
            return orderTicketAmount;
        }

        public int getOrderTof() {
            return orderTof;
        }

        public int getPayChannel() {
            return payChannel;
        }

        public String getPolicyId() {
            return policyId;
        }

        public int getPolicyType() {
            return policyType;
        }

        public int getQnrNoPayAmount() {
            return qnrNoPayAmount;
        }

        public int getQnrOrderId() {
            return qnrOrderId;
        }

        public String getQnrOrderNo() {
            return qnrOrderNo;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * The setters from here down store each argument as is, including null for string fields.
         * They return nothing, so calls cannot be chained.
         */
        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setArrAirportCode(String arrAirportCode) {
            this.arrAirportCode = arrAirportCode;
        }

        public void setArrAirportName(String arrAirportName) {
            this.arrAirportName = arrAirportName;
        }

        public void setArrCity(String arrCity) {
            this.arrCity = arrCity;
        }

        public void setArrDate(String arrDate) {
            this.arrDate = arrDate;
        }

        public void setArrTime(String arrTime) {
            this.arrTime = arrTime;
        }

        public void setChangeStatus(int changeStatus) {
            this.changeStatus = changeStatus;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public void setDepAirportCode(String depAirportCode) {
            this.depAirportCode = depAirportCode;
        }

        public void setDepAirportName(String depAirportName) {
            this.depAirportName = depAirportName;
        }

        public void setDepCity(String depCity) {
            this.depCity = depCity;
        }

        public void setDepDate(String depDate) {
            this.depDate = depDate;
        }

        public void setDepTime(String depTime) {
            this.depTime = depTime;
        }

        public void setFlightInfo(String flightInfo) {
            this.flightInfo = flightInfo;
        }

        public void setFlightNum(String flightNum) {
            this.flightNum = flightNum;
        }

        /**
         * Stores the flag that isIsSplicing reads back; renaming one method without the other
         * breaks the pair.
         */
        public void setIsSplicing(boolean isSplicing) {
            this.isSplicing = isSplicing;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderArf(int orderArf) {
            this.orderArf = orderArf;
        }

        public void setOrderBareAmount(int orderBareAmount) {
            this.orderBareAmount = orderBareAmount;
        }

        public void setOrderChangeAmount(int orderChangeAmount) {
            this.orderChangeAmount = orderChangeAmount;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderPayAmount(int orderPayAmount) {
            this.orderPayAmount = orderPayAmount;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTicketAmount(int orderTicketAmount) {
            this.orderTicketAmount = orderTicketAmount;
        }

        public void setOrderTof(int orderTof) {
            this.orderTof = orderTof;
        }

        public void setPayChannel(int payChannel) {
            this.payChannel = payChannel;
        }

        public void setPolicyId(String policyId) {
            this.policyId = policyId;
        }

        public void setPolicyType(int policyType) {
            this.policyType = policyType;
        }

        public void setQnrNoPayAmount(int qnrNoPayAmount) {
            this.qnrNoPayAmount = qnrNoPayAmount;
        }

        public void setQnrOrderId(int qnrOrderId) {
            this.qnrOrderId = qnrOrderId;
        }

        public void setQnrOrderNo(String qnrOrderNo) {
            this.qnrOrderNo = qnrOrderNo;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}

/*
 * Holds an order-detail result as plain mutable fields. The outer holder has data, errmsg and
 * errno, and data is a DataBean carrying amounts, action flags, route, contact and timing fields,
 * plus one SourceInfoBean, one FlightInfoBean, an InvoiceInfo and a list of PassengersBean. No
 * method computes anything: each getter returns the stored field and each setter overwrites it, so
 * whatever fills the object decides every value. Readers must pair related fields themselves, such
 * as hasSource with sourceInfo, or aNum and cNum with the per-type amounts. No call order is
 * required, and unset fields keep Java defaults: 0 for numbers, false for flags, and null for
 * strings, nested beans and the list.
 */
package com.app.sportydy.function.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Function:订单详情数据
 */
public class FlightOrderDetailsData {

    /**
     * Null until setData is called, and nothing here creates a default DataBean, so a chain like
     * getData().getOrderNo() needs a null check first.
     */
    private DataBean data;
    /**
     * Stored as given; nothing in this class reads it or ties it to errno.
     */
    private String errmsg;
    /**
     * An int, so an absent value reads as 0; this class gives no meaning to any particular code.
     */
    private int errno;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of this object.
     */
    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Replaces the whole nested bean at once; to change single values, use the DataBean setters
     * instead.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * Implements Serializable while the outer class does not, so Java serialization can carry this
     * bean on its own but not the errno and errmsg around it. Serializing it also walks invoice,
     * sourceInfo, flightInfo and passengers, and each non-null one must be serializable too. The
     * three nested classes below are, and the runtime class of the passenger list has to be.
     */
    public static class DataBean implements Serializable {
        /**
         * InvoiceInfo has no import and is not one of the nested classes below, so it resolves to
         * a type in this same package. A non-null invoice makes serialization throw
         * NotSerializableException unless that type is serializable.
         */
        private InvoiceInfo invoice;

        /**
         * Every amount in this bean is an int, so no fractional value can be stored, and the unit
         * is whatever the code filling the bean uses. The three change amounts stay 0 unless set,
         * so 0 can mean either a real zero or a value that was never filled.
         */
        private int orderChangeAmount;   //订单退升改需要补充的差价金额
        private int orderChangeUpgradeAmount; //改升->补升订单
        private int orderChangeGqAmount;   //改签费

        /**
         * Kept apart from payChannel further down; the bean does not choose between the two, so
         * code showing a payment method has to decide which one to read.
         */
        private int changePayChannel;    //退/升/改订单支付渠道

        //是否显示发票按钮
        private boolean isCreateInvoice;
        /**
         * Nothing here keeps this flag consistent with sourceInfo, changeSerialNo or
         * changeFlightInfo, so sourceInfo can still be null when this is true.
         */
        private boolean hasSource;   //true：退/升/改;false：原始订单
        /**
         * The nominal total and the paid total below are stored independently, and this class
         * computes no difference between them.
         */
        private int orderAmount;   //订单名义总金额
        private int orderPayAmount;   //订单实际支付金额（支付后实际金额）
        /**
         * The order-level totals here and the a/c per-type amounts below are stored side by side,
         * with no check that they add up.
         */
        private int orderBareAmount;     //乘机人多人时机票原价
        private int orderTicketAmount;      //票价+儿童票原价
        private int orderTof;   //机建费+儿童机建费
        private int orderArf;   //燃油费+儿童燃油费
        private int orderInsuranceAmount;
        /**
         * Per-type figures use the a and c prefixes. With aNum 2 and cNum 1 the bean still holds a
         * single adult fare and a single child fare, and nothing here multiplies them by the
         * counts.
         */
        private int aTicketAmount;    //成人票价
        private int cTicketAmount;    //儿童票价
        private int aTofAmount;    //成人机建费
        private int cTofAmount;    //儿童机建费
        private int aArfAmount;    //成人燃油费
        private int cArfAmount;    //儿童燃油费
        private boolean canCancel;     //是否显示取消订单
        private boolean canDelete;    //是否显示删除订单
        /**
         * The counts are not checked against passengers: the list may be null or hold a different
         * number of entries than aNum plus cNum.
         */
        private int aNum;     //成人人数
        private int cNum;     //儿童人数
        /**
         * An int code with no mapping in this class; policyId further down is a separate String.
         */
        private int policyType;    //保险类型
        private boolean isSplicing; //是否航段拼接，true是，false否
        /**
         * The qnr-prefixed id is an int while qnrOrderNo is a String; both are kept apart from
         * orderId and orderNo and are not linked to them here.
         */
        private int qnrOrderId;
        private boolean deleted;
        private String qnrOrderNo;
        /**
         * Each action flag is a stored boolean with no logic behind it. Any flag that was never
         * set reads false, so a button driven by it stays hidden.
         */
        private boolean canPay;    //是否可以支付
        private boolean canRefund;   //是否显示退票
        private boolean canChange;   //是否显示改签
        private boolean canChangePay;  //是否显示继续支付
        /**
         * The refund and change statuses are bare int codes; this class defines none of their
         * values.
         */
        private int refundStatus;
        private int changeStatus;  //退升改状态
        private int qnrNoPayAmount;
        private int insuranceStatus;
        private int orderId;
        private int userId;
        private String orderNo;
        private String serialNo;
        /**
         * The numeric status and statusText are stored separately and the text is never derived
         * from the code, so each must be filled on its own.
         */
        private int orderStatus;
        private String statusText;
        private String policyId;
        private String flightNum;
        /**
         * Dates and times are kept as separate Strings with no parsing. Comparing or formatting
         * them means parsing them elsewhere, in whatever format they arrived in.
         */
        private String depDate;
        private String depTime;
        private String depCity;
        private String depAirportCode;
        private String depAirportName;
        private String arrDate;
        private String arrTime;
        private String arrCity;
        private String arrAirportCode;
        private String arrAirportName;
        private String contact;
        private String contactMobile;
        private String payTime;
        private String addTime;
        private String updateTime;
        /**
         * The pay channel of the order itself, as distinct from changePayChannel; an int code with
         * no mapping here.
         */
        private int payChannel;
        private String customerServiceTel;
        /**
         * Declared long, but setLastTime takes an int, so values set through that setter cannot go
         * past the int range.
         */
        private long lastTime;   //对于待支付订单是剩余的支付秒时间
        private String changeSerialNo;  //退升改的原始行程对应的原始行程订单号
        private String changeFlightInfo;  //退升改的原始行程信息
        /**
         * Holds its own copy of route fields alongside the top-level depDate, flightNum and
         * others; the two sets are not synced.
         */
        private SourceInfoBean sourceInfo;
        private FlightInfoBean flightInfo;
        /**
         * Can be null when unset; getPassengers and setPassengers pass the list reference straight
         * through without copying.
         */
        private List<PassengersBean> passengers;

        /**
         * Accessor names capitalise the one-letter prefix, as in getAArfAmount. Under JavaBeans
         * decapitalisation, a name whose first two letters are capitals keeps them, so the bean
         * property becomes AArfAmount, not the field name aArfAmount.
         */
        public int getAArfAmount() {
            return aArfAmount;
        }

        public int getANum() {
            return aNum;
        }

        public int getATicketAmount() {
            return aTicketAmount;
        }

        public int getATofAmount() {
            return aTofAmount;
        }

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

        public int getCArfAmount() {
            return cArfAmount;
        }

        public int getCNum() {
            return cNum;
        }

        public int getCTicketAmount() {
            return cTicketAmount;
        }

        public int getCTofAmount() {
            return cTofAmount;
        }

        public String getChangeFlightInfo() {
            return changeFlightInfo;
        }

        public int getChangePayChannel() {
            return changePayChannel;
        }

        public String getChangeSerialNo() {
            return changeSerialNo;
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

        public String getCustomerServiceTel() {
            return customerServiceTel;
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

        public FlightInfoBean getFlightInfo() {
            return flightInfo;
        }

        public String getFlightNum() {
            return flightNum;
        }

        public int getInsuranceStatus() {
            return insuranceStatus;
        }

        public InvoiceInfo getInvoice() {
            return invoice;
        }

        /**
         * Returns the long field; see setLastTime for the int limit on what can be written.
         */
        public long getLastTime() {
            return lastTime;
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

        public int getOrderChangeGqAmount() {
            return orderChangeGqAmount;
        }

        public int getOrderChangeUpgradeAmount() {
            return orderChangeUpgradeAmount;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getOrderInsuranceAmount() {
            return orderInsuranceAmount;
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

        /**
         * Hands out the stored list itself, so callers adding or removing entries change this
         * bean's passengers.
         */
        public List<PassengersBean> getPassengers() {
            return passengers;
        }

        public int getPayChannel() {
            return payChannel;
        }

        public String getPayTime() {
            return payTime;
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

        public SourceInfoBean getSourceInfo() {
            return sourceInfo;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * The boolean getters use the is prefix, so isCanCancel maps to the bean property
         * canCancel, which matches the field name.
         */
        public boolean isCanCancel() {
            return canCancel;
        }

        public boolean isCanChange() {
            return canChange;
        }

        public boolean isCanChangePay() {
            return canChangePay;
        }

        public boolean isCanDelete() {
            return canDelete;
        }

        public boolean isCanPay() {
            return canPay;
        }

        public boolean isCanRefund() {
            return canRefund;
        }

        /**
         * Field isCreateInvoice, getter isCreateInvoice and setter setCreateInvoice form the bean
         * property createInvoice. Property-based code sees createInvoice, while field-based code
         * sees isCreateInvoice.
         */
        public boolean isCreateInvoice() {
            return isCreateInvoice;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public boolean isHasSource() {
            return hasSource;
        }

        /**
         * Stripping is from isIsSplicing and decapitalising gives the bean property isSplicing,
         * which matches the field name here, unlike createInvoice.
         */
        public boolean isIsSplicing() {
            return isSplicing;
        }

        public void setAArfAmount(int aArfAmount) {
            this.aArfAmount = aArfAmount;
        }

        public void setANum(int aNum) {
            this.aNum = aNum;
        }

        public void setATicketAmount(int aTicketAmount) {
            this.aTicketAmount = aTicketAmount;
        }

        public void setATofAmount(int aTofAmount) {
            this.aTofAmount = aTofAmount;
        }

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

        public void setCArfAmount(int cArfAmount) {
            this.cArfAmount = cArfAmount;
        }

        public void setCNum(int cNum) {
            this.cNum = cNum;
        }

        public void setCTicketAmount(int cTicketAmount) {
            this.cTicketAmount = cTicketAmount;
        }

        public void setCTofAmount(int cTofAmount) {
            this.cTofAmount = cTofAmount;
        }

        public void setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
        }

        public void setCanChange(boolean canChange) {
            this.canChange = canChange;
        }

        public void setCanChangePay(boolean canChangePay) {
            this.canChangePay = canChangePay;
        }

        public void setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
        }

        public void setCanPay(boolean canPay) {
            this.canPay = canPay;
        }

        public void setCanRefund(boolean canRefund) {
            this.canRefund = canRefund;
        }

        public void setChangeFlightInfo(String changeFlightInfo) {
            this.changeFlightInfo = changeFlightInfo;
        }

        public void setChangePayChannel(int changePayChannel) {
            this.changePayChannel = changePayChannel;
        }

        public void setChangeSerialNo(String changeSerialNo) {
            this.changeSerialNo = changeSerialNo;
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

        /**
         * The parameter name differs from the field, so the assignment needs no this qualifier.
         */
        public void setCreateInvoice(boolean createInvoice) {
            isCreateInvoice = createInvoice;
        }

        public void setCustomerServiceTel(String customerServiceTel) {
            this.customerServiceTel = customerServiceTel;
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

        public void setFlightInfo(FlightInfoBean flightInfo) {
            this.flightInfo = flightInfo;
        }

        public void setFlightNum(String flightNum) {
            this.flightNum = flightNum;
        }

        public void setHasSource(boolean hasSource) {
            this.hasSource = hasSource;
        }

        public void setInsuranceStatus(int insuranceStatus) {
            this.insuranceStatus = insuranceStatus;
        }

        public void setInvoice(InvoiceInfo invoice) {
            this.invoice = invoice;
        }

        public void setIsSplicing(boolean splicing) {
            isSplicing = splicing;
        }

        /**
         * Widens the int argument into the long field. The largest value it can store is
         * 2147483647, although getLastTime returns a long.
         */
        public void setLastTime(int lastTime) {
            this.lastTime = lastTime;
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

        public void setOrderChangeGqAmount(int orderChangeGqAmount) {
            this.orderChangeGqAmount = orderChangeGqAmount;
        }

        public void setOrderChangeUpgradeAmount(int orderChangeUpgradeAmount) {
            this.orderChangeUpgradeAmount = orderChangeUpgradeAmount;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderInsuranceAmount(int orderInsuranceAmount) {
            this.orderInsuranceAmount = orderInsuranceAmount;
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

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list
         * appear in this bean.
         */
        public void setPassengers(List<PassengersBean> passengers) {
            this.passengers = passengers;
        }

        public void setPayChannel(int payChannel) {
            this.payChannel = payChannel;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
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

        public void setSourceInfo(SourceInfoBean sourceInfo) {
            this.sourceInfo = sourceInfo;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * One entry per passenger. Its own orderId is not tied to DataBean.orderId here, and its
         * barePrice, ticketPrice, tof and arf are not summed into the order totals.
         */
        public static class PassengersBean implements Serializable {
            private String addTime;
            private String updateTime;
            private boolean deleted;
            /**
             * Copied per passenger, with no check that it matches the enclosing DataBean orderId.
             */
            private int orderId;
            private int orderPassengerId;
            /**
             * Both type fields are int codes whose values are not defined in this class.
             */
            private int identityType;  //乘机人证件类型
            private int crewType;   //乘机类型
            /**
             * Stored as a String with no format check; null when the passenger has none set.
             */
            private String insuranceUrl;  //航空意外险保单
            private String ticketNo;  //乘机人机票票号
            /**
             * Name, identity number, phone and birthday are personal data held as plain Strings,
             * and Java serialization of this bean writes them out as they are.
             */
            private String name;
            private String identityNo;
            private String phoneNum;
            private String cabin;
            private String birthday;
            /**
             * barePrice and ticketPrice are separate stored ints; neither is derived from the
             * other or from tof and arf.
             */
            private int barePrice;
            private int ticketPrice;
            private int tof;
            private int arf;

            public String getAddTime() {
                return addTime;
            }

            public int getArf() {
                return arf;
            }

            public int getBarePrice() {
                return barePrice;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCabin() {
                return cabin;
            }

            public int getCrewType() {
                return crewType;
            }

            public String getIdentityNo() {
                return identityNo;
            }

            public int getIdentityType() {
                return identityType;
            }

            public String getInsuranceUrl() {
                return insuranceUrl;
            }

            public String getName() {
                return name;
            }

            public int getOrderId() {
                return orderId;
            }

            public int getOrderPassengerId() {
                return orderPassengerId;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public String getTicketNo() {
                return ticketNo;
            }

            public int getTicketPrice() {
                return ticketPrice;
            }

            public int getTof() {
                return tof;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Per-passenger deleted flag, independent of the order-level deleted in DataBean.
             */
            public boolean isDeleted() {
                return deleted;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public void setArf(int arf) {
                this.arf = arf;
            }

            public void setBarePrice(int barePrice) {
                this.barePrice = barePrice;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCabin(String cabin) {
                this.cabin = cabin;
            }

            public void setCrewType(int crewType) {
                this.crewType = crewType;
            }

            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
            }

            public void setIdentityNo(String identityNo) {
                this.identityNo = identityNo;
            }

            public void setIdentityType(int identityType) {
                this.identityType = identityType;
            }

            public void setInsuranceUrl(String insuranceUrl) {
                this.insuranceUrl = insuranceUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setOrderPassengerId(int orderPassengerId) {
                this.orderPassengerId = orderPassengerId;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public void setTicketNo(String ticketNo) {
                this.ticketNo = ticketNo;
            }

            public void setTicketPrice(int ticketPrice) {
                this.ticketPrice = ticketPrice;
            }

            public void setTof(int tof) {
                this.tof = tof;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Holds a subset of the DataBean route fields: there is no depCity, arrCity or arrDate, so
         * this leg has no arrival date to show.
         */
        public static class SourceInfoBean implements Serializable {
            /**
             * Dates and times are Strings here too, with no parsing.
             */
            private String depDate;   //始发日期
            private String depTime;       //始发时间
            private String depAirportCode;   //始发机场简码
            private String depAirportName;     //始发机场
            private String arrTime;       //到达时间
            private String arrAirportCode;    //到达机场简码
            private String arrAirportName;   //到达机场
            private String flightNum;   //航班号

            public String getArrAirportCode() {
                return arrAirportCode;
            }

            public String getArrAirportName() {
                return arrAirportName;
            }

            public String getArrTime() {
                return arrTime;
            }

            public String getDepAirportCode() {
                return depAirportCode;
            }

            public String getDepAirportName() {
                return depAirportName;
            }

            public String getDepDate() {
                return depDate;
            }

            public String getDepTime() {
                return depTime;
            }

            /**
             * Separate from DataBean.flightNum; the two are not compared or synced here.
             */
            public String getFlightNum() {
                return flightNum;
            }

            public void setArrAirportCode(String arrAirportCode) {
                this.arrAirportCode = arrAirportCode;
            }

            public void setArrAirportName(String arrAirportName) {
                this.arrAirportName = arrAirportName;
            }

            public void setArrTime(String arrTime) {
                this.arrTime = arrTime;
            }

            public void setDepAirportCode(String depAirportCode) {
                this.depAirportCode = depAirportCode;
            }

            public void setDepAirportName(String depAirportName) {
                this.depAirportName = depAirportName;
            }

            public void setDepDate(String depDate) {
                this.depDate = depDate;
            }

            public void setDepTime(String depTime) {
                this.depTime = depTime;
            }

            public void setFlightNum(String flightNum) {
                this.flightNum = flightNum;
            }
        }

        /**
         * Display details for the flight as Strings plus one boolean. Like the other nested beans,
         * it takes part in DataBean serialization.
         */
        public static class FlightInfoBean implements Serializable {
            private String airlineLogo; //航司logo
            /**
             * Defaults to false when unset, so a flight with no meal and a missing value look the
             * same.
             */
            private boolean meal;  //是否有餐食
            private String planeCnName;  //飞行机型
            /**
             * Held as text, not a number, so it cannot be added or compared without parsing.
             */
            private String flightTimes; //飞行时间
            private String carrierName;//飞行公司

            public String getAirlineLogo() {
                return airlineLogo;
            }

            public String getCarrierName() {
                return carrierName;
            }

            public String getFlightTimes() {
                return flightTimes;
            }

            public String getPlaneCnName() {
                return planeCnName;
            }

            public boolean isMeal() {
                return meal;
            }

            public void setAirlineLogo(String airlineLogo) {
                this.airlineLogo = airlineLogo;
            }

            public void setCarrierName(String carrierName) {
                this.carrierName = carrierName;
            }

            /**
             * Stores the text as given, with no check on its format.
             */
            public void setFlightTimes(String flightTimes) {
                this.flightTimes = flightTimes;
            }

            public void setMeal(boolean meal) {
                this.meal = meal;
            }

            public void setPlaneCnName(String planeCnName) {
                this.planeCnName = planeCnName;
            }
        }


    }

}

/*
 * Holds the result of a flight-order listing as plain mutable objects: an outer holder with a list
 * of order records plus an int code and a message. Each order record carries route, timing,
 * contact, amount, status and permission values, an optional flight-details object and a list of
 * passenger records. No method computes, validates or converts anything: getters return the field
 * as stored and setters overwrite it. The nested classes are static, so order, flight and
 * passenger objects can be built on their own and then linked through setFlightInfo and
 * setPassengers.
 */
package com.app.sportydy.function.order.bean;

import java.util.List;

/**
 * Top-level holder with only the implicit no-argument constructor, so a fresh instance has data
 * null, errmsg null and errno 0. It has no equals or hashCode override, so two holders with
 * identical contents still compare unequal.
 */
public class FlightOrdersData {

    /**
     * The list of order records. The same list object passed to setData is kept and handed back by
     * getData, so adding or removing entries through either reference changes what the other sees.
     */
    private List<DataBean> data;
    private String errmsg;
    /**
     * Plain int stored next to the message. This class gives no meaning to any value of it and
     * never relates it to whether data is null or empty.
     */
    private int errno;

    /**
     * Returns null when setData was never called, so callers that loop over the result need a null
     * check first. An empty list and a missing list are different states here.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Stores the reference as given, including null, without copying it or checking for duplicate
     * orders.
     */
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
     * One order record. As a static nested class it holds no link to an enclosing
     * FlightOrdersData, so one instance can appear in several lists. It uses Object identity for
     * equality, so List.contains on a second object with the same orderId returns false.
     */
    public static class DataBean {

        /**
         * Date and time values are kept as raw Strings, so no format is parsed or checked here.
         * Comparing two of them, such as depDate with arrDate, is plain text comparison unless the
         * caller parses them first.
         */
        private String addTime;
        private String arrAirportCode;
        private String arrAirportName;
        private String arrCity;
        private String arrDate;
        private String arrTime;
        private String contact;
        private String contactMobile;
        private String depAirportCode;
        private String depAirportName;
        private String depCity;
        private String depDate;
        private String depTime;
        private String flightNum;
        /**
         * The only long field in the record. Every other numeric value is an int and cannot hold
         * anything above Integer.MAX_VALUE (2147483647), while this one has the full 64-bit range.
         */
        private long lastTime;
        /**
         * Amount fields are independent ints and nothing here sums the parts. Setting
         * orderTicketAmount to 500 and orderInsuranceAmount to 30 leaves orderAmount and
         * orderPayAmount at whatever they were last set to, which is 0 on a fresh object. Any
         * total must be supplied by the code that calls the setters.
         */
        private int orderAmount;
        private int orderId;
        private String orderNo;
        private int orderStatus;
        private int qnrNoPayAmount;
        private int qnrOrderId;
        private String qnrOrderNo;
        private String serialNo;
        private String updateTime;
        private int userId;
        /**
         * Fields with a leading single letter, such as aNum and cNum, keep that letter lower-case
         * in the field, while their accessors capitalize it, as in getANum and setCNum. Code that
         * finds them by accessor name must use that spelling.
         */
        private int aArfAmount;
        private int aNum;
        private int aTicketAmount;
        private int aTofAmount;
        private int orderArf;
        private int orderBareAmount;
        private int orderTicketAmount;
        private int cArfAmount;
        private int cNum;
        private int cTicketAmount;
        private int cTofAmount;
        private int orderInsuranceAmount;
        private int orderPayAmount;
        private int orderTof;
        /**
         * Declared as Object, so the stored value can be of any type or null. A reader has to test
         * it with instanceof before casting, since a wrong cast throws ClassCastException at
         * runtime.
         */
        private Object refundInfo;
        /**
         * Null on a fresh record rather than an empty list. The list passed to setPassengers is
         * stored by reference, not copied.
         */
        private List<PassengersBean> passengers;
        /**
         * Optional nested detail object that stays null until setFlightInfo is called. A chained
         * call like getFlightInfo().getCarrierName() throws NullPointerException on a record that
         * never received one.
         */
        private FlightInfoBean flightInfo;
        private int orderChangeAmount;
        private int orderChangeGqAmount;
        private int orderChangeUpgradeAmount;
        private String policyId;
        private int policyType;
        private int payChannel;
        private String statusText;
        private String changeSerialNo;
        private int changeStatus;
        private int changePayChannel;
        private int refundStatus;
        /**
         * Its accessors are named isIsSplicing and setIsSplicing, not isSplicing, so callers and
         * any name-based mapping must use those exact method names.
         */
        private boolean isSplicing;

        /**
         * Permission flags are independent booleans that start false, so a fresh record reports
         * every action as not allowed. No method checks them against orderStatus, refundStatus or
         * changeStatus, or against each other, so canPay and deleted can both be true if set that
         * way.
         */
        private boolean canCancel;
        private boolean canChange;
        private boolean canChangePay;
        private boolean canDelete;
        private boolean canPay;
        private boolean canRefund;
        private boolean deleted;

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

        public String getContact() {
            return contact;
        }

        public String getContactMobile() {
            return contactMobile;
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

        public String getFlightNum() {
            return flightNum;
        }

        /**
         * Returns the long unchanged. Narrowing it to int elsewhere drops the high bits of any
         * value beyond the int range.
         */
        public long getLastTime() {
            return lastTime;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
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

        public String getSerialNo() {
            return serialNo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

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

        public int getOrderArf() {
            return orderArf;
        }

        public int getOrderBareAmount() {
            return orderBareAmount;
        }

        public int getOrderTicketAmount() {
            return orderTicketAmount;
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

        public int getOrderInsuranceAmount() {
            return orderInsuranceAmount;
        }

        public int getOrderPayAmount() {
            return orderPayAmount;
        }

        public int getOrderTof() {
            return orderTof;
        }

        /**
         * Returns the same object that setRefundInfo received, with its runtime type intact.
         */
        public Object getRefundInfo() {
            return refundInfo;
        }

        /**
         * Gives back the stored list itself, so changes made through it alter this record's
         * passengers. Returns null if setPassengers never ran.
         */
        public List<PassengersBean> getPassengers() {
            return passengers;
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

        /**
         * Paired with setIsSplicing and returns false until that setter runs.
         */
        public boolean isIsSplicing() {
            return isSplicing;
        }

        public FlightInfoBean getFlightInfo() {
            return flightInfo;
        }

        /**
         * Replaces any earlier flight detail object, and passing null clears it.
         */
        public void setFlightInfo(FlightInfoBean flightInfo) {
            this.flightInfo = flightInfo;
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

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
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

        public void setFlightNum(String flightNum) {
            this.flightNum = flightNum;
        }

        public void setLastTime(long lastTime) {
            this.lastTime = lastTime;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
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

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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

        public void setOrderArf(int orderArf) {
            this.orderArf = orderArf;
        }

        public void setOrderBareAmount(int orderBareAmount) {
            this.orderBareAmount = orderBareAmount;
        }

        public void setOrderTicketAmount(int orderTicketAmount) {
            this.orderTicketAmount = orderTicketAmount;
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

        public void setOrderInsuranceAmount(int orderInsuranceAmount) {
            this.orderInsuranceAmount = orderInsuranceAmount;
        }

        public void setOrderPayAmount(int orderPayAmount) {
            this.orderPayAmount = orderPayAmount;
        }

        public void setOrderTof(int orderTof) {
            this.orderTof = orderTof;
        }

        /**
         * Accepts any object or null without conversion.
         */
        public void setRefundInfo(Object refundInfo) {
            this.refundInfo = refundInfo;
        }

        /**
         * Does not set each passenger's orderId. A passenger's own orderId and this record's
         * orderId are kept separately and may differ.
         */
        public void setPassengers(List<PassengersBean> passengers) {
            this.passengers = passengers;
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

        /**
         * The only setter for isSplicing; its matching getter is isIsSplicing.
         */
        public void setIsSplicing(boolean isSplicing) {
            this.isSplicing = isSplicing;
        }

        public String getPolicyId() {
            return policyId;
        }

        public int getPolicyType() {
            return policyType;
        }

        public void setPolicyId(String policyId) {
            this.policyId = policyId;
        }

        public void setPolicyType(int policyType) {
            this.policyType = policyType;
        }

        public int getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(int payChannel) {
            this.payChannel = payChannel;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getChangeSerialNo() {
            return changeSerialNo;
        }

        public int getChangeStatus() {
            return changeStatus;
        }

        public int getChangePayChannel() {
            return changePayChannel;
        }

        public void setChangeSerialNo(String changeSerialNo) {
            this.changeSerialNo = changeSerialNo;
        }

        public void setChangeStatus(int changeStatus) {
            this.changeStatus = changeStatus;
        }

        public void setChangePayChannel(int changePayChannel) {
            this.changePayChannel = changePayChannel;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        /**
         * Flag accessors are plain reads. Whatever decides that a flag is true happens where the
         * setter is called, not here.
         */
        public boolean isCanCancel() {
            return canCancel;
        }

        public void setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
        }

        public boolean isCanChange() {
            return canChange;
        }

        public void setCanChange(boolean canChange) {
            this.canChange = canChange;
        }

        public boolean isCanChangePay() {
            return canChangePay;
        }

        public void setCanChangePay(boolean canChangePay) {
            this.canChangePay = canChangePay;
        }

        public boolean isCanDelete() {
            return canDelete;
        }

        public void setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
        }

        public boolean isCanPay() {
            return canPay;
        }

        public void setCanPay(boolean canPay) {
            this.canPay = canPay;
        }

        public boolean isCanRefund() {
            return canRefund;
        }

        public void setCanRefund(boolean canRefund) {
            this.canRefund = canRefund;
        }

        /**
         * Order-level deletion flag, separate from the passenger-level deleted flag in
         * PassengersBean. Setting one never changes the other.
         */
        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        /**
         * Flight details for one order: several strings plus a meal flag. Because the class is
         * static, instances are created with new DataBean.FlightInfoBean() without any outer
         * object.
         */
        public static class FlightInfoBean {
            private String carrierName;
            private String planeCnName;
            /**
             * Held as a String, so no duration or count in it is parsed or validated here.
             */
            private String flightTimes;
            /**
             * Primitive boolean, so isMeal returns false both when the value was never set and
             * when it was set to false. The two cases cannot be told apart.
             */
            private boolean meal;
            private String airlineLogo;

            public void setCarrierName(String carrierName) {
                this.carrierName = carrierName;
            }

            public void setPlaneCnName(String planeCnName) {
                this.planeCnName = planeCnName;
            }

            public void setFlightTimes(String flightTimes) {
                this.flightTimes = flightTimes;
            }

            public void setMeal(boolean meal) {
                this.meal = meal;
            }

            public void setAirlineLogo(String airlineLogo) {
                this.airlineLogo = airlineLogo;
            }

            public String getCarrierName() {
                return carrierName;
            }

            public String getPlaneCnName() {
                return planeCnName;
            }

            public String getFlightTimes() {
                return flightTimes;
            }

            public boolean isMeal() {
                return meal;
            }

            public String getAirlineLogo() {
                return airlineLogo;
            }
        }

        /**
         * One passenger line within an order. Like the other nested types it is static, has only
         * the implicit constructor and does no validation.
         */
        public static class PassengersBean {

            private String addTime;
            /**
             * Per-passenger money values are separate ints, and nothing recomputes ticketPrice
             * from barePrice, arf and tof. For example, barePrice 800 with arf 50 and tof 0 leaves
             * ticketPrice at its own stored value, 0 if never set.
             */
            private int arf;
            private int barePrice;
            private String birthday;
            private String cabin;
            private int crewType;
            private boolean deleted;
            /**
             * Identity number and type are stored apart. setIdentityNo does not check the text
             * against identityType, which stays 0 until its own setter runs.
             */
            private String identityNo;
            private int identityType;
            private String name;
            /**
             * Order id held on the passenger itself. It is not tied to the enclosing DataBean and
             * changes only through setOrderId.
             */
            private int orderId;
            private int orderPassengerId;
            private String phoneNum;
            private String ticketNo;
            private int ticketPrice;
            private int tof;
            private String updateTime;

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

            /**
             * Passenger-level deletion flag. A passenger list can still contain entries with this
             * flag true, so callers that want only active passengers must filter on it.
             */
            public boolean isDeleted() {
                return deleted;
            }

            public String getIdentityNo() {
                return identityNo;
            }

            public int getIdentityType() {
                return identityType;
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

            /**
             * Returns the stored int as is, so 0 may mean either never set or a price of zero.
             */
            public int getTicketPrice() {
                return ticketPrice;
            }

            public int getTof() {
                return tof;
            }

            public String getUpdateTime() {
                return updateTime;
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

            /**
             * Last setter of the passenger record. Like all the others, it stores the value
             * without copying or checking it.
             */
            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}

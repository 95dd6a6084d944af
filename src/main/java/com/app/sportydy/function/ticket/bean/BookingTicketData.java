/*
 * Holds one booking-ticket response as plain mutable data: a status pair of errno and errmsg, plus
 * a DataBean payload that nests price, flight, ext, tgq, child tgq, baggage and
 * special-product-rule sections. No method computes or validates anything. Each getter returns
 * exactly what its matching setter last stored, and every field keeps the Java default (null, 0 or
 * false) until it is set. Callers walk down from getData() to the section they need, so any level
 * may be null and needs a check before the next call. Lists are stored and returned by reference,
 * so a change made through a returned list shows up in every later read.
 */
package com.app.sportydy.function.ticket.bean;

import java.util.List;

/**
 * Top-level wrapper whose three fields are set independently, so data may be present or absent
 * whatever errno holds.
 */
public class BookingTicketData {

    /**
     * Stays null until setData is called; nothing in this class ties its presence to errno or
     * errmsg.
     */
    private DataBean data;
    /**
     * Stored as given with no trimming or defaulting, so an unset message reads as null rather
     * than as empty text.
     */
    private String errmsg;
    /**
     * Primitive int, so an unset status reads as 0 and cannot be told apart from a stored 0.
     */
    private int errno;

    /**
     * Returns the stored instance itself, so edits made through it change this object's payload
     * directly.
     */
    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    /**
     * Reads 0 both when the status was never set and when 0 was stored explicitly.
     */
    public int getErrno() {
        return errno;
    }

    /**
     * Accepts null, which clears the payload; the reference is kept as passed, with no copy made.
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
     * Groups the response sections; each reference field starts null and is replaced wholesale by
     * its setter, with no check that sections agree with each other, e.g. that flightInfo and
     * extInfo carry the same flightNum.
     */
    public static class DataBean {

        private PriceInfoBean priceInfo;
        private FlightInfoBean flightInfo;
        /**
         * The only plain String at this level; every other field here is a nested bean.
         */
        private String bookingTag;
        /**
         * Kept apart from priceInfo and flightInfo even though it repeats names such as barePrice,
         * cabin and flightNum; its values are Strings and are never synced with the typed
         * sections.
         */
        private ExtInfoBean extInfo;
        /**
         * tgqData and childTgqData use two distinct classes, so neither setter accepts the other's
         * object.
         */
        private TgqDataBean tgqData;
        private ChildTgqDataBean childTgqData;
        private BaggageInfoBean baggageInfo;
        private SpecialProductRuleBean specialProductRule;

        public PriceInfoBean getPriceInfo() {
            return priceInfo;
        }

        public FlightInfoBean getFlightInfo() {
            return flightInfo;
        }

        public String getBookingTag() {
            return bookingTag;
        }

        public ExtInfoBean getExtInfo() {
            return extInfo;
        }

        public TgqDataBean getTgqData() {
            return tgqData;
        }

        public ChildTgqDataBean getChildTgqData() {
            return childTgqData;
        }

        public BaggageInfoBean getBaggageInfo() {
            return baggageInfo;
        }

        public SpecialProductRuleBean getSpecialProductRule() {
            return specialProductRule;
        }

        /**
         * Replaces the whole price section in one step; setting null drops every adult and child
         * amount at once.
         */
        public void setPriceInfo(PriceInfoBean priceInfo) {
            this.priceInfo = priceInfo;
        }

        public void setFlightInfo(FlightInfoBean flightInfo) {
            this.flightInfo = flightInfo;
        }

        public void setBookingTag(String bookingTag) {
            this.bookingTag = bookingTag;
        }

        public void setExtInfo(ExtInfoBean extInfo) {
            this.extInfo = extInfo;
        }

        public void setTgqData(TgqDataBean tgqData) {
            this.tgqData = tgqData;
        }

        public void setChildTgqData(ChildTgqDataBean childTgqData) {
            this.childTgqData = childTgqData;
        }

        public void setBaggageInfo(BaggageInfoBean baggageInfo) {
            this.baggageInfo = baggageInfo;
        }

        public void setSpecialProductRule(SpecialProductRuleBean specialProductRule) {
            this.specialProductRule = specialProductRule;
        }

        /**
         * Amounts are ints, so no fractional value fits and an absent amount reads as 0. Adult and
         * child values sit side by side in paired fields (barePrice/childBarePrice,
         * ticketPrice/childTicketPrice, yPrice/childYPrice, tof/childTof, tag/childTag,
         * cabinCount/childCabinCount), while arf has no child counterpart.
         */
        public static class PriceInfoBean {

            /**
             * Because every amount defaults to 0, a zero read from any int field here may mean
             * either "not set" or a stored zero.
             */
            private int barePrice;
            private int ticketPrice;
            private int childBarePrice;
            private int childTicketPrice;
            private int yPrice;
            private int childYPrice;
            /**
             * Single int with no child twin, so code that totals per-passenger amounts must decide
             * separately how to apply it to a child.
             */
            private int arf;
            /**
             * Held as a String, unlike the int amounts, so numeric use needs Integer.parseInt,
             * which throws NumberFormatException on empty or non-numeric text; cabinCount follows
             * the same rule.
             */
            private String childCabinCount;
            /**
             * tag and childTag are free text; nothing here restricts their values.
             */
            private String tag;
            private String childTag;
            private int tof;
            private int childTof;
            private String cabinCount;
            /**
             * Primitive boolean, so an unset flag reads as false and matches an explicit false.
             */
            private boolean canBuyChild;

            public int getBarePrice() {
                return barePrice;
            }

            public int getTicketPrice() {
                return ticketPrice;
            }

            public int getChildBarePrice() {
                return childBarePrice;
            }

            public int getChildTicketPrice() {
                return childTicketPrice;
            }

            public int getYPrice() {
                return yPrice;
            }

            public int getChildYPrice() {
                return childYPrice;
            }

            public int getArf() {
                return arf;
            }

            public String getChildCabinCount() {
                return childCabinCount;
            }

            public String getTag() {
                return tag;
            }

            public String getChildTag() {
                return childTag;
            }

            public int getTof() {
                return tof;
            }

            public int getChildTof() {
                return childTof;
            }

            public String getCabinCount() {
                return cabinCount;
            }

            /**
             * Uses the is- prefix for the boolean; the setter pairs with it as setCanBuyChild.
             */
            public boolean isCanBuyChild() {
                return canBuyChild;
            }

            public void setBarePrice(int barePrice) {
                this.barePrice = barePrice;
            }

            public void setTicketPrice(int ticketPrice) {
                this.ticketPrice = ticketPrice;
            }

            public void setChildBarePrice(int childBarePrice) {
                this.childBarePrice = childBarePrice;
            }

            public void setChildTicketPrice(int childTicketPrice) {
                this.childTicketPrice = childTicketPrice;
            }

            public void setYPrice(int yPrice) {
                this.yPrice = yPrice;
            }

            public void setChildYPrice(int childYPrice) {
                this.childYPrice = childYPrice;
            }

            public void setArf(int arf) {
                this.arf = arf;
            }

            public void setChildCabinCount(String childCabinCount) {
                this.childCabinCount = childCabinCount;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setChildTag(String childTag) {
                this.childTag = childTag;
            }

            public void setTof(int tof) {
                this.tof = tof;
            }

            public void setChildTof(int childTof) {
                this.childTof = childTof;
            }

            public void setCabinCount(String cabinCount) {
                this.cabinCount = cabinCount;
            }

            /**
             * Setting the flag changes no child amount; the childXxx fields keep whatever they
             * held.
             */
            public void setCanBuyChild(boolean canBuyChild) {
                this.canBuyChild = canBuyChild;
            }
        }

        /**
         * Every field except meal, codeShare, stops and stopInfoList is a String, so the date and
         * time fields carry no enforced format. Any ordering or duration logic must parse them
         * first and handle text that does not parse.
         */
        public static class FlightInfoBean {

            private String planeCnName;
            private String carrier;
            private String dpt;
            private String arr;
            /**
             * dptDate and dptTime, like arrDate and arrTime, are separate fields; nothing joins
             * them or checks that the arr values come after the dpt values.
             */
            private String dptDate;
            private String arrDate;
            private String dptTime;
            private String arrTime;
            private String flightNum;
            private String cabin;
            private String airlineLogo;
            private String flightTimes;
            /**
             * Primitive boolean defaulting to false, so a missing value reads the same as false.
             */
            private boolean meal;
            private String planeCode;
            /**
             * stops is an int, while stopCity, stopAirport and stopInfoList are set independently;
             * nothing keeps stops equal to the list's size, so neither can be derived from the
             * other.
             */
            private int stops;
            private String stopCity;
            private String stopAirport;
            private String dptCity;
            private String arrCity;
            private String dptAirport;
            private String arrAirport;
            private String dptTerminal;
            private String arrTerminal;
            /**
             * The act* fields (actCarrierName, actCarrier, actFlightNum, actPlaneType) are stored
             * alongside carrier, carrierName and flightNum without any link; setting one group
             * never updates the other.
             */
            private String actCarrierName;
            private String carrierName;
            private String actCarrier;
            private String actFlightNum;
            private String actPlaneType;
            /**
             * Independent of the act* fields: a true codeShare does not guarantee they are filled,
             * and false does not clear them.
             */
            private boolean codeShare;
            /**
             * childCabin is separate from cabin and may be null even when cabin is set.
             */
            private String childCabin;
            /**
             * Null until set; an empty list and a null list are distinct states that callers must
             * each handle.
             */
            private List<String> stopInfoList;

            public String getPlaneCnName() {
                return planeCnName;
            }

            public String getCarrier() {
                return carrier;
            }

            public String getDpt() {
                return dpt;
            }

            public String getArr() {
                return arr;
            }

            public String getDptDate() {
                return dptDate;
            }

            public String getArrDate() {
                return arrDate;
            }

            public String getDptTime() {
                return dptTime;
            }

            public String getArrTime() {
                return arrTime;
            }

            public String getFlightNum() {
                return flightNum;
            }

            public String getCabin() {
                return cabin;
            }

            public String getAirlineLogo() {
                return airlineLogo;
            }

            public String getFlightTimes() {
                return flightTimes;
            }

            public boolean isMeal() {
                return meal;
            }

            public String getPlaneCode() {
                return planeCode;
            }

            public int getStops() {
                return stops;
            }

            public String getStopCity() {
                return stopCity;
            }

            public String getStopAirport() {
                return stopAirport;
            }

            public String getDptCity() {
                return dptCity;
            }

            public String getArrCity() {
                return arrCity;
            }

            public String getDptAirport() {
                return dptAirport;
            }

            public String getArrAirport() {
                return arrAirport;
            }

            public String getDptTerminal() {
                return dptTerminal;
            }

            public String getArrTerminal() {
                return arrTerminal;
            }

            public String getActCarrierName() {
                return actCarrierName;
            }

            public String getCarrierName() {
                return carrierName;
            }

            public String getActCarrier() {
                return actCarrier;
            }

            public String getActFlightNum() {
                return actFlightNum;
            }

            public String getActPlaneType() {
                return actPlaneType;
            }

            public boolean isCodeShare() {
                return codeShare;
            }

            public String getChildCabin() {
                return childCabin;
            }

            /**
             * Returns the stored list, not a copy, so adding or removing through it alters this
             * bean.
             */
            public List<String> getStopInfoList() {
                return stopInfoList;
            }

            public void setPlaneCnName(String planeCnName) {
                this.planeCnName = planeCnName;
            }

            public void setCarrier(String carrier) {
                this.carrier = carrier;
            }

            public void setDpt(String dpt) {
                this.dpt = dpt;
            }

            public void setArr(String arr) {
                this.arr = arr;
            }

            public void setDptDate(String dptDate) {
                this.dptDate = dptDate;
            }

            public void setArrDate(String arrDate) {
                this.arrDate = arrDate;
            }

            public void setDptTime(String dptTime) {
                this.dptTime = dptTime;
            }

            public void setArrTime(String arrTime) {
                this.arrTime = arrTime;
            }

            public void setFlightNum(String flightNum) {
                this.flightNum = flightNum;
            }

            public void setCabin(String cabin) {
                this.cabin = cabin;
            }

            public void setAirlineLogo(String airlineLogo) {
                this.airlineLogo = airlineLogo;
            }

            public void setFlightTimes(String flightTimes) {
                this.flightTimes = flightTimes;
            }

            public void setMeal(boolean meal) {
                this.meal = meal;
            }

            public void setPlaneCode(String planeCode) {
                this.planeCode = planeCode;
            }

            public void setStops(int stops) {
                this.stops = stops;
            }

            public void setStopCity(String stopCity) {
                this.stopCity = stopCity;
            }

            public void setStopAirport(String stopAirport) {
                this.stopAirport = stopAirport;
            }

            public void setDptCity(String dptCity) {
                this.dptCity = dptCity;
            }

            public void setArrCity(String arrCity) {
                this.arrCity = arrCity;
            }

            public void setDptAirport(String dptAirport) {
                this.dptAirport = dptAirport;
            }

            public void setArrAirport(String arrAirport) {
                this.arrAirport = arrAirport;
            }

            public void setDptTerminal(String dptTerminal) {
                this.dptTerminal = dptTerminal;
            }

            public void setArrTerminal(String arrTerminal) {
                this.arrTerminal = arrTerminal;
            }

            public void setActCarrierName(String actCarrierName) {
                this.actCarrierName = actCarrierName;
            }

            public void setCarrierName(String carrierName) {
                this.carrierName = carrierName;
            }

            public void setActCarrier(String actCarrier) {
                this.actCarrier = actCarrier;
            }

            public void setActFlightNum(String actFlightNum) {
                this.actFlightNum = actFlightNum;
            }

            public void setActPlaneType(String actPlaneType) {
                this.actPlaneType = actPlaneType;
            }

            public void setCodeShare(boolean codeShare) {
                this.codeShare = codeShare;
            }

            public void setChildCabin(String childCabin) {
                this.childCabin = childCabin;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show up here too.
             */
            public void setStopInfoList(List<String> stopInfoList) {
                this.stopInfoList = stopInfoList;
            }
        }

        /**
         * Every field is a String, including the price-named ones (barePrice, price, basePrice,
         * ticketPirce). They therefore do not share a type with PriceInfoBean's ints, and
         * comparing the two needs parsing that can fail on empty or non-numeric text.
         */
        public static class ExtInfoBean {

            private String barePrice;
            private String price;
            private String tag;
            private String cabin;
            /**
             * wrapperId, clientId, policyId, policyType and qt are opaque Strings, held and
             * returned unchanged.
             */
            private String wrapperId;
            private String clientId;
            private String basePrice;
            private String carrier;
            private String bookingTime;
            private String policyId;
            /**
             * deptTime, startTime and bookingTime are three separate Strings; none is derived from
             * the others or from FlightInfoBean's time fields.
             */
            private String deptTime;
            private String flightNum;
            private String from;
            private String policyType;
            private String flightType;
            private String to;
            private String qt;
            private String startTime;
            /**
             * Accessed through getTicketPirce and setTicketPirce, which match this field's
             * spelling exactly.
             */
            private String ticketPirce;

            public String getBarePrice() {
                return barePrice;
            }

            public String getPrice() {
                return price;
            }

            public String getTag() {
                return tag;
            }

            public String getCabin() {
                return cabin;
            }

            public String getWrapperId() {
                return wrapperId;
            }

            public String getClientId() {
                return clientId;
            }

            public String getBasePrice() {
                return basePrice;
            }

            public String getCarrier() {
                return carrier;
            }

            public String getBookingTime() {
                return bookingTime;
            }

            public String getPolicyId() {
                return policyId;
            }

            public String getDeptTime() {
                return deptTime;
            }

            public String getFlightNum() {
                return flightNum;
            }

            public String getFrom() {
                return from;
            }

            public String getPolicyType() {
                return policyType;
            }

            public String getFlightType() {
                return flightType;
            }

            public String getTo() {
                return to;
            }

            public String getQt() {
                return qt;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTicketPirce() {
                return ticketPirce;
            }

            public void setBarePrice(String barePrice) {
                this.barePrice = barePrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setCabin(String cabin) {
                this.cabin = cabin;
            }

            public void setWrapperId(String wrapperId) {
                this.wrapperId = wrapperId;
            }

            public void setClientId(String clientId) {
                this.clientId = clientId;
            }

            public void setBasePrice(String basePrice) {
                this.basePrice = basePrice;
            }

            public void setCarrier(String carrier) {
                this.carrier = carrier;
            }

            public void setBookingTime(String bookingTime) {
                this.bookingTime = bookingTime;
            }

            public void setPolicyId(String policyId) {
                this.policyId = policyId;
            }

            public void setDeptTime(String deptTime) {
                this.deptTime = deptTime;
            }

            public void setFlightNum(String flightNum) {
                this.flightNum = flightNum;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public void setPolicyType(String policyType) {
                this.policyType = policyType;
            }

            public void setFlightType(String flightType) {
                this.flightType = flightType;
            }

            public void setTo(String to) {
                this.to = to;
            }

            public void setQt(String qt) {
                this.qt = qt;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setTicketPirce(String ticketPirce) {
                this.ticketPirce = ticketPirce;
            }
        }

        /**
         * allowChange, callowChange, canCharge and canRefund are Strings rather than booleans, so
         * their meaning rests on the text supplied; nothing here converts or checks them.
         */
        public static class TgqDataBean {

            private String allowChange;
            /**
             * Free-form text kept separate from the per-entry charges; nothing derives it from
             * tgqPointCharges.
             */
            private String signText;
            private String callowChange;
            private String canCharge;
            private String canRefund;
            /**
             * Entries keep the order in which they were supplied; nothing sorts them by time or
             * removes duplicates.
             */
            private List<TgqPointChargesBean> tgqPointCharges;

            public String getAllowChange() {
                return allowChange;
            }

            public String getSignText() {
                return signText;
            }

            public String getCallowChange() {
                return callowChange;
            }

            public String getCanCharge() {
                return canCharge;
            }

            public String getCanRefund() {
                return canRefund;
            }

            /**
             * Returns the stored list itself, or null if it was never set.
             */
            public List<TgqPointChargesBean> getTgqPointCharges() {
                return tgqPointCharges;
            }

            public void setAllowChange(String allowChange) {
                this.allowChange = allowChange;
            }

            public void setSignText(String signText) {
                this.signText = signText;
            }

            public void setCallowChange(String callowChange) {
                this.callowChange = callowChange;
            }

            public void setCanCharge(String canCharge) {
                this.canCharge = canCharge;
            }

            public void setCanRefund(String canRefund) {
                this.canRefund = canRefund;
            }

            public void setTgqPointCharges(List<TgqPointChargesBean> tgqPointCharges) {
                this.tgqPointCharges = tgqPointCharges;
            }

            /**
             * One list entry: an int time paired with a display string timeText, plus two int
             * fees. Nothing checks that time and timeText agree, and the fees read 0 when unset.
             */
            public static class TgqPointChargesBean {

                /**
                 * Defaults to false, so an entry whose flag was never set reads as not to be
                 * shown.
                 */
                private boolean canShow;
                /**
                 * changeFee and returnFee are ints, so 0 is both the default and a valid stored
                 * fee.
                 */
                private int changeFee;
                private int returnFee;
                /**
                 * Plain int with no unit or range enforced; negative values are stored as given.
                 */
                private int time;
                private String timeText;

                public boolean isCanShow() {
                    return canShow;
                }

                public int getChangeFee() {
                    return changeFee;
                }

                public int getReturnFee() {
                    return returnFee;
                }

                public int getTime() {
                    return time;
                }

                public String getTimeText() {
                    return timeText;
                }

                public void setCanShow(boolean canShow) {
                    this.canShow = canShow;
                }

                public void setChangeFee(int changeFee) {
                    this.changeFee = changeFee;
                }

                public void setReturnFee(int returnFee) {
                    this.returnFee = returnFee;
                }

                public void setTime(int time) {
                    this.time = time;
                }

                public void setTimeText(String timeText) {
                    this.timeText = timeText;
                }
            }
        }

        /**
         * Same shape as TgqDataBean except that callowChange is typed Object and its entry class
         * is a distinct nested TgqPointChargesBean. Although the fields match, a list of one entry
         * type cannot be passed to the other bean's setter, so copying between the two sections
         * must go entry by entry.
         */
        public static class ChildTgqDataBean {

            private String allowChange;
            private String signText;
            /**
             * Typed Object, unlike the String in TgqDataBean, so it may hold any value type.
             */
            private Object callowChange;
            private String canCharge;
            private String canRefund;
            private List<TgqPointChargesBean> tgqPointCharges;

            public String getAllowChange() {
                return allowChange;
            }

            public String getSignText() {
                return signText;
            }

            /**
             * Callers need an instanceof check before casting, since a cast to the wrong type
             * throws ClassCastException.
             */
            public Object getCallowChange() {
                return callowChange;
            }

            public String getCanCharge() {
                return canCharge;
            }

            public String getCanRefund() {
                return canRefund;
            }

            public List<TgqPointChargesBean> getTgqPointCharges() {
                return tgqPointCharges;
            }

            public void setAllowChange(String allowChange) {
                this.allowChange = allowChange;
            }

            public void setSignText(String signText) {
                this.signText = signText;
            }

            /**
             * Accepts any object, or null, without conversion; the value is returned later exactly
             * as stored.
             */
            public void setCallowChange(Object callowChange) {
                this.callowChange = callowChange;
            }

            public void setCanCharge(String canCharge) {
                this.canCharge = canCharge;
            }

            public void setCanRefund(String canRefund) {
                this.canRefund = canRefund;
            }

            public void setTgqPointCharges(List<TgqPointChargesBean> tgqPointCharges) {
                this.tgqPointCharges = tgqPointCharges;
            }

            /**
             * Field-for-field the same as TgqDataBean.TgqPointChargesBean, but a separate type;
             * code written against one does not compile against the other.
             */
            public static class TgqPointChargesBean {

                private boolean canShow;
                private int changeFee;
                private int returnFee;
                private int time;
                private String timeText;

                public boolean isCanShow() {
                    return canShow;
                }

                public int getChangeFee() {
                    return changeFee;
                }

                public int getReturnFee() {
                    return returnFee;
                }

                public int getTime() {
                    return time;
                }

                public String getTimeText() {
                    return timeText;
                }

                public void setCanShow(boolean canShow) {
                    this.canShow = canShow;
                }

                public void setChangeFee(int changeFee) {
                    this.changeFee = changeFee;
                }

                public void setReturnFee(int returnFee) {
                    this.returnFee = returnFee;
                }

                public void setTime(int time) {
                    this.time = time;
                }

                public void setTimeText(String timeText) {
                    this.timeText = timeText;
                }
            }
        }

        /**
         * Holds a single infant rule String beside two lists of rule Strings; each may be null on
         * its own.
         */
        public static class BaggageInfoBean {

            /**
             * One String, unlike the two list-valued rules below, so it cannot hold several
             * entries as separate items.
             */
            private String infantBaggageRule;
            /**
             * cabinBaggageRule and checkedBaggageRule are stored by reference and returned
             * unchanged, in the order supplied.
             */
            private List<String> cabinBaggageRule;
            private List<String> checkedBaggageRule;

            public String getInfantBaggageRule() {
                return infantBaggageRule;
            }

            public List<String> getCabinBaggageRule() {
                return cabinBaggageRule;
            }

            public List<String> getCheckedBaggageRule() {
                return checkedBaggageRule;
            }

            public void setInfantBaggageRule(String infantBaggageRule) {
                this.infantBaggageRule = infantBaggageRule;
            }

            public void setCabinBaggageRule(List<String> cabinBaggageRule) {
                this.cabinBaggageRule = cabinBaggageRule;
            }

            public void setCheckedBaggageRule(List<String> checkedBaggageRule) {
                this.checkedBaggageRule = checkedBaggageRule;
            }
        }

        /**
         * Every value is text: cardType and ageScope are Strings and passengerNum is a list of
         * Strings, so any range or count check needs parsing.
         */
        public static class SpecialProductRuleBean {

            private String cardType;
            private String ageScope;
            /**
             * Listed as Strings rather than ints, so numeric comparisons need parsing that throws
             * NumberFormatException on non-numeric entries.
             */
            private List<String> passengerNum;

            public String getCardType() {
                return cardType;
            }

            public String getAgeScope() {
                return ageScope;
            }

            public List<String> getPassengerNum() {
                return passengerNum;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public void setAgeScope(String ageScope) {
                this.ageScope = ageScope;
            }

            /**
             * Stores the given list reference; passing null leaves getPassengerNum returning null.
             */
            public void setPassengerNum(List<String> passengerNum) {
                this.passengerNum = passengerNum;
            }
        }
    }
}

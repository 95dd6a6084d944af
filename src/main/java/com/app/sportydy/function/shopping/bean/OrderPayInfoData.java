/*
 * Holds the pay info response for one or more shop orders: an error code and message, plus a data
 * block with the goods, order numbers, five price totals, a pay countdown, a match flag, and the
 * delivery, contact, contestant, traveller and travel detail data. Every field is plain, with a
 * getter and a setter; nothing computes a total or checks that the parts agree, and each nested
 * block is null until set.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;

/**
 * What is to be paid for one or more shop orders: the goods, the price breakdown, and the address,
 * contact, contestant or travellers of the orders.
 */
public class OrderPayInfoData {

    /**
     * The data block is null until set; the error code and message sit beside it at the top level.
     */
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

    /**
     * One data block can cover several orders, which is why the order numbers form a list while
     * the totals and the address, contact and passenger blocks appear once.
     */
    public static class DataBean {

        /**
         * Goods use their own row type rather than OrderGood, so they carry no id, detail type or
         * service line.
         */
        private List<OrderGoodsBean> orderGoods;
        /**
         * This holds order numbers only, with no ids, unlike the submit and membership responses,
         * which carry both.
         */
        private List<String> orderSns;
        /**
         * The totals are floats while each goods price is text, so summing the goods to compare
         * with the totals needs parsing first; nothing here relates the five totals to one
         * another.
         */
        private float totalGoodsPrice;
        private float totalFreightPrice;
        private float totalDiscountPrice;
        private float totalVoucherPrice;
        private float totalActualPrice;
        /**
         * Seconds left to pay.
         */
        private int needPayRemaining;
        /**
         * 1 for a match order.
         */
        private int isMatch;
        /**
         * The address and consignee blocks overlap: both carry a name and a mobile number, and
         * only the address block adds an address line.
         */
        private AddressInfo addressInfo;
        private ConsigneeInfo consigneeInfo;
        /**
         * The contestant and passenger blocks are two wrapper types with the same single
         * ExternalBean field, so either one can carry a contestant, passengers or both, depending
         * on what the response fills.
         */
        private ContestantExternalInfo contestantInfo;
        private PassengerInfo passengerInfo;
        /**
         * This is the same TravelDetailBean type the cart settlement data carries.
         */
        private TravelDetailBean travelDetail;

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
            this.orderGoods = orderGoods;
        }

        public List<String> getOrderSns() {
            return orderSns;
        }

        public void setOrderSns(List<String> orderSns) {
            this.orderSns = orderSns;
        }

        public float getTotalGoodsPrice() {
            return totalGoodsPrice;
        }

        public void setTotalGoodsPrice(float totalGoodsPrice) {
            this.totalGoodsPrice = totalGoodsPrice;
        }

        public float getTotalFreightPrice() {
            return totalFreightPrice;
        }

        public void setTotalFreightPrice(float totalFreightPrice) {
            this.totalFreightPrice = totalFreightPrice;
        }

        public float getTotalDiscountPrice() {
            return totalDiscountPrice;
        }

        public void setTotalDiscountPrice(float totalDiscountPrice) {
            this.totalDiscountPrice = totalDiscountPrice;
        }

        public float getTotalVoucherPrice() {
            return totalVoucherPrice;
        }

        public void setTotalVoucherPrice(float totalVoucherPrice) {
            this.totalVoucherPrice = totalVoucherPrice;
        }

        public float getTotalActualPrice() {
            return totalActualPrice;
        }

        public void setTotalActualPrice(float totalActualPrice) {
            this.totalActualPrice = totalActualPrice;
        }

        public int getNeedPayRemaining() {
            return needPayRemaining;
        }

        public void setNeedPayRemaining(int needPayRemaining) {
            this.needPayRemaining = needPayRemaining;
        }

        /**
         * Returned as the raw int; nothing here maps it to a boolean, so code testing for a match
         * compares it against 1.
         */
        public int getIsMatch() {
            return isMatch;
        }

        public void setIsMatch(int isMatch) {
            this.isMatch = isMatch;
        }

        public AddressInfo getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(AddressInfo addressInfo) {
            this.addressInfo = addressInfo;
        }

        public ConsigneeInfo getConsigneeInfo() {
            return consigneeInfo;
        }

        public void setConsigneeInfo(ConsigneeInfo consigneeInfo) {
            this.consigneeInfo = consigneeInfo;
        }

        public ContestantExternalInfo getContestantInfo() {
            return contestantInfo;
        }

        public void setContestantInfo(ContestantExternalInfo contestantInfo) {
            this.contestantInfo = contestantInfo;
        }

        public PassengerInfo getPassengerInfo() {
            return passengerInfo;
        }

        public void setPassengerInfo(PassengerInfo passengerInfo) {
            this.passengerInfo = passengerInfo;
        }

        public TravelDetailBean getTravelDetail() {
            return travelDetail;
        }

        public void setTravelDetail(TravelDetailBean travelDetail) {
            this.travelDetail = travelDetail;
        }

        /**
         * A goods row of the pay page, holding the name, picture, price text, quantity, date and
         * chosen specifications, each passed through as received.
         */
        public static class OrderGoodsBean {

            private String goodsName;
            private String picUrl;
            private String price;
            private int number;
            private String scheduledDate;
            private List<SpecificationsBean> specifications;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getScheduledDate() {
                return scheduledDate;
            }

            public void setScheduledDate(String scheduledDate) {
                this.scheduledDate = scheduledDate;
            }

            public List<SpecificationsBean> getSpecifications() {
                return specifications;
            }

            public void setSpecifications(List<SpecificationsBean> specifications) {
                this.specifications = specifications;
            }

            /**
             * This is a third name and value pair type, distinct from the ones in OrderGood and
             * OrderGoodBean despite having the same fields, so lists of one cannot be assigned to
             * another without copying.
             */
            public static class SpecificationsBean {

                private String specification;
                private String value;

                public String getSpecification() {
                    return specification;
                }

                public void setSpecification(String specification) {
                    this.specification = specification;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * A delivery destination holding the receiver's name, mobile number and address, each as a
         * single text field rather than split into parts.
         */
        public static class AddressInfo {

            private String consignee;
            private String mobile;
            private String address;

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * A contact holding a name and a mobile number but no address.
         */
        public static class ConsigneeInfo {

            private String consignee;
            private String mobile;

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * Wraps ExternalBean in the same shape as PassengerInfo; the two differ only by type name.
         */
        public static class ContestantExternalInfo {

            /**
             * The wrapped block is null until set, and the contestant or passengers are read
             * through it.
             */
            private ExternalBean external;

            public ExternalBean getExternal() {
                return external;
            }

            public void setExternal(ExternalBean external) {
                this.external = external;
            }
        }

        /**
         * The extra data of an order: its contestant or its passengers.
         */
        public static class ExternalBean {

            /**
             * Contestant and passengers are independent fields, so both, one or neither may be
             * set, and passengers is null rather than empty until set.
             */
            private ContestantInfo contestant;
            private List<PassengerBean> passengers;

            public ContestantInfo getContestant() {
                return contestant;
            }

            public void setContestant(ContestantInfo contestant) {
                this.contestant = contestant;
            }

            public List<PassengerBean> getPassengers() {
                return passengers;
            }

            public void setPassengers(List<PassengerBean> passengers) {
                this.passengers = passengers;
            }

            /**
             * One traveller, with a name and an identity number held as text, so leading zeros and
             * letters in the number are kept.
             */
            public static class PassengerBean {

                private String name;
                private String identityNo;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIdentityNo() {
                    return identityNo;
                }

                public void setIdentityNo(String identityNo) {
                    this.identityNo = identityNo;
                }
            }
        }

        /**
         * Has the same single external field as ContestantExternalInfo; DataBean keeps one of each
         * wrapper as a separate field.
         */
        public static class PassengerInfo {

            private ExternalBean external;

            public ExternalBean getExternal() {
                return external;
            }

            public void setExternal(ExternalBean external) {
                this.external = external;
            }
        }
    }
}

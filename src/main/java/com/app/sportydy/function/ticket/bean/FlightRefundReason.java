/*
 * Holds refund information for an order under an error number, an error message and a DataBean
 * payload. The payload says whether a refund is allowed and names the order by int id and by
 * string number. It also lists the passengers and the reasons that can be chosen. Of these types
 * only ReasonBean implements Serializable, so reason objects can be written with Java
 * serialization on their own.
 */
package com.app.sportydy.function.ticket.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FlightRefundReason {

    private DataBean data;
    private String errmsg;
    private int errno;

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public static class DataBean {

        /**
         * canRefund starts false, so a payload whose flag was never set reads as refund not
         * allowed.
         */
        private boolean canRefund;
        private int orderId;
        /**
         * passengerIds is a single string kept beside the passengers list, and nothing here keeps
         * the two in step.
         */
        private String passengerIds;
        private String qnrOrderNo;
        private List<PassengersBean> passengers;
        private List<ReasonBean> reason;

        public boolean isCanRefund() {
            return canRefund;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getPassengerIds() {
            return passengerIds;
        }

        public String getQnrOrderNo() {
            return qnrOrderNo;
        }

        public List<PassengersBean> getPassengers() {
            return passengers;
        }

        public List<ReasonBean> getReason() {
            return reason;
        }

        public void setCanRefund(boolean canRefund) {
            this.canRefund = canRefund;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPassengerIds(String passengerIds) {
            this.passengerIds = passengerIds;
        }

        public void setQnrOrderNo(String qnrOrderNo) {
            this.qnrOrderNo = qnrOrderNo;
        }

        public void setPassengers(List<PassengersBean> passengers) {
            this.passengers = passengers;
        }

        public void setReason(List<ReasonBean> reason) {
            this.reason = reason;
        }

        public static class PassengersBean {

            /**
             * Maps string keys to Integer values. A lookup on an absent key returns null, and
             * unboxing that null into an int throws NullPointerException.
             */
            private Map<String, Integer> codeMap;
            private String name;
            private int passengerId;
            private String ticketNum;

            public Map<String, Integer> getCodeMap() {
                return codeMap;
            }

            public String getName() {
                return name;
            }

            public int getPassengerId() {
                return passengerId;
            }

            public String getTicketNum() {
                return ticketNum;
            }

            public void setCodeMap(Map<String, Integer> codeMap) {
                this.codeMap = codeMap;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPassengerId(int passengerId) {
                this.passengerId = passengerId;
            }

            public void setTicketNum(String ticketNum) {
                this.ticketNum = ticketNum;
            }
        }

        /**
         * Static nested, so serializing a ReasonBean does not require the enclosing DataBean or
         * FlightRefundReason to be Serializable.
         */
        public static class ReasonBean implements Serializable {

            /**
             * code is a bare int whose meanings are not defined here, while msg and refundText are
             * separate strings that are set independently.
             */
            private int code;
            private String msg;
            private boolean needTpUpload;
            private String refundText;
            private boolean will;
            /**
             * isSelect is written by setSelect and read by isSelect rather than by accessors built
             * from the field name, and it starts false for each new object.
             */
            private boolean isSelect;

            public int getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }

            public boolean isNeedTpUpload() {
                return needTpUpload;
            }

            public String getRefundText() {
                return refundText;
            }

            public boolean isWill() {
                return will;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setNeedTpUpload(boolean needTpUpload) {
                this.needTpUpload = needTpUpload;
            }

            public void setRefundText(String refundText) {
                this.refundText = refundText;
            }

            public void setWill(boolean will) {
                this.will = will;
            }

            /**
             * Setting the flag on one reason does not clear it on the others, so any single-choice
             * rule across the reason list has to be kept by the caller.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public boolean isSelect() {
                return isSelect;
            }
        }
    }
}

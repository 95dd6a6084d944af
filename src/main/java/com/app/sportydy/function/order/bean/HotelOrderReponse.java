/*
 * Response bean for one page of the hotel order list: a status pair plus a ResultBean whose items
 * list holds one ItemsBean per order. ItemsBean carries a subset of the detail bean's fields. It
 * has no contact, creation time, free-cancel time or paid-cancel flag, so a list row can offer
 * delete and unpaid-cancel but not a refund.
 */
package com.app.sportydy.function.order.bean;

import java.util.List;

/**
 * One page of the user's hotel orders: success and message carry the status.
 */
public class HotelOrderReponse {

    private String message;
    /**
     * Stays null unless the reply sets it, and items can be null the same way.
     */
    private ResultBean result;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ResultBean {

        /**
         * Holds one entry per order in the order the reply gives. An empty page and a missing list
         * are different cases: empty versus null.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One hotel order. status 0 awaits payment; 10, 20, 50 and 51 can be booked again. isDelete
         * and isNotPayCancel offer the delete and cancel actions. The dates read yyyy-MM-dd.
         */
        public static class ItemsBean {

            private String checkInDate;
            private String checkOutDate;
            private String hotelAddress;
            /**
             * An int here and in the detail bean, so the same hotel id can be carried from a row
             * to the rebook flow.
             */
            private int hotelId;
            private String hotelImageUrl;
            private String hotelName;
            /**
             * The delete flag is named like the detail bean's, and its getter likewise reads
             * isIsDelete.
             */
            private boolean isDelete;
            private boolean isNotPayCancel;
            private int numOfRooms;
            private String orderNo;
            /**
             * A float price, with the same precision limit of about seven significant digits as in
             * the detail bean.
             */
            private float orderPrice;
            /**
             * Same coding as in the detail bean: 2 means breakfast is included.
             */
            private int roomBreakfastType;
            private String roomName;
            private int status;
            /**
             * Display text for the status, kept apart from the numeric status that decides which
             * buttons apply.
             */
            private String statusText;

            public String getCheckInDate() {
                return checkInDate;
            }

            public void setCheckInDate(String checkInDate) {
                this.checkInDate = checkInDate;
            }

            public String getCheckOutDate() {
                return checkOutDate;
            }

            public void setCheckOutDate(String checkOutDate) {
                this.checkOutDate = checkOutDate;
            }

            public String getHotelAddress() {
                return hotelAddress;
            }

            public void setHotelAddress(String hotelAddress) {
                this.hotelAddress = hotelAddress;
            }

            public int getHotelId() {
                return hotelId;
            }

            public void setHotelId(int hotelId) {
                this.hotelId = hotelId;
            }

            public String getHotelImageUrl() {
                return hotelImageUrl;
            }

            public void setHotelImageUrl(String hotelImageUrl) {
                this.hotelImageUrl = hotelImageUrl;
            }

            public String getHotelName() {
                return hotelName;
            }

            public void setHotelName(String hotelName) {
                this.hotelName = hotelName;
            }

            public boolean isIsDelete() {
                return isDelete;
            }

            public void setIsDelete(boolean isDelete) {
                this.isDelete = isDelete;
            }

            public boolean isIsNotPayCancel() {
                return isNotPayCancel;
            }

            public void setIsNotPayCancel(boolean isNotPayCancel) {
                this.isNotPayCancel = isNotPayCancel;
            }

            public int getNumOfRooms() {
                return numOfRooms;
            }

            public void setNumOfRooms(int numOfRooms) {
                this.numOfRooms = numOfRooms;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public float getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(float orderPrice) {
                this.orderPrice = orderPrice;
            }

            public int getRoomBreakfastType() {
                return roomBreakfastType;
            }

            public void setRoomBreakfastType(int roomBreakfastType) {
                this.roomBreakfastType = roomBreakfastType;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }
        }
    }
}

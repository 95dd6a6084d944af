/*
 * Response bean for the order detail request: a status pair plus one ResultBean.
 * HotelOrderDetailsActivity reads result to fill its views and keeps it as the current order. Part
 * of it is copied into a PayRoomData for the pay screen, and the hotel name and price are passed
 * on to the paid-cancel screen.
 */
package com.app.sportydy.function.order.bean;

/**
 * A hotel order's detail: success and message carry the status, result the order.
 */
public class HotelOrderDetailsData {

    private String message;
    /**
     * Null when the reply carries no order; the detail screen then leaves its views and its kept
     * order untouched.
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

    /**
     * One hotel order, as the list shows it plus the contact and the booking times. status 0 awaits
     * payment; isNotPayCancel, isPayCancel and isDelete offer the cancel, paid-cancel and delete
     * actions. The stay dates read yyyy-MM-dd.
     */
    public static class ResultBean {

        private String orderNo;
        /**
         * Decides two buttons in the detail screen: 0 shows pay, and 10, 20, 50 or 51 show rebook.
         * statusText is displayed exactly as given.
         */
        private int status;
        private String statusText;
        /**
         * Sent as a string extra when booking the same hotel again.
         */
        private int hotelId;
        private String hotelName;
        private String hotelAddress;
        private String hotelImageUrl;
        private String roomName;
        /**
         * Only 2 is shown as breakfast included; any other value, 0 included, reads as no
         * breakfast.
         */
        private int roomBreakfastType;
        /**
         * Parsed as yyyy-MM-dd together with checkOutDate. The stay line is filled only when both
         * are non-empty.
         */
        private String checkInDate;
        private String checkOutDate;
        /**
         * Shown after the night count as the number of rooms, and copied into the pay bean.
         */
        private int numOfRooms;
        /**
         * A float, which holds about seven significant digits. The screen shows its string form
         * through trimDecimalZeros, and the pay bean copies it unchanged.
         */
        private float orderPrice;
        private String contactName;
        private String contactPhone;
        /**
         * Shown as given, without parsing.
         */
        private String createTime;
        /**
         * Read as yyyy-MM-dd HH:mm. An empty value hides the free-cancel line, and a time already
         * past turns that line into not cancellable.
         */
        private String freeCancelTime;
        /**
         * Shows the cancel button, which asks for confirmation, for an unpaid order.
         */
        private boolean isNotPayCancel;
        /**
         * Shows the button that requests a refund and then opens the paid-cancel screen.
         */
        private boolean isPayCancel;
        /**
         * Shows the delete button, which also asks for confirmation.
         */
        private boolean isDelete;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public int getHotelId() {
            return hotelId;
        }

        public void setHotelId(int hotelId) {
            this.hotelId = hotelId;
        }

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public String getHotelAddress() {
            return hotelAddress;
        }

        public void setHotelAddress(String hotelAddress) {
            this.hotelAddress = hotelAddress;
        }

        public String getHotelImageUrl() {
            return hotelImageUrl;
        }

        public void setHotelImageUrl(String hotelImageUrl) {
            this.hotelImageUrl = hotelImageUrl;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public int getRoomBreakfastType() {
            return roomBreakfastType;
        }

        public void setRoomBreakfastType(int roomBreakfastType) {
            this.roomBreakfastType = roomBreakfastType;
        }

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

        public int getNumOfRooms() {
            return numOfRooms;
        }

        public void setNumOfRooms(int numOfRooms) {
            this.numOfRooms = numOfRooms;
        }

        public float getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(float orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFreeCancelTime() {
            return freeCancelTime;
        }

        public void setFreeCancelTime(String freeCancelTime) {
            this.freeCancelTime = freeCancelTime;
        }

        /**
         * Getters are named isIs… because each field name already starts with is; the detail
         * screen calls them by these names.
         */
        public boolean isIsNotPayCancel() {
            return isNotPayCancel;
        }

        public void setIsNotPayCancel(boolean isNotPayCancel) {
            this.isNotPayCancel = isNotPayCancel;
        }

        public boolean isIsPayCancel() {
            return isPayCancel;
        }

        public void setIsPayCancel(boolean isPayCancel) {
            this.isPayCancel = isPayCancel;
        }

        public boolean isIsDelete() {
            return isDelete;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }
    }
}

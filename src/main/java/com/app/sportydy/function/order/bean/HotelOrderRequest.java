/*
 * Request body for the hotel order list: pageNo and pageSize choose the page, and sort and status
 * filter it as strings.
 */
package com.app.sportydy.function.order.bean;

/**
 * Filter and page of the hotel order list.
 */
public class HotelOrderRequest {

    /**
     * Both ints start at 0 until set, and the strings start as null.
     */
    private int pageNo;
    private int pageSize;
    private String sort;
    private String status;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

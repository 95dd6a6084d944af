/*
 * Wraps the room detail reply: a status flag with its message, and a nested Result holding two
 * lists of strings. RoomDetailDialogFragment reads result, feeds imageList to its photo strip and
 * turns each attributeList text into a RoomAttributeData label. A null result or a null list
 * leaves that part of the dialog as it was.
 */
package com.app.sportydy.function.hotel.bean;

import java.util.List;

/**
 * A room's detail: success and message carry the status.
 */
public class RoomInfoData {

    private String message;
    /**
     * A primitive, so it reads false until set.
     */
    private boolean success;
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The room's photos (urls) and its attributes as display texts, e.g. "25㎡" or "有窗".
     */
    public static class Result {
        private List<String> imageList;
        private List<String> attributeList;

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public List<String> getAttributeList() {
            return attributeList;
        }

        public void setAttributeList(List<String> attributeList) {
            this.attributeList = attributeList;
        }
    }
}

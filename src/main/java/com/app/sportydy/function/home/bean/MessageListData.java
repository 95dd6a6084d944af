/*
 * Models one page of user messages: a status pair and a list of entries, each with text fields, a
 * read flag, a type, an id and an attached JumpBean. The class only stores what it is given;
 * nothing here changes readStatus or pages through results.
 */
package com.app.sportydy.function.home.bean;

import com.app.sportydy.function.jump.JumpBean;

import java.util.List;

/**
 * One page of the user's messages: errno 0 means success.
 */
public class MessageListData {

    private List<DataBean> data;
    private String errmsg;
    private int errno;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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
     * One message. readStatus 0 is unread; type 1 is a payment message.
     */
    public static class DataBean {

        private String addTime;
        private String content;
        /**
         * An int flag, so a message whose status was never set reads as 0, which counts as unread
         * under the class's convention.
         */
        private int readStatus;
        private String title;
        private int type;
        /**
         * Held as an int that defaults to 0 when unset, so 0 cannot tell a missing id from a real
         * one.
         */
        private int userMessageId;
        /**
         * Held as a JumpBean reference rather than a string, so the jump data stays structured; it
         * is null when none is set.
         */
        private JumpBean jsonbody;

        public int getUserMessageId() {
            return userMessageId;
        }

        public void setUserMessageId(int userMessageId) {
            this.userMessageId = userMessageId;
        }

        public JumpBean getJsonbody() {
            return jsonbody;
        }

        public void setJsonbody(JumpBean jsonbody) {
            this.jsonbody = jsonbody;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

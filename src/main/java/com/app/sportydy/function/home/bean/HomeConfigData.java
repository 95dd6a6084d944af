/*
 * Models the home-page configuration response: a success flag with a message, and a result holding
 * two image strings and two lists of icon entries. Unlike the errno-based responses in this
 * package, status here is a boolean, so a fresh instance reads as not successful until success is
 * set to true. Every field is only stored and returned, with no validation.
 */
package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * Home page configuration: success and message carry the status.
 */
public class HomeConfigData {

    private String message;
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
     * The two background images and the two rows of icon entries.
     */
    public static class ResultBean {

        /**
         * Both background values are plain strings; nothing here checks that either is present or
         * well formed.
         */
        private String bgimage;
        private String bgimage2;
        /**
         * The two rows are separate lists of the same ItemBean type, held by reference; either is
         * null if never set.
         */
        private List<ItemBean> first;
        private List<ItemBean> second;

        public String getBgimage() {
            return bgimage;
        }

        public void setBgimage(String bgimage) {
            this.bgimage = bgimage;
        }

        public String getBgimage2() {
            return bgimage2;
        }

        public void setBgimage2(String bgimage2) {
            this.bgimage2 = bgimage2;
        }

        public List<ItemBean> getFirst() {
            return first;
        }

        public void setFirst(List<ItemBean> first) {
            this.first = first;
        }

        public List<ItemBean> getSecond() {
            return second;
        }

        public void setSecond(List<ItemBean> second) {
            this.second = second;
        }

        /**
         * One icon entry; forward is the in-app jump target.
         */
        public static class ItemBean {

            /**
             * Kept as an uninterpreted string that this class does not resolve.
             */
            private String forward;
            /**
             * An int, so an entry with no id reads as 0 rather than null.
             */
            private int id;
            private String name;
            private String url;

            public String getForward() {
                return forward;
            }

            public void setForward(String forward) {
                this.forward = forward;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

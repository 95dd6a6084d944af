/*
 * Holds an advert list response. success and message give the status, and result has one entry per
 * advert. Each advert has an id, a name, text content, a url and a link that serves as the in-app
 * jump target.
 */
package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * Advert list: success and message carry the status, result the adverts.
 */
public class AdvertInfoData {

    private String message;
    private List<ResultBean> result;
    /**
     * A boolean that starts false, so a flag that is never set reads as failure.
     */
    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One advert. link is the in-app jump target (JumpBean.forward).
     */
    public static class ResultBean {

        private String content;
        private int id;
        /**
         * link is separate from url. Because it goes to JumpBean.forward, it need not be a web
         * address.
         */
        private String link;
        private String name;
        /**
         * Kept as the string received; this class does not check or build it.
         */
        private String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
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

/*
 * Models the lucky-draw entry response: a status pair and a data holder with the switch, an id, an
 * image string, a title and content text. Every field is only stored and returned; whether the
 * entry shows is left to whoever reads isLuckdrawSwitch.
 */
package com.app.sportydy.function.home.bean;

/**
 * The lucky-draw entry on the home page: errno 0 means success.
 */
public class LuckDrawData {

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
     * isLuckdrawSwitch turns the entry on; showPicUrl is its image, a .gif is animated.
     */
    public static class DataBean {

        private String content;
        /**
         * Defaults to false, so a response that never sets it leaves the entry off.
         */
        private boolean isLuckdrawSwitch;
        private int luckdrawId;
        private String showPicUrl;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Under JavaBeans naming, this getter and setLuckdrawSwitch describe a property called
         * luckdrawSwitch, while the field is named isLuckdrawSwitch. Renaming one side alone
         * changes what reflection-based tools see.
         */
        public boolean isLuckdrawSwitch() {
            return isLuckdrawSwitch;
        }

        public void setLuckdrawSwitch(boolean isLuckdrawSwitch) {
            this.isLuckdrawSwitch = isLuckdrawSwitch;
        }

        public int getLuckdrawId() {
            return luckdrawId;
        }

        public void setLuckdrawId(int luckdrawId) {
            this.luckdrawId = luckdrawId;
        }

        public String getShowPicUrl() {
            return showPicUrl;
        }

        public void setShowPicUrl(String showPicUrl) {
            this.showPicUrl = showPicUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

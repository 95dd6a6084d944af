/*
 * Models grouped match goods: a success flag, a message and a list of groups, each holding only a
 * product list of the shared ProductDataBean type.
 */
package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * Match goods grouped: success and message carry the status.
 */
public class MatchInfoData {

    private String message;
    private List<ResultBean> result;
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
     * Unlike HomeGoodData's groups, a group here has no id or name, so groups can only be told
     * apart by their position in the list.
     */
    public static class ResultBean {

        private List<ProductDataBean> goods;

        public List<ProductDataBean> getGoods() {
            return goods;
        }

        public void setGoods(List<ProductDataBean> goods) {
            this.goods = goods;
        }
    }
}

/*
 * Models goods grouped by category: a success flag and message, and a list of categories, each
 * with an id, a name and its own product list. Products use the shared ProductDataBean type, the
 * same item shape as in this package's search, match and category-page responses.
 */
package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * Goods grouped by category: success and message carry the status.
 */
public class HomeGoodData {

    private String message;
    /**
     * Categories keep the order of the list as set; nothing sorts or removes duplicates by id.
     */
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
     * One category (id, name) with its goods.
     */
    public static class ResultBean {

        /**
         * Each category holds its own list reference, so readers must handle both a null list and
         * an empty one.
         */
        private List<ProductDataBean> goods;
        private int id;
        private String name;

        public List<ProductDataBean> getGoods() {
            return goods;
        }

        public void setGoods(List<ProductDataBean> goods) {
            this.goods = goods;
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
    }
}

/*
 * Carries the cart-list response: a status code and message, and a data object with the cart
 * grouped by brand plus its totals. Each BrandCartgoodsBean holds its goods rows and gives them to
 * the adapter as child nodes. CartTotalBean holds counts and the checked amount for the whole
 * cart.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;

public class CartListData {

    private DataBean data;
    private String errmsg;
    /**
     * An int here, while the brand response keeps its code as text.
     */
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

    public static class DataBean {

        /**
         * The brand groups, each carrying its own goods rows.
         */
        private List<BrandCartgoodsBean> brandCartgoods;
        private CartTotalBean cartTotal;

        public List<BrandCartgoodsBean> getBrandCartgoods() {
            return brandCartgoods;
        }

        public void setBrandCartgoods(List<BrandCartgoodsBean> brandCartgoods) {
            this.brandCartgoods = brandCartgoods;
        }

        public CartTotalBean getCartTotal() {
            return cartTotal;
        }

        public void setCartTotal(CartTotalBean cartTotal) {
            this.cartTotal = cartTotal;
        }

        /**
         * Cart totals as the response sends them: the count of all goods, the count of checked
         * goods, and the checked amount.
         */
        public static class CartTotalBean {

            private int goodsCount;
            private int checkedGoodsCount;
            /**
             * The amount is a double, while the price of each row is a string, so comparing them
             * needs a parse.
             */
            private double checkedGoodsAmount;

            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public int getCheckedGoodsCount() {
                return checkedGoodsCount;
            }

            public void setCheckedGoodsCount(int checkedGoodsCount) {
                this.checkedGoodsCount = checkedGoodsCount;
            }

            public double getCheckedGoodsAmount() {
                return checkedGoodsAmount;
            }

            public void setCheckedGoodsAmount(double checkedGoodsAmount) {
                this.checkedGoodsAmount = checkedGoodsAmount;
            }
        }
    }
}

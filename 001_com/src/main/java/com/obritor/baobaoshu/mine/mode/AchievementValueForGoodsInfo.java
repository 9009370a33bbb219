/*
 * Models the goods reply as a tree: the top level holds the score and one ProductListBean, which
 * holds two lists of items, each with an id, a price and a face value. HuafeiBean and
 * LiouliangBean have identical fields but are separate types, so code that handles both lists must
 * treat each type on its own. Every value is a string, and no field has a default, so an unset
 * list or holder is null.
 */
package com.obritor.baobaoshu.mine.mode;

import java.util.List;

/**
 * The user's score and the goods it buys: phone credit (huafei) and data (liouliang)
 * vouchers, each with its score price (total) and face value (num).
 */
public class AchievementValueForGoodsInfo {

    /**
     * Text like the prices below; parse both before comparing, since as strings "100" sorts before
     * "20".
     */
    private String integral;
    private ProductListBean product_list;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public ProductListBean getProduct_list() {
        return product_list;
    }

    public void setProduct_list(ProductListBean product_list) {
        this.product_list = product_list;
    }

    /**
     * Owned by the outer object; either list may be null because nothing here gives it a default.
     */
    public static class ProductListBean {

        private List<HuafeiBean> huafei;
        private List<LiouliangBean> liouliang;

        public List<HuafeiBean> getHuafei() {
            return huafei;
        }

        public void setHuafei(List<HuafeiBean> huafei) {
            this.huafei = huafei;
        }

        public List<LiouliangBean> getLiouliang() {
            return liouliang;
        }

        public void setLiouliang(List<LiouliangBean> liouliang) {
            this.liouliang = liouliang;
        }

        /**
         * Has no type link to LiouliangBean even though the fields match, so a method written for
         * one cannot take the other.
         */
        public static class HuafeiBean {

            private String id;
            private String total;
            private String num;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        public static class LiouliangBean {

            private String id;
            private String total;
            private String num;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}

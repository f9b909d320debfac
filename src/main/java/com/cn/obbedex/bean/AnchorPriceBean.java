/*
 * The price sits under data; getData is null when the answer has no data object.
 */
package com.cn.obbedex.bean;

/**
 * Answer with an anchor's price per minute of a call.
 */
public class AnchorPriceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int price;

        public int getPrice() {
            return price;
        }
    }
}

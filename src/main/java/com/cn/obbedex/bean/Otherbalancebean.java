/*
 * Wraps another user's balance and total spending under data, both as longs that read 0 when
 * absent; data itself is null when the response carries none.
 */
package com.cn.obbedex.bean;

/**
 * Answer of account/balance/other: another user's balance and total spending.
 */
public class Otherbalancebean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long balance;
        private long sumOutcome;

        public long getBalance() {
            return balance;
        }

        public long getSumOutcome() {
            return sumOutcome;
        }
    }
}

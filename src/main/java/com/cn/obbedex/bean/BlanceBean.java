/*
 * Reads only the balance from the same answer as BalanceBean; Gson skips the other fields.
 */
package com.cn.obbedex.bean;

/**
 * Answer of account/balance as read by the gift screens.
 */
public class BlanceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int balance;

        public int getBalance() {
            return balance;
        }
    }
}

/*
 * The balance figures sit under data; getData is null when the answer has no data object.
 */
package com.cn.obbedex.bean;

/**
 * Answer of account/balance for the wallet and profile screens.
 */
public class BalanceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int balance;
        /**
         * A long, unlike the int fields beside it, so it can hold values beyond int range.
         */
        private long sumOutcome;
        private int withdrawCashAmount;

        public int getBalance() {
            return balance;
        }

        public long getSumOutcome() {
            return sumOutcome;
        }

        public int getWithdrawCashAmount() {
            return withdrawCashAmount;
        }
    }
}

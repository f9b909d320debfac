/*
 * Holds the saved withdraw account under data, next to a response code.
 */
package com.cn.obbedex.bean;

/**
 * Answer with the withdraw account the user saved last (bank, PayPal, ...).
 */
public class WithDrawMessageBean {
    /**
     * code is kept next to data so a caller can tell a failed answer from an empty one; data may
     * be null.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every field is text. Fields that do not apply to the chosen payMethod come back null.
     */
    public static class DataBean {
        private String payMethod;
        private String account;
        private String userName;
        private String idNo;
        private String bankName;
        private String headBankName;
        private String contact;

        public String getPayMethod() {
            return payMethod;
        }

        public String getAccount() {
            return account;
        }

        public String getUserName() {
            return userName;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getHeadBankName() {
            return headBankName;
        }

        public String getContact() {
            return contact;
        }
    }
}

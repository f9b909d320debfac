/*
 * Holds a three-level order reply. The top level keeps a numeric code and two untyped values, msg
 * and detail; DataBean keeps an order number, a product id and a PayParamBean; and PayParamBean
 * keeps a flat set of payment parameters. Every getter and setter passes its value through
 * untouched, so a missing data or payParam comes back as null and must be checked before chaining
 * getData().getPayParam().
 */
package com.cn.obbedex.bean;

public class RechargeOrderBean {

    /**
     * msg and detail are typed Object, so they may hold a string, a number or a nested structure;
     * check the type with instanceof before casting.
     */
    private Object msg;
    private int code;
    private DataBean data;
    private Object detail;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    /**
     * Declared static, so an instance needs no enclosing RechargeOrderBean and can be built and
     * filled on its own.
     */
    public static class DataBean {

        private String orderNo;
        private PayParamBean payParam;
        private String productId;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public PayParamBean getPayParam() {
            return payParam;
        }

        public void setPayParam(PayParamBean payParam) {
            this.payParam = payParam;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public static class PayParamBean {

            /**
             * The fields use upper-case names with underscores, and the accessors repeat them
             * exactly. A mapper that matches keys by field or property name relies on this
             * spelling, so renaming a field changes the key it maps to.
             */
            private String INDUSTRY_TYPE_ID;
            private String WEBSITE;
            private String CALLBACK_URL;
            private String CHECKSUMHASH;
            private String CHANNEL_ID;
            private String ORDER_ID;
            private String MID;
            /**
             * MOBILE_NO and EMAIL are Object rather than String like their neighbours, so they may
             * hold null or a value that is not a string.
             */
            private Object MOBILE_NO;
            /**
             * The amount is kept as text, and nothing here parses or rounds it, so any arithmetic
             * needs an explicit conversion first, for example to BigDecimal.
             */
            private String TXN_AMOUNT;
            private String CUST_ID;
            private Object EMAIL;

            public String getINDUSTRY_TYPE_ID() {
                return INDUSTRY_TYPE_ID;
            }

            public void setINDUSTRY_TYPE_ID(String INDUSTRY_TYPE_ID) {
                this.INDUSTRY_TYPE_ID = INDUSTRY_TYPE_ID;
            }

            public String getWEBSITE() {
                return WEBSITE;
            }

            public void setWEBSITE(String WEBSITE) {
                this.WEBSITE = WEBSITE;
            }

            public String getCALLBACK_URL() {
                return CALLBACK_URL;
            }

            public void setCALLBACK_URL(String CALLBACK_URL) {
                this.CALLBACK_URL = CALLBACK_URL;
            }

            public String getCHECKSUMHASH() {
                return CHECKSUMHASH;
            }

            public void setCHECKSUMHASH(String CHECKSUMHASH) {
                this.CHECKSUMHASH = CHECKSUMHASH;
            }

            public String getCHANNEL_ID() {
                return CHANNEL_ID;
            }

            public void setCHANNEL_ID(String CHANNEL_ID) {
                this.CHANNEL_ID = CHANNEL_ID;
            }

            public String getORDER_ID() {
                return ORDER_ID;
            }

            public void setORDER_ID(String ORDER_ID) {
                this.ORDER_ID = ORDER_ID;
            }

            public String getMID() {
                return MID;
            }

            public void setMID(String MID) {
                this.MID = MID;
            }

            public Object getMOBILE_NO() {
                return MOBILE_NO;
            }

            public void setMOBILE_NO(Object MOBILE_NO) {
                this.MOBILE_NO = MOBILE_NO;
            }

            public String getTXN_AMOUNT() {
                return TXN_AMOUNT;
            }

            public void setTXN_AMOUNT(String TXN_AMOUNT) {
                this.TXN_AMOUNT = TXN_AMOUNT;
            }

            public String getCUST_ID() {
                return CUST_ID;
            }

            public void setCUST_ID(String CUST_ID) {
                this.CUST_ID = CUST_ID;
            }

            public Object getEMAIL() {
                return EMAIL;
            }

            public void setEMAIL(Object EMAIL) {
                this.EMAIL = EMAIL;
            }
        }
    }
}

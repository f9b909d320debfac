/*
 * Holds the customer service account ID, and opens a one-to-one chat session with that account
 * through SessionHelper.
 */
package com.cn.obbedex.config;

import android.content.Context;

import com.cn.obbedex.nim.SessionHelper;

/**
 * Describe:  客服配置
 **/
public class CustomerServiceConfig {
    
    /**
     * 客服ID
     */
    public static final String CUSTOMER_SERVICE_ID = "10000";
    
    
    /**
     * 开始连接
     * @param context
     */
    public static void startCustomerService(Context context){
        SessionHelper.startP2PSession(context,CUSTOMER_SERVICE_ID);
    }
}

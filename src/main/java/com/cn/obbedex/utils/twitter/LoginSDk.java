/*
 * Returns a Twitter platform bound to the activity when name equals Twitter.NAME, otherwise null.
 */
package com.cn.obbedex.utils.twitter;

import android.app.Activity;

public class LoginSDk{

    public static Platform getPlatFrom(Activity activity, String name){
        if (Twitter.NAME.equals(name)){
            return new Twitter(activity);
        }
        return null;
    }
}

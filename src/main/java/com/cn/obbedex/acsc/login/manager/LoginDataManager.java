/*
 * Holds the login-related requests: channel config, password login and logout. Each is built with
 * the inherited getInfo or postInfo into the shared info field and sent asynchronously, and the
 * outcome reaches the caller only through its Callback.
 */
package com.cn.obbedex.acsc.login.manager;

import com.cn.obbedex.acsc.base.BaseDataManager;
import com.cn.obbedex.data.ParamUtils;
import com.okhttplib.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoginDataManager extends BaseDataManager {

    public LoginDataManager(Object obj) {
        super(obj);
    }


    public void getConfigChannel(Callback callback) {
        // The auth parameters come from ParamUtils instead of a map built here.
        info = getInfo("http://203.0.113.10:81/config/channel", ParamUtils.getParamsAuth());
        okHttpUtilInterface.doGetAsync(info, callback);
    }


    public void loginByPsw(Map<String, Object> params, Callback callback) {
        info = postInfo("http://203.0.113.10:81/auth/login", params);
        okHttpUtilInterface.doPostAsync(info, callback);
    }

    public void loginOut(Callback callback) {
        // Logout posts an empty body map, so no user fields are added from here.
        info = postInfo("http://203.0.113.10:81/auth/logout", new HashMap<>());
        okHttpUtilInterface.doPostAsync(info, callback);
    }


}

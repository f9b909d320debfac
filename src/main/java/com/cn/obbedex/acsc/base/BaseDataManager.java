/*
 * Builds okhttplib request descriptions that share one fixed header set, including the current app
 * token under "auth". getInfo sends the map as plain parameters, while postInfo and postInfoString
 * serialize the map with fastjson into a JSON body. Each builder also stores its result in info,
 * so info always holds the most recently built request.
 */
package com.cn.obbedex.acsc.base;

import com.alibaba.fastjson.JSON;
import com.cn.obbedex.data.User;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.okhttplib.OkHttpUtilInterface;

import java.util.HashMap;
import java.util.Map;

public class BaseDataManager {
    /**
     * Created once per manager from the handler passed to the constructor; subclasses use it to
     * execute the HttpInfo objects built below.
     */
    protected OkHttpUtilInterface okHttpUtilInterface;
    /**
     * Overwritten by every builder call; concurrent builds on one manager leave only the last one
     * here.
     */
    protected HttpInfo info;
    public BaseDataManager(Object mCallBackHandler){
        okHttpUtilInterface = OkHttpUtil.getDefault(mCallBackHandler);
    }

    /**
     * The map entries go in as ordinary request parameters, not JSON, although the same JSON
     * Content-Type header is sent.
     */
    protected HttpInfo getInfo(String url, Map<String, String> map){
        Map<String, String> head = new HashMap<>();
        head.put("X-Wap-Proxy-Cookie","none");
        head.put("Content-Type", "application/json;charset=utf-8");
        head.put("device", "Android");
        head.put("version", "2.2.4");
        head.put("appFlag", "mumu");
        head.put("locale", "zh_CN");
        // Read on every call, so a token changed after login is picked up by the next request
        // built.
        head.put("auth", User.getAppToken());
        info = HttpInfo.Builder().setUrl(url)
                .addHeads(head)//设置请求头参数
                .addParams(map)
                .setResponseEncoding("UTF-8")
                .setRequestEncoding("UTF-8")
                .build();
        return info;
    }

    /**
     *  json形式post请求数据
     * @return HttpInfo
     */
    protected HttpInfo postInfo(String url, Map<String, Object> map){
        Map<String, String> head = new HashMap<>();
        head.put("X-Wap-Proxy-Cookie","none");
        head.put("Content-Type", "application/json;charset=utf-8");
        head.put("device", "Android");
        head.put("version", "2.2.4");
        head.put("appFlag", "mumu");
        head.put("locale", "zh_CN");
        head.put("auth", User.getAppToken());
        info = HttpInfo.Builder().setUrl(url)
                .addHeads(head)//设置请求头参数
                .addParamJson(JSON.toJSONString(map))
                .setResponseEncoding("UTF-8")
                .setRequestEncoding("UTF-8")
                .build();
        return info;
    }

    /**
     * json形式post字符串参数
     * @return HttpInfo
     */
    protected HttpInfo postInfoString(String url, Map<String, String> map){
        Map<String, String> head = new HashMap<>();
        head.put("X-Wap-Proxy-Cookie","none");
        head.put("Content-Type", "application/json;charset=utf-8");
        head.put("device", "Android");
        head.put("version", "2.2.4");
        head.put("appFlag", "mumu");
        head.put("locale", "zh_CN");
        head.put("auth", User.getAppToken());
        info = HttpInfo.Builder().setUrl(url)
                .addHeads(head)//设置请求头参数
                .addParamJson(JSON.toJSONString(map))
                .setResponseEncoding("UTF-8")
                .setRequestEncoding("UTF-8")
                .build();
        return info;
    }

}

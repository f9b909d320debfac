/*
 * Adds HTTP and JSON helpers on top of the activity base. Each request helper checks the URL: when
 * it is null or empty it shows an error toast and sends nothing. Otherwise it forwards to this
 * activity's own post or get request object with this activity as the OnRequestListener, so
 * subclasses receive onSuccess and onFaild. The parse helpers turn a response into a bean with a
 * lenient Gson and return null on any parse error.
 */
package com.cn.obbedex.base;

import android.text.TextUtils;

import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseHttpActivity extends BaseActivity implements OnRequestListener {
    protected HttpPostRequest mPostRequest = new HttpPostRequest();
    protected HttpGetRequest mGetRequest = new HttpGetRequest();

    /**
     * BaseListActivity declares its own pageIndex and pageSize, which hide these two inside list
     * screens.
     */
    public int pageIndex = 0;
    public int pageSize = 20;

    protected final void postHttp(String url, Map<String, String> param){
        if(TextUtils.isEmpty(url)) {
            ToastUtils.show("访问地址时出错");
            return;
        }
        mPostRequest.requestPost(url,param,this,0);
    }


    /**
     * Same as the two-argument form but forwards requestType in place of 0.
     */
    protected final void postHttp(String url, Map<String, String> param, int requestType) {
        if(TextUtils.isEmpty(url)) {
            ToastUtils.show("访问地址时出错");
            return;
        }
        mPostRequest.requestPost(url,param,this,requestType);
    }


    protected final void getHttp(String url,Map<String, String> param){
        if(TextUtils.isEmpty(url)) {
            ToastUtils.show("访问地址时出错");
            return;
        }
        mGetRequest.requestGet(url,param,this,0);

    }

    protected final void getHttp(String url) {
        if(TextUtils.isEmpty(url)) {
            ToastUtils.show("访问地址时出错");
            return;
        }
        // A fresh empty map is sent rather than null when there are no parameters.
        mGetRequest.requestGet(url,new HashMap<>(),this,0);

    }

    /**
     * Builds a new Gson on every call; any exception is printed and null is returned, so callers
     * must check the result.
     */
    public static <T> T parseJsonToBean(String json, Class<T> rawType) {
        T data = null;
        try {
            Gson gson = new GsonBuilder()
                    .setLenient()// json宽松
                    .enableComplexMapKeySerialization()//支持Map的key为复杂对象的形式
                    .serializeNulls() //智能null
                    .setPrettyPrinting()// 调教格式
                    .disableHtmlEscaping() //默认是GSON把HTML 转义的
                    .create();

            data = gson.fromJson(json, rawType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * parse json to bean
     */
    protected <T> T parseJsonToBean(String json, Type type) {
        // Type overload for generic targets such as CommonList<Foo>, which a Class cannot express;
        // BaseListActivity calls it with a ParameterizedTypeImpl.
        T data = null;
        Gson gson = new GsonBuilder()
                .setLenient()// json宽松
                .enableComplexMapKeySerialization()//支持Map的key为复杂对象的形式
                .serializeNulls() //智能null
                .setPrettyPrinting()// 调教格式
                .disableHtmlEscaping() //默认是GSON把HTML 转义的
                .create();
        try {
            data = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }


    /**
     * Sends the response to the given listener instead of to this activity.
     */
    protected final void postHttp(String url, Map<String, String> param, OnRequestListener listener){
        if(TextUtils.isEmpty(url)) {
            ToastUtils.show("访问地址出错");
            return;
        }
        mPostRequest.requestPost(url,param,listener,0);
    }
}

/*
 * Fragment counterpart of the HTTP helpers. Each request method rejects a null or empty URL with a
 * toast and otherwise forwards to a post or get request object with this fragment as the listener.
 * Unlike the activity version, the request objects are created lazily by their getters on first
 * use, and parsing uses a default Gson that returns null on any error.
 */
package com.cn.obbedex.base;

import android.text.TextUtils;

import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseHttpFragment extends  BaseFragment implements OnRequestListener {
    protected HttpPostRequest mPostRequest ;
    protected HttpGetRequest mGetRequest;
    protected final void postHttp(String url, Map<String, String> param){
        if(TextUtils.isEmpty(url)) {
            ToastUtils.show("访问地址时出错");
            return;
        }
        getHttpPostRequest().requestPost(url, param, this, 0);
    }

    /**
     * Takes an Object-valued map and goes through requestPost2 instead of requestPost.
     */
    protected final void postHttp2(String url, Map<String, Object> param){
        if(TextUtils.isEmpty(url)) {
            ToastUtils.show("访问地址时出错");
            return;
        }
        getHttpPostRequest().requestPost2(url, param, this, 0);
    }

    /**
     * Lazy getter. The request methods here go through it rather than the field, which stays null
     * until first use.
     */
    public HttpGetRequest getHttpGetRequest() {
        if(mGetRequest == null){
            mGetRequest = new HttpGetRequest();
        }
        return mGetRequest;
    }

    public HttpPostRequest getHttpPostRequest() {
        if(mPostRequest == null){
            mPostRequest = new HttpPostRequest();
        }
        return mPostRequest;
    }

    protected final void postHttp1(String url, Map<String, String> param){
        if(TextUtils.isEmpty(url)) {
            ToastUtils.show("访问地址时出错");
            return;
        }
        // Identical to postHttp except that it passes request type 1 instead of 0.
        getHttpPostRequest().requestPost(url, param, this, 1);
    }

    protected final void getHttp(String url, Map<String, String> param){
        if(TextUtils.isEmpty(url)) {
            ToastUtils.show("访问地址时出错");
            return;
        }
        getHttpGetRequest().requestGet(url, param, this, 0);
    }

    protected <T> T parseJsonToBean(String json, Class<T> tClass) {
        T data = null;
        Gson gson = new Gson();
        try {
            data = gson.fromJson(json, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Static Type overload used by BaseListFragment for CommonList<Foo>. A Class argument selects
     * the instance overload above instead, as the more specific match.
     */
    public static <T> T parseJsonToBean(String json, Type rawType) {
        T data = null;
        Gson gson = new Gson();
        try {
            data = gson.fromJson(json, rawType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    protected final void postHttp(String url, Map<String, String> param, OnRequestListener listener){
        if(TextUtils.isEmpty(url)) {
            ToastUtils.show("访问地址时出错");
            return;
        }
        getHttpPostRequest().requestPost(url, param, listener, 0);
    }
}

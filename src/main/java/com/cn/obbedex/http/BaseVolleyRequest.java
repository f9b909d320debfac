/*
 * All three public methods build a Utf8StringRequest on the rewritten URL and pass it to add. add
 * tags it, turns caching off, sets a 15-second timeout with no retry and queues it on the one
 * lazily created queue. Success and error go straight to the listeners held by the caller's
 * BaseStrVolleyInterFace2. Every request sends the same headers, with the auth token read when
 * Volley asks for them.
 */
package com.cn.obbedex.http;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.cn.obbedex.app.App;
import com.cn.obbedex.data.User;
import com.cn.obbedex.expand.BaseStrVolleyInterFace2;

import java.nio.charset.StandardCharsets;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley 请求：表单 POST、JSON POST 和 GET，共用一个请求队列和同一组请求头。
 * 请求的地址经 BackendAddress 改写后发出，回调中的 url 仍是调用方写的地址
 */
public class BaseVolleyRequest {

    /**
     * Passed to DefaultRetryPolicy as the timeout; with zero retries, the first timeout goes
     * straight to the error listener.
     */
    private static final int TIMEOUT_MS = 15000;

    private static RequestQueue requestQueue;

    /**
     * Synchronized so concurrent first calls cannot build and start two queues; nothing here ever
     * stops the queue.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built by hand: Volley.newRequestQueue also names the Apache HTTP stack, which
            // Android no longer ships.
            requestQueue = new RequestQueue(new DiskBasedCache(new File(App.getInstance().getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    /**
     * 表单参数 POST
     */
    public static void StringRequestPost(String url, String tag, final Map<String, String> params, BaseStrVolleyInterFace2 volleyInterFace) {
        StringRequest request = new Utf8StringRequest(Request.Method.POST, BackendAddress.rewrite(url),
                volleyInterFace.getmListener(), volleyInterFace.getmErrorListener()) {
            @Override
            protected Map<String, String> getParams() {
                // Raw maps from callers may hold non-String values; they are sent as their text
                Map<String, String> form = new HashMap<>();
                // Entries with a null value are left out, so a key mapped to null is not sent at
                // all, whereas the GET query in HttpGetRequest sends it empty.
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
                    Object value = entry.getValue();
                    if (value != null) {
                        form.put(String.valueOf(entry.getKey()), String.valueOf(value));
                    }
                }
                return form;
            }
        };
        add(request, tag);
    }

    /**
     * JSON 请求体 POST，用于参数中含数组等非字符串值的接口
     */
    public static void StringRequestPost2(String url, String tag, Map<String, Object> params, BaseStrVolleyInterFace2 volleyInterFace) {
        // Serialized once when the request is built, so changes to params after this call are not
        // sent, and every read of getBody returns the same bytes.
        final byte[] body = JSON.toJSONString(params).getBytes(StandardCharsets.UTF_8);
        StringRequest request = new Utf8StringRequest(Request.Method.POST, BackendAddress.rewrite(url),
                volleyInterFace.getmListener(), volleyInterFace.getmErrorListener()) {
            @Override
            public String getBodyContentType() {
                return "application/json;charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return body;
            }
        };
        add(request, tag);
    }

    /**
     * GET，参数已拼在 url 的查询串中
     */
    public static void StringRequestGet(String url, String tag, BaseStrVolleyInterFace2 volleyInterFace) {
        StringRequest request = new Utf8StringRequest(Request.Method.GET, BackendAddress.rewrite(url),
                volleyInterFace.getmListener(), volleyInterFace.getmErrorListener());
        add(request, tag);
    }

    private static void add(StringRequest request, String tag) {
        // The tag is whatever the caller passed, so cancelling by tag on the queue affects every
        // request that shares it.
        request.setTag(tag);
        request.setShouldCache(false);
        // With zero retries, a timed-out request, POST included, is never resent; the backoff
        // multiplier has no effect without retries.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(request);
    }

    /**
     * 按 UTF-8 解析响应（服务端未声明字符集时 Volley 默认 ISO-8859-1），并带上公共请求头
     */
    private static class Utf8StringRequest extends StringRequest {

        Utf8StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Built anew on each call, so the token is the one current when Volley reads the
            // headers for sending, not when the request was queued.
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            headers.put("device", "Android");
            headers.put("version", "2.2.4");
            headers.put("appFlag", "mumu");
            headers.put("locale", "zh_CN");
            headers.put("auth", User.getAppToken());
            return headers;
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            String parsed = new String(response.data, StandardCharsets.UTF_8);
            // Cache headers are still parsed, even though add turns caching off for every request.
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        }
    }
}

/*
 * Adapts Volley string responses and errors to two abstract callbacks, onSuccess and onError,
 * which subclasses implement. The constructor builds a pair of inner listeners that forward to
 * those callbacks only while their weak references still resolve. getmListener and
 * getmErrorListener hand out that inner pair for a request to use. The class also implements both
 * Volley interfaces itself with the same guarded forwarding, so either the instance or the inner
 * pair can be registered with a request.
 */
package com.cn.obbedex.expand;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;

public abstract class BaseStrVolleyInterFace2 implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Set once in the constructor to wrap the inner listeners and never reassigned afterwards.
     */
    private WeakReference<Response.Listener<String>> mListener;
    private WeakReference<Response.ErrorListener> mErrorListener;
    // Held strongly too: until a request takes them, nothing else holds the listeners, and a
    // garbage collection would clear the weak references and drop the answer.
    private final Response.Listener<String> listener;
    private final Response.ErrorListener errorListener;

    public BaseStrVolleyInterFace2() {
        Response.Listener<String> listenerWeak = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The strong field keeps the inner listener reachable, so this check passes for as
                // long as this object is reachable.
                if (null != mListener && null!=mListener.get()) {
                    BaseStrVolleyInterFace2.this.onSuccess(response);
                }
            }
        };
        Response.ErrorListener errorListenerWeak = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (null != mErrorListener && null!=mErrorListener.get()) {
                    BaseStrVolleyInterFace2.this.onError(error);
                }
            }
        };

        listener = listenerWeak;
        errorListener = errorListenerWeak;
        mListener=new WeakReference<>(listenerWeak);
        mErrorListener=new WeakReference<>(errorListenerWeak);
    }
    /**
     * Returns the inner listener, not this object, so callbacks go through the anonymous class
     * built in the constructor.
     */
    public Response.Listener<String> getmListener() {
        return mListener.get();
    }
    public Response.ErrorListener getmErrorListener() {
        return mErrorListener.get();
    }

    public abstract void onSuccess(String Result);
    public abstract void onError(VolleyError error);

    @Override
    public void onErrorResponse(VolleyError error) {
        // Uses the same guard as the inner listener, so calling this directly and calling the
        // inner listener behave the same.
        if(null!=mErrorListener && null!= mErrorListener.get()){
            onError(error);
        }
    }
    @Override
    public void onResponse(String response) {
        if(null!=mListener && null!= mListener.get()){
            onSuccess(response);
        }
    }
}

/*
 * Forwards Volley success and error callbacks to listeners it holds only weakly, so it never keeps
 * them alive; once a listener has been collected, its callback is silently dropped.
 */
package com.cn.obbedex.expand;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;

public class MyResponseListener implements Response.Listener, Response.ErrorListener {
    private WeakReference<Response.Listener> listenerRef;
    private WeakReference<Response.ErrorListener> errorRef;

    /**
     * Either argument may be null; that reference then never resolves and its callback is ignored.
     */
    public MyResponseListener(Response.Listener listenerRef, Response.ErrorListener errorRef){
        this.listenerRef = new WeakReference<>(listenerRef);
        this.errorRef = new WeakReference<>(errorRef);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(errorRef.get() != null)
            errorRef.get().onErrorResponse(error);
    }

    @Override
    public void onResponse(Object response) {
        if(listenerRef.get() != null)
            listenerRef.get().onResponse(response);
    }
}

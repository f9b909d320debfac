/*
 * Checks that the success and error listeners of a BaseStrVolleyInterFace2 are still there after a
 * garbage collection has been requested.
 */
package com.cn.obbedex.expand;

import static org.junit.Assert.assertNotNull;

import com.android.volley.VolleyError;

import org.junit.Test;

/** Every answer reaches its screen only if the listeners outlive a garbage collection before the request takes them. */
public class BaseStrVolleyInterFace2Test {

    @Test
    public void listenersSurviveGarbageCollection() {
        BaseStrVolleyInterFace2 callbacks = new BaseStrVolleyInterFace2() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(VolleyError error) {
            }
        };
        // System.gc is only a request, so a run in which no collection happens can pass without
        // testing anything.
        System.gc();
        assertNotNull(callbacks.getmListener());
        assertNotNull(callbacks.getmErrorListener());
    }
}

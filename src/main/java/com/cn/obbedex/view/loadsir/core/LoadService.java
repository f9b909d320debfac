package com.cn.obbedex.view.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cn.obbedex.view.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handle returned by LoadSir.register. It owns the frame that now stands where the target was;
 * the frame shows either the target itself (success) or the view of one state callback.
 */
public class LoadService {

    private final Context context;
    private final FrameLayout loadLayout;
    private final View successView;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private View currentView;

    LoadService(TargetContext targetContext, List<Callback> registered) {
        this.context = targetContext.getContext();
        this.successView = targetContext.getOldContent();
        for (Callback callback : registered) {
            getCallback(callback.getClass());// each service its own instance, so its state views stay in its frame
        }

        loadLayout = new FrameLayout(context);
        ViewGroup.LayoutParams oldParams = successView.getLayoutParams();
        ViewGroup parent = targetContext.getParentView();
        if (parent != null) {
            // The frame takes the target's place and size in its container.
            if (oldParams != null) {
                parent.addView(loadLayout, targetContext.getChildIndex(), oldParams);
            } else {
                parent.addView(loadLayout, targetContext.getChildIndex());
            }
        }
        loadLayout.addView(successView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentView = successView;
    }

    /**
     * Shows the registered target again in place of any state view.
     */
    public void showSuccess() {
        show(successView);
    }

    /**
     * Shows the view of the given state in place of the target.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        show(getCallback(callbackClass).getRootView(context));
    }

    /**
     * Hands the given state's view to the transport, e.g. to start its animation.
     */
    public void setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
        transport.order(context, getCallback(callbackClass).getRootView(context));
    }

    private Callback getCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            try {
                callback = callbackClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("cannot create " + callbackClass.getSimpleName(), e);
            }
            callbacks.put(callbackClass, callback);
        }
        return callback;
    }

    private void show(View view) {
        if (view == currentView) {
            return;
        }
        if (currentView != successView) {
            loadLayout.removeView(currentView);
        }
        if (view == successView) {
            successView.setVisibility(View.VISIBLE);
        } else {
            successView.setVisibility(View.INVISIBLE);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            loadLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentView = view;
    }
}

/*
 * Detects the soft keyboard from layout changes of an activity window. A global layout listener on
 * the decor view compares the window's visible height with the last height it accepted and calls
 * the listener when the difference passes a threshold. Both the listener and the stored height
 * live in an instance that is created through setListener and stays reachable through the
 * observer.
 */
package com.cn.obbedex.utils.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing by watching the visible height of the window:
 * a drop of more than 200px counts as the keyboard showing, a rise of more than 200px as it
 * hiding. The height passed is the change in visible height.
 */
public class SoftKeyBoardListener {

    /**
     * In raw pixels and not scaled by density.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    /**
     * The last accepted visible height; 0 means nothing has been measured yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        // The observer keeps this instance alive for as long as the decor view exists, and each
        // setListener call adds another one.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // The visible frame leaves out the area the keyboard covers, so its height shrinks
                // while the keyboard is up.
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the starting height and fires no callback.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // e.g. 1920 before and 1100 now: the drop of 820 fires keyBoardShow(820) and 1100
                // becomes the new baseline.
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Back from 1100 to 1920 fires keyBoardHide(820); a change of 200 or less fires
                // nothing and keeps the old baseline for the next comparison.
                if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        // Set after construction; layout passes run later on the main thread, so the first
        // callbacks already see it.
        softKeyBoardListener.onSoftKeyBoardChangeListener = listener;
    }
}

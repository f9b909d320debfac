/*
 * Keeps one app-wide floating bubble and moves it between screens. The singleton holds the bubble,
 * a weak reference to the frame it was last attached to, and the layout params and listener that
 * any new bubble receives. add() builds the bubble and places it in the remembered frame if that
 * frame is still alive. attach() records a frame and moves the bubble into it, detach() takes it
 * out and forgets the frame, and remove() drops the bubble. Every call changes views, so calls
 * belong on the main thread.
 */
package com.cn.obbedex.audioroom.custom;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cn.obbedex.app.App;

import java.lang.ref.WeakReference;

/**
 * The floating room bubble shown while a voice room is minimised. There is one bubble for the app:
 * add() creates it, each screen attaches it to its content when it comes to the front and detaches
 * it when it leaves, and remove() takes it away for good. The bubble is built with the application
 * context, so it holds no screen.
 */
public class FloatingView implements IFloatingView {

    /**
     * volatile so that the double-checked locking in get() hands other threads a fully built
     * instance.
     */
    private static volatile FloatingView instance;

    private EnFloatingView enFloatingView;
    /**
     * Weak so a remembered screen root can still be collected after its screen is gone.
     * getContainer() then yields null.
     */
    private WeakReference<FrameLayout> container;
    /**
     * Kept across remove() and add(), so a bubble rebuilt later takes the same params. It is
     * computed when the singleton is created, which reads resources through App.getInstance().
     */
    private ViewGroup.LayoutParams layoutParams = defaultLayoutParams();
    /**
     * Kept like layoutParams, so a bubble created later still gets a listener that was set
     * earlier.
     */
    private MagnetViewListener magnetViewListener;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (instance == null) {
            synchronized (FloatingView.class) {
                if (instance == null) {
                    instance = new FloatingView();
                }
            }
        }
        return instance;
    }

    /**
     * Bottom right, above the bottom tabs.
     */
    private static FrameLayout.LayoutParams defaultLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        // 12 dp in pixels, truncated by the cast. At density 3.0 this gives 36 px on the left, top
        // and right, and 36 * 8 = 288 px at the bottom.
        int margin = (int) (12 * App.getInstance().getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin * 8);
        return params;
    }

    @Override
    public FloatingView add() {
        // A second add() while a bubble exists does nothing, so there is never more than one
        // bubble.
        if (enFloatingView == null) {
            enFloatingView = new EnFloatingView(App.getInstance());
            enFloatingView.setLayoutParams(layoutParams);
            enFloatingView.setMagnetViewListener(magnetViewListener);
            // If no screen has attached yet, the bubble exists but is shown nowhere until the next
            // attach().
            FrameLayout current = getContainer();
            if (current != null) {
                current.addView(enFloatingView);
            }
        }
        return this;
    }

    @Override
    public FloatingView remove() {
        if (enFloatingView != null) {
            ViewGroup parent = (ViewGroup) enFloatingView.getParent();
            if (parent != null) {
                parent.removeView(enFloatingView);
            }
            // Nulling lets the next add() build a fresh bubble. The params and listener stay.
            enFloatingView = null;
        }
        return this;
    }

    @Override
    public FloatingView icon(String url) {
        if (enFloatingView != null) {
            enFloatingView.setIconImage(url);
        }
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        // Stored even when there is no bubble, so the next add() uses it.
        layoutParams = params;
        if (enFloatingView != null) {
            enFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener listener) {
        magnetViewListener = listener;
        if (enFloatingView != null) {
            enFloatingView.setMagnetViewListener(listener);
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        return attach(getActivityRoot(activity));
    }

    @Override
    public FloatingView attach(FrameLayout viewGroup) {
        if (viewGroup == null) {
            return this;
        }
        // Recorded before the bubble check, so a frame attached before add() is where add() will
        // place the bubble.
        container = new WeakReference<>(viewGroup);
        // Returning early here avoids adding the bubble to a frame that is already its parent.
        if (enFloatingView == null || enFloatingView.getParent() == viewGroup) {
            return this;
        }
        // A view can have only one parent, so the bubble is taken out of the previous screen's
        // frame before it is added here.
        ViewGroup oldParent = (ViewGroup) enFloatingView.getParent();
        if (oldParent != null) {
            oldParent.removeView(enFloatingView);
        }
        viewGroup.addView(enFloatingView);
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        return detach(getActivityRoot(activity));
    }

    @Override
    public FloatingView detach(FrameLayout viewGroup) {
        if (enFloatingView != null && viewGroup != null && enFloatingView.getParent() == viewGroup) {
            viewGroup.removeView(enFloatingView);
        }
        // Forgets the frame only if it is the remembered one, so detaching an older screen after a
        // newer one attached keeps the newer frame. detach(null) with a cleared or collected
        // reference also sets container to null.
        if (getContainer() == viewGroup) {
            container = null;
        }
        return this;
    }

    @Override
    public EnFloatingView getView() {
        return enFloatingView;
    }

    private FrameLayout getContainer() {
        return container == null ? null : container.get();
    }

    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        // android.R.id.content is the frame that holds the activity's content view. The cast
        // relies on it being a FrameLayout.
        return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }
}

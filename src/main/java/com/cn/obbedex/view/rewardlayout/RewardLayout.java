/*
 * Every incoming gift is queued first, and showWaiting then drains the queue in order. A gift
 * matching a shown, non-leaving banner updates that banner and resets its timer. Otherwise it gets
 * a new banner if fewer than MAX_SHOWN children exist; if not, draining stops so later gifts stay
 * behind it. A main-looper Runnable polls every CHECK_INTERVAL ms and starts exit animations, and
 * each removal drains the queue again. Polling stops itself once no banners or gifts remain, and
 * the next showGift restarts it.
 */
package com.cn.obbedex.view.rewardlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Column of gift banners ("A sent B a gift x3"). Each banner is inflated from the item layout set
 * with setGiftItemRes and filled by the GiftListener. A gift from the same sender with the same
 * gift id while its banner is still up updates that banner (onUpdate, the count goes up) instead of
 * adding one. At most MAX_SHOWN banners are up at once; more gifts wait in a queue. A banner
 * leaves with the listener's out animation SHOW_TIME ms after its last update.
 */
public class RewardLayout extends LinearLayout {

    /**
     * Compared with getChildCount, which includes leaving banners, so a banner in its exit
     * animation keeps its slot until removeGiftView.
     */
    private static final int MAX_SHOWN = 2;
    /**
     * Expiry is only noticed on a poll, so with 500 ms polling a banner starts leaving between
     * 3000 and about 3500 ms after its last update.
     */
    private static final long SHOW_TIME = 3000;
    private static final long CHECK_INTERVAL = 500;

    /**
     * Must be a valid layout id before the first showGift, because addGiftView inflates it.
     */
    private int giftItemRes;
    private GiftListener giftListener;
    /**
     * FIFO queue. Its head blocks the rest when no slot is free, even if a later gift would match
     * a banner that is already shown.
     */
    private final LinkedList<BaseGiftBean> waiting = new LinkedList<>();
    /**
     * Banners whose exit animation is running; they no longer take updates.
     */
    private final Set<View> leaving = new HashSet<>();
    /**
     * When each banner was shown or last updated.
     */
    private final Map<View, Long> refreshTimes = new HashMap<>();
    /**
     * Bound to the main looper so checkRunnable touches views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a polling chain is posted; showGift checks it so it never posts a second chain.
     */
    private boolean checking = false;

    /**
     * Fills and animates the banner views.
     */
    public interface GiftListener {
        /**
         * First show of a gift: fill the new banner view from the gift.
         */
        View onInit(View view, BaseGiftBean gift);

        /**
         * The same gift again while its banner is up: the gift passed in is the one held by that
         * banner.
         */
        View onUpdate(View view, BaseGiftBean gift);

        /**
         * Entry animation of a new banner.
         */
        void addAnim(View view);

        /**
         * Exit animation of a banner.
         */
        AnimationSet outAnim();
    }

    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            removeExpired();
            // Leaving banners still count as children, so polling continues until the last one is
            // removed.
            if (getChildCount() > 0 || !waiting.isEmpty()) {
                handler.postDelayed(this, CHECK_INTERVAL);
            } else {
                // Ends the chain; the next showGift posts it again.
                checking = false;
            }
        }
    };

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setGiftItemRes(int giftItemRes) {
        this.giftItemRes = giftItemRes;
    }

    public void setInitListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }

    /**
     * Shows a gift banner for this gift, or counts it on the banner of the same gift.
     */
    public void showGift(SendGiftBean sendGift) {
        BaseGiftBean gift = new BaseGiftBean();
        gift.setGiftId(sendGift.getGift_id());
        gift.setGiftName(sendGift.getGift_name());
        gift.setGiftImg(sendGift.getGift_pic());
        gift.setUserName(sendGift.getUser_name());
        gift.setUserPic(sendGift.getUser_pic());
        gift.setReceiver(sendGift.getReceiver());
        gift.setGiftCount(sendGift.getGiftCount());
        // Queued even when a slot is free, so a new gift never overtakes older waiting ones.
        waiting.add(gift);
        showWaiting();
        if (!checking) {
            checking = true;
            handler.postDelayed(checkRunnable, CHECK_INTERVAL);
        }
    }

    private void showWaiting() {
        while (!waiting.isEmpty()) {
            BaseGiftBean gift = waiting.getFirst();
            // Example: with two banners up and gift X from A arriving while A's X banner is shown,
            // findShown returns that banner and the loop continues. A gift Z with no match and
            // both slots taken makes the method return, and Z stays at the head.
            View shown = findShown(gift);
            if (shown != null) {
                waiting.removeFirst();
                if (giftListener != null) {
                    // The listener gets the stored tag, not the new gift, so it cannot read the
                    // new gift's count; the returned view is ignored.
                    giftListener.onUpdate(shown, (BaseGiftBean) shown.getTag());
                }
                // Resetting the time restarts the SHOW_TIME countdown for this banner.
                refreshTimes.put(shown, System.currentTimeMillis());
            } else if (getChildCount() < MAX_SHOWN) {
                waiting.removeFirst();
                addGiftView(gift);
            } else {
                return;
            }
        }
    }

    private void addGiftView(BaseGiftBean gift) {
        // attachToRoot is false with this view as root, so the item's layout params come from the
        // layout, and addView below attaches it.
        View view = LayoutInflater.from(getContext()).inflate(giftItemRes, this, false);
        // findShown and removeExpired only consider children tagged with a BaseGiftBean. The view
        // onInit returns must carry this tag for the banner to take updates or expire.
        view.setTag(gift);
        if (giftListener != null) {
            view = giftListener.onInit(view, gift);
        }
        addView(view);
        // Timer and tag belong to the view returned by onInit, which is the one added.
        refreshTimes.put(view, System.currentTimeMillis());
        if (giftListener != null) {
            // The entry animation starts after addView, when the view is already a child.
            giftListener.addAnim(view);
        }
    }

    /**
     * The banner showing the same gift from the same sender, if one is up and not leaving.
     */
    private View findShown(BaseGiftBean gift) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object tag = child.getTag();
            // Leaving banners are skipped, so the same gift arriving during an exit animation
            // waits for a free slot and then gets a new banner.
            if (tag instanceof BaseGiftBean && !isLeaving(child)) {
                BaseGiftBean shown = (BaseGiftBean) tag;
                if (TextUtils.equals(shown.getGiftId(), gift.getGiftId())
                        && TextUtils.equals(shown.getUserName(), gift.getUserName())) {
                    return child;
                }
            }
        }
        return null;
    }

    private boolean isLeaving(View child) {
        return leaving.contains(child);
    }

    private void removeExpired() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            Object tag = child.getTag();
            // Untagged children never expire, and leaving ones already have an exit animation
            // running.
            if (!(tag instanceof BaseGiftBean) || isLeaving(child)) {
                continue;
            }
            Long shownAt = refreshTimes.get(child);
            // A missing time makes the banner expire at once. Example: shown at 1000, a poll at
            // 3900 sees 2900 < 3000 and keeps it, and a poll at 4400 sees 3400 and starts its
            // exit.
            if (shownAt != null && now - shownAt < SHOW_TIME) {
                continue;
            }
            // Marked before the animation starts, so findShown stops matching it and later polls
            // skip it.
            leaving.add(child);
            // The listener set below is attached to the returned object. If outAnim returns one
            // shared set, each call replaces the previous banner's listener.
            AnimationSet out = giftListener != null ? giftListener.outAnim() : null;
            // With no listener or no animation, the banner is removed immediately.
            if (out == null) {
                removeGiftView(child);
                continue;
            }
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removing a child inside its own animation callback is not allowed while
                    // the parent draws, so it is posted.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            removeGiftView(child);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            child.startAnimation(out);
        }
    }

    private void removeGiftView(View child) {
        // Both bookkeeping entries are dropped before removal so the view is not held. showWaiting
        // then fills the freed slot from the queue.
        leaving.remove(child);
        refreshTimes.remove(child);
        removeView(child);
        showWaiting();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Polling stops when the view is detached; resetting checking lets the next showGift post
        // again. Banners and queued gifts stay in place.
        handler.removeCallbacks(checkRunnable);
        checking = false;
    }
}

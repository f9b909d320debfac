/* Stand-in for zhpan BannerViewPager 3.x (not served by any registry): a horizontal pager (a
 * RecyclerView that snaps to one page) showing the list given to create() through the adapter,
 * with optional auto-play that wraps round when looping, neighbouring pages revealed at the sides,
 * and a listener for taps on a page. It draws no indicator and keeps the plain page style and
 * scroll speed, so those settings only chain. */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T, ?> adapter;
    private OnPageClickListener pageClickListener;
    private int interval = 3000;
    private boolean canLoop = true;
    private boolean autoPlay;
    private int pageMargin;
    private int revealWidth;
    private int current;
    private boolean created;

    /**
     * Auto-play keeps running while the pager is touched, unlike the library, which stops the loop
     * on touch down and restarts it on release.
     */
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count < 2) {
                return;
            }
            int next = current + 1;
            if (next >= count) {
                if (!canLoop) {
                    return;
                }
                // At the end with looping on, e.g. 3 pages at index 2, next becomes 0 and the
                // pager scrolls back over every page; the library's pager loops forward instead.
                next = 0;
            }
            current = next;
            pager.smoothScrollToPosition(next);
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setClipToPadding(false);
        snapHelper.attachToRecyclerView(pager);
        pager.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(pageMargin / 2, 0, pageMargin / 2, 0);
            }
        });
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View page = snapHelper.findSnapView(layoutManager);
                    if (page != null) {
                        current = layoutManager.getPosition(page);
                    }
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T, ?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        return this;
    }

    /** Milliseconds between pages when auto-playing. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Space in pixels between two pages. */
    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    /** How many pixels of the neighbouring pages show at each side. */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        return this;
    }

    /** Shows the list through the adapter from the first page and starts auto-play if it is on. */
    public void create(List<T> data) {
        if (adapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        int side = revealWidth + pageMargin;
        pager.setPadding(side, 0, side, 0);
        adapter.setPageClickListener(pageClickListener);
        adapter.setData(data);
        pager.setAdapter(adapter);
        current = 0;
        pager.scrollToPosition(0);
        created = true;
        startLoop();
    }

    private void startLoop() {
        handler.removeCallbacks(advance);
        if (created && autoPlay) {
            handler.postDelayed(advance, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}

/*
 * Custom pull-to-refresh header for SmartRefreshLayout that switches one image view between drag
 * frames and frame animations. While the user pulls, onMoving picks one of thirteen still images
 * by drag ratio. onStateChanged plays the refresh animation while refreshing and the end animation
 * on finish, and stops both when the state returns to None. onFinish stamps mLastTime, and
 * setLastUpdateTime passes that stamp on whenever a pull begins.
 */
package com.cn.obbedex.view.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyClassicsHeader extends LinearLayout implements RefreshHeader {

    protected DateFormat mFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
    private TextView mHeaderText;
    private ImageView mArrowView;
    protected Date mLastTime;

    /**
     * Both frame animations are loaded during field initialisation, after the LinearLayout
     * constructor has run, so they exist before initView and are reused on every refresh.
     */
    protected AnimationDrawable frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.refresh);
    protected AnimationDrawable frameAnim2 = (AnimationDrawable) getResources().getDrawable(R.drawable.refresh_end);


    public MyClassicsHeader(Context context) {
        super(context);
        initView(context);
    }

    public MyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // Inflates into this view itself, so the tv_time and iv_arrow lookups below must come
        // after it.
        View.inflate(context, R.layout.my_classics_header_layout, this);
        mHeaderText = findViewById(R.id.tv_time);
        mArrowView = findViewById(R.id.iv_arrow);

        setLastUpdateTime();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mArrowView.setVisibility(View.VISIBLE);//显示箭头
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Stamps the finish time so the next pull passes it to setLastUpdateTime.
        mLastTime = new Date();

        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None has no break, so it falls through into the PullDownToRefresh steps: after stopping
        // both animations it also sets the time and shows the image view again.
        switch (newState) {
            case None:
                frameAnim.stop();
                frameAnim2.stop();
            case PullDownToRefresh:
                setLastUpdateTime();
                mArrowView.setVisibility(VISIBLE);
                break;
            case Refreshing:
                // Replaces the still frame left by onMoving with frameAnim, which stays on screen
                // until a later drag sets a still image again.
                mArrowView.setImageDrawable(frameAnim);
                frameAnim.start();
                break;
            case RefreshFinish:
                mArrowView.setImageDrawable(frameAnim2);
                frameAnim2.start();
                break;
            case Loading:
                // GONE also gives up the view's layout space; PullDownToRefresh and
                // onStartAnimator make it visible again.
                mArrowView.setVisibility(GONE);//隐藏箭头
                break;

        }
    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Thirteen bands of 0.076 each map the drag ratio to loading0 through loading12; percent
        // 0.5 passes every test up to 0.456 and stops at 0.532, showing loading6. At 0.988 or more
        // no branch runs, so the image last set stays.
        if (percent < 0.076) {
            mArrowView.setImageResource(R.mipmap.loading0);
        } else if (percent < 0.152) {
            mArrowView.setImageResource(R.mipmap.loading1);
        } else if (percent < 0.228) {
            mArrowView.setImageResource(R.mipmap.loading2);
        } else if (percent < 0.304) {
            mArrowView.setImageResource(R.mipmap.loading3);
        } else if (percent < 0.38) {
            mArrowView.setImageResource(R.mipmap.loading4);
        } else if (percent < 0.456) {
            mArrowView.setImageResource(R.mipmap.loading5);
        } else if (percent < 0.532) {
            mArrowView.setImageResource(R.mipmap.loading6);
        } else if (percent < 0.608) {
            mArrowView.setImageResource(R.mipmap.loading7);
        } else if (percent < 0.684) {
            mArrowView.setImageResource(R.mipmap.loading8);
        } else if (percent < 0.760) {
            mArrowView.setImageResource(R.mipmap.loading9);
        } else if (percent < 0.836) {
            mArrowView.setImageResource(R.mipmap.loading10);
        } else if (percent < 0.912) {
            mArrowView.setImageResource(R.mipmap.loading11);
        } else if (percent < 0.988) {
            mArrowView.setImageResource(R.mipmap.loading12);
        }
    }

    public void setLastUpdateTime() {

        // Sets the time to now on first use, so the first pull has a date even before any refresh
        // has finished.
        if (null == mLastTime) {
            mLastTime = new Date();
        }
        setLastUpdateTime(mLastTime);
    }

    public void setLastUpdateTime(Date time) {
    }
}

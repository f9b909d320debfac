/*
 * Builds a title bar entirely in code: a back image pinned left, a single-line ellipsized title
 * centred on the bar, and a right image and a right text that both start hidden. Each child
 * forwards its clicks to a listener field that may be null, so a click before a listener is set
 * does nothing. The setters change content and, for the right controls, also reveal them.
 * setrightColor and setrightUnclick always switch the text button's colour and enabled flag
 * together.
 */
package com.cn.obbedex.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.obbedex.R;

/**
 * Title row of a screen: a back image on the left, the title in the middle, and on the right an
 * optional text button and an optional image button. The views are built in code, so a layout
 * only has to place the bar (id title_bar).
 */
public class TitleBar extends RelativeLayout {

    /**
     * Colours of the right text: usable and greyed out.
     */
    private static final int RIGHT_COLOR_ENABLED = Color.parseColor("#222222");
    private static final int RIGHT_COLOR_DISABLED = Color.parseColor("#999999");
    /**
     * The right text button is hidden until one of its setters is called; the screens that use it
     * (nickname and price editing) use it as the save button, so that is its default label.
     */
    private static final String RIGHT_TEXT_DEFAULT = "保存";

    /**
     * Created once in initViews during construction; every setter assumes they already exist.
     */
    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;

    /**
     * Start null. The click handlers check them on each click, so a listener can be set at any
     * time or cleared with null.
     */
    private OnLeftButtonClickListener onLeftButtonClickListener;
    private OnRightButtonClickListener onRightButtonClickListener;
    private OnRightTextClickListener onRightTextClickListener;

    public interface OnLeftButtonClickListener {
        void onLeftButtonClick();
    }

    public interface OnRightButtonClickListener {
        void onRightButtonClick();
    }

    public interface OnRightTextClickListener {
        void onRightTextClick();
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // One 12 dp padding widens the touch area of the back image and of both right controls
        // horizontally.
        int padding = dp(12);

        ivLeft = new ImageView(context);
        ivLeft.setPadding(padding, 0, padding, 0);
        ivLeft.setImageResource(R.mipmap.icon_back_black);
        // MATCH_PARENT height makes the back image's touch area as tall as the bar.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(ivLeft, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#222222"));
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the full bar width whatever side controls are visible, so its
        // position does not change between screens.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        ivRight = new ImageView(context);
        ivRight.setPadding(padding, 0, padding, 0);
        // Stays hidden until setIvRightImage is called.
        ivRight.setVisibility(GONE);
        LayoutParams rightImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightImageParams.addRule(ALIGN_PARENT_RIGHT);
        rightImageParams.addRule(CENTER_VERTICAL);
        addView(ivRight, rightImageParams);

        tvRight = new TextView(context);
        tvRight.setPadding(padding, 0, padding, 0);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setGravity(Gravity.CENTER);
        // Setting the label here lets setrightColor() alone show the button with the save text.
        tvRight.setText(RIGHT_TEXT_DEFAULT);
        tvRight.setVisibility(GONE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Both right controls align to the parent's right edge. If both are visible they share
        // that spot, and tvRight, added later, is drawn on top.
        rightTextParams.addRule(ALIGN_PARENT_RIGHT);
        rightTextParams.addRule(CENTER_VERTICAL);
        addView(tvRight, rightTextParams);

        // The handlers read the listener field when a click happens, not when they are created.
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftButtonClickListener != null) {
                    onLeftButtonClickListener.onLeftButtonClick();
                }
            }
        });
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightButtonClickListener != null) {
                    onRightButtonClickListener.onRightButtonClick();
                }
            }
        });
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightTextClickListener != null) {
                    onRightTextClickListener.onRightTextClick();
                }
            }
        });
    }

    private int dp(int value) {
        // The int cast truncates: 12 dp is 18 px at density 1.5, but 15 px at density 1.33
        // (15.96).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * @param colorRes a colour resource id, not an ARGB value
     */
    public void setTitleColor(int colorRes) {
        // The id is looked up when called; an id with no colour resource makes getColor throw
        // Resources.NotFoundException.
        tvTitle.setTextColor(getResources().getColor(colorRes));
    }

    public void setLeftImage(int resId) {
        // Only the icon changes; clicks still go to the left button listener.
        ivLeft.setImageResource(resId);
    }

    /**
     * Shows the right image button with the given drawable.
     */
    public void setIvRightImage(int resId) {
        ivRight.setImageResource(resId);
        // Nothing in this class hides the image again once it is shown.
        ivRight.setVisibility(VISIBLE);
    }

    /**
     * Shows the right text button with this text, in the usable colour and clickable.
     */
    public void setRightColor(String text) {
        tvRight.setText(text);
        // Delegates so that visibility, colour and enabled state are set in one place.
        setrightColor();
    }

    /**
     * Puts the right text button in the usable colour and makes it clickable.
     */
    public void setrightColor() {
        // Both state methods set visibility themselves, so either one alone reveals the button.
        tvRight.setVisibility(VISIBLE);
        tvRight.setTextColor(RIGHT_COLOR_ENABLED);
        tvRight.setEnabled(true);
    }

    /**
     * Greys out the right text button; clicks on it are ignored until setrightColor is called.
     */
    public void setrightUnclick() {
        tvRight.setVisibility(VISIBLE);
        tvRight.setTextColor(RIGHT_COLOR_DISABLED);
        tvRight.setEnabled(false);
    }

    public void setOnLeftButtonClickListener(OnLeftButtonClickListener listener) {
        this.onLeftButtonClickListener = listener;
    }

    public void setOnRightButtonClickListener(OnRightButtonClickListener listener) {
        this.onRightButtonClickListener = listener;
    }

    public void setOnRightTextClickListener(OnRightTextClickListener listener) {
        this.onRightTextClickListener = listener;
    }
}

/*
 * Shows one line of text that scrolls as a marquee only while a flag set from code is on. The flag
 * drives both selection and the overridden focus check, so the marquee no longer depends on
 * whether the view holds input focus.
 */
package com.cn.obbedex.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line text that scrolls as a marquee while it is marked focused (the song that is playing)
 * and stays still otherwise. Marquee in a TextView only runs while the view reports focus, so
 * isFocused follows the flag set here rather than the real input focus.
 */
public class FocusTextView extends TextView {

    /**
     * Separate from real input focus; starts off, so the text begins still.
     */
    private boolean focused = false;

    public FocusTextView(Context context) {
        this(context, null);
    }

    public FocusTextView(Context context, AttributeSet attrs) {
        // Passing the default text view style keeps the same look as a plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FocusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever instead of stopping after a few runs.
        setMarqueeRepeatLimit(-1);
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
        // Toggling selection restarts or stops the marquee at once.
        setSelected(focused);
    }

    /**
     * Every caller of isFocused, the framework included, sees this flag instead of the real focus
     * state.
     */
    @Override
    public boolean isFocused() {
        return focused;
    }
}

/*
 * Uses the same constructor chain as BrandTextView but ends in the bold italic default typeface;
 * because it is set after super, it replaces a layout's typeface or textStyle.
 */
package com.cn.obbedex.view.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Second figure style, used for totals on the union and income screens: bold italic.
 */
public class BrandTextView2 extends TextView {

    public BrandTextView2(Context context) {
        this(context, null);
    }

    public BrandTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BrandTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defaultFromStyle returns the default font family in the requested style, not a font
        // loaded from a file.
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
    }
}

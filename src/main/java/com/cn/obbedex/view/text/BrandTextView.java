/*
 * Bold TextView for amounts: the one- and two-argument constructors chain into the three-argument
 * one, which sets the bold typeface after the superclass has read the layout attributes, so it
 * replaces any typeface or textStyle given in XML.
 */
package com.cn.obbedex.view.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text in the app's figure style, used for amounts and counts: bold. Callers may still replace the
 * typeface with setTypeface.
 */
public class BrandTextView extends TextView {

    public BrandTextView(Context context) {
        this(context, null);
    }

    public BrandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BrandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}

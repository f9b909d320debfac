/* Stand-in for XTabLayout2, a variant of XTabLayout that shipped inside the app and is missing from
 * its sources: the same tabs under a second name (XTabLayout2.Tab and
 * XTabLayout2.OnTabSelectedListener are XTabLayout's). */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

public class XTabLayout2 extends XTabLayout {

    public XTabLayout2(Context context) {
        super(context);
    }

    public XTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

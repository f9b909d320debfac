/* Stand-in for youth Banner 1.4 (com.youth.banner:banner, not served by any registry): the page
 * animations a Banner can use, as PageTransformer classes. */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    /** The plain slide: pages are left as the pager places them. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}

/* Stand-in for youth Banner 1.4 (com.youth.banner:banner, not served by any registry): puts one
 * banner item into its ImageView. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

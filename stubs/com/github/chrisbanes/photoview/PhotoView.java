/* Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView, not served by any registry): an
 * ImageView that shows the picture it is given (without pinch zoom). */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

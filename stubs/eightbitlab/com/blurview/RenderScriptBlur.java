/* Stand-in for BlurView (not served by any registry): the RenderScript algorithm placeholder. */
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    /**
     * The context is ignored; the library's RenderScriptBlur creates a RenderScript from it.
     */
    public RenderScriptBlur(Context context) {
    }
}

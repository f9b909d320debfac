/* Stand-in for the Agora YUV enhancer (not served by any registry): no video pre-processing is
 * available, so start and stop do nothing. */
package io.agora.videoprp;

import android.content.Context;

public class AgoraYuvEnhancer {

    public AgoraYuvEnhancer(Context context) {
    }

    public int StartPreProcess() {
        return 0;
    }

    public int StopPreProcess() {
        return 0;
    }
}

/* Stand-in for the SVGAPlayer SDK (not served by any registry): playback events of SVGAImageView. */
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}

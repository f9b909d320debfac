/* Stand-in for PLDroidPlayer (not served by any registry). There is no decoder here: the view
 * plays nothing and never becomes prepared; it only keeps the state that was asked for. */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnPreparedListener;

public class PLVideoTextureView extends FrameLayout {

    private AVOptions options;
    private String videoPath;
    private boolean playing;
    private boolean looping;
    private int displayAspectRatio;
    private View coverView;
    private View bufferingIndicator;
    private PLOnPreparedListener onPreparedListener;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    /**
     * The path is only kept here; PLDroidPlayer would open it and start preparing the video.
     */
    public void setVideoPath(String path) {
        this.videoPath = path;
    }

    /**
     * Only sets the flag in this stub; PLDroidPlayer would start decoding and rendering.
     */
    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopPlayback() {
        playing = false;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setDisplayAspectRatio(int ratio) {
        this.displayAspectRatio = ratio;
    }

    public void setCoverView(View coverView) {
        this.coverView = coverView;
    }

    public void setBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        this.onPreparedListener = listener;
    }
}

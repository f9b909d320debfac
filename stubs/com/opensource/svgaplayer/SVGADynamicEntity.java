/* Stand-in for the SVGAPlayer SDK (not served by any registry): the images and texts that replace
 * keyed layers of an animation. It only keeps them; nothing draws them. */
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {

    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<String, String> imageUrls = new HashMap<>();
    private final Map<String, String> texts = new HashMap<>();
    private final Map<String, TextPaint> textPaints = new HashMap<>();
    private final Map<String, StaticLayout> layoutTexts = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
    }

    /**
     * The url is only stored here; SVGAPlayer downloads the image from it to replace the keyed
     * layer.
     */
    public void setDynamicImage(String url, String forKey) {
        imageUrls.put(forKey, url);
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        texts.put(forKey, text);
        textPaints.put(forKey, textPaint);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        layoutTexts.put(forKey, layoutText);
    }
}

/*
 * Plays SVGA animations in an SVGAImageView and moves gift images across a RelativeLayout. Each
 * show method builds an SVGAParser and decodes the animation from a URL. Its completion callback
 * fills named layers of an SVGADynamicEntity with bitmaps, image URLs or styled text, wraps the
 * result in an SVGADrawable and starts playback. showMiniGift and showAllRoomGift report failures
 * through OnPlaySvgListener. setMoveAnimationView adds one ImageView per GiftLocationBean and
 * passes it to moveAnimation, which stores the running AnimatorSet in a map the caller owns and
 * removes the view and the map entry when the animation ends or is cancelled.
 */
package com.cn.obbedex.audioroom.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.cn.obbedex.app.App;
import com.cn.obbedex.audioroom.bean.GiftLocationBean;
import com.cn.obbedex.utils.APPUtil;
import com.cn.obbedex.utils.DimensionUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * desc   : Svg动画播放工具类
 */
public class SvgUtil {
    /**
     * Log tag used by the URL log and every playback-failure log in this class.
     */
    private static final String TAG = "SvgUtil";

    /**
     * 加入房间
     */
    public static void showIntoRoom(Context mContext, SVGAImageView ivGift, Bitmap bitmap[], String url, String levelString, String nameString) {
        // bitmap needs at least two entries: index 0 fills the "avatar" layer and index 1 fills
        // "level_icon". A MalformedURLException is only printed, so nothing plays and the caller
        // is not told.
        final SVGAParser parser = new SVGAParser(mContext);
        try {
            // The parsed entity arrives later in onComplete or onError, so this method returns
            // before anything is drawn.
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoEntity) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    dynamicEntity.setDynamicImage(bitmap[0], "avatar");
                    // Paint for the level text: 20 px, bold, white. TextPaint sizes are in pixels,
                    // not dp.
                    TextPaint textPaintLevel = new TextPaint();
                    textPaintLevel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textPaintLevel.setTextSize(20.0f);
                    textPaintLevel.setColor(Color.parseColor("#FFFFFF"));
                    dynamicEntity.setDynamicImage(bitmap[1], "level_icon");
                    dynamicEntity.setDynamicText(levelString, textPaintLevel, "level");

                    TextPaint textPaint = new TextPaint();
                    textPaint.setTextSize(30.0f);
                    textPaint.setColor(Color.parseColor("#FFFFFF"));
                    textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    StaticLayout titleLayout;
                    // On API 23 and later the line is laid out as one line no wider than 292 dp,
                    // with the middle ellipsized, so both the start of a long name and the " 加入房间"
                    // suffix stay visible. Older versions pass the raw string and paint with no
                    // width limit.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The end index is the length of the same concatenated string, so the
                        // whole text is measured.
                        titleLayout = StaticLayout.Builder.obtain(nameString + " 加入房间", 0, (nameString + " 加入房间").length(), textPaint,
                                DimensionUtil.dp2px(292)).setMaxLines(1).setEllipsize(TextUtils.TruncateAt.MIDDLE).build();
                        dynamicEntity.setDynamicText(titleLayout, "whocome");
                    } else {
                        dynamicEntity.setDynamicText(nameString + " 加入房间", textPaint, "whocome");
                    }
                    // The drawable combines the decoded frames with the layer replacements set
                    // above, and the view starts playing it at once.
                    SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicEntity);
                    ivGift.setImageDrawable(drawable);
                    ivGift.startAnimation();
                }

                @Override
                public void onError() {
                    // Failure is only logged; no listener exists for this method.
                    LogUtils.showLog(TAG, "测试 动画 播放失败:showIntoRoom");
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }


    /**
     * 送礼 单个上屏- 礼物
     */
    //=========================== 小礼物
    public static void showMiniGift(Context mContext, SVGAImageView ivGift, SendGiftBean bean, OnPlaySvgListener onPlaySvgListener) {
        // A null bean returns before any listener call, so the caller gets neither playError nor
        // playException.
        if (bean == null)
            return;
        final SVGAParser parser = new SVGAParser(mContext);
        try {
            // The bean's in-icon string is the animation URL.
            parser.decodeFromURL(new URL(bean.getInIcon()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoEntity) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    TextPaint textPaint = new TextPaint();
                    // The typeface is loaded from app assets each time an animation completes
                    // decoding.
                    textPaint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "HelveticaNeue_CondensedBlack.ttf"));
                    textPaint.setTextSize(40.0f);
                    textPaint.setColor(Color.parseColor("#FFFFFF"));
                    // Sender and receiver names share one 40 px white paint, in the "name1" and
                    // "name2" layers.
                    dynamicEntity.setDynamicText(bean.getUser_name(), textPaint, "name1");
                    dynamicEntity.setDynamicText(bean.getReceiver(), textPaint, "name2");
                    TextPaint textPaint_number = new TextPaint();
                    textPaint_number.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "HelveticaNeue_BoldItalic_04.ttf"));
                    textPaint_number.setTextSize(56.0f);
                    textPaint_number.setColor(Color.parseColor("#FFE954"));
                    // Count text is built from giftCount: a count of 5 becomes "X5", drawn 56 px
                    // in yellow in the "number" layer.
                    dynamicEntity.setDynamicText("X" + String.valueOf(bean.getGiftCount()), textPaint_number, "number");
                    SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicEntity);
                    ivGift.setImageDrawable(drawable);
                    ivGift.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtils.showLog(TAG, "测试 动画 播放失败:showMiniGift");
                    // Called from the decode callback, after this method has returned. The
                    // listener must be non-null because it is called without a check.
                    onPlaySvgListener.playError();
                }
            });
        } catch (MalformedURLException e) {
            // Unlike playError, this runs synchronously, before showMiniGift returns.
            onPlaySvgListener.playException();
            e.printStackTrace();
        }
    }

    //============================ 大礼物   单个上屏
    public static void showGorgeousGift(Context mContext, SVGAImageView ivGift, String url) {
        // The URL is logged before the empty check, so empty URLs are logged too.
        LogUtils.showLogI(TAG, "礼物url:" + url);
        // A null or empty URL returns silently.
        if (TextUtils.isEmpty(url)) return;
        final SVGAParser parser = new SVGAParser(mContext);
        try {
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoEntity) {
                    // The dynamic entity is empty, so the animation plays exactly as decoded, with
                    // no layer replacements.
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicEntity);
                    ivGift.setImageDrawable(drawable);
                    ivGift.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtils.showLog(TAG, "测试 动画 播放失败:showMiniGift");

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 房间上屏礼物
     */
    public static void showAllRoomGift(Context mContext, SVGAImageView ivGift, String url, String gift, String number, String words, OnPlaySvgListener onPlaySvgListener) {
        // An empty URL returns without calling the listener.
        if (TextUtils.isEmpty(url)) return;
        final SVGAParser parser = new SVGAParser(mContext);
        try {
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoEntity) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    TextPaint textPaint = new TextPaint();
                    textPaint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "HelveticaNeue_CondensedBlack.ttf"));
                    textPaint.setTextSize(20.0f);
                    textPaint.setColor(Color.parseColor("#FFFFFF"));
                    dynamicEntity.setDynamicText(words, textPaint, "words");

                    // gift is a string, so the "gift" layer image is loaded from that URL instead
                    // of a Bitmap.
                    dynamicEntity.setDynamicImage(gift, "gift");
                    TextPaint textPaint_number = new TextPaint();
                    textPaint_number.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "HelveticaNeue_BoldItalic_04.ttf"));
                    textPaint_number.setTextSize(36.0f);
                    textPaint_number.setColor(Color.parseColor("#FFE954"));
                    // number is appended as is: "10" gives "X10", and a null gives "Xnull".
                    dynamicEntity.setDynamicText("X" + number, textPaint_number, "number");

                    SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicEntity);
                    ivGift.setImageDrawable(drawable);
                    ivGift.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtils.showLog(TAG, "测试 动画 播放失败:showAllRoomGift");
                    onPlaySvgListener.playError();
                }
            });
        } catch (MalformedURLException e) {
            // Reported synchronously, whereas playError arrives later from the callback.
            onPlaySvgListener.playException();
            e.printStackTrace();
        }
    }


    //图片上升区域
    public static void setMoveAnimationView(Fragment fragment, Map<Long, AnimatorSet> svgMap, List<GiftLocationBean> beans, RelativeLayout rlphoto) {
        // Nothing is added when any input is null, the list is empty, or APPUtil.checkFragmentNull
        // reports the fragment as unusable.
        if (beans == null || beans.size() <= 0 || fragment == null || svgMap == null || APPUtil.checkFragmentNull(fragment))
            return;
        for (GiftLocationBean bean : beans) {
            // The fragment check repeats for each bean, so the loop adds no more views once it
            // fails.
            if (!APPUtil.checkFragmentNull(fragment)) {
                ImageView imageView = new ImageView(fragment.getContext());
                // Each image is 50 dp wide with wrapped height and is centered in the parent, so
                // every animation starts from the layout's center.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DimensionUtil.dip2px(50),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                imageView.setLayoutParams(layoutParams);
                rlphoto.addView(imageView);
                // The image loads asynchronously while the view is already animating.
                ImageUtils.loadImage4(fragment.getContext(), bean.getImageUrl(), imageView);
                moveAnimation(fragment, svgMap, rlphoto, imageView, bean.getX(), bean.getY());
            }
        }
    }

    /**
     * x and y are target positions in the parent's coordinates. The view is translated from its
     * centered start toward them.
     */
    private static void moveAnimation(Fragment fragment, Map<Long, AnimatorSet> svgMap, final ViewGroup viewGroup, final View view, int x, int y) {
        // A freshly added view is usually not laid out yet, so its width is typically 0. Example:
        // parent 1080×1920 with target (200, 300) gives startX 540 and startY 960, so translationX
        // goes 0→-340 and translationY 0→-660.
        int startX = viewGroup.getWidth() / 2 + view.getWidth() / 2;
        int startY = viewGroup.getHeight() / 2;
        // The start time in milliseconds keys this set in svgMap. Two calls in the same
        // millisecond share a key, and the later put replaces the earlier entry.
        final long key = System.currentTimeMillis();
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "translationX", new float[]{0f, x - startX});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY", new float[]{0f, y - startY});
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        set.setInterpolator(interpolator);
        set.playTogether(animatorX, animatorY);
        set.setInterpolator(interpolator);
        // Both axes move together over 2000 ms and slow down toward the target.
        set.setDuration(2000);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Cleanup runs only while the fragment is still usable. Otherwise the view stays
                // in the layout and its map entry stays.
                if (!APPUtil.checkFragmentNull(fragment)) {
                    if (viewGroup != null && view != null && svgMap != null) {
                        viewGroup.removeView(view);
                        svgMap.remove(key);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (!APPUtil.checkFragmentNull(fragment))
                    if (viewGroup != null && view != null && svgMap != null) {
                        viewGroup.removeView(view);
                        svgMap.remove(key);
                    }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // The set is registered after start, so the map holds every set still running and callers
        // can cancel them through it.
        svgMap.put(key, set);
    }

    /**
     * 播放监听
     */
    public interface OnPlaySvgListener {

        /**
         * Called from onError in showMiniGift and showAllRoomGift once decoding has failed.
         */
        void playError();

        /**
         * Called synchronously when the animation URL cannot be parsed as a URL.
         */
        void playException();
    }
}

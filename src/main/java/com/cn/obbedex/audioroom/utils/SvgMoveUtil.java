/*
 * Builds and plays the room's visual effects. Several methods download an SVGA animation from a
 * URL with SVGAParser, fill its named image and text layers through an SVGADynamicEntity, then set
 * it as the drawable of the given SVGAImageView and start it. Others add plain ImageViews or
 * TextViews at the centre of a RelativeLayout and move or hold them with an AnimatorSet. Parsing
 * is asynchronous, so each playing method returns before anything is shown and reports failure
 * only through the parser callback or an OnPlaySvgListener. The caller-owned maps hold the running
 * AnimatorSets so they can be cancelled, and each set's listener removes its view and map entry
 * when it ends or is cancelled, provided the fragment still passes APPUtil.checkFragmentNull.
 */
package com.cn.obbedex.audioroom.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cn.obbedex.R;
import com.cn.obbedex.app.App;
import com.cn.obbedex.audioroom.bean.AvatarMessageTextBean;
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
 * 动画效果帮助类
 */
public class SvgMoveUtil {

    private static final String TAG = "SvgUtil";

    /**
     * 进入房间
     */
    public static void showIntoRoom(Context context, SVGAImageView svgImageView, Bitmap[] bitmaps, String url, String level, String name) {
        // Plays the room-entry banner. The SVGA file at url is parsed asynchronously, and once it
        // is ready its layers get the avatar and level images, the level text and the name line
        // before the animation starts. A malformed url is only printed, so nothing plays and the
        // caller is not told.
        SVGAParser svgParser = new SVGAParser(context);
        try {
            svgParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    // Both images are set only when at least two bitmaps are given, with index 0
                    // for the avatar layer and index 1 for the level icon. With one bitmap or
                    // none, those layers keep what the SVGA file itself contains.
                    if (bitmaps != null && bitmaps.length > 1) {
                        dynamicEntity.setDynamicImage(bitmaps[0], "avatar");
                        dynamicEntity.setDynamicImage(bitmaps[1], "level_icon");
                    }
                    TextPaint textPaint = new TextPaint();
                    textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体
                    textPaint.setTextSize(20);
                    textPaint.setTextAlign(Paint.Align.CENTER);//中心对齐
                    textPaint.setColor(Color.parseColor("#FFFFFF"));
                    // The text keys such as level and whocome must match layer names inside the
                    // SVGA file for the text to replace that layer.
                    dynamicEntity.setDynamicText(level, textPaint, "level");
                    TextPaint textPaint2 = new TextPaint();
                    textPaint2.setTextSize(30);
                    textPaint2.setColor(Color.parseColor("#FFFFFF"));
                    textPaint2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体
                    // From API 23 the name line is laid out as a single-line StaticLayout 292dp
                    // wide and ellipsized in the middle, so both the start of a long name and the
                    // trailing text stay visible. Older versions pass plain text without that
                    // width cap or ellipsis.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        dynamicEntity.setDynamicText(StaticLayout.Builder.obtain(name + " 加入房间", 0, (name + " 加入房间").length(), textPaint2, DimensionUtil.dp2px(292))
                                .setMaxLines(1)
                                .setEllipsize(TextUtils.TruncateAt.MIDDLE)
                                .build(), "whocome");
                    } else {
                        dynamicEntity.setDynamicText(name + " 加入房间", textPaint2, "whocome");
                    }
                    // The drawable pairs the parsed video with the filled entity, and it must be
                    // set before startAnimation so the view has something to play.
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    svgImageView.setImageDrawable(drawable);
                    svgImageView.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtils.showLog(TAG, "测试 动画 播放失败:showIntoRoom");
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放礼物动画
     *
     * @param sendGiftBean 礼物信息
     */
    public static void showMiniGift(Context context, SVGAImageView svgImageView, SendGiftBean sendGiftBean, OnPlaySvgListener onPlaySvgListener) {
        // Returns silently, without calling the listener, when there is no gift or no animation
        // url.
        if (sendGiftBean == null || TextUtils.isEmpty(sendGiftBean.getInIcon())) {
            return;
        }
        SVGAParser svgParser = new SVGAParser(context);
        try {
            svgParser.decodeFromURL(new URL(sendGiftBean.getInIcon()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    //第一行
                    TextPaint textPaint = new TextPaint();
                    // The typeface is loaded from the app's assets on every call, so the font file
                    // names must exist in assets or createFromAsset fails.
                    textPaint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "HelveticaNeue_CondensedBlack.ttf"));
                    textPaint.setTextSize(40);
                    textPaint.setTextAlign(Paint.Align.CENTER);//中心对齐
                    textPaint.setColor(Color.parseColor("#FFFFFF"));
                    // The sender and receiver lines share one paint, so both get the same font,
                    // 40px size, white colour and centre alignment.
                    dynamicEntity.setDynamicText(sendGiftBean.getUser_name(), textPaint, "name1");
                    //第二行
                    dynamicEntity.setDynamicText(sendGiftBean.getReceiver(), textPaint, "name2");
                    //数量
                    TextPaint textPaint2 = new TextPaint();
                    textPaint2.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "HelveticaNeue_BoldItalic_04.ttf"));
                    textPaint2.setTextSize(56);
                    textPaint2.setTextAlign(Paint.Align.CENTER);//中心对齐
                    textPaint2.setColor(Color.parseColor("#FFE954"));
                    // The count shows as X followed by the number, so a count of 10 gives X10,
                    // drawn in a larger yellow paint.
                    dynamicEntity.setDynamicText("X" + sendGiftBean.getGiftCount(), textPaint2, "number");

                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    svgImageView.setImageDrawable(drawable);
                    svgImageView.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtils.showLog(TAG, "测试 动画 播放失败:showMiniGift");
                    // A failed download or parse is reported through playError, while a malformed
                    // URL is reported through playException below, so callers can tell the two
                    // apart.
                    onPlaySvgListener.playError();
                }
            });
        } catch (MalformedURLException e) {
            onPlaySvgListener.playException();
            e.printStackTrace();
        }
    }

    /**
     * 华丽礼物 播放
     */
    public static void showGorgeousGift(Context context, SVGAImageView svgImageView, String inIcon) {
        LogUtils.showLogI(TAG, "礼物url:" + inIcon);
        // No dynamic content is set, so the animation plays exactly as stored in the file.
        if (TextUtils.isEmpty(inIcon)) {
            return;
        }
        SVGAParser svgParser = new SVGAParser(context);
        try {
            svgParser.decodeFromURL(new URL(inIcon), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    svgImageView.setImageDrawable(drawable);
                    svgImageView.startAnimation();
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
     * 直播间 幸运礼物赠送
     */
    public static void showAllRoomGift(Context context, SVGAImageView svgImageView, String url, String giftIcon, String giftNumber, String luckyValue, OnPlaySvgListener onPlaySvgListener) {
        // Plays the lucky-gift banner. luckyValue fills the words layer, the gift image comes from
        // giftIcon as a URL string, and the count fills the number layer. An empty url returns
        // without calling the listener.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SVGAParser svgParser = new SVGAParser(context);
        try {
            svgParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    TextPaint textPaint = new TextPaint();
                    textPaint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "HelveticaNeue_CondensedBlack.ttf"));
                    textPaint.setTextSize(20);
                    textPaint.setTextAlign(Paint.Align.CENTER);//中心对齐
                    textPaint.setColor(Color.parseColor("#FFFFFF"));
                    dynamicEntity.setDynamicText(luckyValue, textPaint, "words");
                    // Unlike the Bitmap overload used in showIntoRoom, this overload takes an
                    // image URL, and the SVGA library fetches the image itself.
                    dynamicEntity.setDynamicImage(giftIcon, "gift");
                    //数量
                    TextPaint textPaint2 = new TextPaint();
                    textPaint2.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "HelveticaNeue_BoldItalic_04.ttf"));
                    // The font size shrinks as the count gets longer so it fits the layer. More
                    // than four characters gives 25, exactly four gives 30, and anything shorter
                    // or a null count gives 34. For example, 12345 uses 25, 1000 uses 30 and 99
                    // uses 34.
                    if (!TextUtils.isEmpty(giftNumber) && giftNumber.length() > 4) {
                        textPaint2.setTextSize(25);
                    } else {
                        if (giftNumber != null && giftNumber.length() > 3) {
                            textPaint2.setTextSize(30);
                        } else {
                            textPaint2.setTextSize(34);
                        }
                    }
                    textPaint2.setTextAlign(Paint.Align.CENTER);//中心对齐
                    textPaint2.setColor(Color.parseColor("#FFE954"));
                    dynamicEntity.setDynamicText("X" + giftNumber, textPaint2, "number");

                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    // Only this method makes the view visible before playing, so callers may pass
                    // a hidden view here.
                    svgImageView.setVisibility(View.VISIBLE);
                    svgImageView.setImageDrawable(drawable);
                    svgImageView.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtils.showLog(TAG, "测试 动画 播放失败:showAllRoomGift");
                    onPlaySvgListener.playError();
                }
            });
        } catch (MalformedURLException e) {
            onPlaySvgListener.playException();
            e.printStackTrace();
        }
    }

    /**
     * Callback for the gift methods: playError follows a failed download or parse and
     * playException follows a malformed URL. Neither is called on success or on the early returns
     * for empty input.
     */
    public interface OnPlaySvgListener {

        void playError();

        void playException();
    }

    /**
     * 播放一组移动动画
     *
     * @param fragment
     * @param mAnimatorSetMap
     * @param giftLocationList
     */
    public static void setMoveAnimationView(Fragment fragment, Map<Long, AnimatorSet> mAnimatorSetMap, List<GiftLocationBean> giftLocationList, RelativeLayout mRelativeLayout) {
        // Does nothing when the list is empty, the map or fragment is null, or the fragment fails
        // APPUtil.checkFragmentNull. mRelativeLayout is not checked and must be non-null.
        if (giftLocationList == null || giftLocationList.size() <= 0 || fragment == null || mAnimatorSetMap == null || APPUtil.checkFragmentNull(fragment)) {
            return;
        }
        for (final GiftLocationBean giftLocationBean : giftLocationList) {
            // The fragment is rechecked for each item, so a fragment that becomes invalid midway
            // stops further views from being added. The remaining items are dropped, not queued.
            if (APPUtil.checkFragmentNull(fragment)) {
                continue;
            }
            ImageView imageView = new ImageView(fragment.getContext());
            // Each gift image is 50dp wide with its height following the image, and it starts
            // centred in the layout, which is the origin the move animation measures from.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DimensionUtil.dip2px(50),
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            imageView.setLayoutParams(lp);
            mRelativeLayout.addView(imageView);
            ImageUtils.loadImage4(fragment.getContext(), giftLocationBean.getImageUrl(), imageView);
            // The view is attached before its animation starts, so the end and cancel listener has
            // a parent to remove it from.
            moveAnimation(fragment, mAnimatorSetMap, mRelativeLayout, imageView, giftLocationBean.getX(), giftLocationBean.getY());
        }
    }

    /**
     * 移动动画
     *
     * @param fragment
     * @param mAnimatorSetMap
     * @param mRelativeLayout
     * @param view
     * @param x
     * @param y
     */
    private static void moveAnimation(final Fragment fragment, final Map<Long, AnimatorSet> mAnimatorSetMap, final ViewGroup mRelativeLayout, final View view, final int x, final int y) {
        // Because the view starts at the centre, translation 0 means the centre, and the target is
        // turned into an offset from it. For example, a 1080x1920 layout with a view not yet
        // measured (width 0) gives startX 540 and startY 960. A target of (100, 300) then moves by
        // -440 horizontally and -660 vertically. A measured view 100 wide raises startX to 590.
        int startX = mRelativeLayout.getWidth() / 2 + view.getWidth() / 2;
        int startY = mRelativeLayout.getHeight() / 2;
        // The start time in milliseconds is the map key that ties this set to the entry its
        // listener later removes.
        final long key = System.currentTimeMillis();
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "translationX", 0, x - startX);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "translationY", 0, y - startY);
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        animatorSet.setInterpolator(decelerateInterpolator);
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        animatorSet.setInterpolator(decelerateInterpolator);
        animatorSet.setDuration(2000);
        // The move runs for 2 seconds with both axes together, slowing toward the end through the
        // decelerate interpolator.
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Cleanup runs on both end and cancel, but only while the fragment still passes
                // the check. Otherwise the view and the map entry are left in place.
                if (!APPUtil.checkFragmentNull(fragment)) {
                    if (mAnimatorSetMap != null) {
                        mRelativeLayout.removeView(view);
                        mAnimatorSetMap.remove(key);
                    }
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (!APPUtil.checkFragmentNull(fragment)) {
                    if (mAnimatorSetMap != null) {
                        mRelativeLayout.removeView(view);
                        mAnimatorSetMap.remove(key);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The set is registered so a caller holding the map can cancel it. Cancelling triggers the
        // listener above, which removes the view and this entry.
        mAnimatorSetMap.put(key, animatorSet);
    }


    /**
     * 播放一个表情动画
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void startExpressionSvg(final Context context, String url, final SVGAImageView imageView) {
        // Plays an expression animation on imageView, first stopping any animation that is
        // running. An empty url only stops the current animation, and a null view does nothing.
        if (!TextUtils.isEmpty(url) && imageView != null) {
            if (imageView.isAnimating()) {
                imageView.stopAnimation();
            }
            try {
                final SVGAParser svgParser = new SVGAParser(context);
                // setLoops(1) makes the expression play a single time, unlike startAvatarFrameSvg,
                // which keeps the view's own loop setting.
                imageView.setLoops(1);
                // The url is stored as the view's tag before parsing starts.
                imageView.setTag(url);
                svgParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                        imageView.setImageDrawable(drawable);
                        imageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            if (imageView != null) {
                if (imageView.isAnimating()) {
                    imageView.stopAnimation();
                }
            }
        }
    }

    /**
     * 播放一个头像框动画
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void startAvatarFrameSvg(final Context context, String url, final SVGAImageView imageView) {
        // Follows the same flow as startExpressionSvg for an avatar frame, but sets neither loops
        // nor tag, so the frame repeats as the view is already configured.
        if (!TextUtils.isEmpty(url) && imageView != null) {
            if (imageView.isAnimating()) {
                imageView.stopAnimation();
            }
            try {
                final SVGAParser svgParser = new SVGAParser(context);
                svgParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                        imageView.setImageDrawable(drawable);
                        imageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            if (imageView != null) {
                if (imageView.isAnimating()) {
                    imageView.stopAnimation();
                }
            }
        }
    }

    /**
     * 设置头像气泡消息显示
     *
     * @param fragment
     * @param mAnimatorSetMap
     * @param giftLocationList
     */
    public static void setAvatarMessageTextView(Fragment fragment, Map<String, AnimatorSet> mAnimatorSetMap, List<AvatarMessageTextBean> giftLocationList, RelativeLayout mRelativeLayout) {
        // Shows one speech bubble per message beside an avatar. It returns early on an empty list,
        // a null map or fragment, or a fragment that fails the check. mRelativeLayout must be
        // non-null.
        if (giftLocationList == null || giftLocationList.size() <= 0 || fragment == null || mAnimatorSetMap == null || APPUtil.checkFragmentNull(fragment)) {
            return;
        }
        for (final AvatarMessageTextBean avatarMessageTextBean : giftLocationList) {
            if (APPUtil.checkFragmentNull(fragment)) {
                continue;
            }
            TextView tv = new TextView(fragment.getContext());
            tv.setText(avatarMessageTextBean.getContent());
            tv.setTextSize(11);
            tv.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
            tv.setBackgroundResource(R.drawable.avatar_nessage_text_tv_fillet);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // Type 1 bubbles have no width limit, and every other type is capped at 80dp wide.
            if (avatarMessageTextBean.getType() != 1) {
                tv.setMaxWidth(DimensionUtil.dip2px(80));
            }
            tv.setPadding(DimensionUtil.dip2px(5), DimensionUtil.dip2px(5), DimensionUtil.dip2px(5), DimensionUtil.dip2px(5));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Bubbles start centred like the gift images, so the offsets in
            // moveAvatarMessageTextAnimation are measured from the layout's centre.
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            tv.setLayoutParams(lp);
            mRelativeLayout.addView(tv);
            moveAvatarMessageTextAnimation(fragment, mAnimatorSetMap, mRelativeLayout, tv, avatarMessageTextBean.getX(), avatarMessageTextBean.getY(), avatarMessageTextBean.getUserId(), avatarMessageTextBean.getType());
        }
    }

    /**
     * 气泡消息移动动画
     *
     * @param fragment
     * @param mAnimatorSetMap
     * @param mRelativeLayout
     * @param view
     * @param x
     * @param y
     */
    private static void moveAvatarMessageTextAnimation(final Fragment fragment, final Map<String, AnimatorSet> mAnimatorSetMap, final ViewGroup mRelativeLayout, final View view, final int x, final int y, final String userId, int type) {
        // The offset from the centre is computed as in moveAnimation and then nudged by type. Type
        // 1 moves 22dp up, type 2 moves 20dp up, type 3 moves 20dp down, and any other type is not
        // shifted. For example, a target y of 300 in a 1920-high layout gives -660, and for type 3
        // with 20dp equal to 60px it becomes -600.
        int startX = mRelativeLayout.getWidth() / 2 + view.getWidth() / 2;
        int startY = mRelativeLayout.getHeight() / 2;
        int currentX = x - startX;
        int currentY = y - startY;
        switch (type) {
            case 1:
                currentY -= DimensionUtil.dip2px(22);
                break;
            case 2:
                currentY -= DimensionUtil.dip2px(20);
                break;
            case 3:
                currentY += DimensionUtil.dip2px(20);
                break;
            default:
                break;
        }
        // A user can have only one bubble, so an earlier set for the same userId is cancelled
        // first, and its listener removes the old bubble and map entry. This must happen before
        // the put below, or the old listener would remove the new entry.
        if (mAnimatorSetMap != null && mAnimatorSetMap.get(userId) != null) {
            mAnimatorSetMap.get(userId).cancel();
        }
        final AnimatorSet animatorSet = new AnimatorSet();
        // The start and end values are equal, so the bubble does not travel. It appears at the
        // offset and stays there for the 3-second duration, which acts as its display time.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "translationX", currentX, currentX);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "translationY", currentY, currentY);
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        animatorSet.setInterpolator(decelerateInterpolator);
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        animatorSet.setInterpolator(decelerateInterpolator);
        animatorSet.setDuration(3000);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // When the set ends or is cancelled, the bubble and its userId entry are removed if
            // the fragment still passes the check.
            @Override
            public void onAnimationEnd(Animator animator) {
                if (!APPUtil.checkFragmentNull(fragment)) {
                    mRelativeLayout.removeView(view);
                    mAnimatorSetMap.remove(userId);
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (!APPUtil.checkFragmentNull(fragment)) {
                    mRelativeLayout.removeView(view);
                    mAnimatorSetMap.remove(userId);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The map keeps the latest set for each userId, so the next bubble for that user can
        // cancel it.
        mAnimatorSetMap.put(userId, animatorSet);
    }
}

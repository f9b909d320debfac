/*
 * Wraps Glide image loading in static presets, each of which builds placeholder, error-image,
 * disk-cache and transformation options and then loads a URL or path string into an ImageView.
 * Overloads differ by the lifecycle owner handed to Glide.with. Activity versions return early
 * once the activity is destroyed, because Glide refuses to start a load for one. Fragment versions
 * return early when the fragment has no activity. The last method works without Glide: it draws a
 * bitmap into a circular drawable with a white ring.
 */
package com.cn.obbedex.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.cn.obbedex.R;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class ImageUtils {

    //拥有默认占位和加载失败图片
    public static void loadImageKeep(Activity context , String url, ImageView imageView){
        // Glide.with throws for a destroyed activity, so the load is skipped and the view keeps
        // whatever it already shows.
        if(context.isDestroyed()){
            return;
        }
        // dontAnimate drops the fade, so the launcher icon is swapped straight for the result, or
        // stays as the error image if the load fails.
        RequestOptions options = new RequestOptions()
                .dontAnimate()   //不显示动画效果
                .error(R.mipmap.ic_launcher)  //加载失败
                .placeholder(R.mipmap.ic_launcher);  //占位图

        // AUTOMATIC lets Glide choose what to keep on disk for this kind of source, and
        // skipMemoryCache(false) keeps the in-memory cache in use.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .apply(options)
                .into(imageView);
    }

    //拥有默认占位和加载失败图片
    public static void loadImageKeep(Fragment context , String url, ImageView imageView){
        // Glide needs an attached fragment to start a request, and a null activity means it is not
        // attached, so nothing is loaded.
        if(context == null || context.getActivity() == null){
            return;
        }
        RequestOptions options = new RequestOptions()
                .dontAnimate()   //不显示动画效果
                .error(R.mipmap.ic_launcher)  //加载失败
                .placeholder(R.mipmap.ic_launcher);  //占位图

        // Binding to the fragment ties the request to the fragment's lifecycle, so it pauses and
        // is cleared with the fragment rather than with the whole activity.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .apply(options)
                .into(imageView);
    }

    //拥有默认占位和加载失败图片
    public static void loadImageKeep(Context context , String url, ImageView imageView){
        // Unlike the Activity and Fragment overloads, nothing is checked first, so the caller must
        // pass a context Glide can start a request on.
        RequestOptions options = new RequestOptions()
                .dontAnimate()   //不显示动画效果
                .error(R.mipmap.ic_launcher)  //加载失败
                .placeholder(R.mipmap.ic_launcher);  //占位图
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .apply(options)
                .into(imageView);
    }

    //拥有默认占位和加载失败图片
    public static void loadImageKeep(Activity context , String url, ImageView imageView , int ide){
        // Same destroyed-activity guard as the three-argument Activity overload.
        if(context.isDestroyed()){
            return;
        }
        // ide is used both as the placeholder and as the error image, so a failed load looks the
        // same as a pending one.
        RequestOptions options = new RequestOptions()
                .dontAnimate()   // 不显示动画效果
                .placeholder(ide)    // 占位图
                .error(ide);   // 加载失败
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .apply(options)
                .into(imageView);

    }

    //加载圆形图片
    public static void loadCircleImage(Context context , String iconUrl, ImageView imageView) {
        // A null context returns without touching the view.
        if(context == null){
            return;
        }
        // The whole request sits inside this branch, so off the main thread nothing happens at
        // all, not even the placeholder; CircleCrop crops the image to a circle.
        if (Util.isOnMainThread()){
            Glide.with(context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.mipmap.ic_launcher_circle)
                    .error(R.mipmap.ic_launcher_circle)
                    .apply(bitmapTransform(new CircleCrop()))  //圆形图片
                    .into(imageView);
        }
    }

    //加载圆形图片
    public static void loadCircleImage(Fragment context , String iconUrl, ImageView imageView) {
        // The guard is needed because getActivity is used as the lifecycle owner below.
        if(context == null || context.getActivity() == null){
            return;
        }
        // Unlike the Fragment loadImageKeep, this request is bound to the host activity, so its
        // lifecycle follows the activity, not the fragment.
        Glide.with(context.getActivity())
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.mipmap.ic_launcher_circle)
                .error(R.mipmap.ic_launcher_circle)
                .apply(bitmapTransform(new CircleCrop()))  //圆形图片
                .into(imageView);
    }
    //加载圆形图片
     public static void loadCircleImage(Activity context , String iconUrl, ImageView imageView) {
         if(context.isDestroyed()){
             return;
         }
         // Cache and image options go in through one apply, and the circle crop is applied after
         // them as a separate step.
         RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.mipmap.ic_launcher_circle)
                .error(R.mipmap.ic_launcher_circle);
        Glide.with(context)
                .load(iconUrl)
                .apply(options)
                .apply(bitmapTransform(new CircleCrop()))  //圆形图片
                .into(imageView);
    }

    //加载圆形图片
    public static void loadCircleImageCache(Activity context , String iconUrl, ImageView imageView) {
        if(context.isDestroyed()){
            return;
        }
        // DATA stores only the original downloaded bytes on disk, so the circle crop is redone
        // from the cached source on each decode, unlike the AUTOMATIC choice in loadCircleImage.
        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .placeholder(R.mipmap.ic_launcher_circle)
                .error(R.mipmap.ic_launcher_circle)
                .apply(bitmapTransform(new CircleCrop()))  //圆形图片
                .into(imageView);
    }

//加载圆角图片
    public static void loadRoundedImage(Context context , String iconUrl, ImageView imageView,int size) {
        // size is the corner radius in pixels for RoundedCorners. With no diskCacheStrategy call,
        // Glide's default strategy applies, and neither null nor a destroyed activity is checked.
        Glide.with(context)
                .load(iconUrl)
                .placeholder(R.mipmap.ic_launcher_circle)
                .error(R.mipmap.ic_launcher_circle)
                .apply(bitmapTransform(new RoundedCorners(size)))  //圆角图片
                .into(imageView);
    }

    //加载圆角图片
    public static void loadRoundedImage(Activity context , String iconUrl, ImageView imageView) {
        if(context.isDestroyed()){
            return;
        }
        // The corner radius is fixed at 10 pixels in this overload.
        Glide.with(context)
                .load(iconUrl)
                .placeholder(R.mipmap.ic_launcher_circle)
                .error(R.mipmap.ic_launcher_circle)
                .apply(bitmapTransform(new RoundedCorners(10)))  //圆角图片
                .into(imageView);
    }

    //加载不规则图片
    public static void loadImage(Fragment context , String iconUrl, ImageView imageView) {
        if(context == null || context.getActivity() == null){
            return;
        }
        // centerCrop scales the image to fill the view and crops the overflow; this Fragment
        // version uses the circular launcher icon as placeholder and error image.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher_circle)
                .error(R.mipmap.ic_launcher_circle);

        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(options)
                .into(imageView);
    }

    //加载不规则图片
    public static void loadImage(Activity context , String iconUrl, ImageView imageView) {
        if(context.isDestroyed()){
            return;
        }
        // Same request as the Fragment version except that the square launcher icon is the
        // placeholder and error image.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);

        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(options)
                .into(imageView);
    }

    //加载不规则图片
    public static void loadImage(Activity context , String iconUrl, ImageView imageView  ,int placeholderid) {
        if(context.isDestroyed()){
            return;
        }
        // AUTOMATIC is set both here and on the request below; the two values are equal, so
        // whichever one wins the result is the same.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(placeholderid)
                .error(placeholderid);

        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same request as loadImage(Activity, String, ImageView) but with the circular launcher icon;
     * the disk cache is still AUTOMATIC.
     */
    public static void loadImageNoChe(Activity context , String iconUrl, ImageView imageView) {
        if(context.isDestroyed()){
            return;
        }
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher_circle)
                .error(R.mipmap.ic_launcher_circle);

        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(options)
                .into(imageView);
    }

    public static void loadRoundImage(Context context , String iconUrl, ImageView imageView) {
        if(context == null){
            return;
        }
        // The launcher icon serves as placeholder and error image, and GlideRoundTransform is
        // built from the context and 4; dontAnimate keeps the swap instant.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .error(R.mipmap.ic_launcher)
                .transform(new GlideRoundTransform(context,4))
                .placeholder(R.mipmap.ic_launcher);
        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(options)
                .into(imageView);
    }

    /**
     * Context counterpart of the centerCrop loader with the circular icon; only null is checked.
     */
    public static void loadImage(Context context , String iconUrl, ImageView imageView) {
        if(context == null){
            return;
        }
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher_circle)
                .error(R.mipmap.ic_launcher_circle);

        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(options)
                .into(imageView);
    }
    public static void loadImageVedio(Context context , String iconUrl, ImageView imageView) {
        if(context == null){
            return;
        }
        // Same centerCrop request, with icon_gray_video as both placeholder and error image.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .centerCrop()
                .placeholder(R.mipmap.icon_gray_video)
                .error(R.mipmap.icon_gray_video); //灰色

        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(options)
                .into(imageView);
    }

    public static void loadImage2(Context context , String iconUrl, ImageView imageView) {
        if(context == null){
            return;
        }
        // Only centerCrop is set here: there is no placeholder, no error image and no dontAnimate.
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(options)
                .into(imageView);
    }

    public static void loadImage3(Context context , String iconUrl, ImageView imageView) {
        if(context == null){
            return;
        }
        // The options are empty, so only the AUTOMATIC disk cache and Glide's defaults shape this
        // load.
        RequestOptions options = new RequestOptions();
        Glide.with(context)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(options)
                .into(imageView);
    }

    public static void loadImage4(Context context , String iconUrl, ImageView imageView) {
        if(context == null){
            return;
        }
        RequestOptions options = new RequestOptions();
        // Like loadImage3, except the disk cache keeps only the original data (DATA).
        Glide.with(context)
                .load(iconUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .apply(options)
                .into(imageView);
    }

    public static void loadImage5(Context context , String iconUrl, ImageView imageView,int ide) {
        if(context == null){
            return;
        }
        RequestOptions options = new RequestOptions()
                .dontAnimate()   // 不显示动画效果
                .placeholder(ide)    // 占位图
                .error(ide)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // DATA is set on the request, but apply(options) runs afterwards. Glide's apply overrides
        // with every option set explicitly in the argument, and options sets AUTOMATIC, so
        // AUTOMATIC is the strategy used.
        Glide.with(context)
                .load(iconUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .apply(options)
                .into(imageView);
    }


    /**
     * Returns a circular drawable whose side is min(width, height) + 20, with src centred and a
     * white ring drawn over its edge. Example: a 100x60 source gives a side of 80, and the bitmap
     * is drawn at (-10, 10). That cuts 10 pixels off each side horizontally and leaves 10
     * transparent pixels above and below.
     */
    public static Drawable createRoundImageWithBorder(Context context, Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        // Ring width in pixels; adding it to the shorter side leaves room for the stroke.
        int strokeWidth = 20;
        int min = Math.min(width, height) + strokeWidth;
        Bitmap roundBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundBitmap);
        // Integer halves of the size difference centre src; a negative offset shifts the longer
        // side left or up so that it is cropped evenly.
        canvas.drawBitmap(src, (min - width) / 2, (min - height) / 2, null);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        // The circle is centred at (min/2, min/2) with radius min/2. A stroke straddles its path,
        // so half of the 20 pixels falls outside the bitmap and about 10 pixels of white remain
        // inside the edge. The canvas is square, so getWidth serves for both coordinates.
        canvas.drawCircle(canvas.getWidth()/2, canvas.getWidth()/2, min / 2, paint);
        // The context's resources give the drawable the display density.
        RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(context.getResources(), roundBitmap);
        round.setGravity(Gravity.CENTER);
        // setCircular clips the drawable to the circle inscribed in its bounds, trimming the
        // corners of the square bitmap.
        round.setCircular(true);
        return round;
    }

}

/*
 * Shows one image full screen in a zoomable PhotoView, with its URL passed in the launching
 * intent, plus a download button that saves the shown bitmap to the gallery. newInstance packs the
 * URL; initData loads it into the view. saveImage takes the bitmap from the view, writes it on a
 * background thread and shows the result toast back on the UI thread. The network callbacks are
 * empty.
 */
package com.cn.obbedex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.obbedex.R;
import com.cn.obbedex.app.App;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.utils.ImageSaveUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageDetailActivity extends BaseHttpActivity {
    private static final String IMAGE_DETAIL_URL_KEY = "image_url";
    @BindView(R.id.photo_view)
    PhotoView photo_view;

    /**
     * Starts the activity with the URL as its only extra, under the key that initData reads.
     */
    public static void newInstance(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra(IMAGE_DETAIL_URL_KEY, imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            ImageUtils.loadImage3(this, getIntent().getStringExtra(IMAGE_DETAIL_URL_KEY), photo_view);
        }
    }


    @Override
    public void onSuccess(String url, String result, int requestCode) {

    }

    @Override
    public void onFaild(String url, String msg, int requestCode) {

    }

    @OnClick(R.id.iv_download)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_download:
                saveImage();
                break;
        }
    }

    private void saveImage() {
        // Only a loaded BitmapDrawable with a bitmap can be saved; otherwise report failure.
        if (!(photo_view.getDrawable() instanceof BitmapDrawable)
                || ((BitmapDrawable) photo_view.getDrawable()).getBitmap() == null) {
            ToastUtils.show("保存失败");
            return;
        }
        // The bitmap is read here on the UI thread, so the worker thread never touches the view.
        Bitmap bitmap = ((BitmapDrawable) photo_view.getDrawable()).getBitmap();
        new Thread(() -> {
            // The application context is used for the save, not the activity.
            boolean isSuccess = ImageSaveUtil.saveImageToGallery(App.getInstance(), "mumu", bitmap);
            // The outcome is posted back to the UI thread so the toast is shown there.
            runOnUiThread(() -> {
                if (isSuccess) {
                    ToastUtils.show("保存成功");
                } else {
                    ToastUtils.show("保存失败");
                }
            });
        }).start();


    }
}

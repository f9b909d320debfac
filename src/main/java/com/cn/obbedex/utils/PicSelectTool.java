/*
 * Drives the picture flow for one activity: a two-item dialog starts either the camera or a
 * gallery picker through startActivityForResult. Results come back to the activity, which can pass
 * a picked uri to startPhotoZoom. Capture and crop both write to the one file chosen in the
 * constructor, so each new image overwrites the previous one. The static helpers turn a uri into a
 * file path and read a video's length.
 */
package com.cn.obbedex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.cn.obbedex.data.Url;

import java.io.File;

/**
 * Photo source for avatar / album uploads. The picked or taken image ends up in one file,
 * Url.savePath/filename (getFilePath, getFileUri). Results come back to the activity's
 * onActivityResult under these request codes:
 * 10001 gallery pick (then startPhotoZoom), 10002 camera shot written to the file (then
 * startPhotoZoom), 10003 crop written to the file, 10004 gallery pick without cropping.
 */
public class PicSelectTool {

    private static final int REQUEST_GALLERY = 10001;
    private static final int REQUEST_CAMERA = 10002;
    private static final int REQUEST_CROP = 10003;
    private static final int REQUEST_GALLERY_NO_CUT = 10004;

    private final Activity activity;
    private final String filePath;
    private final Uri fileUri;

    public PicSelectTool(Activity activity, String filename) {
        this.activity = activity;
        File dir = new File(Url.savePath);
        // Creates the save folder up front so the camera and cropper have a directory to write
        // into.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, filename);
        this.filePath = file.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.fileUri = FileProvider.getUriForFile(activity, APPUtil.fileProviderAuthority(activity), file);
        } else {
            this.fileUri = Uri.fromFile(file);
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    //拍照或相册，之后裁剪
    public void showPickDialog() {
        showDialog(REQUEST_GALLERY);
    }

    //拍照或相册，不裁剪
    public void showPickDialogWithoutCut() {
        showDialog(REQUEST_GALLERY_NO_CUT);
    }

    private void showDialog(final int galleryRequestCode) {
        // The negative button has a null listener, so it only dismisses the dialog and starts
        // nothing.
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Item 0 is the camera. Any other index opens the gallery with the request
                        // code the caller picked, 10001 or 10004.
                        if (which == 0) {
                            takePhoto();
                        } else {
                            pickFromGallery(galleryRequestCode);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full-size image to the file instead of
        // returning a thumbnail in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The grant flags let the camera app write through the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void pickFromGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Square crop of uri; the result is written to the file (REQUEST_CROP).
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Requests a 1:1 result of 600 x 600 px.
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        // With return-data false the bitmap stays out of the result intent, which has a size
        // limit; the image is read from the file instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // the output uri is granted through the clip data as well as the input uri
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, fileUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * File system path of a file:// or MediaStore content:// uri; null when it cannot be found.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri without a scheme is treated as a plain path.
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if ("content".equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // The index check covers providers that do not expose the DATA column, which
                    // leaves path null.
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed on every path once it is opened; an empty cursor leaves
                // path null.
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Length of the video at uri in whole seconds; 0 when it cannot be read.
     */
    public static int getDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata value is in milliseconds, and integer division drops the fraction:
            // 65432 ms gives 65.
            return duration == null ? 0 : (int) (Long.parseLong(duration) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            // release is wrapped in its own try because it can throw too, and it must not replace
            // the value already returned.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

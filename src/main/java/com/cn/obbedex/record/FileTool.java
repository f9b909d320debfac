/*
 * Builds local file paths for audio and downloads remote files into them. saveFileDefault picks a
 * directory and names the file after a UUID, a timestamp and the suffix taken from the url text.
 * It uses external storage when mounted and the app's files directory otherwise, and it creates
 * the file empty. getAudioPath uses this to get a new recording file. returnFile, and
 * saveAudioFile through it, also create the file this way before copying an HTTP response body
 * into it.
 */
package com.cn.obbedex.record;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 文件存储管理类
 */

public class FileTool {

    /**
     * 文件存放根目录
     */
    private static final String ROOT_PATH = "/app_record";

    /**
     * 录音存放路径
     */
    private static final String AUDIO_PATH = "audio/";

    /**
     * 时间格式化样式
     */
    private static final String TIME_STYLE = "yyyyMMdd_HHmmss";
    private static final String TAG = "FileTool";

    /**
     * 下载并保存音频文件
     *
     * @param context      上下文
     * @param contentPath  网络资源地址
     * @return 本地文件，失败时为null
     */
    public static File saveAudioFile(Context context, String contentPath) {
        // returnFile throws RuntimeException for network and status failures; catching it here
        // means callers only ever see null.
        File file = null;
        try {
            file = returnFile(context, contentPath, AUDIO_PATH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }





    /**
     * 按路径下载并返回本地文件
     *
     * @param context         上下文
     * @param downloadUrl     网络资源地址
     * @param targetPath      本地存储文件夹
     */
    public static File returnFile(Context context, String downloadUrl, String targetPath) {
        // A null or empty url returns null before anything is created on disk.
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        }
        //获取本地文件路径
        String dirPath = saveFileDefault(context, downloadUrl, targetPath);
        if (TextUtils.isEmpty(dirPath)) {
            return null;
        }

        //得到本地文件对象
        File file = new File(dirPath);
        //得到资源url
        URL url = null;
        try {
            url = new URL(downloadUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A malformed URL has already been logged by the catch above and yields null.
        if (url == null) {
            return null;
        }
        HttpURLConnection urlConnection = null;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            //获取urlConnection
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            //设置链接超时时间
            urlConnection.setConnectTimeout(5000);
            //设置读取超时时间
            urlConnection.setReadTimeout(5000);
            //连接资源（连接成功之前是会阻塞的）
            urlConnection.connect();
            // Both the input stream and the output file (which is truncated) are opened before the
            // status code is checked.
            inputStream = urlConnection.getInputStream();
            fileOutputStream = new FileOutputStream(file);
            // Only status 200 is copied; any other status, including other 2xx codes, throws
            // RuntimeException.
            if (urlConnection.getResponseCode() == 200) {
                Log.d(TAG, "读流");
                //读取数据
                byte[] b = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                for (int temp = 0; (temp = inputStream.read(b)) != -1; ) {
                    fileOutputStream.write(b, 0, temp);
                }
                fileOutputStream.flush();
                inputStream.close();
            } else {
                throw new RuntimeException("msg");
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            throw new RuntimeException("msg");
        } finally {
            // Each stream is closed on its own, so a failure closing one still lets the other
            // close.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.d(TAG, "返回file" + file);
        return file;
    }


    /**
     * 获取录音文件路径
     *
     * @param context 上下文
     * @return 录音存放地址
     */
    public static String getAudioPath(Context context) {
        // "aaa.aac" only supplies the ".aac" suffix through getFileSuffix, so each call creates a
        // new, empty, uniquely named .aac file.
        return saveFileDefault(context, "aaa.aac", AUDIO_PATH);
    }


    /**
     * 保存到本地缓存地址
     *
     * @param context     上下文
     * @param url         下载文件网络路径
     * @param fileToSdCard 本地存储文件夹
     * @return 本地文件地址
     */
    private static String saveFileDefault(Context context, String url, String fileToSdCard) {
        String dirPath;
        String picNameWithType = getPhotoNameWithType(url);
        //根目录
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // ROOT_PATH has no trailing slash and AUDIO_PATH no leading one, so audio goes to
            // <storage root>/app_recordaudio/. The fallback branch ignores fileToSdCard.
            dirPath = Environment.getExternalStorageDirectory() + ROOT_PATH + fileToSdCard;
        } else {
            dirPath = context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
        try {
            File file = new File(dirPath, picNameWithType);
            Log.d(TAG, "路径" + file);
            if (!file.exists()) {
                // mkdirs creates any missing parent directories before the empty file is created.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Opening the stream truncates an existing file, so the returned path always points to
            // an empty file.
            FileOutputStream out = new FileOutputStream(file);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The result is 32 hex characters, an underscore, a yyyyMMdd_HHmmss timestamp in the default
     * locale, and the url's suffix.
     */
    public static String getPhotoNameWithType(String url) {
        SimpleDateFormat dataFormat = new SimpleDateFormat(TIME_STYLE, Locale.getDefault());
        String fileName = dataFormat.format(new Date(System.currentTimeMillis()));
        fileName = get32UUID() + "_" + fileName + getFileSuffix(url);
        return fileName;
    }

    private static String getFileSuffix(String url) {
        // A null, empty or one-character url gives no suffix.
        if (TextUtils.isEmpty(url) || url.length() < 2) {
            return "";
        }
        return url.substring(url.lastIndexOf("."), url.length());
    }

    /**
     * Removing the four dashes from the UUID leaves 32 hex characters.
     */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

}

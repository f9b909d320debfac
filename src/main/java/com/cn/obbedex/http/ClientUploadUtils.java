/*
 * Each public method picks a fixed media type and passes the path to upload. upload wraps the file
 * as the single multipart part named file and returns a POST with the same header set the Volley
 * requests send. Nothing is sent or checked here; the file is read only when the caller's client
 * writes the body.
 */
package com.cn.obbedex.http;

import com.cn.obbedex.data.User;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 构建文件上传请求：POST storage/upload，multipart 表单字段 file。
 * 返回的 Request 由调用方交给自己的 OkHttpClient 执行，响应为 {code, msg, data: 文件地址}
 */
public class ClientUploadUtils {

    public static final String UPLOAD_URL = "http://203.0.113.10:81/storage/upload";

    public static Request uploadImg(String filePath) {
        return upload(filePath, "image/jpeg");
    }

    public static Request uploadVideo(String filePath) {
        return upload(filePath, "video/mp4");
    }

    public static Request uploadAudio(String filePath) {
        return upload(filePath, "audio/aac");
    }

    private static Request upload(String filePath, String mediaType) {
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // UPLOAD_URL uses port 81, so rewrite maps it to the configured backend plus
        // /storage/upload with no /h5 prefix. The token is read now, when the Request is built.
        return new Request.Builder()
                .url(BackendAddress.rewrite(UPLOAD_URL))
                .header("Accept", "application/json")
                .header("device", "Android")
                .header("version", "2.2.4")
                .header("appFlag", "mumu")
                .header("locale", "zh_CN")
                .header("auth", User.getAppToken())
                .post(requestBody)
                .build();
    }
}

/*
 * Reads single fields from an org.json JSONObject with fallback values, and maps JSON text to
 * objects with Gson, returning null when parsing fails.
 */
package com.cn.obbedex.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonObjectUtils {


    public static String getJsonString(JSONObject json, String key) {
        try {
            // Any exception, such as a missing key or a null json, yields an empty string;
            // org.json converts a non-string value to its text.
            return json.getString(key);
        } catch (Exception e) {
            return "";
        }
    }

    public static int getJsonInt(JSONObject json, String key) {
        try {
            // Failure returns -1, which is also what a stored -1 reads as.
            return json.getInt(key);
        } catch (Exception e) {
            return -1;
        }
    }


    /**
     *
     * @param json json数据
     * @param cls 对象
     */
    public static <T> T parseJsonToBean(String json,Class<T> cls) {
        // A new Gson is built on each call; a parse exception is printed and t stays null.
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return t;
    }

    /**
     *
     * @param json json数据
     * @param cls 对象 类<泛型>
     */
    public static <T> T parseJsonToBean(String json,Type cls) {
        // Taking a Type, for example one from a Gson TypeToken, lets generic targets such as lists
        // be parsed.
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(json,cls);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return t;
    }

}

/*
 * A second entry point that forwards one JSON string and one class to JsonObjectUtils for parsing.
 */
package com.cn.obbedex.utils;

/**
 * Single-object parse used for "data" payloads; the same logic as
 * JsonObjectUtils.parseJsonToBean(String, Class), so it delegates there (null on a parse error).
 */
public class GsonUtil {

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return JsonObjectUtils.parseJsonToBean(json, cls);
    }
}

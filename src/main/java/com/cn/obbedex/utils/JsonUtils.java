/*
 * Static wrappers around Gson. Object parsing forwards to JsonObjectUtils, and toJson serialises
 * with a default Gson. The two list readers build an ArrayList of a given element class, one
 * reading element by element and the other through a parameterised type.
 */
package com.cn.obbedex.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson helpers. parseJsonToBean is the same logic as JsonObjectUtils and delegates to it; the
 * list helpers turn a JSON array (usually rows written back with toJson) into typed elements.
 */
public class JsonUtils {

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return JsonObjectUtils.parseJsonToBean(json, cls);
    }

    public static <T> T parseJsonToBean(String json, Type type) {
        return JsonObjectUtils.parseJsonToBean(json, type);
    }

    public static String toJson(Object object) {
        // Uses a fresh default Gson on every call, so null fields are left out and no custom
        // adapters apply.
        return new Gson().toJson(object);
    }

    /**
     * Reads the array element by element with the given class. A null or non-array input gives
     * an empty list.
     */
    public static <T> ArrayList<T> listFromJson(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        // Malformed text makes parseString throw JsonSyntaxException, which is not caught here.
        // The text "null" parses to JsonNull and gives an empty list.
        JsonElement element = JsonParser.parseString(json);
        if (!element.isJsonArray()) {
            return list;
        }
        Gson gson = new Gson();
        JsonArray array = element.getAsJsonArray();
        for (JsonElement item : array) {
            // A JSON null element becomes a null entry in the list.
            list.add(gson.fromJson(item, cls));
        }
        return list;
    }

    /**
     * Reads the array in one pass as ArrayList&lt;cls&gt;; an empty list when the input is null.
     */
    public static <T> ArrayList<T> listFromJson2(String json, Class<T> cls) {
        // TypeToken.getParameterized builds ArrayList<cls> at run time, which a plain Class cannot
        // express because of type erasure.
        Type type = TypeToken.getParameterized(ArrayList.class, cls).getType();
        ArrayList<T> list = new Gson().fromJson(json, type);
        // Gson returns null for null or empty input, and that is replaced here by an empty list.
        // Input that is not an array makes fromJson throw instead.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}

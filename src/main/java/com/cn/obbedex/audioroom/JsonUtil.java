/*
 * Turns JSON text into a JSONObject, with null as the single failure result.
 */
package com.cn.obbedex.audioroom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the JSON text of room notifications and messages.
 */
public class JsonUtil {

    /**
     * @return the parsed object, or null when the text is not a JSON object
     */
    public static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}

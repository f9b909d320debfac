/*
 * Persists settings and serialized objects in one private SharedPreferences file reached through
 * the App singleton. Every call fetches the preferences again, and all writes use apply, which
 * updates memory at once and disk in the background. saveObject and readObject are a pair: an
 * object goes through Java serialization and Base64 into a String entry and returns the same way.
 * clear empties the whole file, including those object entries.
 */
package com.cn.obbedex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.cn.obbedex.app.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * App-wide key/value store in the "liaoke_data" preferences file (the same file
 * RoomMessageDialog writes directly). put stores by the value's runtime type and get reads by the
 * default's type, so a key must be read back with a default of the type it was stored with.
 */
public class SPUtils {

    public static final String FILE_NAME = "liaoke_data";

    private static SharedPreferences getSp() {
        // App.getInstance() must already hold the application before any method here runs;
        // MODE_PRIVATE keeps the file readable by this app only.
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object == null) {
            // a null value removes the key, so get returns the caller's default
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // other types, Long too, are stored as their text: ids (UserBean.getId() is a Long)
            // are read back as Strings, e.g. User.getAppUserId()
            editor.putString(key, String.valueOf(object));
        }
        // apply puts the change into the in-memory map before it returns, so a get right after
        // sees the new value even though the disk write is still pending.
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        // The default picks the getter, e.g. get("count", 0) reads with getInt and returns an
        // Integer, which the caller must cast back.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of any other type, reads the entry as a String and returns null
        // when the key is missing.
        return sp.getString(key, null);
    }

    public static void clear() {
        // Removes every key in the file, not only those written through put.
        getSp().edit().clear().apply();
    }

    /**
     * Stores a Serializable as Base64 text; null removes the key.
     */
    public static void saveObject(String key, Object object) {
        if (object == null) {
            getSp().edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // writeObject throws NotSerializableException for an object that is not Serializable;
            // the catch below logs it and nothing is stored.
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            // Base64.DEFAULT wraps long output with line breaks, which readObject decodes with the
            // same flag.
            String text = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            getSp().edit().putString(key, text).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * null when the key is absent or the stored bytes cannot be read back.
     */
    public static Object readObject(String key) {
        String text = getSp().getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(text, Base64.DEFAULT);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            // The caller casts the result; an unreadable entry or a class that no longer matches
            // ends in the catch and gives null.
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

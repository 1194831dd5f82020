/*
 * Stores app settings as key-value pairs in one private SharedPreferences file named by NAME, and
 * reads them back with a default when a key is absent. Simple types map straight onto
 * SharedPreferences calls. Objects are Java-serialized, Base64-encoded and saved as strings under
 * the same keys, so a key holds either a plain value or an object, not both.
 */
package com.fenmevio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 全应用共用的一个 SharedPreferences 文件; 对象以 Java 序列化后的 Base64 文本保存.
 */
public class PreferencesUtils {
    private static final String NAME = "fenmevio";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, while later reads through the same
        // SharedPreferences already see the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // -1 is returned when the key was never written.
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void putObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // The object and everything it references must be Serializable. Otherwise writeObject
            // throws, the stack trace is printed and nothing is stored.
            oos.writeObject(object);
            oos.close();
            putString(context, key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Object getObject(Context context, String key) {
        String value = getString(context, key);
        // Null is returned both when the key was never written and when decoding fails, so callers
        // cannot tell the two apart; callers also cast the result themselves.
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            return ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}

package com.selletor.util;

import android.content.Context;

/**
 * All accessors are static and share the "config" preferences file, opened in private mode (0).
 */
public class ConfigPrefs {

    private static volatile ConfigPrefs instance = null;

    private ConfigPrefs() {

    }

    /**
     * The instance carries no state, and the static methods work without it.
     */
    public static ConfigPrefs getInstance() {
        if (instance == null) {
            synchronized (ConfigPrefs.class) {
                instance = new ConfigPrefs();
            }
        }
        return instance;
    }


    /**
     * commit() writes synchronously on the calling thread.
     */
    public static void putInt2(Context context, String key, int value) {
        context.getApplicationContext().
                getSharedPreferences("config", 0).edit().putInt(key, value).commit();
    }

    public static void putString2(Context context, String key, String value) {
        context.getApplicationContext().
                getSharedPreferences("config", 0).edit().putString(key, value).commit();
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public static int getInt2(Context context, String key, int defaultValue) {
        return context.getApplicationContext().
                getSharedPreferences("config", 0).getInt(key, defaultValue);
    }

    public static String getString2(Context context, String key, String defaultValue) {
        return context.getApplicationContext().
                getSharedPreferences("config", 0).getString(key, defaultValue);
    }
}

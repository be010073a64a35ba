/*
 * Stores int and string settings through static methods that look the preferences up from the
 * application context on every call. getInstance hands out a single object, which the static
 * accessors do not need.
 */
package com.selletor.util;

import android.content.Context;

/**
 * All accessors are static and share the "config" preferences file, opened in private mode.
 */
public class ConfigPrefs {

    private static volatile ConfigPrefs instance = null;

    private ConfigPrefs() {

    }

    public static ConfigPrefs getInstance() {
        if (instance == null) {
            synchronized (ConfigPrefs.class) {
                instance = new ConfigPrefs();
            }
        }
        return instance;
    }


    public static void putInt(Context context, String key, int value) {
        // commit() writes synchronously before returning; its boolean result is ignored.
        context.getApplicationContext().
                getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        context.getApplicationContext().
                getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * Returns defaultValue when the key is absent; a key stored with putString makes getInt throw
     * ClassCastException.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return context.getApplicationContext().
                getSharedPreferences("config", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getApplicationContext().
                getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}

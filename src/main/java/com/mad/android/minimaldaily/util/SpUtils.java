/*
 * Stores and reads primitive and String values in one private SharedPreferences file. The typed
 * accessor is chosen from the runtime type of the value or default passed in. Each write opens an
 * editor and finishes with apply, so persistence to disk is asynchronous. getSp needs
 * AppIns.instance set before any call.
 */
package com.mad.android.minimaldaily.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mad.android.minimaldaily.AppIns;

import annotations.Preserve;

/**
 * SpUtils是偏好配置工具类
 */
@Preserve
public class SpUtils {

    public static final String FILE_NAME = "minimal_diary";

    public static void save(final String key, final Object data) {
        final SharedPreferences.Editor editor = getSp().edit();
        // Values of any other type, including null, are ignored, but apply still runs.
        if (data instanceof Boolean) {
            editor.putBoolean(key, (boolean) data);
        } else if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (int) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (long) data);
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(final String key, final T defaultData) {
        final SharedPreferences sp = getSp();
        if (defaultData instanceof Boolean) {
            return (T) (Boolean) sp.getBoolean(key, (Boolean) defaultData);
        } else if (defaultData instanceof String) {
            return (T) sp.getString(key, (String) defaultData);
        } else if (defaultData instanceof Float) {
            return (T) (Float) sp.getFloat(key, (Float) defaultData);
        } else if (defaultData instanceof Long) {
            return (T) (Long) sp.getLong(key, (Long) defaultData);
        } else if (defaultData instanceof Integer) {
            return (T) (Integer) sp.getInt(key, (Integer) defaultData);
        }
        return null;
    }

    public static void remove(final String key) {
        final SharedPreferences.Editor editor = getSp().edit();
        editor.remove(key);
        editor.apply();
    }

    public static boolean contains(final String key) {
        return getSp().contains(key);
    }

    public static void clear() {
        final SharedPreferences.Editor editor = getSp().edit();
        // Removes every key in this file, not only those written through this class.
        editor.clear();
        editor.apply();
    }

    public static SharedPreferences getSp() {
        return AppIns.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}

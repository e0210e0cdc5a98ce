/*
 * Stores and reads string values in the private preferences file "watch_shared"; getString returns
 * an empty string, not null, for a missing key, and cacheString writes synchronously with commit.
 */
package com.common.lib.utils;

import android.content.Context;

import com.common.lib.WatchApplication;

public class LanguageShared {
    private static final String SHARED_NAME="watch_shared";
    public static final String Language="language";

    public static String getString(String key){
        return  WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getString(key,"");
    }

    public static void cacheString(String key , String value){
        WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit().putString(key,value).commit();
    }

}

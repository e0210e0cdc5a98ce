/*
 * Stores and reads integer values in the private preferences file "ui_shared" through the
 * application context; getInteger returns 0 for a key never cached, and cacheInteger writes
 * synchronously with commit.
 */
package com.common.lib.utils;

import android.content.Context;

import com.common.lib.WatchApplication;

public class AppDataShared {
    private static final String SHARED_NAME="ui_shared";
    public static final String GONG_GAO="gonggao";

    public static void cacheInteger(String key,int value){
        WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit().putInt(key,value).commit();
    }

    public static int getInteger(String key){
        return  WatchApplication.getmContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getInt(key,0);
    }

}

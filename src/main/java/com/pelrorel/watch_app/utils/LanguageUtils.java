/*
 * Reports whether the default locale's language code is "zh", ignoring case, so every Chinese
 * region and script counts.
 */
package com.pelrorel.watch_app.utils;

import android.text.TextUtils;

import java.util.Locale;

public class LanguageUtils {

    /**
     * 判断是否是中文
     */
    public static boolean isChinese() {
        String localLanguage = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(localLanguage) && localLanguage.equalsIgnoreCase("zh")) {
            return true;
        }
        return false;
    }
}

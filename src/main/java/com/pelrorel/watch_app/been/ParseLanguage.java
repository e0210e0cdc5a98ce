/*
 * Wraps the list of LanguageInfo entries that a parse produced.
 */
package com.pelrorel.watch_app.been;

import java.util.List;

public class ParseLanguage {
    public List<LanguageInfo> supportLanguage;
}

/*
 * Holds a language name, a selection flag and an int sort value.
 */
package com.pelrorel.watch_app.been;

public class LanguageInfo {
    public String languageName;
    public boolean isSelect;
    public int sort;
}

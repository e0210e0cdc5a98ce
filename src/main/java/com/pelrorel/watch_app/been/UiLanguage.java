package com.pelrorel.watch_app.been;

import java.util.List;

/**
 * Holds the current language as an int, alongside a list of int entries.
 */
public class UiLanguage {
    public int currentLanguage;
    public List<Integer>nameList;
}

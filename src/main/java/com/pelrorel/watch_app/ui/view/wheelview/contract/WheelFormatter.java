/*
 * Converts any wheel item object into its display string.
 */
package com.pelrorel.watch_app.ui.view.wheelview.contract;

public interface WheelFormatter {
    String formatItem(Object item);
}

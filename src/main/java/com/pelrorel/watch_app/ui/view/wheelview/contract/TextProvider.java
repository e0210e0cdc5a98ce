/*
 * Lets an object supply the text string shown for it.
 */
package com.pelrorel.watch_app.ui.view.wheelview.contract;

public interface TextProvider {

    String provideText();
}

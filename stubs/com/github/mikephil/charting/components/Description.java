// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.components;

/** Text drawn in the lower right corner of the chart while enabled. */
public class Description extends ComponentBase {
    private String mText = "";

    public void setText(String text) { mText = text; }
    public String getText() { return mText; }
}

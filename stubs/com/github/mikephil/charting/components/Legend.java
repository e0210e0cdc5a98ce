// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.components;

/** The legend: one coloured square and label per data set, drawn under the chart while enabled. */
public class Legend extends ComponentBase {
}

/*
 * Turns hour, minute and second values into display strings.
 */
package com.pelrorel.watch_app.ui.view.wheelview.contract;

public interface TimeFormatter {


    String formatHour(int hour);


    String formatMinute(int minute);


    String formatSecond(int second);
}

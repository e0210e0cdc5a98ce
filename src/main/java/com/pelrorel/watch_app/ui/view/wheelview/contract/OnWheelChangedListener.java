/*
 * Callbacks for a WheelView's selected position, scroll offset, scroll state change and loop
 * completion; the state arrives as a plain int.
 */
package com.pelrorel.watch_app.ui.view.wheelview.contract;

import com.pelrorel.watch_app.ui.view.wheelview.widget.WheelView;

public interface OnWheelChangedListener {


    void onWheelSelected(WheelView wheelView, int position);

    void onWheelScrolled(WheelView wheelView, int offset);


    void onWheelScrollStateChanged(WheelView wheelView, int state);


    void onWheelLoopFinished(WheelView wheelView);
}

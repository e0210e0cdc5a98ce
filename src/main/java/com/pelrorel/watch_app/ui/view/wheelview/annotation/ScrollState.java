/*
 * Source-retained IntDef of wheel scroll states: idle 0, dragging 1, scrolling 2. Lint checks
 * them; they are not enforced at runtime.
 */
package com.pelrorel.watch_app.ui.view.wheelview.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ScrollState.IDLE, ScrollState.DRAGGING, ScrollState.SCROLLING})
@Retention(RetentionPolicy.SOURCE)
public @interface ScrollState {

    int IDLE = 0;

    int DRAGGING = 1;

    int SCROLLING = 2;
}

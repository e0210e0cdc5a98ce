/*
 * Source-retained IntDef listing the allowed curtain corner codes 0 to 5; lint checks the values,
 * and nothing is enforced at runtime.
 */
package com.pelrorel.watch_app.ui.view.wheelview.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({CurtainCorner.NONE, CurtainCorner.ALL, CurtainCorner.TOP, CurtainCorner.BOTTOM, CurtainCorner.LEFT, CurtainCorner.RIGHT})
@Retention(RetentionPolicy.SOURCE)
public @interface CurtainCorner {

    int NONE = 0;

    int ALL = 1;

    int TOP = 2;

    int BOTTOM = 3;

    int LEFT = 4;

    int RIGHT = 5;
}

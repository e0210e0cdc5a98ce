/*
 * A Google MapView that blocks its ancestors from intercepting touch events during a gesture, so
 * drags move the map instead of an enclosing scroll container.
 */
package com.pelrorel.watch_app.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

/**
 * 解决 mapView 与 scrollView 冲突
 */
public class GMapView extends MapView {
    public GMapView(Context context) {
        super(context);
    }

    public GMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GMapView(Context context, GoogleMapOptions options) {
        super(context, options);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_UP gives interception back to the parents, and every other action blocks it.
        // Returning false means the map never takes events away from its own children.
        if (ev.getAction() == MotionEvent.ACTION_UP){
            getParent().requestDisallowInterceptTouchEvent(false);
        }else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}

/*
 * Exposes the fragment_sleep layout's views as typed final fields and provides static inflate and
 * bind factories for that layout. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_sleep, and each bind overload ends in ViewDataBinding.bind with the same
 * id. The component-less forms pass DataBindingUtil.getDefaultComponent(). The fields form four
 * matching groups of lay, icon, time and monthAverage views for deep, light, blink and sober, next
 * to a bar chart, a SleepCakeView and header texts.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.SleepCakeView;
import com.github.mikephil.charting.charts.BarChart;

public abstract class FragmentSleepBinding extends ViewDataBinding {
    /**
     * Typed as plain View rather than a widget subclass, so without a cast only generic View
     * methods are reachable. The same holds for deepIcon, lightIcon and soberIcon.
     */
    @NonNull
    public final View blinkIcon;
    @NonNull
    public final RelativeLayout blinkLay;
    @NonNull
    public final TextView blinkTime;
    @NonNull
    public final View deepIcon;
    @NonNull
    public final RelativeLayout deepLay;
    @NonNull
    public final TextView deepTime;
    @NonNull
    public final TextView leftHint;
    @NonNull
    public final View lightIcon;
    @NonNull
    public final RelativeLayout lightLay;
    @NonNull
    public final TextView lightTime;
    @NonNull
    public final TextView monthAverageBlink;
    @NonNull
    public final TextView monthAverageDeep;
    @NonNull
    public final TextView monthAverageLight;
    @NonNull
    public final TextView monthAverageSober;
    @NonNull
    public final TextView rightDown;
    @NonNull
    public final LinearLayout rightHint;
    @NonNull
    public final TextView rightUp;
    @NonNull
    public final TextView sleep;
    /**
     * Custom view from the app's custom_view package.
     */
    @NonNull
    public final SleepCakeView sleepCake;
    /**
     * Bar chart from the MPAndroidChart library.
     */
    @NonNull
    public final BarChart sleepColumn;
    @NonNull
    public final TextView sleepTime;
    @NonNull
    public final View soberIcon;
    @NonNull
    public final RelativeLayout soberLay;
    @NonNull
    public final TextView soberTime;

    /**
     * Takes twenty-four views in alphabetical order, independent of where they sit in the layout,
     * and stores each in the field of the same name. Many parameters share a type, so a caller
     * that reordered them would still compile but attach fields to the wrong widgets.
     */
    protected FragmentSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View blinkIcon, RelativeLayout blinkLay, TextView blinkTime, View deepIcon,
        RelativeLayout deepLay, TextView deepTime, TextView leftHint, View lightIcon,
        RelativeLayout lightLay, TextView lightTime, TextView monthAverageBlink,
        TextView monthAverageDeep, TextView monthAverageLight, TextView monthAverageSober,
        TextView rightDown, LinearLayout rightHint, TextView rightUp, TextView sleep,
        SleepCakeView sleepCake, BarChart sleepColumn, TextView sleepTime, View soberIcon,
        RelativeLayout soberLay, TextView soberTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blinkIcon = blinkIcon;
        this.blinkLay = blinkLay;
        this.blinkTime = blinkTime;
        this.deepIcon = deepIcon;
        this.deepLay = deepLay;
        this.deepTime = deepTime;
        this.leftHint = leftHint;
        this.lightIcon = lightIcon;
        this.lightLay = lightLay;
        this.lightTime = lightTime;
        this.monthAverageBlink = monthAverageBlink;
        this.monthAverageDeep = monthAverageDeep;
        this.monthAverageLight = monthAverageLight;
        this.monthAverageSober = monthAverageSober;
        this.rightDown = rightDown;
        this.rightHint = rightHint;
        this.rightUp = rightUp;
        this.sleep = sleep;
        this.sleepCake = sleepCake;
        this.sleepColumn = sleepColumn;
        this.sleepTime = sleepTime;
        this.soberIcon = soberIcon;
        this.soberLay = soberLay;
        this.soberTime = soberTime;
    }

    /**
     * Inflates fragment_sleep under the given parent using the default component.
     */
    @NonNull
    public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only lends
     * layout parameters and the tree stays detached.
     */
    @NonNull
    @Deprecated
    public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSleepBinding>inflateInternal(inflater, R.layout.fragment_sleep, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the root view is created without container layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSleepBinding>inflateInternal(inflater, R.layout.fragment_sleep, null, false, component);
    }

    /**
     * Obtains the binding for a view already inflated from fragment_sleep.
     */
    public static FragmentSleepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns whatever ViewDataBinding.bind yields for the fragment_sleep id, cast to this type.
     */
    @Deprecated
    public static FragmentSleepBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSleepBinding)bind(component, view, R.layout.fragment_sleep);
    }
}

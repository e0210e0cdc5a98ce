/*
 * Holds typed references to the views of the fragment_rate layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_rate, and every bind overload
 * ends in ViewDataBinding.bind with the same id. A subclass constructor hands over the located
 * views, and each is stored in a final field so callers reach widgets as fields instead of looking
 * them up. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.RateSectionDescriptionView;
import com.github.mikephil.charting.charts.CandleStickChart;

public abstract class FragmentRateBinding extends ViewDataBinding {
    @NonNull
    public final TextView averageRate;
    @NonNull
    public final TextView firstLab;
    @NonNull
    public final TextView fiveLab;
    @NonNull
    public final TextView fourLab;
    @NonNull
    public final TextView leftHint;
    @NonNull
    public final TextView maxRate;
    @NonNull
    public final TextView minRate;
    /**
     * Candlestick chart from the MPAndroidChart library; like every field here it is assigned once
     * in the constructor and cannot be replaced afterwards.
     */
    @NonNull
    public final CandleStickChart rateColumn;
    /**
     * Custom view from the app's custom_view package, already typed so callers need no cast.
     */
    @NonNull
    public final RateSectionDescriptionView rateDescription;
    @NonNull
    public final TextView rightDown;
    @NonNull
    public final LinearLayout rightHint;
    @NonNull
    public final TextView rightUp;
    @NonNull
    public final TextView secondLab;
    @NonNull
    public final TextView thirdLab;

    /**
     * Views arrive in this alphabetical parameter order, not the layout's order. Several
     * parameters share the TextView type, so swapping two of them would still compile but wire a
     * field to the wrong widget. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView averageRate, TextView firstLab, TextView fiveLab, TextView fourLab,
        TextView leftHint, TextView maxRate, TextView minRate, CandleStickChart rateColumn,
        RateSectionDescriptionView rateDescription, TextView rightDown, LinearLayout rightHint,
        TextView rightUp, TextView secondLab, TextView thirdLab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.averageRate = averageRate;
        this.firstLab = firstLab;
        this.fiveLab = fiveLab;
        this.fourLab = fourLab;
        this.leftHint = leftHint;
        this.maxRate = maxRate;
        this.minRate = minRate;
        this.rateColumn = rateColumn;
        this.rateDescription = rateDescription;
        this.rightDown = rightDown;
        this.rightHint = rightHint;
        this.rightUp = rightUp;
        this.secondLab = secondLab;
        this.thirdLab = thirdLab;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRateBinding>inflateInternal(inflater, R.layout.fragment_rate, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
     * container.
     */
    @NonNull
    public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentRateBinding>inflateInternal(inflater, R.layout.fragment_rate, null, false, component);
    }

    public static FragmentRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks the binding up by the fragment_rate layout id and casts the result back to this type.
     */
    @Deprecated
    public static FragmentRateBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRateBinding)bind(component, view, R.layout.fragment_rate);
    }
}

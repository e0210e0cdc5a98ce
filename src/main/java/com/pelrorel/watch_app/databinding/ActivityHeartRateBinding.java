/*
 * Gives typed access to the views of the activity_heart_rate layout: two Switch controls, three
 * TableRows, a RelativeLayout, nine TextViews and the binding of an included title layout. The
 * constructor assigns each of its sixteen view arguments to the final field of the same name and
 * passes the observed-field count on to ViewDataBinding. The inflate overloads resolve
 * R.layout.activity_heart_rate through ViewDataBinding.inflateInternal, and the bind overloads
 * resolve it through ViewDataBinding.bind. The forms without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityHeartRateBinding extends ViewDataBinding {
    @NonNull
    public final TableRow alertMax;
    @NonNull
    public final TableRow alertMin;
    @NonNull
    public final RelativeLayout alertOn;
    @NonNull
    public final TextView alertSet;
    @NonNull
    public final Switch alertSwitch;
    @NonNull
    public final TextView alertTitle;
    /**
     * This is the binding of the included title layout, not a view; its own views are reached
     * through it, and the Impl subclass observes it as a local field.
     */
    @NonNull
    public final TitleLayoutE3Binding appTitle;
    @NonNull
    public final TextView freqSet;
    @NonNull
    public final TextView freqValue;
    @NonNull
    public final TableRow heartFreq;
    @NonNull
    public final TextView highSet;
    @NonNull
    public final TextView lowSet;
    @NonNull
    public final TextView lowValue;
    @NonNull
    public final TextView rateSet;
    @NonNull
    public final Switch rateSwitch;
    @NonNull
    public final TextView rateValue;

    /**
     * Arguments come alphabetically by field name, so the subclass passes array slots out of
     * order. Two Switches, three TableRows and nine TextViews share types, so a swapped pair would
     * still compile and leave a field pointing at the wrong view.
     */
    protected ActivityHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TableRow alertMax, TableRow alertMin, RelativeLayout alertOn, TextView alertSet,
            Switch alertSwitch, TextView alertTitle, TitleLayoutE3Binding appTitle, TextView freqSet,
            TextView freqValue, TableRow heartFreq, TextView highSet, TextView lowSet,
            TextView lowValue, TextView rateSet, Switch rateSwitch, TextView rateValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertMax = alertMax;
        this.alertMin = alertMin;
        this.alertOn = alertOn;
        this.alertSet = alertSet;
        this.alertSwitch = alertSwitch;
        this.alertTitle = alertTitle;
        this.appTitle = appTitle;
        this.freqSet = freqSet;
        this.freqValue = freqValue;
        this.heartFreq = heartFreq;
        this.highSet = highSet;
        this.lowSet = lowSet;
        this.lowValue = lowValue;
        this.rateSet = rateSet;
        this.rateSwitch = rateSwitch;
        this.rateValue = rateValue;
    }

    @NonNull
    public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload, the one place that names the layout for
        // inflation with a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<ActivityHeartRateBinding>inflateInternal(inflater, R.layout.activity_heart_rate, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation: there is no parent and nothing is attached, so the caller places the
        // returned root.
        return ViewDataBinding.<ActivityHeartRateBinding>inflateInternal(inflater, R.layout.activity_heart_rate, null, false, component);
    }

    public static ActivityHeartRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
        // The one-argument bind above delegates here; ViewDataBinding.bind looks up the binding
        // for the layout id, and the cast narrows it to this type.
        return (ActivityHeartRateBinding)bind(component, view, R.layout.activity_heart_rate);
    }
}

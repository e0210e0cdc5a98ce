/*
 * Binds the activity_h5_show layout to typed references: the binding of an included title layout,
 * a WebView and a ProgressBar, each a final non-null field set once by the constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_h5_show, and
 * both bind overloads end in ViewDataBinding.bind with the same id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), so they differ from the component
 * forms only in where that component comes from.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityH5ShowBinding extends ViewDataBinding {
    @NonNull
    public final TitleLayoutE3Binding appTitle;
    @NonNull
    public final WebView h5Show;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * _localFieldCount tells ViewDataBinding how many observable local fields the subclass
     * watches; it is passed straight through.
     */
    protected ActivityH5ShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleLayoutE3Binding appTitle, WebView h5Show, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appTitle = appTitle;
        this.h5Show = h5Show;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ActivityH5ShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form, the one place that names the layout for inflation
        // with a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityH5ShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityH5ShowBinding>inflateInternal(inflater, R.layout.activity_h5_show, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityH5ShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityH5ShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the returned tree is detached and its root gets
        // no layout params from a container.
        return ViewDataBinding.<ActivityH5ShowBinding>inflateInternal(inflater, R.layout.activity_h5_show, null, false, component);
    }

    public static ActivityH5ShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityH5ShowBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, and the cast narrows it to this one.
        return (ActivityH5ShowBinding)bind(component, view, R.layout.activity_h5_show);
    }
}

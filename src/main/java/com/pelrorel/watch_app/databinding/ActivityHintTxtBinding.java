/*
 * Wraps the activity_hint_txt layout, exposing two title TextViews, two content TextViews and a
 * Toolbar as final non-null fields set by the constructor. Instances come from the static inflate
 * overloads, which pass R.layout.activity_hint_txt to ViewDataBinding.inflateInternal. They also
 * come from the bind overloads, which pass the same id to ViewDataBinding.bind and cast the
 * result. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityHintTxtBinding extends ViewDataBinding {
    @NonNull
    public final TextView hintContent;
    @NonNull
    public final TextView hintContent2;
    @NonNull
    public final TextView hintTitle;
    @NonNull
    public final TextView hintTitle2;
    @NonNull
    public final Toolbar tooBar;

    /**
     * Arguments follow field-name order: hintContent, hintContent2, hintTitle, hintTitle2, tooBar.
     * The four TextViews share a type, so a swapped pair still compiles, and a subclass must keep
     * each argument matched to its view.
     */
    protected ActivityHintTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView hintContent, TextView hintContent2, TextView hintTitle, TextView hintTitle2,
            Toolbar tooBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintContent = hintContent;
        this.hintContent2 = hintContent2;
        this.hintTitle = hintTitle;
        this.hintTitle2 = hintTitle2;
        this.tooBar = tooBar;
    }

    @NonNull
    public static ActivityHintTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwarding leaves the four-argument overload as the one place that names the layout for
        // inflation with a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHintTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; with false, root only lends layout params.
        return ViewDataBinding.<ActivityHintTxtBinding>inflateInternal(inflater, R.layout.activity_hint_txt, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHintTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHintTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attach, the returned root carries no layout params from a
        // container until the caller adds it somewhere.
        return ViewDataBinding.<ActivityHintTxtBinding>inflateInternal(inflater, R.layout.activity_hint_txt, null, false, component);
    }

    public static ActivityHintTxtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHintTxtBinding bind(@NonNull View view, @Nullable Object component) {
        // Pairs with the one-argument bind above; the result comes back as ViewDataBinding and is
        // narrowed by the cast.
        return (ActivityHintTxtBinding)bind(component, view, R.layout.activity_hint_txt);
    }
}

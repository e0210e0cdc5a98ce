/*
 * Exposes the six identified views of the activity_health_access layout as final fields: three
 * AppCompatButtons, two TextViews and a CircleImageView from the app's custom_view package. A
 * subclass builds it from views already located in the inflated tree. Callers get one through the
 * static inflate or bind methods, which resolve R.layout.activity_health_access via
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Each overload without a component
 * argument substitutes DataBindingUtil.getDefaultComponent().
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.CircleImageView;

public abstract class ActivityHealthAccessBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton access;
    @NonNull
    public final AppCompatButton cancel;
    @NonNull
    public final AppCompatButton cancelAccess;
    @NonNull
    public final TextView linkPermission;
    @NonNull
    public final CircleImageView logo;
    @NonNull
    public final TextView name;

    /**
     * Parameters are ordered by field name (access, cancel, cancelAccess, linkPermission, logo,
     * name), not by position in the layout. Two buttons of the same type swapped by a subclass
     * would still compile yet point each field at the wrong button.
     */
    protected ActivityHealthAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton access, AppCompatButton cancel, AppCompatButton cancelAccess,
            TextView linkPermission, CircleImageView logo, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.access = access;
        this.cancel = cancel;
        this.cancelAccess = cancelAccess;
        this.linkPermission = linkPermission;
        this.logo = logo;
        this.name = name;
    }

    @NonNull
    public static ActivityHealthAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated tree to root; with false, root only supplies layout
     * params for the tree's root.
     */
    @Deprecated
    public static ActivityHealthAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHealthAccessBinding>inflateInternal(inflater, R.layout.activity_health_access, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHealthAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHealthAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller adds the returned root to a
        // container itself.
        return ViewDataBinding.<ActivityHealthAccessBinding>inflateInternal(inflater, R.layout.activity_health_access, null, false, component);
    }

    public static ActivityHealthAccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHealthAccessBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, which the cast narrows to this binding.
        return (ActivityHealthAccessBinding)bind(component, view, R.layout.activity_health_access);
    }
}

/*
 * Creates the binding of the TTS check layout, either by inflating the layout or by binding a root
 * view that is already inflated. Each overload without a component passes DataBindingUtil's
 * default component to its deprecated counterpart, which does the work through ViewDataBinding.
 * The binding that comes back is the ActivityTtsCheckBindingImpl made by DataBinderMapperImpl.
 */
package com.obmevik.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmevik.lib.R;

/**
 * Binding for activity_tts_check: an empty screen shown while the speech engine is checked, with
 * no views by id and no data variables.
 */
public abstract class ActivityTtsCheckBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed fields; the concrete binding passes 0.
     */
    protected ActivityTtsCheckBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityTtsCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTtsCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTtsCheckBinding>inflateInternal(inflater, R.layout.activity_tts_check, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTtsCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTtsCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root's layout params come from no container and the view is returned
        // unattached.
        return ViewDataBinding.<ActivityTtsCheckBinding>inflateInternal(inflater, R.layout.activity_tts_check, null, false, component);
    }

    public static ActivityTtsCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTtsCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding goes through the mapper, which throws when the view's tag is not the tag of this
        // layout.
        return (ActivityTtsCheckBinding)bind(component, view, R.layout.activity_tts_check);
    }
}

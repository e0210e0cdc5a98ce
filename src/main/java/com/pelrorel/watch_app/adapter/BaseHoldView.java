/*
 * Keeps an item's root view together with its generated binding, so adapters reach the item's
 * views through bindingHold.
 */
package com.pelrorel.watch_app.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseHoldView<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    T bindingHold;

    public BaseHoldView(View itemView, T binding) {
        super(itemView);
        this.bindingHold = binding;
    }
}

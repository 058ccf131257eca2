/*
 * Pairs a row's view holder with its data binding and a context; the row's root view comes from
 * the binding, and both fields are fixed at construction.
 */
package com.evvidor.team.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Row holder that keeps the row's binding and the context it was created in.
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;
    public final Context context;

    public BindingViewHolder(T binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }
}

package com.evvidor.team.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

/**
 * Binding for the menu error layout; it only exposes the message and reload button.
 */
public final class MenuErrorBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.b_2 sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_error_text, 1);
        sViewsWithIds.put(R.id.menu_error_reload, 2);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.Button reloadButton;
    @NonNull
    public final android.widget.TextView errorText;

    public MenuErrorBinding(@NonNull android.databinding.f bindingComponent, @NonNull View root) {
        // The 3 is the root plus the two ids mapped above.
        this(bindingComponent, root, android.databinding.ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MenuErrorBinding(android.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.reloadButton = (android.widget.Button) bindings[2];
        this.errorText = (android.widget.TextView) bindings[1];
        a(root);
        d();
    }
    @Override
    public final void d() {
        synchronized(this) {
                // A single flag, because no expressions are bound.
                dirtyFlags = 0x1L;
        }
        g();
    }

    @Override
    public final boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean a(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected final void c() {
        // Nothing to push; the pass only clears the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

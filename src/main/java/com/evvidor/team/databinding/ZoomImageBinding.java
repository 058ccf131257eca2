/*
 * Holds the zoom screen's image, add button, close button and close text, found by id in an
 * inflated layout. There are no variables to bind. setVariable refuses every id and
 * executeBindings only clears the dirty flags, so callers work through the public view fields.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;

public final class ZoomImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final Button zoomAddButton;
    @NonNull
    public final Button zoomCloseButton;
    @NonNull
    public final TextView zoomCloseText;
    @NonNull
    public final ImageView zoomImage;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Each id maps to its slot in the mapBindings array. The root RelativeLayout sits at slot
        // 0, which makes five slots in all.
        sViewsWithIds.put(R.id.zoom_image, 1);
        sViewsWithIds.put(R.id.zoom_add, 2);
        sViewsWithIds.put(R.id.zoom_close, 3);
        sViewsWithIds.put(R.id.zoom_close_text, 4);
    }

    public ZoomImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, so onFieldChange returns false for any input.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.zoomAddButton = (Button) bindings[2];
        this.zoomCloseButton = (Button) bindings[3];
        this.zoomCloseText = (TextView) bindings[4];
        this.zoomImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared; the four id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value this class sets. Any nonzero value keeps hasPendingBindings
            // true until executeBindings resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

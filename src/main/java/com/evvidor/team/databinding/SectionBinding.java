/*
 * Binds a section header made of a kerned title, a counter, a description and a horizontal
 * RecyclerView under a relative root. The only work a pass does is setting the title's letter
 * spacing, which happens whenever invalidateAll() has set bit 0x1. No model is bound, and
 * setVariable() accepts no id.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvidor.team.R;

public final class SectionBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView horizontalRecycler;
    @NonNull
    public final com.evvidor.team.views.KerningTextView sectionTitle;
    @NonNull
    public final android.widget.TextView sectionCounter;
    @NonNull
    public final android.widget.TextView sectionDesc;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the root at 0, the title at 1 with no id entry, and the counter,
        // description and recycler at 2 to 4 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.horizontalRecycler = ((android.support.v7.widget.RecyclerView) bindings[4]);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.sectionTitle = ((com.evvidor.team.views.KerningTextView) bindings[1]);
        // The title has no entry in sViewsWithIds, so, like the root, it is resolved by tag, and
        // the tag is cleared here.
        this.sectionTitle.setTag(null);
        this.sectionCounter = ((android.widget.TextView) bindings[2]);
        this.sectionDesc = ((android.widget.TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. An invalidateAll() that arrives
            // during the pass therefore sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // TextView gained setLetterSpacing() in API 21, so older devices keep the default
            // spacing.
            if (getBuildSdkInt() >= 21) {
                this.sectionTitle.setLetterSpacing(0.5f);
            }
        }
    }

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.section_counter, 2);
        sViewsWithIds.put(R.id.section_desc, 3);
        sViewsWithIds.put(R.id.horizontal_recyclerview, 4);
    }
}

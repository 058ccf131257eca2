/*
 * Holds typed references to the views of a scrolling layout with an image, two buttons and several
 * text views, all mapped once in the constructor. Nothing is observed and there are no variables.
 * The only work in a binding pass is setting the subtitle's line spacing multiplier to 1.71 after
 * an invalidation. invalidateAll sets bit 1, and executeBindings reads and clears the flags before
 * testing that bit.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvidor.team.R;

public final class WelcomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final Button rtcButton;
    @NonNull
    public final Button rteButton;
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final TextView title4;

    public WelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed slots, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, the subtitle at 1 and the seven mapped ids at 2 to 8. The
        // casts must keep to these positions.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backgroundImage = (ImageView) bindings[2];
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.rtcButton = (Button) bindings[7];
        this.rteButton = (Button) bindings[6];
        this.title1 = (TextView) bindings[3];
        this.title2 = (TextView) bindings[4];
        this.title3 = (TextView) bindings[5];
        this.title4 = (TextView) bindings[8];
        this.subtitle = (TextView) bindings[1];
        // Like the root, the subtitle has its tag cleared after mapping. It is the only view that
        // executeBindings changes.
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused because the layout declares none.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this class uses, and executeBindings checks it before
            // applying the line spacing.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only invalidateAll sets bit 1, so the spacing is applied on the first pass and again
        // after each later invalidateAll, but not otherwise.
        boolean subtitleAndroidCAddTracking1 = (dirtyFlags & 1L) != 0L;
        if (subtitleAndroidCAddTracking1) {
            TextViewBindingAdapter.setLineSpacingMultiplier(this.subtitle, 1.71f);
        }

    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 2 to 8 match the constructor casts. Index 1 is left for the subtitle.
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.title_1, 3);
        sViewsWithIds.put(R.id.title_2, 4);
        sViewsWithIds.put(R.id.title_3, 5);
        sViewsWithIds.put(R.id.rte_button, 6);
        sViewsWithIds.put(R.id.rtc_button, 7);
        sViewsWithIds.put(R.id.title_4, 8);
    }
}

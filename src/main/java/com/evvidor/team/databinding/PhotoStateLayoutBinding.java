/*
 * Gives typed access to the views of the custom_photo_state_layout layout. Inside a root
 * RelativeLayout it stacks a rounded image and its loader, full and partial added-state overlays
 * with their own loaders and texts, and a sold-out overlay. The constructor asks mapBindings for a
 * twelve-slot array keyed by the viewIndexes table and copies each slot into a final field. No
 * variables or expressions are bound, so callers set these views' state themselves. The dirty
 * flag, set by invalidateAll and cleared by executeBindings, is the only mutable state.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evvidor.team.R;
import com.evvidor.team.views.KerningTextView;

public final class PhotoStateLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts bindings = null;
    /**
     * Eleven IDs fill slots 1 to 11 and the root takes slot 0, which is why mapBindings is asked
     * for 12 slots; a new entry here needs that count raised to match.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    @NonNull
    public final RelativeLayout addedLayoutFull;
    @NonNull
    public final RelativeLayout addedLayoutPartial;
    @NonNull
    public final KerningTextView addedTextPartial;
    @NonNull
    public final ProgressBar addingLoaderFull;
    @NonNull
    public final ProgressBar addingLoaderPartial;
    /**
     * RoundedImageView comes from the makeramen library; the cast throws at construction if ps_img
     * is another type.
     */
    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final TextView listAddedCount;
    @NonNull
    public final TextView listAddedText;
    @NonNull
    public final ProgressBar loader;
    /**
     * Private and used only to clear its tag; callers reach the root through getRoot().
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView soldOutText;
    @NonNull
    public final RelativeLayout soldOutOverlay;
    private long dirtyFlags;

    static {
        PhotoStateLayoutBinding.viewIndexes.put(R.id.ps_img, 1);
        PhotoStateLayoutBinding.viewIndexes.put(R.id.ps_loader, 2);
        PhotoStateLayoutBinding.viewIndexes.put(R.id.ps_added_layout_full, 3);
        PhotoStateLayoutBinding.viewIndexes.put(R.id.ps_adding_loader_full, 4);
        PhotoStateLayoutBinding.viewIndexes.put(R.id.ps_list_added_count, 5);
        PhotoStateLayoutBinding.viewIndexes.put(R.id.ps_list_added_text, 6);
        PhotoStateLayoutBinding.viewIndexes.put(R.id.ps_added_layout_partial, 7);
        PhotoStateLayoutBinding.viewIndexes.put(R.id.ps_adding_loader_partial, 8);
        PhotoStateLayoutBinding.viewIndexes.put(R.id.ps_added_text_partial, 9);
        PhotoStateLayoutBinding.viewIndexes.put(R.id.sold_out_overlay, 10);
        PhotoStateLayoutBinding.viewIndexes.put(R.id.ps_soldout_text, 11);
    }

    public PhotoStateLayoutBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        super(component, view, 0);
        this.dirtyFlags = -1;
        final Object[] views = mapBindings(component, view, 12, PhotoStateLayoutBinding.bindings, PhotoStateLayoutBinding.viewIndexes);
        (this.rootLayout = (RelativeLayout) views[0]).setTag(null);
        this.addedLayoutFull = (RelativeLayout) views[3];
        this.addedLayoutPartial = (RelativeLayout) views[7];
        this.addedTextPartial = (KerningTextView) views[9];
        this.addingLoaderFull = (ProgressBar) views[4];
        this.addingLoaderPartial = (ProgressBar) views[8];
        this.image = (RoundedImageView) views[1];
        this.listAddedCount = (TextView) views[5];
        this.listAddedText = (TextView) views[6];
        this.loader = (ProgressBar) views[2];
        this.soldOutText = (TextView) views[11];
        this.soldOutOverlay = (RelativeLayout) views[10];
        this.setRootTag(view);
        // Replaces the -1 set above with 1, so hasPendingBindings is true until the first bind
        // pass.
        this.invalidateAll();
    }

    @NonNull
    public static PhotoStateLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        // Inflates custom_photo_state_layout with the default binding component and attaches it to
        // viewGroup when one is given.
        return DataBindingUtil.inflate(layoutInflater, R.layout.custom_photo_state_layout, viewGroup, true, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only marks the binding as clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the superclass leaves no observable slots, so this never reports a
        // change.
        return false;
    }
}

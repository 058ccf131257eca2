/*
 * Binds a review block of three text views and a star container, and its only runtime work is to
 * widen the letter spacing of the three text views. invalidateAll() sets bit 0x1 and requests a
 * rebind; executeBindings() later applies a spacing of 0.5 to each text view on API 21 or newer.
 * No variables or observed fields exist, so the constructor's invalidateAll() and any later
 * explicit call are the only triggers of that work.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.views.KerningTextView;

public final class DetailReviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final KerningTextView reviewComment;
    @NonNull
    public final KerningTextView reviewTitle;
    @NonNull
    public final KerningTextView reviewByline;
    @NonNull
    public final LinearLayout reviewStarLayout;
    /**
     * Starts fully set, so hasPendingBindings() is true from construction until the first pass.
     */
    private long dirtyFlags = -1L;

    public DetailReviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root and the three text views are found by their binding tags, and the
        // star layout by its id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag once the view is mapped; the star layout at slot 4 was found by
        // id and needs no clearing.
        this.rootLayout.setTag(null);
        this.reviewComment = (KerningTextView) bindings[2];
        this.reviewComment.setTag(null);
        this.reviewTitle = (KerningTextView) bindings[1];
        this.reviewTitle.setTag(null);
        this.reviewByline = (KerningTextView) bindings[3];
        this.reviewByline.setTag(null);
        this.reviewStarLayout = (LinearLayout) bindings[4];
        // Records this binding on the root so a later lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag here; setting it makes the next executeBindings() pass apply the letter
            // spacing.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so no change is ever
        // accepted.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock so a invalidateAll() arriving during the pass sets
            // them again rather than being lost.
            this.dirtyFlags = 0;
        }
        // setLetterSpacing exists from API 21, so older devices keep default spacing; the bit is
        // cleared either way, so the step is not retried unless invalidateAll() runs again.
        if (((dirtyFlags & 0x1L) != 0L) && getBuildSdkInt() >= 21) {
            this.reviewComment.setLetterSpacing(0.5f);
            this.reviewTitle.setLetterSpacing(0.5f);
            this.reviewByline.setLetterSpacing(0.5f);
        }
    }

    @NonNull
    public static DetailReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Inflates custom_detail_review attached to the given parent with the default binding
        // component and returns the binding created for it.
        return (DetailReviewBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.custom_detail_review, root, true, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the star layout is looked up by id; it takes slot 4, after the tagged views in
        // slots 0 to 3.
        sViewsWithIds.put(R.id.review_star_layout, 4);
    }
}

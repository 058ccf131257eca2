/*
 * Binds one text view to a shipping summary view model's spannable summary and gives it fixed
 * styling. Bit 1 of mDirtyFlags marks a whole-object change in observable slot 0, and bit 2 a full
 * refresh. executeBindings takes and clears these bits, sets the text when either bit is present,
 * and applies font and letter spacing only on a full refresh. setVariable accepts no variable and
 * always returns false.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.shipping.ShippingSummaryViewModel;
import com.evvidor.team.views.KerningTextView;

public final class SpannableTextBinding extends ViewDataBinding {

    private final static IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final KerningTextView messageText;
    /**
     * Every bit starts set until the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ShippingSummaryViewModel textItem;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public SpannableTextBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (KerningTextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) return handleFieldChange(fieldId);
        return false;
    }

    private boolean handleFieldChange(int fieldId) {
        // Only BR._all notifications mark the view dirty; a single-property notification returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = (mDirtyFlags | 1L);
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are cleared under the lock, so changes made during this pass schedule a
            // later one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SpannableStringBuilder messageValue = null;
        ShippingSummaryViewModel textItem = this.textItem;

        // Example: right after construction the flags are 2, and 2 & 3 = 2, so the summary is read
        // if a model exists. Without a model the text is set to null.
        if ((dirtyFlags & 3L) != 0 && textItem != null) {
            messageValue = textItem.summary;
        }
        if ((dirtyFlags & 3L) != 0) {
            // The SpannableStringBuilder is passed as a CharSequence, so its spans stay on the
            // displayed text.
            TextViewBindingAdapter.setText(this.messageText, messageValue);
        }
        if ((dirtyFlags & 2L) != 0) {
            // Letter spacing needs API 21 or later; the font name comes from a string resource.
            if (getBuildSdkInt() >= 21) {
                this.messageText.setLetterSpacing(0.2f);
            }
            FontUtils.setFont(this.messageText, this.messageText.getResources().getString(R.string.bentonBook));
        }
    }
}

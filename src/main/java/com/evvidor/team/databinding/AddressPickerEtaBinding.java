/*
 * Holds the views of a small layout, two text views and a divider, and binds no variables. Its
 * only binding work is a single pass that sets letter spacing on one text view.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.views.KerningTextView;

public final class AddressPickerEtaBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView etaValue;

    @NonNull
    public final KerningTextView etaLabel;

    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        // With no included layouts, the four slots are the root and one text view found by tag at
        // 0 and 1, and the other text view and the divider found by id at 2 and 3.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.addr_picker_eta_value, 2);
        VIEW_IDS.put(R.id.addr_picker_divider, 3);
    }

    public AddressPickerEtaBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 0 means there are no observed slots, which is why onFieldChange(int, Object, int) always returns false.
        super(bindingComponent, view, 0);

        Object[] objects = mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS);
        divider = (View) objects[3];
        etaValue = (TextView) objects[2];
        etaLabel = (KerningTextView) objects[1];
        etaLabel.setTag(null);
        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x1 is the only flag. It is set here and by the -1 start value, and
                    // executeBindings clears it, so the spacing is applied once after each
                    // invalidateAll().
                    dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            if ((dirtyFlags & 0x1L) != 0) {
                // setLetterSpacing exists only from API 21, so older devices keep the default
                // spacing. The 0.5f is in ems, adding half the text size between letters.
                if(getBuildSdkInt() >= 21) {
                    etaLabel.setLetterSpacing(0.5f);
                }
            }
    }

}

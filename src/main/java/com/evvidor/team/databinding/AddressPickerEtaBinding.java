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

/**
 * Binding with no variables. Its only bound work is the one-time letter spacing on the label.
 */
public final class AddressPickerEtaBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.b_2 INCLUDES;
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
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.addr_picker_eta_value, 2);
        VIEW_IDS.put(R.id.addr_picker_divider, 3);
    }

    public AddressPickerEtaBinding(@NonNull android.databinding.f bindingComponent, @NonNull View view) {
        // The 0 means there are no observed slots, which is why a(int, int) always returns false.
        super(bindingComponent, view, 0);

        Object[] objects = a(bindingComponent, view, 4, INCLUDES, VIEW_IDS);
        divider = (View) objects[3];
        etaValue = (TextView) objects[2];
        etaLabel = (KerningTextView) objects[1];
        etaLabel.setTag(null);
        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        a(view);
        d();
    }

    @Override
    public void d() {
        synchronized (this) {
                    // 0x1 is the only dirty bit and means the initial setup has yet to run.
                    dirtyFlags = 0x1L;
        }
        super.g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            if ((dirtyFlags & 0x1L) != 0) {
                // TextView.setLetterSpacing exists only from API 21, so the spacing is applied
                // only when this level is at least 21. On older levels the label keeps its default
                // spacing.
                if(ViewDataBinding.a >= 21) {
                    etaLabel.setLetterSpacing(0.5f);
                }
            }
    }

}

/*
 * Holds the views of a zip-code tutorial screen, with an included back-and-text toolbar whose
 * binding is an ActionBarWithBackBinding. It declares no variables and binds no data itself. Bit
 * 0x1 records a whole-object change on the toolbar, bit 0x2 is set by invalidateAll, and
 * executeBindings clears both and runs the toolbar's pending bindings.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.BR;
import com.evvidor.team.R;

public final class TutorialZipBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root in slot 0 includes toolbar_with_back_and_text into slot 1, and the
        // other four views are found by id into slots 2 to 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"toolbar_with_back_and_text"}, new int[] {1}, new int[] {R.layout.toolbar_with_back_and_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tutorial_zip_layout, 2);
        sViewsWithIds.put(R.id.intro_view_menu, 3);
        sViewsWithIds.put(R.id.tutorial_text_bold_5, 4);
        sViewsWithIds.put(R.id.tutorial_zipcode, 5);
    }

    @NonNull
    public final Button nextButton;

    @Nullable
    public final ActionBarWithBackBinding toolbarWithBack;

    @NonNull
    public final TextView introText;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout zipLayout;

    @NonNull
    public final EditText zipField;

    private long mDirtyFlags = -1L;

    public TutorialZipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View v) {
        // One observable local field, the toolbar, handled as case 0 in onFieldChange.
        super(bindingComponent, v, 1);
        final Object[] bindings = mapBindings(bindingComponent, v, 6, sIncludes, sViewsWithIds);
        toolbarWithBack = (ActionBarWithBackBinding) bindings[1];
        setContainedBinding(toolbarWithBack);
        // Views from id lookups keep their tags; only the root, which carries a binding tag, is
        // cleared.
        nextButton = (Button) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        introText = (TextView) bindings[4];
        zipLayout = (RelativeLayout) bindings[2];
        zipField = (EditText) bindings[5];
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above the single toolbar bit; the toolbar is invalidated too, so its own
            // views refresh.
            mDirtyFlags = 0x2L;
        }
        toolbarWithBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this screen.
        if (toolbarWithBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged(fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because no view here depends on them.
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(toolbarWithBack);
    }
}

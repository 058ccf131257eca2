/*
 * Holds direct references to the views of a form layout and to a nested toolbar binding, and binds
 * no values of its own. The constructor maps the inflated tree into fifteen slots, links the
 * toolbar as a contained binding and marks everything dirty. Two bits share dirtyFlags: 0x2 is set
 * by invalidateAll() and 0x1 by a whole-object change reported by the toolbar. Invalidation, the
 * pending check and execution each also reach the toolbar, so the pair acts as one binding.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvidor.team.BR;
import com.evvidor.team.R;

public final class ChangeInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView addPhoto;
    @NonNull
    public final EditText firstName;
    @NonNull
    public final TextView firstNameLabel;
    @NonNull
    public final RelativeLayout hasPictureLayout;
    @Nullable
    public final ToolbarErrorBinding toolbar;
    @NonNull
    public final EditText lastName;
    @NonNull
    public final TextView lastNameLabel;
    @NonNull
    public final EditText phone;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final RelativeLayout photoLayout;
    @NonNull
    public final ImageView picture;
    @NonNull
    public final TextView pictureText;
    @NonNull
    public final TextView changePassword;
    @NonNull
    public final Button save;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll() replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    public ChangeInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument 1 reserves one observed local field, the included toolbar, handled in
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        // mapBindings fills 15 slots: the tagged root into slot 0, each view listed in
        // sViewsWithIds into its mapped slot, and slot 1 with the binding of the layout declared
        // in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.addPhoto = (TextView) bindings[6];
        this.firstName = (EditText) bindings[9];
        this.firstNameLabel = (TextView) bindings[7];
        this.hasPictureLayout = (RelativeLayout) bindings[3];
        // Slot 1 holds the toolbar binding; setContainedBinding(...) links it as a child so its rebinding follows
        // this one.
        this.toolbar = (ToolbarErrorBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.lastName = (EditText) bindings[10];
        this.lastNameLabel = (TextView) bindings[8];
        this.phone = (EditText) bindings[12];
        this.phoneLabel = (TextView) bindings[11];
        this.photoLayout = (RelativeLayout) bindings[2];
        this.picture = (ImageView) bindings[4];
        this.pictureText = (TextView) bindings[5];
        this.changePassword = (TextView) bindings[13];
        this.save = (Button) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root was located by its binding tag; clearing it after mapping leaves the tag free
        // for other use, while the views found by id carry no such tag.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Sets the initial dirty state and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending toolbar bit 0x1 is replaced by 0x2; either way
            // the value is nonzero and a pass follows.
            this.dirtyFlags = 2L;
        }
        // Invalidates the included toolbar too, so one request rebinds both.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean parent still reports pending work when the toolbar has some, for example after
        // only the toolbar was invalidated.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected and false tells the caller
        // nothing was set.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the single observed field reserved in the constructor; any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; a change to one toolbar
        // property returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no expression here depends on
            // them.
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass, so one executePendingBindings() on
        // this binding also brings the toolbar up to date.
        executeBindingsOn(this.toolbar);
    }
    static {
        // Sized 15 to match the slot count passed to mapBindings().
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Declares that the view in slot 0, the root, includes the toolbar_with_back layout, whose
        // binding goes into slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_with_back"},
            new int[] {1}, new int[] {R.layout.toolbar_with_back});
        // Maps view ids to slots 2 through 14; slot numbers here must agree with the casts in the
        // constructor, for example change_info_save to slot 14, cast to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_info_photo_layout, 2);
        sViewsWithIds.put(R.id.change_info_has_picture, 3);
        sViewsWithIds.put(R.id.change_info_picture, 4);
        sViewsWithIds.put(R.id.change_info_picture_text, 5);
        sViewsWithIds.put(R.id.add_photo, 6);
        sViewsWithIds.put(R.id.change_info_first_name_static, 7);
        sViewsWithIds.put(R.id.change_info_last_name_static, 8);
        sViewsWithIds.put(R.id.change_info_first_name, 9);
        sViewsWithIds.put(R.id.change_info_last_name, 10);
        sViewsWithIds.put(R.id.change_info_phone_static, 11);
        sViewsWithIds.put(R.id.change_info_phone, 12);
        sViewsWithIds.put(R.id.change_info_pw, 13);
        sViewsWithIds.put(R.id.change_info_save, 14);
    }
}

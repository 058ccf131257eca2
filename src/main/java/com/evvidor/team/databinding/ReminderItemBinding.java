/*
 * Gives typed access to the views of a swipeable reminder row: the swipe layout, a delete button,
 * the item container, its image and name, and a show-more button. It binds no variables, so a
 * rebind only clears the pending flag, and callers set content and clicks through the public
 * fields. The views are located once during construction through the id-to-slot table below. The
 * inflate helper leaves attaching the row to the caller.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.evvidor.team.R;

public final class ReminderItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdsByTag = new SparseIntArray();
    static {
        // Slot numbers here must agree with the constructor's casts: slot 1 is read as the
        // SwipeLayout, 2 as the delete Button, 3 as the container, 4 as the ImageView, 5 as the
        // name TextView and 6 as the show-more Button.
        viewIdsByTag.put(R.id.swipe_layout, 1);
        viewIdsByTag.put(R.id.reminder_item_delete, 2);
        viewIdsByTag.put(R.id.reminder_item_container, 3);
        viewIdsByTag.put(R.id.reminder_item_img, 4);
        viewIdsByTag.put(R.id.reminder_item_name, 5);
        viewIdsByTag.put(R.id.reminder_show_more, 6);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout reminderContainer;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final ImageView reminderImage;
    @NonNull
    public final TextView reminderName;
    @NonNull
    public final Button showMoreButton;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final SwipeLayout swipeLayout;

    public ReminderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: slot 0 holds the root, and slots 1 to 6 hold the six ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIdsByTag);
        this.root = (LinearLayout) bindings[0];
        // Clearing the root's tag leaves it free after mapping; setRootTag below then records this
        // binding on the root so DataBindingUtil can find it from the view.
        this.root.setTag(null);
        this.reminderContainer = (LinearLayout) bindings[3];
        this.deleteButton = (Button) bindings[2];
        this.reminderImage = (ImageView) bindings[4];
        this.reminderName = (TextView) bindings[5];
        this.showMoreButton = (Button) bindings[6];
        this.swipeLayout = (SwipeLayout) bindings[1];
        setRootTag(root);
        // This marks the binding dirty and asks for a rebind, so hasPendingBindings reports true
        // until executeBindings has cleared the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
    protected final void executeBindings(){
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    @NonNull
    public static ReminderItemBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // attachToRoot is false, so root only supplies layout parameters and the caller must add
        // the row to a parent itself.
        return  (ReminderItemBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_reminder_recycler_view, root, false, DataBindingUtil.getDefaultComponent());
    }

}

/*
 * Wraps a LinearLayout of social share controls: two labels plus copy, SMS, email and Facebook
 * buttons. It binds no variables and observes nothing, so executeBindings only clears the dirty
 * flag that invalidateAll sets. The views are exposed as public fields. inflate builds the layout
 * and attaches it to a parent.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.views.KerningButton;

public final class SocialShareLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every child is found by id. The index given here is the slot mapBindings fills, and the
        // constructor's casts must use the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.social_share_evvidor, 1);
        sViewsWithIds.put(R.id.social_share_friends, 2);
        sViewsWithIds.put(R.id.social_copy, 3);
        sViewsWithIds.put(R.id.social_sms, 4);
        sViewsWithIds.put(R.id.social_email, 5);
        sViewsWithIds.put(R.id.social_facebook, 6);
    }

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final KerningButton copyButton;
    @NonNull
    public final KerningButton emailButton;
    @NonNull
    public final KerningButton facebookButton;
    @NonNull
    public final TextView friendsLabel;
    @NonNull
    public final TextView appShareLabel;
    @NonNull
    public final KerningButton smsButton;
    private long mDirtyFlags = -1L;

    public SocialShareLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root at 0 plus the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Fields are read by index rather than in declaration order, so copyButton comes from slot
        // 3 and appShareLabel from slot 1.
        this.copyButton = (KerningButton) bindings[3];
        this.emailButton = (KerningButton) bindings[5];
        this.facebookButton = (KerningButton) bindings[6];
        this.friendsLabel = (TextView) bindings[2];
        this.appShareLabel = (TextView) bindings[1];
        this.smsButton = (KerningButton) bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int viewModel) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // There is nothing to bind; clearing the flag lets hasPendingBindings return false after
        // the first pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SocialShareLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root) {
        // attachToRoot is true, so the inflated layout is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.custom_social_layout, root, true, DataBindingUtil.getDefaultComponent());
    }
}

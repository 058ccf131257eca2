/*
 * Binds a notification-settings screen to a ConfirmViewModel. The model's title and message fill
 * two labels, its confirmed flag shows or hides the settings layout, and its listener receives
 * save clicks. Each observed model field owns one dirty bit, so executeBindings() touches only the
 * views tied to fields that changed. Bits 0x1 (model replaced) and 0x10 (full invalidation) cover
 * every view, and the 0x10 pass also applies fonts and letter spacing. A nested binding from the
 * header stub is refreshed at the end of each pass.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.account.ConfirmViewModel;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningTextView;

public final class NotificationSettingsBinding extends ViewDataBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    // Views in slots 5 to 7 have no binding tag and are found by id, so the constructor leaves
    // their tags alone.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.notification_setting_header, 5);
    viewIds.put(R.id.notification_email_settings_container, 6);
    viewIds.put(R.id.notification_mobile_settings_container, 7);
  }
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final LinearLayout settingsLayout;
  @NonNull
  private final KerningTextView emailLabel;
  @NonNull
  private final KerningTextView mobileLabel;
  @NonNull
  public final LinearLayout emailSettingsContainer;
  @NonNull
  public final LinearLayout mobileSettingsContainer;
  @NonNull
  public final ViewStubProxy headerStub;
  @NonNull
  public final KerningButton saveButton;
  /**
   * Created on the first pass that has a model, then reused with setValue() pointing it at the
   * current model.
   */
  private SaveClickListener clickListener;
  
  /**
   * All bits are set at construction, then overwritten with 0x10 by the constructor's
   * invalidateAll().
   */
  private long dirtyFlags = -1;
  @Nullable
  private ConfirmViewModel viewModel;
  public NotificationSettingsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Eight slots: 0 to 4 come from binding tags, and 5 to 7 come from viewIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.settingsLayout = (LinearLayout) bindings[1];
    this.settingsLayout.setTag(null);
    this.emailLabel = (KerningTextView) bindings[2];
    this.emailLabel.setTag(null);
    this.mobileLabel = (KerningTextView) bindings[3];
    this.mobileLabel.setTag(null);
    this.emailSettingsContainer = (LinearLayout) bindings[6];
    this.mobileSettingsContainer = (LinearLayout) bindings[7];
    this.headerStub = new ViewStubProxy((ViewStub) bindings[5]);
    this.headerStub.setContainingBinding(this);
    this.saveButton = (KerningButton) bindings[4];
    this.saveButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assignment drops pending field bits. 0x10 is inside every mask executeBindings() tests
        // (0x11, 0x13, 0x15, 0x19, 0x1f), so every view is refreshed anyway.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ConfirmViewModel) variable);
      return true;
    }
    return false;
  }

  public final void setViewModel(@Nullable ConfirmViewModel viewModel) {
    // Registering slot 0 before storing the field routes change events from the new model through
    // onFieldChange() with localFieldId 0. Passing a new model replaces the old registration.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelFieldChanged(fieldId);
    }
    return false;
  }
  private boolean onViewModelFieldChanged(int fieldId) {
    // One bit per field: 0 (whole model) gives 0x1, 59 gives 0x2, 16 gives 0x4 and 48 gives 0x8.
    // Unknown ids return false and cause no rebind.
    switch(fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 59: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 16: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 48: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and clear under the lock, so a change raised while views update sets bits for another
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelShowInt3 = 0;
    java.lang.String viewModelMessage = null;
    java.lang.String viewModelTitle = null;
    boolean viewModelShow = false;
    com.evvidor.team.viewmodel.account.ConfirmViewModel viewModel = this.viewModel;
    SaveClickListener viewModelListener = null;
    // Each inner mask is 0x11 plus one field bit: 0x19 for message, 0x15 for title and 0x13 for
    // confirmed, while 0x11 alone covers the listener. For example, field 16 changing gives flags
    // 0x4, which matches only 0x15, so only emailLabel's text is reread.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          viewModelMessage = viewModel.message;
        }
      }
      if ((dirtyFlags & 0x11L) != 0) {
        if (viewModel != null) {
          if (clickListener == null) {
            clickListener = new SaveClickListener();
          }
          viewModelListener = clickListener.setValue(viewModel);
        }
      }
      if ((dirtyFlags & 0x15L) != 0) {
        if (viewModel != null) {
          viewModelTitle = viewModel.title;
        }
      }
      // With no model, confirmed reads as false and the settings layout becomes GONE.
      if ((dirtyFlags & 0x13L) != 0) {
        if (viewModel != null) {
          viewModelShow = viewModel.confirmed;
        }
        if((dirtyFlags & 0x13L) != 0) {
          if(viewModelShow) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
      
        viewModelShowInt3 = ((viewModelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    if ((dirtyFlags & 0x13L) != 0) {
      
      
      this.settingsLayout.setVisibility(viewModelShowInt3);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      
      
      // emailLabel shows the model's title, and receives null when there is no model.
      TextViewBindingAdapter.setText(this.emailLabel, viewModelTitle);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      
      // one-time styling on the first binding pass; letter spacing needs API 21
      if(getBuildSdkInt() >= 21) {
        this.emailLabel.setLetterSpacing(1.0f);
        this.mobileLabel.setLetterSpacing(1.0f);
        this.saveButton.setLetterSpacing(1.0f);
      }
      FontUtils.setFont(this.emailLabel, this.emailLabel.getResources().getString(R.string.bentonMedium));
      FontUtils.setFont(this.mobileLabel, this.mobileLabel.getResources().getString(R.string.bentonMedium));
      FontUtils.setFont(this.saveButton, this.saveButton.getResources().getString(R.string.bentonMedium));
    }
    if ((dirtyFlags & 0x19L) != 0) {
      
      
      // mobileLabel shows the model's message, and receives null when there is no model.
      TextViewBindingAdapter.setText(this.mobileLabel, viewModelMessage);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      
      
      // With no model the listener is null, which removes any click handler set earlier.
      this.saveButton.setOnClickListener(viewModelListener);
    }
    // Only an inflated stub has a binding, and it is refreshed in the same pass.
    if (headerStub.getBinding() != null) {
      executeBindingsOn(headerStub.getBinding());
    }
  }
  public static final class SaveClickListener implements View.OnClickListener{
    private ConfirmViewModel value;
    // Returns null without a view model, so no listener gets attached.
    public SaveClickListener setValue(ConfirmViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public final void onClick(android.view.View view) {
      if (this.value.listener != null) {
        this.value.listener.onConfirm();
      }
    }
  }
}

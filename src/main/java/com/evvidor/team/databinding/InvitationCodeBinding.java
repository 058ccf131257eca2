/*
 * Binds a code-entry screen to a PasswordResetViewModel. The model supplies a text watcher for the
 * input field and a click listener for the apply button, and its submitted flag sets a label's
 * visibility through ViewAnimations. Setters and field-change callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings() later takes those bits and updates only the
 * views whose masks they hit: 0x1 means the model was replaced, 0x2 means one observed field
 * changed, and 0x4 means a full invalidation that also applies fonts and letter spacing. A nested
 * binding inflated from the stub is refreshed at the end of each pass.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.utility.ViewAnimations;
import com.evvidor.team.viewmodel.intro.PasswordResetViewModel;
import com.evvidor.team.viewmodel.intro.IntroTextWatcher;
import com.evvidor.team.views.CenteredTextInputLayout;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningEditTextView;
import com.evvidor.team.views.KerningTextView;

public final class InvitationCodeBinding extends ViewDataBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * Maps ids of views that carry no binding tag to their slots in the array mapBindings() fills.
   * Slots 6 and 7 are reached only this way, and the constructor leaves their tags alone.
   */
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.apply_code_header, 6);
    viewIds.put(R.id.invitation_code_layout, 7);
  }
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final KerningTextView titleText;
  @NonNull
  private final KerningTextView subtitleText;
  @NonNull
  private final KerningEditTextView codeInput;
  @NonNull
  private final KerningTextView codeLabel;
  @NonNull
  private final KerningButton applyButton;
  @NonNull
  public final ViewStubProxy applyCodeStub;
  @NonNull
  public final CenteredTextInputLayout invitationCodeLayout;
  /**
   * Created on the first pass that has a model and reused after that. setValue() only repoints it
   * at the current model.
   */
  private ApplyCodeClickListener textWatcher;
  /**
   * The watcher currently attached to codeInput, kept so the next pass can remove it before adding
   * a new one. Without it, each model change would add another watcher to the field.
   */
  private IntroTextWatcher codeInputWatcher;
  
  /**
   * Starts with every bit set, but the constructor's invalidateAll() replaces this with 0x4 before
   * any pass runs.
   */
  private long dirtyFlags = -1;
  @Nullable
  private PasswordResetViewModel viewModel;
  public InvitationCodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observable slot, slot 0, which setViewModel() fills.
    super(bindingComponent, root, 1);
    // Eight slots: views with binding tags fill 0 to 5, and the stub and input layout fill 6 and 7
    // through viewIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIds);
    this.applyCodeStub = new ViewStubProxy((ViewStub) bindings[6]);
    this.applyCodeStub.setContainingBinding(this);
    this.invitationCodeLayout = (CenteredTextInputLayout) bindings[7];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (KerningTextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (KerningTextView) bindings[2];
    this.subtitleText.setTag(null);
    this.codeInput = (KerningEditTextView) bindings[3];
    this.codeInput.setTag(null);
    this.codeLabel = (KerningTextView) bindings[4];
    this.codeLabel.setTag(null);
    this.applyButton = (KerningButton) bindings[5];
    this.applyButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so pending bits are dropped. 0x4 is inside both masks
        // executeBindings() tests (0x7 and 0x5), so everything is redone anyway.
        dirtyFlags = 0x4L;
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
      setViewModel((PasswordResetViewModel) variable);
      return true;
    }
    return false;
  }

  public final void setViewModel(@Nullable PasswordResetViewModel viewModel) {
    // Slot 0 matches the localFieldId that onFieldChange() routes to onViewModelFieldChanged().
    // Re-registering with a different model drops the previous model's callbacks.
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
    // fieldId 0 dirties the whole model, like setViewModel(). 64 sets only 0x2, which re-reads
    // submitted without touching the listeners. Any other id returns false, and no rebind follows.
    switch(fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 64: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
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
      // Read and clear under the lock, so a change raised while views update sets fresh bits for
      // the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int codeLabelAndroidViewVisibilityVisibleAndroidViewVisibilityGone = 0;
    com.evvidor.team.viewmodel.intro.PasswordResetViewModel viewModel = this.viewModel;
    ApplyCodeClickListener viewModelListener = null;
    boolean viewModelSubmitted = false;
    IntroTextWatcher viewModelCodeInputBindingAndroidDatabindingCollectionsSdk23ViewDataBindingCOMMUNITYComponent = null;
    if ((dirtyFlags & 0x7L) != 0) {
      // Listeners are rebuilt only for 0x1 or 0x4. Flags of 0x2 from field 64 give 0x2 & 0x5 == 0,
      // so the current watcher and click listener stay attached.
      if ((dirtyFlags & 0x5L) != 0) {
        if (viewModel != null) {
          if (textWatcher == null) {
            textWatcher = new ApplyCodeClickListener();
          }
          viewModelListener = textWatcher.setValue(viewModel);
          viewModelCodeInputBindingAndroidDatabindingCollectionsSdk23ViewDataBindingCOMMUNITYComponent = new IntroTextWatcher(viewModel);
        }
      }
      // With no model, submitted stays false and the label resolves to GONE.
      if (viewModel != null) {
        viewModelSubmitted = viewModel.submitted;
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if((dirtyFlags & 0x7L) != 0) {
          if(viewModelSubmitted) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
      
        codeLabelAndroidViewVisibilityVisibleAndroidViewVisibilityGone = ((viewModelSubmitted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      
      // one-time styling on the first binding pass; letter spacing needs API 21
      FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.bentonMediumComp));
      FontUtils.setFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.bentonBook));
      FontUtils.setFont(this.codeInput, this.codeInput.getResources().getString(R.string.bentonBook));
      FontUtils.setFont(this.codeLabel, this.codeLabel.getResources().getString(R.string.bentonMedium));
      FontUtils.setFont(this.applyButton, this.applyButton.getResources().getString(R.string.bentonMedium));
      if(getBuildSdkInt() >= 21) {
        this.titleText.setLetterSpacing(0.5f);
        this.subtitleText.setLetterSpacing(0.2f);
        this.codeInput.setLetterSpacing(0.2f);
        this.applyButton.setLetterSpacing(1.0f);
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      
      
      // Removing before adding keeps the field to one watcher. With no model the local is null, so
      // the old watcher is removed and nothing replaces it.
      if (codeInputWatcher != null) {
        this.codeInput.removeTextChangedListener(codeInputWatcher);
      }
      codeInputWatcher = viewModelCodeInputBindingAndroidDatabindingCollectionsSdk23ViewDataBindingCOMMUNITYComponent;
      if (codeInputWatcher != null) {
        this.codeInput.addTextChangedListener(codeInputWatcher);
      }
      // With no model the listener is null, which clears any earlier click handler.
      this.applyButton.setOnClickListener(viewModelListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      
      
      ViewAnimations.setVisibilityAnimated(this.codeLabel, codeLabelAndroidViewVisibilityVisibleAndroidViewVisibilityGone, null);
    }
    // The stub has a binding only after it has been inflated. Refreshing it here keeps it in step
    // with this pass.
    if (applyCodeStub.getBinding() != null) {
      executeBindingsOn(applyCodeStub.getBinding());
    }
  }
  public static final class ApplyCodeClickListener implements View.OnClickListener{
    private PasswordResetViewModel value;
    // Returns null without a view model, so no listener gets attached.
    public ApplyCodeClickListener setValue(PasswordResetViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public final void onClick(android.view.View view) {
      if (this.value.listener != null) {
        this.value.listener.onSubmitSuccess();
      }
    }
  }
}

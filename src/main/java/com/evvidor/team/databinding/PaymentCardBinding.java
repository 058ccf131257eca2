/*
 * Binds a card-and-address item to a ShippingOptionViewModel: text fields, an icon, two visibility
 * switches, and four click actions spread over five buttons. The model's visible flag shows the
 * title, divider and quaternary button while hiding the tertiary button, or the reverse. Its
 * enabled flag does the same for the card container, card divider and primary button against the
 * quinary button. Six observed fields each own one bit from 0x2 to 0x40, with 0x1 for a replaced
 * model and 0x80 for a full invalidation that also sets fonts and spacing. executeBindings()
 * updates only views whose mask meets the pending bits, then refreshes the header stub's binding
 * once it is inflated.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.utility.FontUtils;
import com.evvidor.team.viewmodel.shipping.ShippingOptionViewModel;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningTextView;

public final class PaymentCardBinding extends ViewDataBinding {
  
  /**
   * Distinct from the includes view field below: this is the null included-layout table passed to
   * mapBindings().
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes2 = null;
  
  @Nullable
  private static final SparseIntArray viewIds2;
  static {
    // Slots 15 to 18 (the header stub and the three dot images) have no binding tags and are
    // mapped by id. The constructor does not clear their tags.
    viewIds2 = new SparseIntArray();
    viewIds2.put(R.id.address_payment_header, 15);
    viewIds2.put(R.id.card_dots_1, 16);
    viewIds2.put(R.id.card_dots_2, 17);
    viewIds2.put(R.id.card_dots_3, 18);
  }
  @NonNull
  public final KerningTextView titleText;
  @NonNull
  public final View divider;
  /**
   * Text view at slot 1 that receives only a font and 1.0 letter spacing, with no model data.
   */
  @NonNull
  public final KerningTextView includes;
  @NonNull
  public final ViewStubProxy headerStub;
  @NonNull
  public final RelativeLayout cardContainer;
  @NonNull
  public final View cardDivider;
  @NonNull
  public final KerningTextView cardLabel;
  @NonNull
  public final ImageView cardDotsOne;
  @NonNull
  public final ImageView cardDotsTwo;
  @NonNull
  public final ImageView cardDotsThree;
  @NonNull
  public final KerningTextView cardNumber;
  @NonNull
  public final ImageView cardIcon;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final KerningTextView addressText;
  @NonNull
  private final KerningButton primaryButton;
  @NonNull
  private final KerningButton secondaryButton;
  @NonNull
  private final KerningButton tertiaryButton;
  @NonNull
  private final KerningButton quaternaryButton;
  @NonNull
  private final KerningButton quinaryButton;
  /**
   * One instance per action, created on the first pass that has a model and reused after that.
   * Each setValue() repoints it at the current model.
   */
  private CancelClickListener clickListener;
  private EditClickListener clickListener2;
  private RemoveClickListener clickListener3;
  private DefaultClickListener clickListener4;
  
  /**
   * All bits are set until the constructor's invalidateAll() assigns 0x80.
   */
  private long dirtyFlags = -1;
  @Nullable
  private ShippingOptionViewModel viewModel;
  public PaymentCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Nineteen slots: 0 to 14 come from binding tags, and 15 to 18 come from viewIds2.
    final Object[] bindings = mapBindings(bindingComponent, root, 19, includes2, viewIds2);
    this.titleText = (KerningTextView) bindings[3];
    this.titleText.setTag(null);
    this.divider = (View) bindings[4];
    this.divider.setTag(null);
    this.includes = (KerningTextView) bindings[1];
    this.includes.setTag(null);
    this.headerStub = new ViewStubProxy((ViewStub) bindings[15]);
    this.headerStub.setContainingBinding(this);
    this.cardContainer = (RelativeLayout) bindings[8];
    this.cardContainer.setTag(null);
    this.cardDivider = (View) bindings[12];
    this.cardDivider.setTag(null);
    this.cardLabel = (KerningTextView) bindings[6];
    this.cardLabel.setTag(null);
    this.cardDotsOne = (ImageView) bindings[16];
    this.cardDotsTwo = (ImageView) bindings[17];
    this.cardDotsThree = (ImageView) bindings[18];
    this.cardNumber = (KerningTextView) bindings[10];
    this.cardNumber.setTag(null);
    this.cardIcon = (ImageView) bindings[9];
    this.cardIcon.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.addressText = (KerningTextView) bindings[11];
    this.addressText.setTag(null);
    this.primaryButton = (KerningButton) bindings[13];
    this.primaryButton.setTag(null);
    this.secondaryButton = (KerningButton) bindings[14];
    this.secondaryButton.setTag(null);
    this.tertiaryButton = (KerningButton) bindings[2];
    this.tertiaryButton.setTag(null);
    this.quaternaryButton = (KerningButton) bindings[5];
    this.quaternaryButton.setTag(null);
    this.quinaryButton = (KerningButton) bindings[7];
    this.quinaryButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed. 0x80 is inside every mask executeBindings() tests (0x81, 0x83, 0x85,
        // 0x89, 0x91, 0xa1, 0xc1, 0xff), so every view still refreshes.
        dirtyFlags = 0x80L;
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
      setViewModel((ShippingOptionViewModel) variable);
      return true;
    }
    return false;
  }

  public final void setViewModel(@Nullable ShippingOptionViewModel viewModel) {
    // Slot 0 registration must match the localFieldId checked in onFieldChange(); a model swap re-registers so
    // fields of the old model stop dirtying this binding.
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
    // Field ids map to bits as follows: 0 to 0x1 (whole model), 23 to 0x2, 10 to 0x4, 36 to 0x8, 4
    // to 0x10, 5 to 0x20 and 3 to 0x40. In executeBindings() these bits pair with visible, title,
    // enabled, icon, description and subtitle. Any other id returns false and no rebind happens.
    switch(fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 23: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 10: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 36: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      case 4: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
      case 5: {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
      case 3: {
        synchronized(this) {
          dirtyFlags |= 0x40L;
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
      // Read and clear under the lock, so a change raised during this pass sets bits for the next
      // one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Drawable viewModelIcon = null;
    int titleTextAndroidViewVisibilityVisibleAndroidViewVisibilityGone = 0;
    int tertiaryButtonAndroidViewVisibilityGoneAndroidViewVisibilityVisible = 0;
    int cardContainerAndroidViewVisibilityVisibleAndroidViewVisibilityGone = 0;
    int quinaryButtonAndroidViewVisibilityGoneAndroidViewVisibilityVisible = 0;
    java.lang.String viewModelDescription = null;
    java.lang.String viewModelTitle = null;
    java.lang.String viewModelSubtitle = null;
    boolean viewModelVisible = false;
    boolean viewModelEnabled = false;
    ShippingOptionViewModel viewModel = this.viewModel;
    CancelClickListener viewModelListener = null;
    RemoveClickListener viewModelListener1 = null;
    DefaultClickListener viewModelListener2 = null;
    EditClickListener viewModelListener3 = null;
    // Each inner mask adds one field bit to 0x81. For example, field 5 changing gives flags 0x20:
    // 0x20 & 0xa1 != 0, so description is reread and cardNumber updated, while 0x20 & 0x85 == 0
    // leaves the title alone.
    if ((dirtyFlags & 0xffL) != 0) {
      if ((dirtyFlags & 0x83L) != 0) {
        if (viewModel != null) {
          // With no model, visible reads as false: the title, divider and quaternary button go
          // GONE and the tertiary button shows.
          viewModelVisible = viewModel.visible;
        }
        if((dirtyFlags & 0x83L) != 0) {
          if(viewModelVisible) {
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x8000L;
          }
          else {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x4000L;
          }
        }
      
        // The two values are always opposite, so the tertiary button is visible exactly when the
        // title group is not.
        tertiaryButtonAndroidViewVisibilityGoneAndroidViewVisibilityVisible = ((viewModelVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        titleTextAndroidViewVisibilityVisibleAndroidViewVisibilityGone = ((viewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Listeners depend only on the model itself, so a single field change never rebuilds them.
      if ((dirtyFlags & 0x81L) != 0) {
        if (viewModel != null) {
          if (clickListener3 == null) {
            clickListener3 = new RemoveClickListener();
          }
          viewModelListener1 = clickListener3.setValue(viewModel);
          if (clickListener4 == null) {
            clickListener4 = new DefaultClickListener();
          }
          viewModelListener2 = clickListener4.setValue(viewModel);
          if (clickListener == null) {
            clickListener = new CancelClickListener();
          }
          viewModelListener = clickListener.setValue(viewModel);
          if (clickListener2 == null) {
            clickListener2 = new EditClickListener();
          }
          viewModelListener3 = clickListener2.setValue(viewModel);
        }
      }
      if ((dirtyFlags & 0xa1L) != 0) {
        if (viewModel != null) {
          viewModelDescription = viewModel.description;
        }
      }
      if ((dirtyFlags & 0x85L) != 0) {
        if (viewModel != null) {
          viewModelTitle = viewModel.title;
        }
      }
      if ((dirtyFlags & 0xc1L) != 0) {
        if (viewModel != null) {
          viewModelSubtitle = viewModel.subtitle;
        }
      }
      if ((dirtyFlags & 0x91L) != 0) {
        if (viewModel != null) {
          viewModelIcon = viewModel.icon;
        }
      }
      if ((dirtyFlags & 0x89L) != 0) {
        if (viewModel != null) {
          // enabled false, which is also the case with no model, hides the card container, card
          // divider and primary button and shows the quinary button.
          viewModelEnabled = viewModel.enabled;
        }
        if((dirtyFlags & 0x89L) != 0) {
          if(viewModelEnabled) {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
          }
        }
      
        cardContainerAndroidViewVisibilityVisibleAndroidViewVisibilityGone = ((viewModelEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        quinaryButtonAndroidViewVisibilityGoneAndroidViewVisibilityVisible = ((viewModelEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }
    if ((dirtyFlags & 0x85L) != 0) {
      
      
      // Receives null when there is no model.
      TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      
      // one-time styling on the first binding pass; letter spacing needs API 21
      FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.bentonBook));
      FontUtils.setFont(this.includes, this.includes.getResources().getString(R.string.bentonMediumComp));
      FontUtils.setFont(this.cardLabel, this.cardLabel.getResources().getString(R.string.bentonMediumComp));
      FontUtils.setFont(this.cardNumber, this.cardNumber.getResources().getString(R.string.bentonBook));
      FontUtils.setFont(this.addressText, this.addressText.getResources().getString(R.string.bentonBook));
      FontUtils.setFont(this.primaryButton, this.primaryButton.getResources().getString(R.string.bentonLight));
      FontUtils.setFont(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.bentonMedium));
      FontUtils.setFont(this.tertiaryButton, this.tertiaryButton.getResources().getString(R.string.bentonMedium));
      FontUtils.setFont(this.quaternaryButton, this.quaternaryButton.getResources().getString(R.string.bentonLight));
      FontUtils.setFont(this.quinaryButton, this.quinaryButton.getResources().getString(R.string.bentonMedium));
      if(getBuildSdkInt() >= 21) {
        this.titleText.setLetterSpacing(0.2f);
        this.includes.setLetterSpacing(1.0f);
        this.cardLabel.setLetterSpacing(1.0f);
        this.cardNumber.setLetterSpacing(0.5f);
        this.addressText.setLetterSpacing(0.5f);
        this.primaryButton.setLetterSpacing(0.5f);
        this.secondaryButton.setLetterSpacing(0.54f);
        this.tertiaryButton.setLetterSpacing(0.5f);
        this.quaternaryButton.setLetterSpacing(0.5f);
        this.quinaryButton.setLetterSpacing(0.5f);
      }
    }
    if ((dirtyFlags & 0x83L) != 0) {
      
      
      this.titleText.setVisibility(titleTextAndroidViewVisibilityVisibleAndroidViewVisibilityGone);
      // The divider and quaternary button share the title's visibility value.
      this.divider.setVisibility(titleTextAndroidViewVisibilityVisibleAndroidViewVisibilityGone);
      this.tertiaryButton.setVisibility(tertiaryButtonAndroidViewVisibilityGoneAndroidViewVisibilityVisible);
      this.quaternaryButton.setVisibility(titleTextAndroidViewVisibilityVisibleAndroidViewVisibilityGone);
    }
    if ((dirtyFlags & 0x89L) != 0) {
      
      
      this.cardContainer.setVisibility(cardContainerAndroidViewVisibilityVisibleAndroidViewVisibilityGone);
      this.cardDivider.setVisibility(cardContainerAndroidViewVisibilityVisibleAndroidViewVisibilityGone);
      // The primary button follows the card container, opposite to the quinary button.
      this.primaryButton.setVisibility(cardContainerAndroidViewVisibilityVisibleAndroidViewVisibilityGone);
      this.quinaryButton.setVisibility(quinaryButtonAndroidViewVisibilityGoneAndroidViewVisibilityVisible);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
      
      
      // cardNumber shows the model's description.
      TextViewBindingAdapter.setText(this.cardNumber, viewModelDescription);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      
      
      // A null icon, as with no model, clears the image.
      this.cardIcon.setImageDrawable(viewModelIcon);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      
      
      // addressText shows the model's subtitle.
      TextViewBindingAdapter.setText(this.addressText, viewModelSubtitle);
    }
    if ((dirtyFlags & 0x81L) != 0) {
      
      
      // The primary and quinary buttons both get the default action, and the enabled flag keeps
      // only one of them visible. Secondary cancels, tertiary removes and quaternary edits. All
      // are null without a model, which clears earlier handlers.
      this.primaryButton.setOnClickListener(viewModelListener2);
      this.secondaryButton.setOnClickListener(viewModelListener);
      this.tertiaryButton.setOnClickListener(viewModelListener1);
      this.quaternaryButton.setOnClickListener(viewModelListener3);
      this.quinaryButton.setOnClickListener(viewModelListener2);
    }
    // Only an inflated stub has a binding, and it is refreshed in the same pass.
    if (headerStub.getBinding() != null) {
      executeBindingsOn(headerStub.getBinding());
    }
  }
  public static final class CancelClickListener implements View.OnClickListener{
    private ShippingOptionViewModel value;
    // Returns null without a view model, so no listener gets attached.
    public CancelClickListener setValue(ShippingOptionViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public final void onClick(android.view.View view) {
      // A click is ignored when the model has no listener set.
      if (this.value.listener != null) {
        this.value.listener.onCancelClicked();
      }
    }
  }
  public static final class EditClickListener implements View.OnClickListener{
    private ShippingOptionViewModel value;
    /**
     * Same contract as CancelClickListener.setValue(): a null model yields a null listener.
     */
    public EditClickListener setValue(ShippingOptionViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public final void onClick(android.view.View view) {
      if (this.value.listener != null) {
        this.value.listener.onEditClicked();
      }
    }
  }
  public static final class DefaultClickListener implements View.OnClickListener{
    private ShippingOptionViewModel value;
    public DefaultClickListener setValue(ShippingOptionViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public final void onClick(android.view.View view) {
      if (this.value.listener != null) {
        this.value.listener.onDefaultClicked();
      }
    }
  }
  public static final class RemoveClickListener implements View.OnClickListener{
    private ShippingOptionViewModel value;
    public RemoveClickListener setValue(ShippingOptionViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public final void onClick(android.view.View view) {
      if (this.value.listener != null) {
        this.value.listener.onRemoveClicked();
      }
    }
  }
}

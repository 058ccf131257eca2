/*
 * Holds the views of a toolbar with a title and a subtitle and declares no bindable variables. A
 * binding pass does nothing except widen the subtitle's letter spacing to 1.2 on API 21 and later.
 * The title is found by id rather than by a binding tag, and neither label's text is set here.
 */
package com.evvidor.team.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvidor.team.R;
import com.evvidor.team.views.KerningTextView;

public final class ToolbarWithTextBinding extends ViewDataBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // The title has no binding tag, so it is mapped by id into slot 2 and its tag is left as is.
    viewIds.put(R.id.toolbar_with_text_text, 2);
  }
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final KerningTextView toolbarTitle;
  @NonNull
  public final KerningTextView toolbarSubtitle;
  
  private long dirtyFlags = -1;
  public ToolbarWithTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable slots: nothing here registers for change events, and onFieldChange() always
    // returns false.
    super(bindingComponent, root, 0);
    // Three slots: the root at 0, the subtitle at 1 from its tag, and the title at 2 from viewIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbarTitle = (KerningTextView) bindings[2];
    this.toolbarSubtitle = (KerningTextView) bindings[1];
    this.toolbarSubtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, and it triggers the letter-spacing step.
        dirtyFlags = 0x1L;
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
    // No variables are declared, so every id is rejected.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and clear under the lock, so a later invalidation sets the bit again for a new pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      
      // letter spacing needs API 21
      if(getBuildSdkInt() >= 21) {
        this.toolbarSubtitle.setLetterSpacing(1.2f);
      }
    }
  }
}

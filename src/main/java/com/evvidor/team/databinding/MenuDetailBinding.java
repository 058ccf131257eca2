/*
 * Binds a menu item detail screen that declares no data variables of its own. It holds references
 * to its views and to two included layouts, a toolbar binding and a tab binding. Its only direct
 * work is applying letter spacing to five text views during full invalidation. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to both included bindings, so running
 * this binding also runs theirs.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evvidor.team.R;
import com.evvidor.team.activity.menu.customviews.PhotoStateLayout;
import com.evvidor.team.activity.menu.customviews.TagLayout;
import com.evvidor.team.views.KerningTextView;

public final class MenuDetailBinding extends ViewDataBinding {
    /**
     * Describes the two includes. Under the view at slot 0 the toolbar layout fills slot 8, and
     * under slot 1 the tab layout fills slot 7. The array size, 26, equals the slot count passed
     * to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;

    /**
     * Views at slots 9–25 are found by id. Unlike the tagged views at slots 0–6, their tags are
     * not cleared.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout detailContainer;
    @NonNull
    public final Button addButton;
    @NonNull
    public final KerningTextView titleText;
    @NonNull
    public final ImageView chefImage;
    @NonNull
    public final RelativeLayout chefLayout;
    @NonNull
    public final KerningTextView subtitleText;
    @NonNull
    public final KerningTextView promoText;
    @NonNull
    public final TextView farmTag;
    @NonNull
    public final ToggleButton loadMoreButton;
    @NonNull
    public final LinearLayout moreReviewContainer;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final KerningTextView descriptionText;
    @NonNull
    public final PhotoStateLayout photoLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView promoText2;
    @NonNull
    public final TextView rateCountText;
    @NonNull
    public final LinearLayout rateLayout;
    @NonNull
    public final LinearLayout rateStarLayout;
    @NonNull
    public final LinearLayout reviewContainer;
    @NonNull
    public final LinearLayout reviewLayout;
    @NonNull
    public final KerningTextView footerText;
    @NonNull
    public final TagLayout tagLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Created by mapBindings from the include entries and linked to this binding with
     * setContainedBinding in the constructor.
     */
    @Nullable
    public final ToolbarDetailBinding toolbarLayout;
    @Nullable
    public final DetailTabsBinding tabLayout;
    @NonNull
    public final NestedScrollView scrollingContainer;

    /**
     * Bits: 0x1 toolbar change, 0x2 tab change, 0x4 full invalidation. The field is -1 until the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = new IncludedLayouts(26);
        includedLayouts.setIncludes(0,
                new String[] {"toolbar_menu_detail_layout"},
                new int[] {8},
                new int[] {R.layout.toolbar_menu_detail_layout});
        includedLayouts.setIncludes(1,
                new String[] {"custom_detail_tab_main"},
                new int[] {7},
                new int[] {R.layout.custom_detail_tab_main});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scrolling_container, 9);
        viewIdMap.put(R.id.detail_photo_layout, 10);
        viewIdMap.put(R.id.detail_farm_tag, 11);
        viewIdMap.put(R.id.detail_name, 12);
        viewIdMap.put(R.id.detail_price, 13);
        viewIdMap.put(R.id.detail_promo, 14);
        viewIdMap.put(R.id.detail_rate_layout, 15);
        viewIdMap.put(R.id.detail_rate_star_layout, 16);
        viewIdMap.put(R.id.detail_rate_count, 17);
        viewIdMap.put(R.id.detail_add, 18);
        viewIdMap.put(R.id.detail_tag_layout, 19);
        viewIdMap.put(R.id.detail_chef_layout, 20);
        viewIdMap.put(R.id.detail_chef_img, 21);
        viewIdMap.put(R.id.detail_review_layout, 22);
        viewIdMap.put(R.id.detail_review_container, 23);
        viewIdMap.put(R.id.detail_more_review_container, 24);
        viewIdMap.put(R.id.detail_load_more, 25);
    }

    public MenuDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Passes 2 observable local slots, matching the toolbar (0) and tab (1) cases in
        // onFieldChange.
        super(bindingComponent, view, 2);
        Object[] views =
                mapBindings(bindingComponent, view, 26, includedLayouts, viewIdMap);
        this.detailContainer = (LinearLayout) views[1];
        this.detailContainer.setTag(null);
        this.addButton = (Button) views[18];
        this.titleText = (KerningTextView) views[5];
        this.titleText.setTag(null);
        this.chefImage = (ImageView) views[21];
        this.chefLayout = (RelativeLayout) views[20];
        this.subtitleText = (KerningTextView) views[4];
        this.subtitleText.setTag(null);
        this.promoText = (KerningTextView) views[3];
        this.promoText.setTag(null);
        this.farmTag = (TextView) views[11];
        this.loadMoreButton = (ToggleButton) views[25];
        this.moreReviewContainer = (LinearLayout) views[24];
        this.nameText = (TextView) views[12];
        this.descriptionText = (KerningTextView) views[6];
        this.descriptionText.setTag(null);
        this.photoLayout = (PhotoStateLayout) views[10];
        this.priceText = (TextView) views[13];
        this.promoText2 = (TextView) views[14];
        this.rateCountText = (TextView) views[17];
        this.rateLayout = (LinearLayout) views[15];
        this.rateStarLayout = (LinearLayout) views[16];
        this.reviewContainer = (LinearLayout) views[23];
        this.reviewLayout = (LinearLayout) views[22];
        this.footerText = (KerningTextView) views[2];
        this.footerText.setTag(null);
        this.tagLayout = (TagLayout) views[19];
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ToolbarDetailBinding) views[8];
        // setContainedBinding marks the toolbar binding as contained in this one, so its rebind
        // requests are handled through this binding.
        setContainedBinding(this.toolbarLayout);
        this.tabLayout = (DetailTabsBinding) views[7];
        setContainedBinding(this.tabLayout);
        this.scrollingContainer = (NestedScrollView) views[9];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        tabLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child has any, checking the children in
        // the same order that executeBindings runs them.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are declared here, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar slot and 1 the tab slot. Only property id 0 from either one
        // sets a bit; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged(fieldId);
            case 1 :
                return onTabChanged(fieldId);
        }
        return false;
    }

    /**
     * A toolbar callback with id 0 sets 0x1.
     */
    private boolean onToolbarChanged(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * A tab callback with id 0 sets 0x2.
     */
    private boolean onTabChanged(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are swapped out under the lock. Bits 0x1 and 0x2 are cleared along with the rest,
        // and the children are executed below whichever bit was set.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Letter spacing needs API 21 and is applied only on full invalidation. For example,
            // after a toolbar change alone (flags 0x1) this block is skipped.
            if (getBuildSdkInt() >= 21) {
                this.titleText.setLetterSpacing(0.5f);
                this.subtitleText.setLetterSpacing(0.5f);
                this.promoText.setLetterSpacing(0.5f);
                this.descriptionText.setLetterSpacing(0.5f);
                this.footerText.setLetterSpacing(0.5f);
            }
        }
        // Runs the tab binding's pending work and then the toolbar's, within this same pass.
        executeBindingsOn(tabLayout);
        executeBindingsOn(toolbarLayout);
    }
}

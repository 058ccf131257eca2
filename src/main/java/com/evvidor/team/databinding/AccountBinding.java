/*
 * Holds typed references to the views of an account screen and applies letter spacing to its
 * buttons and one text view on the first binding pass. The constructor asks mapBindings to walk
 * the inflated view tree and fill one array slot per view: slots 8–34 come from the id table in
 * the static block, and slots 0–7 are views found by their layout tags. Each slot is cast into a
 * public final field. invalidateAll marks the single dirty bit and schedules a pass.
 * executeBindings then consumes the bit, so the spacing is set once per invalidation and never on
 * later passes with no new invalidation.
 */
package com.evvidor.team.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evvidor.team.R;
import com.evvidor.team.activity.reward.customviews.RewardContainer;
import com.evvidor.team.fragment.customviews.SocialLayout;
import com.evvidor.team.views.KerningButton;
import com.evvidor.team.views.KerningTextView;

public final class AccountBinding extends ViewDataBinding {

    /**
     * Each public view field is set exactly once in the constructor, by casting the bindings-array
     * slot whose index is mapped to that view below, so a cast fails at construction if the
     * layout's view type differs.
     */
    @NonNull
    public final RelativeLayout addressBook;
    @NonNull
    public final KerningButton logoutButton;
    @NonNull
    public final RelativeLayout changeInfo;
    @NonNull
    public final KerningButton changePassword;
    @NonNull
    public final KerningButton contactSupport;
    @NonNull
    public final TextView creditBalance;
    @NonNull
    public final TextView email;
    @NonNull
    public final KerningButton editButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RelativeLayout invite;
    @NonNull
    public final KerningButton button7;
    @NonNull
    public final KerningButton button5;
    @NonNull
    public final KerningButton membershipReward;
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout noPicture;
    @NonNull
    public final TextView noPictureText;
    @NonNull
    public final KerningButton button3;
    @NonNull
    public final TextView phone;
    @NonNull
    public final RoundedImageView picture;
    @NonNull
    public final KerningButton button2;
    @NonNull
    public final RewardContainer rewardContainer;
    @NonNull
    public final LinearLayout rewardLayout;
    @NonNull
    public final KerningTextView text1;
    @NonNull
    public final TextView shareTitle;
    @NonNull
    public final SocialLayout socialLayout;
    @NonNull
    public final KerningButton trackOrder;
    @NonNull
    public final TextView addressesTitle;
    @NonNull
    public final TextView appVersion;
    @NonNull
    public final View membershipLine;
    @NonNull
    public final TextView sameDayTitle;
    @NonNull
    public final TextView samedayAddressValue;
    @NonNull
    public final TextView weeklyRtcAddressValue;
    @NonNull
    public final TextView weeklyRtcTitle;
    @NonNull
    public final TextView weeklyRteAddressValue;
    @NonNull
    public final TextView weeklyRteTitle;
    /**
     * Starts as -1 (every bit set), so the binding reports pending work before the first
     * invalidateAll. Only bit 0x1 is ever read, and any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1;

    /**
     * Null because this layout has no include tags, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slots 0–7 are absent because those
     * views are located by tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_change_info, 8);
        sViewsWithIds.put(R.id.account_name, 9);
        sViewsWithIds.put(R.id.account_email, 10);
        sViewsWithIds.put(R.id.account_phone, 11);
        sViewsWithIds.put(R.id.account_picture, 12);
        sViewsWithIds.put(R.id.account_no_picture, 13);
        sViewsWithIds.put(R.id.account_no_picture_text, 14);
        sViewsWithIds.put(R.id.account_invite, 15);
        sViewsWithIds.put(R.id.account_share_title, 16);
        sViewsWithIds.put(R.id.account_credit_balance, 17);
        sViewsWithIds.put(R.id.account_address_book, 18);
        sViewsWithIds.put(R.id.addresses_title, 19);
        sViewsWithIds.put(R.id.same_day_title, 20);
        sViewsWithIds.put(R.id.weekly_rtc_title, 21);
        sViewsWithIds.put(R.id.weekly_rte_title, 22);
        sViewsWithIds.put(R.id.sameday_address_value, 23);
        sViewsWithIds.put(R.id.weekly_rtc_address_value, 24);
        sViewsWithIds.put(R.id.weekly_rte_address_value, 25);
        sViewsWithIds.put(R.id.account_reward_layout, 26);
        sViewsWithIds.put(R.id.account_reward_container, 27);
        sViewsWithIds.put(R.id.account_membership_reward, 28);
        sViewsWithIds.put(R.id.account_track_order, 29);
        sViewsWithIds.put(R.id.account_change_password, 30);
        sViewsWithIds.put(R.id.membership_line, 31);
        sViewsWithIds.put(R.id.account_contact_support, 32);
        sViewsWithIds.put(R.id.account_social_layout, 33);
        sViewsWithIds.put(R.id.app_version, 34);
    }

    public AccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields, which matches onFieldChange never
        // reacting to anything.
        super(bindingComponent, root, 0);
        // 35 is the array length: the highest slot used is 34 (app_version), plus one. A mapped
        // index at or above this count would not fit in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.addressBook = (RelativeLayout) bindings[18];
        this.logoutButton = (KerningButton) bindings[6];
        // Clears the binding tag that located this view, so the tag does not stay on the view once
        // it has been read. The same is done for each tag-found slot, 0–7.
        this.logoutButton.setTag(null);
        this.changeInfo = (RelativeLayout) bindings[8];
        this.changePassword = (KerningButton) bindings[30];
        this.contactSupport = (KerningButton) bindings[32];
        this.creditBalance = (TextView) bindings[17];
        this.email = (TextView) bindings[10];
        this.editButton = (KerningButton) bindings[4];
        this.editButton.setTag(null);
        // Slot 0 is the root view passed in, here the outer scroll view.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.invite = (RelativeLayout) bindings[15];
        this.button7 = (KerningButton) bindings[7];
        this.button7.setTag(null);
        this.button5 = (KerningButton) bindings[5];
        this.button5.setTag(null);
        this.membershipReward = (KerningButton) bindings[28];
        this.name = (TextView) bindings[9];
        this.noPicture = (RelativeLayout) bindings[13];
        this.noPictureText = (TextView) bindings[14];
        this.button3 = (KerningButton) bindings[3];
        this.button3.setTag(null);
        this.phone = (TextView) bindings[11];
        this.picture = (RoundedImageView) bindings[12];
        this.button2 = (KerningButton) bindings[2];
        this.button2.setTag(null);
        this.rewardContainer = (RewardContainer) bindings[27];
        this.rewardLayout = (LinearLayout) bindings[26];
        this.text1 = (KerningTextView) bindings[1];
        this.text1.setTag(null);
        this.shareTitle = (TextView) bindings[16];
        this.socialLayout = (SocialLayout) bindings[33];
        this.trackOrder = (KerningButton) bindings[29];
        this.addressesTitle = (TextView) bindings[19];
        this.appVersion = (TextView) bindings[34];
        this.membershipLine = (View) bindings[31];
        this.sameDayTitle = (TextView) bindings[20];
        this.samedayAddressValue = (TextView) bindings[23];
        this.weeklyRtcAddressValue = (TextView) bindings[24];
        this.weeklyRtcTitle = (TextView) bindings[21];
        this.weeklyRteAddressValue = (TextView) bindings[25];
        this.weeklyRteTitle = (TextView) bindings[22];
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) can return it
        // later.
        this.setRootTag(root);
        // Sets the dirty bit and schedules a pass, so the letter spacing gets applied the first
        // time bindings run.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The same lock guards the read-and-reset in executeBindings, so a flag set here is either
        // seen by a running pass or left for the next one, never lost.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Schedules executeBindings for a later frame rather than running it immediately.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        // The flags are copied and cleared under the lock. An invalidateAll that arrives after
        // this point sets the bit again and causes a new pass, instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll. An ordinary rebind with no invalidation therefore
        // leaves the spacing as it is.
        if ((dirtyFlags & 0x1L) != 0) {
            // setLetterSpacing exists only from API 21. Below that the calls are skipped and the
            // views keep their default spacing.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // Letter spacing is measured in ems: 0.5 on 16sp text adds about 8sp between
                // characters.
                this.logoutButton.setLetterSpacing(0.5f);
                this.editButton.setLetterSpacing(0.5f);
                this.button7.setLetterSpacing(0.5f);
                this.button5.setLetterSpacing(0.5f);
                this.button3.setLetterSpacing(0.5f);
                this.button2.setLetterSpacing(0.5f);
                // The text view is set to 0.43 em, a little tighter than the buttons' 0.5.
                this.text1.setLetterSpacing(0.43f);
            }
        }
    }
}

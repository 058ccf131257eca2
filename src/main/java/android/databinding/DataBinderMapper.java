/*
 * Converts between three identifiers used when a bound layout is inflated or attached: the string
 * tag stored on a layout's root view, the integer layout resource id from R.layout, and the
 * generated binding class for that layout. getLayoutId turns a root tag into a layout id. The two
 * getDataBinder overloads then turn that id, plus the inflated root view or views, into a new
 * binding object. convertBrIdToString maps BR property ids back to their names. Every method is a
 * stateless switch lookup that reports unknown input as 0 or null rather than throwing, so the tag
 * table and the binder tables must list the same layouts.
 */
package android.databinding;

import android.view.View;

import com.evvidor.team.BR;
import com.evvidor.team.R;
import com.evvidor.team.databinding.AccountBinding;
import com.evvidor.team.databinding.ActionBarWithBackBinding;
import com.evvidor.team.databinding.AddressBookBinding;
import com.evvidor.team.databinding.AddressEditBinding;
import com.evvidor.team.databinding.AddressFormBinding;
import com.evvidor.team.databinding.AddressPickerEtaBinding;
import com.evvidor.team.databinding.AddressRowBinding;
import com.evvidor.team.databinding.AddressTagRowBinding;
import com.evvidor.team.databinding.AmountSelectionBinding;
import com.evvidor.team.databinding.BillingHistoryRowBinding;
import com.evvidor.team.databinding.CartAddressBinding;
import com.evvidor.team.databinding.CartBinding;
import com.evvidor.team.databinding.CartCreditCardBinding;
import com.evvidor.team.databinding.CartDriverTipBinding;
import com.evvidor.team.databinding.CartItemBinding;
import com.evvidor.team.databinding.CartMembershipOptionsBinding;
import com.evvidor.team.databinding.CartPriceBinding;
import com.evvidor.team.databinding.CartRewardContainerBinding;
import com.evvidor.team.databinding.CartRewardItemBinding;
import com.evvidor.team.databinding.CartRowSimpleBinding;
import com.evvidor.team.databinding.CartScheduledBinding;
import com.evvidor.team.databinding.ChangeAppSettingsBinding;
import com.evvidor.team.databinding.ChangeInfoBinding;
import com.evvidor.team.databinding.ChangePasswordBinding;
import com.evvidor.team.databinding.CheckoutSummaryBinding;
import com.evvidor.team.databinding.ClickableImageBinding;
import com.evvidor.team.databinding.ConfirmMapBinding;
import com.evvidor.team.databinding.ContactSupportBinding;
import com.evvidor.team.databinding.CustomMenuItemBinding;
import com.evvidor.team.databinding.CustomizeBoxBinding;
import com.evvidor.team.databinding.DatePickerBinding;
import com.evvidor.team.databinding.DatePickerItemBinding;
import com.evvidor.team.databinding.DeliveryWindowNewSingleBinding;
import com.evvidor.team.databinding.DeliveryZipBinding;
import com.evvidor.team.databinding.DetailReviewBinding;
import com.evvidor.team.databinding.DetailTabIngredientBinding;
import com.evvidor.team.databinding.DetailTabNutritionBinding;
import com.evvidor.team.databinding.DetailTabPrepBinding;
import com.evvidor.team.databinding.DetailTabsBinding;
import com.evvidor.team.databinding.DishSelectionBinding;
import com.evvidor.team.databinding.DismissableMessageBinding;
import com.evvidor.team.databinding.EvvidorPromiseBinding;
import com.evvidor.team.databinding.FilterViewBinding;
import com.evvidor.team.databinding.GiftCardDeliveryInfoBinding;
import com.evvidor.team.databinding.GiftcardCustomizeBinding;
import com.evvidor.team.databinding.GiftcardOrderedBinding;
import com.evvidor.team.databinding.InfoPanelBinding;
import com.evvidor.team.databinding.IntroBinding;
import com.evvidor.team.databinding.IntroHeaderBinding;
import com.evvidor.team.databinding.IntroLoginBinding;
import com.evvidor.team.databinding.InvitationCodeBinding;
import com.evvidor.team.databinding.InviteDialogBinding;
import com.evvidor.team.databinding.ItemCountDialogBinding;
import com.evvidor.team.databinding.ItemImageBinding;
import com.evvidor.team.databinding.KerningButtonBinding;
import com.evvidor.team.databinding.LearnMoreBinding;
import com.evvidor.team.databinding.MainActivityBinding;
import com.evvidor.team.databinding.MealPreferenceViewBinding;
import com.evvidor.team.databinding.MembershipBinding;
import com.evvidor.team.databinding.MenuBannerBinding;
import com.evvidor.team.databinding.MenuDetailBinding;
import com.evvidor.team.databinding.MenuDetailBinding2;
import com.evvidor.team.databinding.MenuErrorBinding;
import com.evvidor.team.databinding.MenuFilterBinding;
import com.evvidor.team.databinding.MenuFragmentBinding;
import com.evvidor.team.databinding.MenuItemBinding;
import com.evvidor.team.databinding.MenuListBinding;
import com.evvidor.team.databinding.MenuSoldoutCardBinding;
import com.evvidor.team.databinding.NoServiceAreaBinding;
import com.evvidor.team.databinding.NotificationRowBinding;
import com.evvidor.team.databinding.NotificationSettingsBinding;
import com.evvidor.team.databinding.NutritionTableRowBinding;
import com.evvidor.team.databinding.NutritionTableRowSubBinding;
import com.evvidor.team.databinding.OrderCardBinding;
import com.evvidor.team.databinding.OrderDetailBinding;
import com.evvidor.team.databinding.OrderDriverBinding;
import com.evvidor.team.databinding.OrderItemsBinding;
import com.evvidor.team.databinding.OrderListBinding;
import com.evvidor.team.databinding.OrderListRowBinding;
import com.evvidor.team.databinding.OrderReviewsBinding;
import com.evvidor.team.databinding.OrderSocialBinding;
import com.evvidor.team.databinding.OrderSummaryBinding;
import com.evvidor.team.databinding.OrderTrackBinding;
import com.evvidor.team.databinding.PaymentCardBinding;
import com.evvidor.team.databinding.PaymentLayoutBinding;
import com.evvidor.team.databinding.PaymentsLayoutBinding;
import com.evvidor.team.databinding.PhotoStateLayoutBinding;
import com.evvidor.team.databinding.PlaidBoxBinding;
import com.evvidor.team.databinding.PostOrderBinding;
import com.evvidor.team.databinding.RelativeTextBinding;
import com.evvidor.team.databinding.ReminderItemBinding;
import com.evvidor.team.databinding.ReminderSettingBinding;
import com.evvidor.team.databinding.ReviewFooterBinding;
import com.evvidor.team.databinding.ReviewFormBinding;
import com.evvidor.team.databinding.ReviewGiftcardBinding;
import com.evvidor.team.databinding.ReviewItemBinding;
import com.evvidor.team.databinding.ReviewRecyclerBinding;
import com.evvidor.team.databinding.RewardContainerBinding;
import com.evvidor.team.databinding.RewardContainerMessageBinding;
import com.evvidor.team.databinding.RewardHeaderBinding;
import com.evvidor.team.databinding.RewardItemViewBinding;
import com.evvidor.team.databinding.RewardStatusBinding;
import com.evvidor.team.databinding.RewardStatusRowBinding;
import com.evvidor.team.databinding.RteAddressFormBinding;
import com.evvidor.team.databinding.ScrollableDeliveryWindowBinding;
import com.evvidor.team.databinding.SectionBinding;
import com.evvidor.team.databinding.SelectedDishBinding;
import com.evvidor.team.databinding.SelectedDishesBinding;
import com.evvidor.team.databinding.ShippingActionBinding;
import com.evvidor.team.databinding.ShippingAddressBinding;
import com.evvidor.team.databinding.ShippingBannerBinding;
import com.evvidor.team.databinding.ShippingCardBinding;
import com.evvidor.team.databinding.ShippingContainerBinding;
import com.evvidor.team.databinding.ShippingDetailsBinding;
import com.evvidor.team.databinding.ShippingHeaderBinding;
import com.evvidor.team.databinding.ShippingItemBinding;
import com.evvidor.team.databinding.ShippingItemBinding2;
import com.evvidor.team.databinding.ShippingItemBinding3;
import com.evvidor.team.databinding.ShippingKitBinding;
import com.evvidor.team.databinding.ShippingManagementBinding;
import com.evvidor.team.databinding.ShippingOnboardingBinding;
import com.evvidor.team.databinding.ShippingSwapBinding;
import com.evvidor.team.databinding.ShippingTitleBinding;
import com.evvidor.team.databinding.ShippingUpcomingItemBinding;
import com.evvidor.team.databinding.SignupBinding;
import com.evvidor.team.databinding.SlideupAddressRowBinding;
import com.evvidor.team.databinding.SocialShareLayoutBinding;
import com.evvidor.team.databinding.SpannableTextBinding;
import com.evvidor.team.databinding.SplashAnimBinding;
import com.evvidor.team.databinding.ToolbarDetailBinding;
import com.evvidor.team.databinding.ToolbarErrorBinding;
import com.evvidor.team.databinding.ToolbarWithButtonBinding;
import com.evvidor.team.databinding.ToolbarWithTextBinding;
import com.evvidor.team.databinding.TutorialZipBinding;
import com.evvidor.team.databinding.WebDialogBinding;
import com.evvidor.team.databinding.WeeklyDishesBinding;
import com.evvidor.team.databinding.WelcomeBinding;
import com.evvidor.team.databinding.WizardBinding;
import com.evvidor.team.databinding.WizardStepLayoutBinding;
import com.evvidor.team.databinding.WizardStepsLayoutBinding;
import com.evvidor.team.databinding.ZipCheckDialogBinding;
import com.evvidor.team.databinding.ZoomImageBinding;

/**
 * Maps layouts to their binding classes, as the data binding compiler would have generated it.
 * DataBindingUtil creates one and looks every layout up here.
 */
class DataBinderMapper {
    /**
     * Compile-time constant with package access. Because it is static final and set from a
     * literal, Java copies its value into any class that reads it at compile time, so a change
     * here only reaches those readers once they are recompiled.
     */
    static final int TARGET_MIN_SDK = 19;

    /**
     * Takes no arguments and sets nothing. The instance has no fields, so one mapper can answer
     * any number of lookups, and each result depends only on the call's own arguments.
     */
    public DataBinderMapper() {
    }

    /**
     * Builds the binding for a layout inflated to a single root view. layoutId picks which
     * generated binding class is constructed, and the view and bindingComponent go straight to its
     * constructor. A new object is created on every call and nothing is cached, so two calls for
     * the same view yield two separate bindings. Any id without a case falls through to the final
     * return null, including 0, which getLayoutId returns for an unknown tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case label must be a compile-time constant, which R's final int fields are, and
        // resource ids are unique, so two layouts can never collide on one label. The pairings
        // follow this table, not any naming pattern. Check the case before assuming which binding
        // class a layout file gets, because many class names do not echo their layout's name.
        switch (layoutId) {
            case R.layout.activity_account_address_book:
                return new AddressBookBinding(bindingComponent, view);
            case R.layout.activity_account_change_app_settings:
                return new ChangeAppSettingsBinding(bindingComponent, view);
            case R.layout.activity_account_change_info:
                return new ChangeInfoBinding(bindingComponent, view);
            // Naming already drifts in the account group: change_pw builds ChangePasswordBinding,
            // manage_membership builds MembershipBinding, and notification_setting (singular)
            // builds NotificationSettingsBinding (plural). A search by layout name alone will miss
            // these classes.
            case R.layout.activity_account_change_pw:
                return new ChangePasswordBinding(bindingComponent, view);
            case R.layout.activity_account_manage_membership:
                return new MembershipBinding(bindingComponent, view);
            case R.layout.activity_account_notification_setting:
                return new NotificationSettingsBinding(bindingComponent, view);
            // activity_apply_code is bound by InvitationCodeBinding, activity_cart_confirmation by
            // ConfirmMapBinding, and activity_complete_account by AddressEditBinding. If a layout
            // or binding class is renamed, the matching case here must be edited to keep the pair
            // together.
            case R.layout.activity_apply_code:
                return new InvitationCodeBinding(bindingComponent, view);
            case R.layout.activity_cart_confirmation:
                return new ConfirmMapBinding(bindingComponent, view);
            case R.layout.activity_complete_account:
                return new AddressEditBinding(bindingComponent, view);
            // activity_enter_zipcode builds TutorialZipBinding. It is a different class from
            // DeliveryZipBinding, which is built for fragment_weekly_preferences further down, so
            // the two zip screens do not share a binding type.
            case R.layout.activity_enter_zipcode:
                return new TutorialZipBinding(bindingComponent, view);
            case R.layout.activity_giftcard_customize:
                return new GiftcardCustomizeBinding(bindingComponent, view);
            case R.layout.activity_giftcard_ordered:
                return new GiftcardOrderedBinding(bindingComponent, view);
            // The intro group pairs activity_intro_splash with IntroBinding,
            // activity_intro_splash_animation with SplashAnimBinding, and activity_login with
            // IntroLoginBinding. fragment_intro_pager, further down, gets yet another class,
            // IntroHeaderBinding.
            case R.layout.activity_intro_splash:
                return new IntroBinding(bindingComponent, view);
            case R.layout.activity_intro_splash_animation:
                return new SplashAnimBinding(bindingComponent, view);
            case R.layout.activity_login:
                return new IntroLoginBinding(bindingComponent, view);
            case R.layout.activity_main:
                return new MainActivityBinding(bindingComponent, view);
            // activity_membership_reward is bound by RewardHeaderBinding, not by a class with
            // "Membership" in its name. MembershipBinding belongs to
            // activity_account_manage_membership above.
            case R.layout.activity_membership_reward:
                return new RewardHeaderBinding(bindingComponent, view);
            case R.layout.activity_no_service:
                return new NoServiceAreaBinding(bindingComponent, view);
            // activity_order_track yields OrderDetailBinding, while include_order_track_views
            // further down yields OrderTrackBinding. They are distinct classes for distinct
            // layouts, so swapping the two would hand each layout a binding generated for the
            // other.
            case R.layout.activity_order_track:
                return new OrderDetailBinding(bindingComponent, view);
            case R.layout.activity_orders:
                return new OrderListBinding(bindingComponent, view);
            case R.layout.activity_review_giftcard:
                return new ReviewGiftcardBinding(bindingComponent, view);
            // activity_review_new builds ReviewRecyclerBinding. ReviewFormBinding belongs to
            // fragment_nav_email and ReviewItemBinding to review_item, so three review-related
            // layouts each have their own class.
            case R.layout.activity_review_new:
                return new ReviewRecyclerBinding(bindingComponent, view);
            case R.layout.activity_review_reminder_setting:
                return new ReminderSettingBinding(bindingComponent, view);
            // activity_rte_swap builds WeeklyDishesBinding, while fragment_weekly_dishes below
            // builds DishSelectionBinding. The class whose name matches "weekly dishes" is not the
            // one for the layout named weekly_dishes.
            case R.layout.activity_rte_swap:
                return new WeeklyDishesBinding(bindingComponent, view);
            case R.layout.activity_shipping_evvidor:
                return new ShippingDetailsBinding(bindingComponent, view);
            // activity_shipping_order_summary builds OrderSummaryBinding, whereas
            // fragment_weekly_rte_summary builds CheckoutSummaryBinding. Each summary screen has
            // its own binding type.
            case R.layout.activity_shipping_order_summary:
                return new OrderSummaryBinding(bindingComponent, view);
            case R.layout.activity_signup:
                return new SignupBinding(bindingComponent, view);
            // activity_weekly_wizard is bound by WizardBinding. The step layouts
            // custom_wizard_step_layout and custom_wizard_steps_layout get WizardStepLayoutBinding
            // and WizardStepsLayoutBinding, which differ only by one letter in the class name.
            case R.layout.activity_weekly_wizard:
                return new WizardBinding(bindingComponent, view);
            // The daily-menu adapter layouts map to classes named for their content rather than
            // their position: footer becomes MenuFilterBinding, header becomes MenuBannerBinding,
            // and horizontal_rv becomes SectionBinding.
            case R.layout.adapter_daily_menu_footer:
                return new MenuFilterBinding(bindingComponent, view);
            case R.layout.adapter_daily_menu_header:
                return new MenuBannerBinding(bindingComponent, view);
            case R.layout.adapter_daily_menu_horizontal_rv:
                return new SectionBinding(bindingComponent, view);
            // adapter_daily_menu_item builds MenuItemBinding, while custom_menu_item below builds
            // CustomMenuItemBinding. These are two separate classes for two separate layouts.
            case R.layout.adapter_daily_menu_item:
                return new MenuItemBinding(bindingComponent, view);
            case R.layout.adapter_date_picker_item:
                return new DatePickerItemBinding(bindingComponent, view);
            case R.layout.adapter_reminder_recycler_view:
                return new ReminderItemBinding(bindingComponent, view);
            // adapter_rte_management_header builds ShippingAddressBinding. The shipping-management
            // adapter layouts then map to ShippingTitleBinding (order_placed) and
            // ShippingCardBinding (share_with_friends), so none of these names mirrors its layout.
            case R.layout.adapter_rte_management_header:
                return new ShippingAddressBinding(bindingComponent, view);
            case R.layout.adapter_shipping_management_order_placed:
                return new ShippingTitleBinding(bindingComponent, view);
            case R.layout.adapter_shipping_management_share_with_friends:
                return new ShippingCardBinding(bindingComponent, view);
            // The onboarding adapter layouts map to ShippingBannerBinding for the banner and
            // ShippingHeaderBinding for the dish header. fragment_shipping_banner, further down,
            // gets ItemImageBinding instead of ShippingBannerBinding.
            case R.layout.adapter_shipping_onboarding_banner:
                return new ShippingBannerBinding(bindingComponent, view);
            case R.layout.adapter_shipping_onboarding_dish_header:
                return new ShippingHeaderBinding(bindingComponent, view);
            // Three distinct classes share the ShippingItemBinding stem: the plain one here for
            // adapter_shipping_onboarding_dish_item, ShippingItemBinding2 for
            // adapter_shipping_upcoming, and ShippingItemBinding3 for custom_shipping_item_view.
            // Each is tied to exactly one layout, so they can't stand in for one another.
            case R.layout.adapter_shipping_onboarding_dish_item:
                return new ShippingItemBinding(bindingComponent, view);
            // adapter_shipping_upcoming gets ShippingItemBinding2, not
            // ShippingUpcomingItemBinding. That class belongs to custom_shipping_upcoming_itemview
            // further down.
            case R.layout.adapter_shipping_upcoming:
                return new ShippingItemBinding2(bindingComponent, view);
            // address_activity builds AddressFormBinding. fragment_weekly_rte_checkout builds
            // RteAddressFormBinding, a separate class despite the shared suffix.
            case R.layout.address_activity:
                return new AddressFormBinding(bindingComponent, view);
            case R.layout.address_picker_eta:
                return new AddressPickerEtaBinding(bindingComponent, view);
            case R.layout.contact_support:
                return new ContactSupportBinding(bindingComponent, view);
            // custom_address_row builds AddressRowBinding, and slideup_address_row near the end
            // builds SlideupAddressRowBinding. custom_address_row_tag_container gets its own
            // AddressTagRowBinding.
            case R.layout.custom_address_row:
                return new AddressRowBinding(bindingComponent, view);
            case R.layout.custom_address_row_tag_container:
                return new AddressTagRowBinding(bindingComponent, view);
            case R.layout.custom_billing_history_row:
                return new BillingHistoryRowBinding(bindingComponent, view);
            // The custom_cart_* layouts are the one group whose class names track the layout names
            // closely, each cart_x layout building CartXBinding. fragment_nav_cart is the
            // exception: it builds plain CartBinding.
            case R.layout.custom_cart_address:
                return new CartAddressBinding(bindingComponent, view);
            case R.layout.custom_cart_credit_card:
                return new CartCreditCardBinding(bindingComponent, view);
            case R.layout.custom_cart_driver_tip:
                return new CartDriverTipBinding(bindingComponent, view);
            case R.layout.custom_cart_item:
                return new CartItemBinding(bindingComponent, view);
            case R.layout.custom_cart_membership_options:
                return new CartMembershipOptionsBinding(bindingComponent, view);
            case R.layout.custom_cart_price:
                return new CartPriceBinding(bindingComponent, view);
            case R.layout.custom_cart_reward_container:
                return new CartRewardContainerBinding(bindingComponent, view);
            case R.layout.custom_cart_reward_item:
                return new CartRewardItemBinding(bindingComponent, view);
            case R.layout.custom_cart_row_simple:
                return new CartRowSimpleBinding(bindingComponent, view);
            case R.layout.custom_cart_scheduled:
                return new CartScheduledBinding(bindingComponent, view);
            // custom_date_picker builds DatePickerBinding for the picker, and
            // adapter_date_picker_item above builds DatePickerItemBinding for its rows. Changing
            // either layout only affects its own class.
            case R.layout.custom_date_picker:
                return new DatePickerBinding(bindingComponent, view);
            case R.layout.custom_delivery_window_new_single:
                return new DeliveryWindowNewSingleBinding(bindingComponent, view);
            case R.layout.custom_detail_review:
                return new DetailReviewBinding(bindingComponent, view);
            // custom_detail_tab_ingredient is one of three layouts whose binding constructor takes
            // an array of root views. With only one root view at hand, it is wrapped in a
            // one-element array, so the binding gets the same kind of input the View[] overload
            // below passes.
            case R.layout.custom_detail_tab_ingredient:
                return new DetailTabIngredientBinding(bindingComponent, new View[]{view});
            // custom_detail_tab_main uses the single-view constructor of DetailTabsBinding, unlike
            // its ingredient, nutrition and prep siblings. It has no case in the View[] overload,
            // and a call there returns null.
            case R.layout.custom_detail_tab_main:
                return new DetailTabsBinding(bindingComponent, view);
            // Same one-element wrapping as the ingredient tab. A single inflated view becomes new
            // View[]{view}, because DetailTabNutritionBinding is constructed from an array here.
            case R.layout.custom_detail_tab_nutrition:
                return new DetailTabNutritionBinding(bindingComponent, new View[]{view});
            // The table-row layouts use ordinary single-view constructors.
            // custom_detail_tab_nutrition_table_row builds NutritionTableRowBinding and the _sub
            // variant builds NutritionTableRowSubBinding.
            case R.layout.custom_detail_tab_nutrition_table_row:
                return new NutritionTableRowBinding(bindingComponent, view);
            case R.layout.custom_detail_tab_nutrition_table_row_sub:
                return new NutritionTableRowSubBinding(bindingComponent, view);
            // Third and last layout wrapped into a one-element array. The same three ids are the
            // only cases in the View[] overload, and the two lists must stay identical.
            case R.layout.custom_detail_tab_prep:
                return new DetailTabPrepBinding(bindingComponent, new View[]{view});
            case R.layout.custom_evvidor_promise:
                return new EvvidorPromiseBinding(bindingComponent, view);
            case R.layout.custom_filter_view:
                return new FilterViewBinding(bindingComponent, view);
            case R.layout.custom_giftcard_delivery_info:
                return new GiftCardDeliveryInfoBinding(bindingComponent, view);
            case R.layout.custom_meal_preference_view:
                return new MealPreferenceViewBinding(bindingComponent, view);
            case R.layout.custom_menu_item:
                return new CustomMenuItemBinding(bindingComponent, view);
            case R.layout.custom_menu_soldout_card:
                return new MenuSoldoutCardBinding(bindingComponent, view);
            // custom_no_payment_layout builds KerningButtonBinding. The binding class is named for
            // a widget rather than the layout, so anyone looking for a "no payment" binding class
            // will not find one.
            case R.layout.custom_no_payment_layout:
                return new KerningButtonBinding(bindingComponent, view);
            case R.layout.custom_notification_row:
                return new NotificationRowBinding(bindingComponent, view);
            // The order card and list layouts map as custom_order_card_view to OrderCardBinding
            // and custom_order_list_row to OrderListRowBinding. activity_orders above builds
            // OrderListBinding for the screen that holds those rows.
            case R.layout.custom_order_card_view:
                return new OrderCardBinding(bindingComponent, view);
            case R.layout.custom_order_driver:
                return new OrderDriverBinding(bindingComponent, view);
            case R.layout.custom_order_items:
                return new OrderItemsBinding(bindingComponent, view);
            case R.layout.custom_order_list_row:
                return new OrderListRowBinding(bindingComponent, view);
            case R.layout.custom_order_reviews:
                return new OrderReviewsBinding(bindingComponent, view);
            case R.layout.custom_order_social:
                return new OrderSocialBinding(bindingComponent, view);
            // custom_payment_layout builds PaymentLayoutBinding and custom_payments_layout builds
            // PaymentsLayoutBinding. The names differ by one letter, so an edit to either case
            // must keep the plural paired with the plural.
            case R.layout.custom_payment_layout:
                return new PaymentLayoutBinding(bindingComponent, view);
            case R.layout.custom_payments_layout:
                return new PaymentsLayoutBinding(bindingComponent, view);
            case R.layout.custom_photo_state_layout:
                return new PhotoStateLayoutBinding(bindingComponent, view);
            case R.layout.custom_post_order:
                return new PostOrderBinding(bindingComponent, view);
            // The reward layouts each have their own class: container, container_message,
            // itemview, status and status_row. custom_reward_itemview becomes
            // RewardItemViewBinding, with a capital V that is absent from the layout name.
            case R.layout.custom_reward_container:
                return new RewardContainerBinding(bindingComponent, view);
            case R.layout.custom_reward_container_message:
                return new RewardContainerMessageBinding(bindingComponent, view);
            case R.layout.custom_reward_itemview:
                return new RewardItemViewBinding(bindingComponent, view);
            case R.layout.custom_reward_status:
                return new RewardStatusBinding(bindingComponent, view);
            case R.layout.custom_reward_status_row:
                return new RewardStatusRowBinding(bindingComponent, view);
            case R.layout.custom_scrollable_delivery_window:
                return new ScrollableDeliveryWindowBinding(bindingComponent, view);
            // custom_selected_dish_layout builds SelectedDishBinding for one dish, while
            // fragment_rte_yay builds SelectedDishesBinding. The plural class belongs to a layout
            // whose name does not mention dishes.
            case R.layout.custom_selected_dish_layout:
                return new SelectedDishBinding(bindingComponent, view);
            case R.layout.custom_shipping_item_view:
                return new ShippingItemBinding3(bindingComponent, view);
            case R.layout.custom_shipping_kit_view:
                return new ShippingKitBinding(bindingComponent, view);
            case R.layout.custom_shipping_upcoming_itemview:
                return new ShippingUpcomingItemBinding(bindingComponent, view);
            case R.layout.custom_social_layout:
                return new SocialShareLayoutBinding(bindingComponent, view);
            // The step and steps layouts differ by one letter, and so do their binding classes,
            // WizardStepLayoutBinding and WizardStepsLayoutBinding. Keep each pair aligned when
            // editing.
            case R.layout.custom_wizard_step_layout:
                return new WizardStepLayoutBinding(bindingComponent, view);
            case R.layout.custom_wizard_steps_layout:
                return new WizardStepsLayoutBinding(bindingComponent, view);
            case R.layout.customize_box:
                return new CustomizeBoxBinding(bindingComponent, view);
            // Dialog layouts map to classes named for their role: dialog_cutoff_layout becomes
            // DismissableMessageBinding, dialog_info becomes InfoPanelBinding,
            // dialog_item_count_picker becomes ItemCountDialogBinding, and
            // dialog_service_not_available becomes ZipCheckDialogBinding.
            case R.layout.dialog_cutoff_layout:
                return new DismissableMessageBinding(bindingComponent, view);
            case R.layout.dialog_info:
                return new InfoPanelBinding(bindingComponent, view);
            case R.layout.dialog_item_count_picker:
                return new ItemCountDialogBinding(bindingComponent, view);
            case R.layout.dialog_service_not_available:
                return new ZipCheckDialogBinding(bindingComponent, view);
            case R.layout.dialog_web_view:
                return new WebDialogBinding(bindingComponent, view);
            // fragment_banner builds ClickableImageBinding and fragment_shipping_banner builds
            // ItemImageBinding. Neither class name contains "Banner", which is easy to miss when
            // searching.
            case R.layout.fragment_banner:
                return new ClickableImageBinding(bindingComponent, view);
            case R.layout.fragment_giftcard_select_amount:
                return new AmountSelectionBinding(bindingComponent, view);
            case R.layout.fragment_intro_pager:
                return new IntroHeaderBinding(bindingComponent, view);
            // The nav fragments map fragment_nav_account to AccountBinding, fragment_nav_cart to
            // CartBinding, fragment_nav_email to ReviewFormBinding and fragment_nav_menu_pager to
            // MenuFragmentBinding. The email layout's class does not refer to email at all.
            case R.layout.fragment_nav_account:
                return new AccountBinding(bindingComponent, view);
            case R.layout.fragment_nav_cart:
                return new CartBinding(bindingComponent, view);
            case R.layout.fragment_nav_email:
                return new ReviewFormBinding(bindingComponent, view);
            case R.layout.fragment_nav_menu_pager:
                return new MenuFragmentBinding(bindingComponent, view);
            case R.layout.fragment_rte_yay:
                return new SelectedDishesBinding(bindingComponent, view);
            case R.layout.fragment_shipping_banner:
                return new ItemImageBinding(bindingComponent, view);
            case R.layout.fragment_shipping_management:
                return new ShippingManagementBinding(bindingComponent, view);
            // fragment_weekly_dishes builds DishSelectionBinding, not WeeklyDishesBinding, which
            // belongs to activity_rte_swap. The weekly fragments continue with landing to
            // WelcomeBinding, preferences to DeliveryZipBinding, rte_checkout to
            // RteAddressFormBinding and rte_summary to CheckoutSummaryBinding.
            case R.layout.fragment_weekly_dishes:
                return new DishSelectionBinding(bindingComponent, view);
            case R.layout.fragment_weekly_landing:
                return new WelcomeBinding(bindingComponent, view);
            case R.layout.fragment_weekly_preferences:
                return new DeliveryZipBinding(bindingComponent, view);
            case R.layout.fragment_weekly_rte_checkout:
                return new RteAddressFormBinding(bindingComponent, view);
            case R.layout.fragment_weekly_rte_summary:
                return new CheckoutSummaryBinding(bindingComponent, view);
            // The include_ layouts get ordinary single-view bindings like any other layout:
            // MenuErrorBinding for the menu error include and OrderTrackBinding for the
            // order-track include.
            case R.layout.include_menu_error_layout:
                return new MenuErrorBinding(bindingComponent, view);
            case R.layout.include_order_track_views:
                return new OrderTrackBinding(bindingComponent, view);
            case R.layout.invite_dialog:
                return new InviteDialogBinding(bindingComponent, view);
            case R.layout.learn_more:
                return new LearnMoreBinding(bindingComponent, view);
            // menu_detail and menu_detail_2 build MenuDetailBinding and MenuDetailBinding2, which
            // are separate classes. Reusing one for the other layout would bind a view tree the
            // class was not generated for.
            case R.layout.menu_detail:
                return new MenuDetailBinding(bindingComponent, view);
            case R.layout.menu_detail_2:
                return new MenuDetailBinding2(bindingComponent, view);
            case R.layout.menu_list:
                return new MenuListBinding(bindingComponent, view);
            case R.layout.payment_card:
                return new PaymentCardBinding(bindingComponent, view);
            case R.layout.plaid_box:
                return new PlaidBoxBinding(bindingComponent, view);
            case R.layout.relative_text:
                return new RelativeTextBinding(bindingComponent, view);
            case R.layout.review_footer:
                return new ReviewFooterBinding(bindingComponent, view);
            case R.layout.review_item:
                return new ReviewItemBinding(bindingComponent, view);
            case R.layout.shipping_action:
                return new ShippingActionBinding(bindingComponent, view);
            // The shipping_ layouts follow their names here: shipping_action, shipping_container,
            // shipping_onboarding and shipping_swap each build a ShippingXBinding of the same
            // stem.
            case R.layout.shipping_container:
                return new ShippingContainerBinding(bindingComponent, view);
            case R.layout.shipping_onboarding:
                return new ShippingOnboardingBinding(bindingComponent, view);
            case R.layout.shipping_swap:
                return new ShippingSwapBinding(bindingComponent, view);
            case R.layout.slideup_address_row:
                return new SlideupAddressRowBinding(bindingComponent, view);
            case R.layout.spannable_text:
                return new SpannableTextBinding(bindingComponent, view);
            // toolbar_menu_detail_layout builds ToolbarDetailBinding, toolbar_with_back builds
            // ToolbarErrorBinding, and toolbar_with_back_and_text builds ActionBarWithBackBinding.
            // The class carrying "WithBack" belongs to the layout that also has text, not to the
            // plain back-button toolbar.
            case R.layout.toolbar_menu_detail_layout:
                return new ToolbarDetailBinding(bindingComponent, view);
            case R.layout.toolbar_with_back:
                return new ToolbarErrorBinding(bindingComponent, view);
            case R.layout.toolbar_with_back_and_text:
                return new ActionBarWithBackBinding(bindingComponent, view);
            case R.layout.toolbar_with_button:
                return new ToolbarWithButtonBinding(bindingComponent, view);
            case R.layout.toolbar_with_text:
                return new ToolbarWithTextBinding(bindingComponent, view);
            // Last layout in the table. A new layout added after it also needs a matching tag case
            // in getLayoutId, or the tag lookup returns 0 and this method is never reached with
            // its id.
            case R.layout.zoom_image:
                return new ZoomImageBinding(bindingComponent, view);
        }
        // Reached for any id without a case. The caller gets null rather than an exception and
        // must check for it before using the binding, so a layout missing from this table is
        // treated as having no binding at all.
        return null;
    }

    /**
     * Overload for layouts that inflate to several root views. Only the three detail-tab layouts
     * are handled, and every other id, even one the single-view overload accepts, returns null.
     * The array reference is passed on unchanged, so the number and order of views are whatever
     * the caller assembled. Unlike the single-view overload it is package-private, so only code in
     * android.databinding can call it.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        switch (layoutId) {
            // These are the same three layouts the single-view overload wraps into a one-element
            // array. Keeping both lists in step means a layout reachable through one overload is
            // reachable through the other.
            case R.layout.custom_detail_tab_ingredient:
                return new DetailTabIngredientBinding(bindingComponent, views);
            case R.layout.custom_detail_tab_nutrition:
                return new DetailTabNutritionBinding(bindingComponent, views);
            case R.layout.custom_detail_tab_prep:
                return new DetailTabPrepBinding(bindingComponent, views);
        }
        // Every other layout id ends here, including the ones with single-root bindings such as
        // custom_detail_tab_main.
        return null;
    }

    /**
     * Resolves the tag string read from a root view into its R.layout id. Matching is exact and
     * case-sensitive: "layout/activity_main_0" returns R.layout.activity_main, while
     * "layout/activity_main_1", "activity_main_0" or "Layout/activity_main_0" match no case and
     * return 0. The result is meant for getDataBinder, which must have a case for the same id.
     */
    int getLayoutId(String tag) {
        // This guard is needed because a switch on a null String throws NullPointerException. A
        // root view with no tag therefore maps to 0, just like an unrecognised one.
        if (tag == null) {
            return 0;
        }
        // Java compiles a String switch to a hashCode dispatch followed by an equals check. The
        // lookup does not test each of the many cases in turn, but two tags that differ only in
        // letter case still differ.
        switch (tag) {
            // Every tag here has the form "layout/" + layout file name + "_0" and returns the
            // R.layout constant of the same name. A new layout needs both a tag case here and a
            // binder case above.
            case "layout/activity_account_address_book_0":
                return R.layout.activity_account_address_book;
            case "layout/activity_account_change_app_settings_0":
                return R.layout.activity_account_change_app_settings;
            case "layout/activity_account_change_info_0":
                return R.layout.activity_account_change_info;
            case "layout/activity_account_change_pw_0":
                return R.layout.activity_account_change_pw;
            case "layout/activity_account_manage_membership_0":
                return R.layout.activity_account_manage_membership;
            case "layout/activity_account_notification_setting_0":
                return R.layout.activity_account_notification_setting;
            case "layout/activity_apply_code_0":
                return R.layout.activity_apply_code;
            case "layout/activity_cart_confirmation_0":
                return R.layout.activity_cart_confirmation;
            case "layout/activity_complete_account_0":
                return R.layout.activity_complete_account;
            case "layout/activity_enter_zipcode_0":
                return R.layout.activity_enter_zipcode;
            case "layout/activity_giftcard_customize_0":
                return R.layout.activity_giftcard_customize;
            case "layout/activity_giftcard_ordered_0":
                return R.layout.activity_giftcard_ordered;
            case "layout/activity_intro_splash_0":
                return R.layout.activity_intro_splash;
            case "layout/activity_intro_splash_animation_0":
                return R.layout.activity_intro_splash_animation;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            // Full trace: the tag "layout/activity_main_0" gives R.layout.activity_main, and
            // passing that id with the root view to getDataBinder constructs a
            // MainActivityBinding.
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_membership_reward_0":
                return R.layout.activity_membership_reward;
            case "layout/activity_no_service_0":
                return R.layout.activity_no_service;
            case "layout/activity_order_track_0":
                return R.layout.activity_order_track;
            case "layout/activity_orders_0":
                return R.layout.activity_orders;
            case "layout/activity_review_giftcard_0":
                return R.layout.activity_review_giftcard;
            case "layout/activity_review_new_0":
                return R.layout.activity_review_new;
            case "layout/activity_review_reminder_setting_0":
                return R.layout.activity_review_reminder_setting;
            case "layout/activity_rte_swap_0":
                return R.layout.activity_rte_swap;
            case "layout/activity_shipping_evvidor_0":
                return R.layout.activity_shipping_evvidor;
            case "layout/activity_shipping_order_summary_0":
                return R.layout.activity_shipping_order_summary;
            case "layout/activity_signup_0":
                return R.layout.activity_signup;
            case "layout/activity_weekly_wizard_0":
                return R.layout.activity_weekly_wizard;
            case "layout/adapter_daily_menu_footer_0":
                return R.layout.adapter_daily_menu_footer;
            case "layout/adapter_daily_menu_header_0":
                return R.layout.adapter_daily_menu_header;
            case "layout/adapter_daily_menu_horizontal_rv_0":
                return R.layout.adapter_daily_menu_horizontal_rv;
            case "layout/adapter_daily_menu_item_0":
                return R.layout.adapter_daily_menu_item;
            case "layout/adapter_date_picker_item_0":
                return R.layout.adapter_date_picker_item;
            case "layout/adapter_reminder_recycler_view_0":
                return R.layout.adapter_reminder_recycler_view;
            case "layout/adapter_rte_management_header_0":
                return R.layout.adapter_rte_management_header;
            case "layout/adapter_shipping_management_order_placed_0":
                return R.layout.adapter_shipping_management_order_placed;
            case "layout/adapter_shipping_management_share_with_friends_0":
                return R.layout.adapter_shipping_management_share_with_friends;
            case "layout/adapter_shipping_onboarding_banner_0":
                return R.layout.adapter_shipping_onboarding_banner;
            case "layout/adapter_shipping_onboarding_dish_header_0":
                return R.layout.adapter_shipping_onboarding_dish_header;
            case "layout/adapter_shipping_onboarding_dish_item_0":
                return R.layout.adapter_shipping_onboarding_dish_item;
            case "layout/adapter_shipping_upcoming_0":
                return R.layout.adapter_shipping_upcoming;
            case "layout/address_activity_0":
                return R.layout.address_activity;
            case "layout/address_picker_eta_0":
                return R.layout.address_picker_eta;
            case "layout/contact_support_0":
                return R.layout.contact_support;
            case "layout/custom_address_row_0":
                return R.layout.custom_address_row;
            case "layout/custom_address_row_tag_container_0":
                return R.layout.custom_address_row_tag_container;
            case "layout/custom_billing_history_row_0":
                return R.layout.custom_billing_history_row;
            case "layout/custom_cart_address_0":
                return R.layout.custom_cart_address;
            case "layout/custom_cart_credit_card_0":
                return R.layout.custom_cart_credit_card;
            case "layout/custom_cart_driver_tip_0":
                return R.layout.custom_cart_driver_tip;
            case "layout/custom_cart_item_0":
                return R.layout.custom_cart_item;
            case "layout/custom_cart_membership_options_0":
                return R.layout.custom_cart_membership_options;
            case "layout/custom_cart_price_0":
                return R.layout.custom_cart_price;
            case "layout/custom_cart_reward_container_0":
                return R.layout.custom_cart_reward_container;
            case "layout/custom_cart_reward_item_0":
                return R.layout.custom_cart_reward_item;
            case "layout/custom_cart_row_simple_0":
                return R.layout.custom_cart_row_simple;
            case "layout/custom_cart_scheduled_0":
                return R.layout.custom_cart_scheduled;
            case "layout/custom_date_picker_0":
                return R.layout.custom_date_picker;
            case "layout/custom_delivery_window_new_single_0":
                return R.layout.custom_delivery_window_new_single;
            case "layout/custom_detail_review_0":
                return R.layout.custom_detail_review;
            // The detail-tab tags resolve like any other. Their ids are then accepted by both
            // getDataBinder overloads: as a single view wrapped into an array, or as an array
            // already assembled.
            case "layout/custom_detail_tab_ingredient_0":
                return R.layout.custom_detail_tab_ingredient;
            case "layout/custom_detail_tab_main_0":
                return R.layout.custom_detail_tab_main;
            case "layout/custom_detail_tab_nutrition_0":
                return R.layout.custom_detail_tab_nutrition;
            case "layout/custom_detail_tab_nutrition_table_row_0":
                return R.layout.custom_detail_tab_nutrition_table_row;
            case "layout/custom_detail_tab_nutrition_table_row_sub_0":
                return R.layout.custom_detail_tab_nutrition_table_row_sub;
            case "layout/custom_detail_tab_prep_0":
                return R.layout.custom_detail_tab_prep;
            case "layout/custom_evvidor_promise_0":
                return R.layout.custom_evvidor_promise;
            case "layout/custom_filter_view_0":
                return R.layout.custom_filter_view;
            case "layout/custom_giftcard_delivery_info_0":
                return R.layout.custom_giftcard_delivery_info;
            case "layout/custom_meal_preference_view_0":
                return R.layout.custom_meal_preference_view;
            case "layout/custom_menu_item_0":
                return R.layout.custom_menu_item;
            case "layout/custom_menu_soldout_card_0":
                return R.layout.custom_menu_soldout_card;
            // Tag resolution is name-for-name even where the binding class is not. This returns
            // R.layout.custom_no_payment_layout, which getDataBinder then turns into a
            // KerningButtonBinding.
            case "layout/custom_no_payment_layout_0":
                return R.layout.custom_no_payment_layout;
            case "layout/custom_notification_row_0":
                return R.layout.custom_notification_row;
            case "layout/custom_order_card_view_0":
                return R.layout.custom_order_card_view;
            case "layout/custom_order_driver_0":
                return R.layout.custom_order_driver;
            case "layout/custom_order_items_0":
                return R.layout.custom_order_items;
            case "layout/custom_order_list_row_0":
                return R.layout.custom_order_list_row;
            case "layout/custom_order_reviews_0":
                return R.layout.custom_order_reviews;
            case "layout/custom_order_social_0":
                return R.layout.custom_order_social;
            case "layout/custom_payment_layout_0":
                return R.layout.custom_payment_layout;
            case "layout/custom_payments_layout_0":
                return R.layout.custom_payments_layout;
            case "layout/custom_photo_state_layout_0":
                return R.layout.custom_photo_state_layout;
            case "layout/custom_post_order_0":
                return R.layout.custom_post_order;
            case "layout/custom_reward_container_0":
                return R.layout.custom_reward_container;
            case "layout/custom_reward_container_message_0":
                return R.layout.custom_reward_container_message;
            case "layout/custom_reward_itemview_0":
                return R.layout.custom_reward_itemview;
            case "layout/custom_reward_status_0":
                return R.layout.custom_reward_status;
            case "layout/custom_reward_status_row_0":
                return R.layout.custom_reward_status_row;
            case "layout/custom_scrollable_delivery_window_0":
                return R.layout.custom_scrollable_delivery_window;
            case "layout/custom_selected_dish_layout_0":
                return R.layout.custom_selected_dish_layout;
            case "layout/custom_shipping_item_view_0":
                return R.layout.custom_shipping_item_view;
            case "layout/custom_shipping_kit_view_0":
                return R.layout.custom_shipping_kit_view;
            case "layout/custom_shipping_upcoming_itemview_0":
                return R.layout.custom_shipping_upcoming_itemview;
            case "layout/custom_social_layout_0":
                return R.layout.custom_social_layout;
            case "layout/custom_wizard_step_layout_0":
                return R.layout.custom_wizard_step_layout;
            case "layout/custom_wizard_steps_layout_0":
                return R.layout.custom_wizard_steps_layout;
            case "layout/customize_box_0":
                return R.layout.customize_box;
            case "layout/dialog_cutoff_layout_0":
                return R.layout.dialog_cutoff_layout;
            case "layout/dialog_info_0":
                return R.layout.dialog_info;
            case "layout/dialog_item_count_picker_0":
                return R.layout.dialog_item_count_picker;
            case "layout/dialog_service_not_available_0":
                return R.layout.dialog_service_not_available;
            case "layout/dialog_web_view_0":
                return R.layout.dialog_web_view;
            case "layout/fragment_banner_0":
                return R.layout.fragment_banner;
            case "layout/fragment_giftcard_select_amount_0":
                return R.layout.fragment_giftcard_select_amount;
            case "layout/fragment_intro_pager_0":
                return R.layout.fragment_intro_pager;
            case "layout/fragment_nav_account_0":
                return R.layout.fragment_nav_account;
            case "layout/fragment_nav_cart_0":
                return R.layout.fragment_nav_cart;
            case "layout/fragment_nav_email_0":
                return R.layout.fragment_nav_email;
            case "layout/fragment_nav_menu_pager_0":
                return R.layout.fragment_nav_menu_pager;
            case "layout/fragment_rte_yay_0":
                return R.layout.fragment_rte_yay;
            case "layout/fragment_shipping_banner_0":
                return R.layout.fragment_shipping_banner;
            case "layout/fragment_shipping_management_0":
                return R.layout.fragment_shipping_management;
            // Trace of a misleading pair: "layout/fragment_weekly_dishes_0" gives
            // R.layout.fragment_weekly_dishes, which getDataBinder builds as DishSelectionBinding,
            // not WeeklyDishesBinding.
            case "layout/fragment_weekly_dishes_0":
                return R.layout.fragment_weekly_dishes;
            case "layout/fragment_weekly_landing_0":
                return R.layout.fragment_weekly_landing;
            case "layout/fragment_weekly_preferences_0":
                return R.layout.fragment_weekly_preferences;
            case "layout/fragment_weekly_rte_checkout_0":
                return R.layout.fragment_weekly_rte_checkout;
            case "layout/fragment_weekly_rte_summary_0":
                return R.layout.fragment_weekly_rte_summary;
            case "layout/include_menu_error_layout_0":
                return R.layout.include_menu_error_layout;
            case "layout/include_order_track_views_0":
                return R.layout.include_order_track_views;
            case "layout/invite_dialog_0":
                return R.layout.invite_dialog;
            case "layout/learn_more_0":
                return R.layout.learn_more;
            case "layout/menu_detail_0":
                return R.layout.menu_detail;
            // The tags "layout/menu_detail_0" and "layout/menu_detail_2_0" are distinct strings,
            // so the exact match never confuses them, even though one contains the other's name.
            case "layout/menu_detail_2_0":
                return R.layout.menu_detail_2;
            case "layout/menu_list_0":
                return R.layout.menu_list;
            case "layout/payment_card_0":
                return R.layout.payment_card;
            case "layout/plaid_box_0":
                return R.layout.plaid_box;
            case "layout/relative_text_0":
                return R.layout.relative_text;
            case "layout/review_footer_0":
                return R.layout.review_footer;
            case "layout/review_item_0":
                return R.layout.review_item;
            case "layout/shipping_action_0":
                return R.layout.shipping_action;
            case "layout/shipping_container_0":
                return R.layout.shipping_container;
            case "layout/shipping_onboarding_0":
                return R.layout.shipping_onboarding;
            case "layout/shipping_swap_0":
                return R.layout.shipping_swap;
            case "layout/slideup_address_row_0":
                return R.layout.slideup_address_row;
            case "layout/spannable_text_0":
                return R.layout.spannable_text;
            case "layout/toolbar_menu_detail_layout_0":
                return R.layout.toolbar_menu_detail_layout;
            // "layout/toolbar_with_back_0" must not be confused with
            // "layout/toolbar_with_back_and_text_0". Exact matching keeps them apart, and they
            // lead to ToolbarErrorBinding and ActionBarWithBackBinding respectively.
            case "layout/toolbar_with_back_0":
                return R.layout.toolbar_with_back;
            case "layout/toolbar_with_back_and_text_0":
                return R.layout.toolbar_with_back_and_text;
            case "layout/toolbar_with_button_0":
                return R.layout.toolbar_with_button;
            case "layout/toolbar_with_text_0":
                return R.layout.toolbar_with_text;
            case "layout/zoom_image_0":
                return R.layout.zoom_image;
        }
        // 0 is the not-found value. Android resource ids are never 0, so it cannot collide with a
        // real layout, and passed on to getDataBinder it matches no case and yields null.
        return 0;
    }

    /**
     * Reverse lookup from a BR property id to its name. Only _all and viewModel appear in this
     * table, and any other int returns null.
     */
    String convertBrIdToString(int id) {
        switch (id) {
            // BR._all is the id the data binding library uses for a change affecting every
            // property at once. Listing it here gives that id a printable name too.
            case BR._all:
                return "_all";
            // viewModel is the only individually named property id. The returned string is spelled
            // exactly like the BR field, so a name obtained here matches the constant it came
            // from.
            case BR.viewModel:
                return "viewModel";
        }
        // Unknown ids produce null, so code that prints or compares the result must handle a
        // missing name.
        return null;
    }
}

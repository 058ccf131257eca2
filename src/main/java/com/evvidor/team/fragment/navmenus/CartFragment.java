/*
 * Runs the checkout screen. It loads the cart and the saved payment methods together, then shows
 * the scheduled items grouped by availability date, the membership offer, the driver tip, the
 * address, the payment card, promo and reward controls and the price breakdown, and finally places
 * the order. The shared CartData observable is the hub: this fragment registers in onCreateView
 * and unregisters in onDestroy, and each CartData notification reaches update, which rebuilds the
 * views from CartData.cart. Tip, quantity, delivery-window and option calls store the server's
 * cart in CartData. Promo and reward calls only replace the local cart field and redraw the price,
 * promo and reward views. Every server call retries through ErrorHandler, runs on the pool
 * scheduler, delivers on the main scheduler and is bound to the fragment's lifetime by
 * untilDestroy.
 */
package com.evvidor.team.fragment.navmenus;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsee.Appsee;
import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.evvidor.team.AppConfig;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.databinding.CartBinding;
import com.evvidor.team.activity.account.AddressBookActivity;
import com.evvidor.team.activity.checkout.Confirmation;
import com.evvidor.team.activity.checkout.PaymentActivity;
import com.evvidor.team.activity.checkout.customviews.CartAddressLayout;
import com.evvidor.team.activity.checkout.customviews.CartRewardContainer;
import com.evvidor.team.activity.checkout.customviews.PriceLayout;
import com.evvidor.team.activity.checkout.customviews.DeliveryWindowLayout;
import com.evvidor.team.activity.checkout.customviews.DeliveryWindowSelectionListener;
import com.evvidor.team.activity.checkout.customviews.CartItemCountListener;
import com.evvidor.team.activity.checkout.customviews.MembershipLayout;
import com.evvidor.team.activity.checkout.customviews.QuantityPickerLayout;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.support.ContactSupportActivity;
import com.evvidor.team.datamodel.CartData;
import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.dialogs.WebDialogFragment;
import com.evvidor.team.integrations.AppseeEvents;
import com.evvidor.team.integrations.FirebaseEvents;
import com.evvidor.team.interfaces.NavigationListener;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.network.NetworkStatus;
import com.evvidor.team.pojo.AddressPojo;
import com.evvidor.team.pojo.Cart;
import com.evvidor.team.pojo.CartInfoPojo;
import com.evvidor.team.pojo.CartItem;
import com.evvidor.team.pojo.CartMembershipSavings;
import com.evvidor.team.pojo.MembershipOptionsCadence;
import com.evvidor.team.pojo.PaymentPojo;
import com.evvidor.team.pojo.PricePojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.CustomTypefaceSpan;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.PreferenceStore;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;

/**
 * Acts as the reward container's listener through onIsApplying and as a java.util.Observer of
 * CartData through update.
 */
public class CartFragment extends BaseFragment
        implements CartRewardContainer.RewardContainerListener, Observer {

	/**
	 * Working copy of the cart. refreshActivity sets it from CartData, the fetch, promo and reward
	 * handlers set it from responses, and many methods read it without a null check, so they
	 * assume a cart has loaded.
	 */
	private Cart cart;
	private CartBinding binding;
	/**
	 * Rebuilt by each showPromoDialog call, so the promo success and failure handlers always act
	 * on the most recently opened dialog and its views.
	 */
	private Dialog promoDialog;
	private TextView invalid;
	private EditText promoEditText;
	/**
	 * Default shared preferences; holds the stored "promo_code" and the "user_identity_token"
	 * passed to purchase analytics.
	 */
	private SharedPreferences preferences;
	/**
	 * Chosen by findDefaultPayment and read by setupCardLayout; it keeps its earlier value when a
	 * fetched list has no entry marked default.
	 */
	private PaymentPojo defaultPayment;
	/**
	 * A TreeSet, so dates are unique and iterate in string order; the substrings in
	 * setDataForItemScheduled expect a year-month-day layout, and for that layout string order is
	 * also date order.
	 */
	private Set<String> deliveryDateSet = new TreeSet<>();
	/**
	 * Maps an availability date to the delivery window id chosen for it. It is cleared whenever
	 * the schedule views are rebuilt and is sent whole to the server after each choice.
	 */
	private Map<String, Integer> selectedDeliveryWindow = new HashMap<>();

	/**
	 * Payment methods from the latest fetch; checkoutClicked treats null or empty as no payment
	 * method.
	 */
	public List<PaymentPojo> paymentPojos;

	public static CartFragment newInstance(int sectionNumber) {
		// The section number goes only into the arguments bundle under "section_number".
		CartFragment fragment = new CartFragment();
		Bundle args = new Bundle();
		args.putInt("section_number", sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
	  // The cast means the host must be a MainActivity, otherwise attaching throws
	  // ClassCastException; the pending cart selection is applied before any view exists.
	  super.onAttach(activity);
	  ((MainActivity) activity).applyPendingCartSelect();
	}

	@Nullable
	@Override
	public View onCreateView(
	        final LayoutInflater inflater,
            final ViewGroup container,
            Bundle savedInstanceState) {

		// The binding must exist before setupUI and every later view update, all of which go
		// through it.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_cart, container, false);

		Analytics.with(getActivity()).screen("[Android]", "Orders Screen");

		preferences = PreferenceManager.getDefaultSharedPreferences(MunchApplication.getAppContext());

		// Registered before the first fetch starts, and paired with deleteObserver in onDestroy.
		CartData.getInstance().addObserver(this);

		setupUI();
		getNewCart();

		return binding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		((NavigationListener) getActivity()).setTitle("PLACE YOUR ORDER");
		Appsee.startScreen("Cart Screen");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Going offline only produces an alert, skipped while the activity is finishing; it does
		// not stop any loading.
		if (!NetworkStatus.isNetworkAvailable(getActivity())) {
			if (!getActivity().isFinishing()) {
				DialogUtils.showAlert((Context) getActivity(),
						getResources().getString(R.string.network_no_connection), (DialogUtils.ConfirmDialogListener) null);
			}
		}
		MunchApplication.getInstance().firebaseAnalytics
				.setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
	}


	@Override
	public void onDestroy() {
		// Unregistering first means no CartData notification can rebuild views once teardown
		// begins.
		CartData.getInstance().deleteObserver(this);
		DialogUtils.dismissCurrent();

		super.onDestroy();
        // showItemInCart recreates the date set when it finds it null.
        if (deliveryDateSet != null) deliveryDateSet = null;
        if (selectedDeliveryWindow != null) selectedDeliveryWindow = null;

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// back from the payment screen with changed payment methods
		if (requestCode == 54 &&
				resultCode == 52) {
			getNewCart();
		}

		// back from the address book
		if (requestCode == 53 &&
				resultCode == AddressBookActivity.Companion.getResultCode()) {
			if (data.getBooleanExtra(AddressBookActivity.Companion.getNewAddressExtraKey(), false)) {
				getNewCart();
			}
		}
	}

	/**
	 * Wires the click handlers once per view creation; the address, promo, checkout and
	 * manage-payment actions all end in calls that need a loaded cart or open another screen for a
	 * result.
	 */
	public void setupUI() {
		binding.cartAddress.setOnChangeAddressListener(() -> startActivityForResult(new Intent(getActivity(), AddressBookActivity.class), 53));
		// Letter spacing is in ems, so 0.5 adds half a character width between letters.
		binding.cartPaymentListText.setLetterSpacing(0.5f);
        binding.cartItemTitle.setLetterSpacing(0.5f);
        binding.cartPaymentManage.setLetterSpacing(0.5f);
		binding.cartEvvidorPromise.setListener(() -> startActivity(ContactSupportActivity.createIntent(getActivity())));
		// Asks the host to switch to tab 1001.
		binding.browseMenuButton.setOnClickListener(view -> ((NavigationListener) getActivity()).selectTab(1001));
		binding.cartPromoText.setOnClickListener(this::showPromoDialog);
		binding.checkoutButton.setOnClickListener(this::checkoutClicked);
		binding.cartPaymentManage.setOnClickListener(view -> openPayment());

	}

	/**
	 * Checks payment first and address second. Because the address check overwrites both
	 * variables, a cart missing both shows the address message and scrolls to the address view.
	 * The order is placed only when no message was set.
	 */
	public void checkoutClicked(View view) {

		String errorMsg = null;
		View errorView = null;

		// Example: a fetch that returned an empty list counts as missing payment, the same as one
		// that never completed.
		if (paymentPojos == null || paymentPojos.size() == 0) {
			errorMsg = getString(R.string.missing_payment_error_msg);
			errorView = binding.checkoutContainer.findViewById(R.id.cart_payment_list_text);
		}

		// An address counts as missing when it is null or when both its html and its name are
		// empty; either field alone is enough.
		if (cart.getAddress() == null ||
				(TextUtils.isEmpty(cart.getAddress().getHtml()) &&
				 TextUtils.isEmpty(cart.getAddress().getName()))) {
			errorMsg = getString(R.string.missing_address_error_msg);
			errorView = binding.checkoutContainer.findViewById(R.id.cart_address);
		}

		if (errorMsg != null && errorView != null) {
			((NavigationListener) getActivity()).showToast(errorMsg);

			View child = errorView;
			View vv = (View) child.getParent();
			// Adds the view's top inside its parent to the parent's own top. That yields the
			// scroll offset when the parent lies directly in the scroll container's content.
			int scrollToTop = child.getTop() + vv.getTop();
			binding.checkoutContainer.smoothScrollTo(0, scrollToTop);
		}

		if (errorMsg == null) {
			placeOrder(cart);
		}
	}

	/**
	 * Empty state: hides the items, checkout button and checkout container, and shows the no-items
	 * layout.
	 */
	private void showNoItemInCart() {
		binding.cartHasItems.setVisibility(View.GONE);
		binding.noItemLayout.setVisibility(View.VISIBLE);

		binding.checkoutButtonLayout.setVisibility(View.GONE);
		binding.checkoutContainer.setVisibility(View.GONE);

	}

	private void showItemInCart() {
		binding.cartHasItems.setVisibility(View.VISIBLE);
		binding.noItemLayout.setVisibility(View.GONE);

		binding.checkoutButtonLayout.setVisibility(View.VISIBLE);
		binding.checkoutContainer.setVisibility(View.VISIBLE);

		// Collects one entry per distinct availability date across the items, then rebuilds the
		// schedule views from that set.
		if (deliveryDateSet == null) deliveryDateSet = new TreeSet<>();
        deliveryDateSet.clear();

		for (CartItem item: cart.getItems()) {
			if (!deliveryDateSet.contains(item.getAvailable_on())) {
				deliveryDateSet.add(item.getAvailable_on());
			}
		}

		setDataForItemScheduled();
	}

	private void updateContainer() {
		// Clearing first stops membership layouts from stacking up when the cart is refreshed
		// repeatedly.
		binding.cartContainer.removeAllViews();

		attachMembershipOptions();

		// For a cart whose nux flag is set, the tip control is hidden. Otherwise it shows the
		// cart's tip, and its listener is reassigned on each refresh, replacing the earlier one.
		if (!cart.getNux()) {
			binding.driverTipLayout.setTitle(getResources().getString(R.string.cart_tip_title));
			binding.driverTipLayout.setData(cart.getTip());

			binding.driverTipLayout.setOnDriverTipChangedListener(this::updateDriverTip);
		} else {
			binding.driverTipLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds one DeliveryWindowLayout per date in deliveryDateSet and fills each with a quantity
	 * row for every item whose available_on equals that date. Items with different dates therefore
	 * end up in separate sections, in sorted date order. Removing all old sections and clearing
	 * the chosen windows first keeps a rebuild from duplicating sections or keeping stale ids.
	 */
	private void setDataForItemScheduled() {

		binding.cartItemScheduledLayout.removeAllViews();
		selectedDeliveryWindow.clear();

		for (String date : deliveryDateSet) {

			DeliveryWindowLayout deliveryWindowLayout = new DeliveryWindowLayout(getActivity());
			Cart deliveryCart = cart;

			// shown as MM/dd/yy
			deliveryWindowLayout.binding.scheduledDateText.setText(date.substring(5, 7) + "/" + date.substring(8, 10) + "/" + date.substring(2, 4));
			deliveryWindowLayout.binding.deliveryWindow.setData(date);
			deliveryWindowLayout.binding.deliveryWindow.setOnSelectedDeliveryWindowListener(new DeliveryWindowSelectionListener(deliveryWindowLayout, date));
			deliveryWindowLayout.binding.scheduledItemLayout.removeAllViews();

			for (CartItem item: deliveryCart.getItems()) {

				if (item.getAvailable_on().equals(date)) {

					QuantityPickerLayout quantityPickerLayout = new QuantityPickerLayout(deliveryWindowLayout.getContext());

					PricePojo unitprice = item.getPrice();

					String imgUrl = item.getPhotos().getMenu_square__retina();
					String itemName = item.getName();
					// Built by joining dollars, a dot and cents as the server gives them, with no
					// number formatting.
					String price = "$" + unitprice.getDollars() + "." + unitprice.getCents();
					int qty = item.getQty();

					Glide.with(MunchApplication.getAppContext()).load(imgUrl).into(quantityPickerLayout.binding.itemImage);
                    quantityPickerLayout.binding.itemNameText.setText(itemName);
                    quantityPickerLayout.binding.itemPriceText.setText(price);
                    quantityPickerLayout.binding.itemCountText.setText(Integer.toString(qty));

					quantityPickerLayout.setOnUpdateItemCountListener(new CartItemCountListener(deliveryWindowLayout, item));

					deliveryWindowLayout.binding.scheduledItemLayout.addView(quantityPickerLayout);
				}
			}
			// Quantity changes from any row in this section go straight to the server through
			// changeQty.
			deliveryWindowLayout.setOnUpdateItemCountListener((itemId, quantity) -> changeQty(itemId, quantity));
			deliveryWindowLayout.setOnDeliveryWindowListener((day, windowId, windowName) -> {
				// Records the choice for this date, then sends every recorded choice. The map is
				// therefore never empty when setDeliveryWindows runs.
				selectedDeliveryWindow.put(day, windowId);
				setDeliveryWindows();
			});

			binding.cartItemScheduledLayout.addView(deliveryWindowLayout);
		}
	}

	public void openPayment() {
		// Code 54 is matched in onActivityResult to refetch after payment changes.
		startActivityForResult(PaymentActivity.getStartIntent(getActivity()), 54);
	}

	/**
	 * Makes the items area and the scheduled-items section visible; update calls it when CartData
	 * reports a positive item count.
	 */
	public void showTabSchedule() {
		binding.cartHasItems.setVisibility(View.VISIBLE);
		binding.cartItemScheduledLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Sends the tip as Double.toString, so 2.5 becomes "2.5". On success the returned cart goes
	 * into CartData; on failure a message that includes the server's text is shown.
	 */
	private void updateDriverTip(double tip) {
		Flowable<CartInfoPojo> observable = MunchApplication.getInstance()
				.webRepository.evvidorService.setDriverTip(Double.toString(tip))
				.retryWhen(ErrorHandler.createRetryHandler())
				.subscribeOn(AppSchedulers.getPoolScheduler())
				.observeOn(AppSchedulers.getMainScheduler())
				;

		untilDestroy(observable.subscribeWith(new ApiSubscriber<>(getBaseView(), pojo -> {
			CartData.getInstance().setCart(pojo.getCart());
		}, (e) -> {
			getBaseView().showMessage(e.appendServerMessage("Sorry we can't update tip."));
		}, true)));
	}

	/**
	 * Sends the new quantity for one item as a decimal string, for example 3 becomes "3", and
	 * stores the returned cart in CartData.
	 */
	public void changeQty(int itemId, int quantity) {
		Flowable<CartInfoPojo> observable = MunchApplication.getInstance()
				.webRepository.evvidorService.updateQuantity(itemId, Integer.toString(quantity))
				.retryWhen(ErrorHandler.createRetryHandler())
				.subscribeOn(AppSchedulers.getPoolScheduler())
				.observeOn(AppSchedulers.getMainScheduler())
				;

		untilDestroy(observable.subscribeWith(new ApiSubscriber<>(getBaseView(), pojo -> {
			CartData.getInstance().setCart(pojo.getCart());
		}, (e) -> {
			getBaseView().showMessage(e.appendServerMessage("Sorry we can't change quantity. Please try it again."));
		}, true)));
	}

	/**
	 * Rebuilds the whole screen from CartData. A null cart or an empty item list gives the empty
	 * state. Otherwise it runs, in order: the schedule sections, the membership and tip area, the
	 * prices, then the address.
	 */
	private void refreshActivity() {
		cart = CartData.getInstance().cart;
		if (cart != null && cart.getItems().size() > 0) {
			showItemInCart();
			updateContainer();
			updatePriceLayout();
			setupAddressLayout();

			// The alcohol message appears only for carts flagged as containing alcohol;
			// setupAddressLayout uses the same flag to hide cooler drop-off.
			if (cart.getContains_alcohol()) binding.cartMessageLayout.setVisibility(View.VISIBLE);
			else binding.cartMessageLayout.setVisibility(View.GONE);

			binding.checkoutButton.setBackgroundResource(R.drawable.selector_evvidor_orange_round);

		} else {
			showNoItemInCart();
		}
	}

	/**
	 * Creates a new dialog on every tap and points the promo fields at its views. OK submits with
	 * show set to true, so a rejected code marks the field invalid and an accepted one closes the
	 * dialog.
	 */
	public void showPromoDialog(View view) {
		promoDialog = new Dialog(getActivity());
		promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		promoDialog.setContentView(R.layout.dialog_promocode);

		WindowManager.LayoutParams params = promoDialog.getWindow().getAttributes();
		// The width is widened after setContentView so the dialog spans the screen instead of
		// wrapping its content.
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		promoDialog.getWindow().setAttributes(params);

		TextView title = (TextView) promoDialog.findViewById(R.id.promo_title);
		TextView subtitle = (TextView) promoDialog.findViewById(R.id.promo_subtitle);
		promoEditText = (EditText) promoDialog.findViewById(R.id.promo_edittext);
		invalid = (TextView) promoDialog.findViewById(R.id.promo_invalid);
		Button btnOk = (Button) promoDialog.findViewById(R.id.promo_ok);
		Button btnCancel = (Button) promoDialog.findViewById(R.id.promo_cancel);
		// The AllCaps filter turns typed letters into upper case, so the code is always sent in
		// capitals.
		promoEditText.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

		btnOk.setOnClickListener(v -> updatePromoCode(promoEditText.getText().toString(), true));

		btnCancel.setOnClickListener(v -> promoDialog.dismiss());

	  		Context context = MunchApplication.getAppContext();
	  		Typeface bookFont = FontLoader.getBookTypeface(context);
	  		Typeface lightFont = FontLoader.getLightTypeface(context);

	  		title.setTypeface(bookFont);
	  		subtitle.setTypeface(lightFont);
	  		promoEditText.setTypeface(lightFont);
	  		invalid.setTypeface(bookFont);
	  		btnOk.setTypeface(lightFont);
	  		btnCancel.setTypeface(lightFont);

	  		promoDialog.show();
  	}

	/**
	 * Two paths. Without membership options, or without an "annual" cadence, only the plain policy
	 * text is shown. Otherwise a membership card is added with the checkbox set from the cart's
	 * current subscription, a highlighted border when it is checked, and the annual cadence's
	 * selling points and billing text. Toggling the box switches the subscription option on the
	 * server.
	 */
	private void attachMembershipOptions() {

		if (cart.getMembership_options() == null || !hasAnnualMembership()) {

			SpannableString ss = new SpannableString(getResources().getString(R.string.cart_policy_normal));
  			// The underline uses fixed character offsets 30–44 into the string resource. Editing
  			// that text moves what is underlined, and text shorter than 44 characters makes
  			// setSpan throw.
  			ss.setSpan(new UnderlineSpan(), 30, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  			binding.cartPolicyAgree.setText(ss);

		} else {

			MembershipLayout membershipLayout = new MembershipLayout(getActivity());

			Context context = getContext();
			Cart membershipCart = cart;
			boolean hasAnnualSubscription = MembershipLayout.hasAnnualSubscription(membershipCart);

			membershipLayout.binding.membershipCheckBox.setChecked(hasAnnualSubscription);
			if (hasAnnualSubscription) {
				membershipLayout.binding.membershipLayout
						.setBackground(ContextCompat
                                .getDrawable(membershipLayout.getContext(),
                                        R.drawable.shape_rect_round_membership_yellow_stroke));
			} else {
				membershipLayout.binding.membershipLayout
						.setBackground(ContextCompat
                                .getDrawable(membershipLayout.getContext(),
                                        R.drawable.shape_rect_round_membership));
			}

			for (MembershipOptionsCadence cadenceOption: membershipCart.getMembership_options().getCadences()) {
  				if (cadenceOption.getId().equalsIgnoreCase("annual")) {
  					membershipLayout.binding.valuePropContainer.removeAllViews();

  					// One LayoutParams object is shared by every row; each row gets an 8 dp bottom
  					// margin and 12 sp medium text.
  					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

					for (String value : cadenceOption.getValue_props()) {
  						TextView textView = new TextView(context);
  						textView.setText("- " + value);
  						textView.setTypeface(FontLoader.getMediumTypeface(context));
  						textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 12.0);
  						params.setMargins(0, 0, 0, DimensionUtils.dpToPx(membershipLayout.getContext(), 8));
  						textView.setLayoutParams(params);

  						membershipLayout.binding.valuePropContainer.addView(textView);
					}

					// Strips round brackets from the billing text and appends the monthly price,
					// so "(billed yearly)" followed by price text P becomes "billed yearly P".
					membershipLayout.binding.billText.setText(cadenceOption.getBilled_text().replaceAll("[()]", "") + " " + cadenceOption.getPrice_per_month().getText());
				}
			}

			membershipLayout.setOnMembershipListener(isChecked -> {
				// Checked maps to "annual_subscription" and unchecked to "optional_subscription".
				String option = isChecked ? "annual_subscription" : "optional_subscription";
				switchOption(option);
			});

			binding.cartContainer.addView(membershipLayout);

  			SpannableString ss = new SpannableString(getResources().getString(R.string.cart_policy_membo));
  			// Two fixed ranges, 41–57 and 297–307, are underlined. The membership policy string
  			// must stay at least 307 characters long, or setSpan throws.
  			ss.setSpan(new UnderlineSpan(), 41, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  			ss.setSpan(new UnderlineSpan(), 297, 307, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  			binding.cartPolicyAgree.setText(ss);

		}
		// The transparent highlight hides the tap flash the movement method would draw; a tap
		// anywhere on the text opens the terms dialog.
		binding.cartPolicyAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.cartPolicyAgree.setHighlightColor(Color.TRANSPARENT);
        binding.cartPolicyAgree.setOnClickListener(v -> {
			openTermsDialog();
		});
	}

  	/**
  	 * Callers must make sure membership options are non-null; attachMembershipOptions does so by
  	 * checking for null first in the same condition.
  	 */
  	private boolean hasAnnualMembership() {
  		for (MembershipOptionsCadence cadenceOption: cart.getMembership_options().getCadences()) {
  			if (cadenceOption.getId().equalsIgnoreCase("annual")) return true;
		}
		return false;
	}

    private void openTermsDialog() {

        // Shows AppConfig.faqUrl in a WebDialogFragment under the tag "cart_terms_privacy".
        FragmentManager fm = getActivity().getFragmentManager();
        WebDialogFragment dialogFragment = new WebDialogFragment();
        dialogFragment.url = AppConfig.faqUrl;

        dialogFragment.show(fm, "cart_terms_privacy");
    }

	/**
	 * Zips the cart fetch with the payment-method fetch, so success fires once with both results.
	 * If either fails, the whole pair fails, and retryWhen on the zipped stream subscribes to both
	 * again.
	 */
	private void getNewCart() {
		Flowable<CartInfoPojo> cartObs = MunchApplication.getInstance().appModel.fetchCart();
		Flowable<List<PaymentPojo>> payObs = getPaymentMethodList();

		// Throws NullPointerException with the message "other is null" when the payment flowable
		// is null, before the zip is built.
		ObjectHelper.requireNonNull(payObs, "other is null");
		Flowable<Pair<CartInfoPojo, List<PaymentPojo>>> paymentPojoListZip = Flowable
				.zip(cartObs,
						payObs,
						Pair::new)
				;

		untilDestroy(paymentPojoListZip
				.retryWhen(ErrorHandler.createRetryHandler())
				.subscribeOn(AppSchedulers.getPoolScheduler())
				.observeOn(AppSchedulers.getMainScheduler())
				.subscribeWith(new ApiSubscriber<>(getBaseView(), pair -> {
					// The cart is handled first because onGetPaymentMethodsSuccess calls
					// updatePromoLayout, which reads the cart field.
					onGetCartInfoSuccess(pair.first);
					onGetPaymentMethodsSuccess(pair.second);
				}, (e) -> {
					getBaseView().showMessage(e.appendServerMessage("Sorry we can't get cart contents, please try to refresh"));
				}, true)));

	}

	private Flowable<List<PaymentPojo>> getPaymentMethodList() {
		return MunchApplication.getInstance()
				.webRepository.evvidorService.getPaymentMethods();
	}

	/**
	 * Stores the fetched cart only in the local field, not in CartData. Sums item quantities, for
	 * example quantities 2 and 3 give 5, and logs checkout-start and view-cart analytics in USD
	 * only when that sum is above zero.
	 */
	private void onGetCartInfoSuccess(CartInfoPojo response) {
		cart = response.getCart();

		int itemCount = 0;
		for (CartItem item : cart.getItems()) {
			itemCount += item.getQty();
		}

		if (itemCount > 0) {
			Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
					.putTotalPrice(BigDecimal.valueOf(cart.getTotal()))
					.putCurrency(Currency.getInstance("USD"))
					.putItemCount(itemCount));

			AppseeEvents.trackViewCart(cart.getTotal());
		}
	}

	/**
	 * Keeps the list for checkoutClicked. It reapplies any stored promo code with show false,
	 * which on failure deletes the stored code instead of touching a dialog that may not exist. It
	 * then refreshes the promo text and picks and shows the default card.
	 */
	private void onGetPaymentMethodsSuccess(List<PaymentPojo> pojos) {
		paymentPojos = pojos;

		String promoCode = preferences.getString("promo_code", null);
		if (promoCode != null) {
			updatePromoCode(promoCode, false);
		}

		updatePromoLayout();

		findDefaultPayment(paymentPojos);
		setupCardLayout();
	}

	/**
	 * If there are no payments, defaultPayment is cleared. If none is marked default, it stays
	 * as it was.
	 */
	private void findDefaultPayment(List<PaymentPojo> payments) {
        // The divider is looked up in the activity's view hierarchy, not in this fragment's
        // binding.
        View divider = getActivity().findViewById(R.id.cart_payment_manage_divider);
        if (payments == null || payments.size() == 0) {
            defaultPayment = null;
            binding.noPaymentLayout.button.setVisibility(View.VISIBLE);
            binding.noPaymentLayout.button.setOnClickListener(view -> openPayment());
            divider.setVisibility(View.GONE);
            binding.cartPaymentManage.setVisibility(View.GONE);
            return;
        }
        divider.setVisibility(View.VISIBLE);
        binding.noPaymentLayout.button.setVisibility(View.GONE);
        binding.cartPaymentManage.setVisibility(View.VISIBLE);
        binding.cartPaymentManage.setText(getResources().getString(R.string.account_btn_manage_payment));
		// The first payment marked default wins; later ones are ignored.
		for (PaymentPojo payment : payments) {
			if (payment.is_default()) {
				defaultPayment = payment;
				break;
			}
		}
	}

	/**
	 * Fills the address view from the cart, or clears it with nulls. Cooler drop-off controls
	 * appear only when the cart has no alcohol and the layout reports addressEnabled. Toggling
	 * them adds or removes the "cooler_dropoff" option on the server, and the toggle is ticked
	 * when that option is already ordered, compared case-insensitively.
	 */
	private void setupAddressLayout() {

		AddressPojo address = cart.getAddress();
		if (address != null) {
            binding.cartAddress.setAddress(address.getName(), address.getHtml(), address.getInstructions());
			// Marks the filled address view as sensitive for the session-recording library.
			Appsee.markViewAsSensitive(binding.cartAddress);
		} else {
            binding.cartAddress.setAddress(null, null, null);
		}

		// cooler drop-off is offered only for orders without alcohol
		CartAddressLayout cartAddressLayout = binding.cartAddress;
		if (!cart.getContains_alcohol() && cartAddressLayout.addressEnabled) {
			cartAddressLayout.binding.coolerToggle.setVisibility(View.VISIBLE);
			cartAddressLayout.binding.coolerDropoffText.setVisibility(View.VISIBLE);
		} else {
			cartAddressLayout.binding.coolerToggle.setVisibility(View.GONE);
			cartAddressLayout.binding.coolerDropoffText.setVisibility(View.GONE);
		}

		binding.cartAddress.setOnCoolerOptionListener(new CartAddressLayout.CoolerOptionListener() {
			@Override
			public void onCoolerOptionChanged(boolean isChecked) {
				if (isChecked) {
					addOption("cooler_dropoff");
				} else {
					removeOption("cooler_dropoff");
				}
			}

			@Override
			public void onCoolerInfoClicked() {
				showDialogFragment("http://app.example/modals/cooler-requirements");
			}
		});

		if (cart.getOrdered_options() != null) {
			for (String option : cart.getOrdered_options()) {
				if (option.equalsIgnoreCase("cooler_dropoff")) binding.cartAddress.binding.coolerToggle.setChecked(true);
			}
		}
	}

	/**
	 * Shows the given page in a WebDialogFragment under the tag "cooler_dialog".
	 */
	private void showDialogFragment(String url) {
		FragmentManager fm = getActivity().getFragmentManager();
		WebDialogFragment dialog = new WebDialogFragment();
		dialog.url = url;

		dialog.show(fm, "cooler_dialog");
	}

	/**
	 * Without a default payment, the add-payment button replaces the card row; otherwise the card
	 * row is filled from defaultPayment.
	 */
	private void setupCardLayout() {
		if (defaultPayment == null) {
			binding.noPaymentLayout.button.setVisibility(View.VISIBLE);
			binding.cartCardLayout.setVisibility(View.GONE);
		} else {
			binding.noPaymentLayout.button.setVisibility(View.GONE);
			binding.cartCardLayout.setVisibility(View.VISIBLE);

			setCardInfo(defaultPayment);
		}
	}

	/**
	 * Only credit-card payments change the card row. The brand is matched case-insensitively
	 * against string resources, and an unknown brand leaves the drawable null, so the thumbnail is
	 * cleared. The row is updated only when last four, month and year are all present; otherwise
	 * it keeps its earlier values. The expiry reads "Exp " + month + "/" + year exactly as the
	 * server sends them.
	 */
	private void setCardInfo(PaymentPojo defaultPayment) {
		if (defaultPayment.getPayment_type().equalsIgnoreCase(getString(R.string.payment_type_credit_card))) {
			String cardType = defaultPayment.getCard_type();
			Drawable d = null;

			if (cardType.equalsIgnoreCase(getString(R.string.credit_card_visa))) {
				d = ContextCompat.getDrawable(getActivity(), R.drawable.card_visa);
			} else if (cardType.equalsIgnoreCase(getString(R.string.credit_card_amex))) {
				d = ContextCompat.getDrawable(getActivity(), R.drawable.card_amex);
			} else if (cardType.equalsIgnoreCase(getString(R.string.credit_card_mastercard))) {
				d = ContextCompat.getDrawable(getActivity(), R.drawable.card_mastercard);
			} else if (cardType.equalsIgnoreCase(getString(R.string.credit_card_discover))) {
				d = ContextCompat.getDrawable(getActivity(), R.drawable.card_discover);
			} else if (cardType.equalsIgnoreCase(getString(R.string.credit_card_jcb))) {
				d = ContextCompat.getDrawable(getActivity(), R.drawable.card_jcb);
			}

			if (defaultPayment.getLast_4() != null &&
					defaultPayment.getExpiration_month() != null &&
					defaultPayment.getExpiration_year() != null) {
				String month = defaultPayment.getExpiration_month();
				String year = defaultPayment.getExpiration_year();

				binding.cartCardThumbnail.setImageDrawable(d);
				binding.cartCardLast4.setText(defaultPayment.getLast_4());
				binding.cartCardExpDate.setText("Exp " + month + "/" + year);
			}
		}
	}

	/**
	 * Converts the chosen windows map to JSON and posts it, then stores the returned cart in
	 * CartData. It is only called right after a put into the map, so the map is non-empty here.
	 */
	private void setDeliveryWindows() {

		DeliveryWindowObj deliveryWindowObj = new DeliveryWindowObj(deliveryWindowsMapToJson());

		Flowable<CartInfoPojo> observable = MunchApplication.getInstance()
				.webRepository.evvidorService.setDeliveryWindow(deliveryWindowObj)
				.retryWhen(ErrorHandler.createRetryHandler())
				.subscribeOn(AppSchedulers.getPoolScheduler())
				.observeOn(AppSchedulers.getMainScheduler())
				;

		untilDestroy(observable.subscribeWith(new ApiSubscriber<>(getBaseView(), pojo -> {
			CartData.getInstance().setCart(pojo.getCart());
		}, (e) -> {
			getBaseView().showMessage(e.appendServerMessage("Sorry we can't change delivery time"));
		}, true)));
	}

	/**
	 * Adds a named cart option. Failures are ignored without a message. On success CartData gets
	 * the returned cart, and the prices are redrawn from the fragment's cart field.
	 */
	private void addOption(String option) {
		Flowable<CartInfoPojo> observable = MunchApplication.getInstance()
				.webRepository.evvidorService.addCartOption(option)
				.retryWhen(ErrorHandler.createRetryHandler())
				.subscribeOn(AppSchedulers.getPoolScheduler())
				.observeOn(AppSchedulers.getMainScheduler())
				;

		untilDestroy(observable.subscribeWith(new ApiSubscriber<>(getBaseView(), response -> {
			CartData.getInstance().setCart(response.getCart());
			updatePriceLayout();
		}, (e) -> {}, true)));
	}

	/**
	 * Mirror of addOption for removing a named option, with the same ignored failures and price
	 * redraw.
	 */
	private void removeOption(String option) {
		Flowable<CartInfoPojo> observable = MunchApplication.getInstance()
				.webRepository.evvidorService.removeCartOption(option)
				.retryWhen(ErrorHandler.createRetryHandler())
				.subscribeOn(AppSchedulers.getPoolScheduler())
				.observeOn(AppSchedulers.getMainScheduler())
				;

		untilDestroy(observable.subscribeWith(new ApiSubscriber<>(getBaseView(), response -> {
			CartData.getInstance().setCart(response.getCart());
			updatePriceLayout();
		}, (e) -> {}, true)));
	}

	/**
	 * Sends the chosen subscription option; failures are ignored and success is handled as in
	 * addOption.
	 */
	private void switchOption(String option) {
		Flowable<CartInfoPojo> observable = MunchApplication.getInstance()
				.webRepository.evvidorService.switchSubscriptionOption(option)
				.retryWhen(ErrorHandler.createRetryHandler())
				.subscribeOn(AppSchedulers.getPoolScheduler())
				.observeOn(AppSchedulers.getMainScheduler())
				;

		untilDestroy(observable.subscribeWith(new ApiSubscriber<>(getBaseView(), response -> {
			CartData.getInstance().setCart(response.getCart());
			updatePriceLayout();
		}, (e) -> {}, true)));
	}

	/**
	 * The show flag decides whether the dialog reacts and is also passed as the subscriber's last
	 * argument. It is true for codes typed in the dialog and false for the stored code reapplied
	 * after a fetch.
	 */
	private void updatePromoCode(String code, boolean show) {
		Flowable<CartInfoPojo> observable = MunchApplication.getInstance()
				.webRepository.evvidorService.setDiscountCode(code)
				.retryWhen(ErrorHandler.createRetryHandler())
				.subscribeOn(AppSchedulers.getPoolScheduler())
				.observeOn(AppSchedulers.getMainScheduler())
				;

		untilDestroy(observable.subscribeWith(new ApiSubscriber<>(getBaseView(), response -> onSetPromoCodeSuccess(show, response),
                (error) -> onSetPromoCodeFailed(show), show)));
	}

	/**
	 * A rejected typed code marks the dialog field invalid. A rejected stored code is deleted from
	 * preferences, so it is not retried on the next load.
	 */
	private void onSetPromoCodeFailed(boolean show) {
		if (show) {
			updateInvalidPromoLayout();
		} else {
			SharedPreferences.Editor editor = preferences.edit();
			editor.remove("promo_code");
			editor.apply();
		}
	}

	private void onSetPromoCodeSuccess(boolean show, CartInfoPojo response) {
		// Dismissed only for typed codes; on the silent path no dialog may have been created yet.
		if (show) {
			promoDialog.dismiss();
		}

		// Updates the local cart only, not CartData, then redraws the prices and the promo text.
		cart = response.getCart();
		updatePriceLayout();
		updatePromoLayout();
	}

	private void applyReward(String rewardId) {
		// Sends the cart id and reward id as strings, for example cart 42 becomes "42"; the cart
		// must already be loaded.
		Flowable<CartInfoPojo> observable = MunchApplication.getInstance()
				.webRepository.evvidorService.applyReward(Integer.toString(cart.getId()), rewardId)
				.retryWhen(ErrorHandler.createRetryHandler())
				.subscribeOn(AppSchedulers.getPoolScheduler())
				.observeOn(AppSchedulers.getMainScheduler())
				;

		untilDestroy(observable.subscribeWith(new ApiSubscriber<>(getBaseView(), response -> {
			onRewardUpdateSuccess(response);
		}, (e) -> {
			getBaseView().showMessage(e.appendServerMessage("Sorry, we are unable to apply reward"));
		}, true)));
	}

	/**
	 * Mirror of applyReward for taking a reward back off the cart.
	 */
	private void removeReward(String rewardId) {

		Flowable<CartInfoPojo> observable = MunchApplication.getInstance()
				.webRepository.evvidorService.removeReward(Integer.toString(cart.getId()), rewardId)
				.retryWhen(ErrorHandler.createRetryHandler())
				.subscribeOn(AppSchedulers.getPoolScheduler())
				.observeOn(AppSchedulers.getMainScheduler())
				;

		untilDestroy(observable.subscribeWith(new ApiSubscriber<>(getBaseView(), response -> {
			onRewardUpdateSuccess(response);
		}, (e) -> {
			getBaseView().showMessage(e.appendServerMessage("Sorry, we are unable to remove reward"));
		}, true)));
	}

	/**
	 * Shared success path for applying and removing rewards: local cart, then prices, then the
	 * reward list.
	 */
	private void onRewardUpdateSuccess(CartInfoPojo response) {
		cart = response.getCart();
		updatePriceLayout();
		updateRewardLayout();
	}

	/**
	 * Redraws every price line from the cart field. The item count comes from CartData.itemCount,
	 * not from the local cart. A zero or negative delivery fee shows "Free". Tip, discount, VIP
	 * discount, credit and tax rows are hidden when their amount is zero or below; discount-type
	 * rows show the amount with a "-$" prefix.
	 */
	private void updatePriceLayout() {

		PriceLayout priceLayout = binding.cartPriceLayout;
		int itemCount 					= CartData.getInstance().itemCount;
		double allSubtotal    = cart.getSubtotal();
		double deliveryFee    = cart.getDelivery_fee();
		double tip            = cart.getTip();
		double vipDiscount    = cart.getVip_discount();
		double discounts      = cart.getDiscounts();
		double credits        = cart.getCredits();
		double salesTax       = cart.getSales_tax();
		double grandTotal     = cart.getTotal();
		double balance        = cart.getBalance();

		priceLayout.binding.subtotalPrice.setText("$" + DimensionUtils.formatPrice(allSubtotal));
		priceLayout.binding.totalPrice.setText("$" + DimensionUtils.formatPrice(grandTotal));
		priceLayout.binding.balancePrice.setText("$" + DimensionUtils.formatPrice(balance));

		// Singular only for exactly one: 1 gives "Item (1)", while 0 gives "Items (0)" and 4 gives
		// "Items (4)".
		if (itemCount == 1) priceLayout.binding.subtotalText.setText("Item (1)");
		else priceLayout.binding.subtotalText.setText("Items (" + Integer.toString(itemCount) + ")");

		if (deliveryFee <= 0) {
			priceLayout.binding.deliveryPrice.setText("Free");
		}
		else {
			String formattedPrice = DimensionUtils.formatPrice(deliveryFee);
			priceLayout.binding.deliveryPrice.setText("$" + formattedPrice);
		}

		if (tip <= 0) {
			priceLayout.binding.tipLayout.setVisibility(View.GONE);
		} else {
			String formattedPrice = DimensionUtils.formatPrice(tip);
			priceLayout.binding.tipValue.setText("$" + formattedPrice);
			priceLayout.binding.tipLayout.setVisibility(View.VISIBLE);
		}

		if (discounts <= 0) {
			priceLayout.binding.discountLayout.setVisibility(View.GONE);
		} else {
            String formattedPrice = DimensionUtils.formatPrice(discounts);
            priceLayout.binding.discountPrice.setText("-$" + formattedPrice);
            priceLayout.binding.discountLayout.setVisibility(View.VISIBLE);
        }

        if (vipDiscount <= 0) {
            priceLayout.binding.vipDiscountLayout.setVisibility(View.GONE);
        } else {
            String formattedPrice = DimensionUtils.formatPrice(vipDiscount);
            priceLayout.binding.vipDiscountPrice.setText("-$" + formattedPrice);
            priceLayout.binding.vipDiscountLayout.setVisibility(View.VISIBLE);
        }

		if (credits <= 0) {
            priceLayout.binding.creditLayout.setVisibility(View.GONE);
            priceLayout.binding.creditText.setVisibility(View.GONE);
        } else {
            String formattedPrice = DimensionUtils.formatPrice(credits);
            priceLayout.binding.creditPrice.setText("-$" + formattedPrice);
            priceLayout.binding.creditLayout.setVisibility(View.VISIBLE);
            priceLayout.binding.creditText.setVisibility(View.VISIBLE);
        }

		if (salesTax <= 0) { priceLayout.binding.taxLayout.setVisibility(View.GONE); }
		else {
			String formattedPrice = "$" + DimensionUtils.formatPrice(salesTax);
			priceLayout.binding.taxPrice.setText(formattedPrice);
			priceLayout.binding.taxLayout.setVisibility(View.VISIBLE);
		}
        // The membership savings message appears only when the cart reports savings.
        if (cart.getHas_membership_savings()) {
          binding.cartMembershipDiscountMsg.setVisibility(View.VISIBLE);
          binding.cartMembershipDiscountMsg.setText(getMemboDiscountMsg(cart.getMembership_savings()));
        } else {
          binding.cartMembershipDiscountMsg.setVisibility(View.GONE);
        }

	}

	/**
	 * Builds the message from the first fixed text, the savings amount and the second fixed text,
	 * and styles three consecutive ranges. Example: a first part of 10 characters and savings
	 * "$4.50" give 0–10 in the book font and grey, 10–15 in the medium font and green, and 15 to
	 * the end in the book font and grey.
	 */
	private SpannableStringBuilder getMemboDiscountMsg(CartMembershipSavings memboSavings) {
		String savings = "$" + memboSavings.getDollars() + "." + memboSavings.getCents();
		String firstHalf = getString(R.string.cart_membo_saved_first);
    String msg = firstHalf + savings + getString(R.string.cart_membo_saved_second);
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);

    Typeface bookTypeFace = FontLoader.getBookTypeface(getActivity());
		Typeface mediumTypeFace = FontLoader.getMediumTypeface(getActivity());

		spannableStringBuilder.setSpan(new CustomTypefaceSpan("", bookTypeFace), 0, firstHalf.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableStringBuilder.setSpan(new CustomTypefaceSpan("", mediumTypeFace), firstHalf.length(), firstHalf.length() + savings.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    spannableStringBuilder.setSpan(new CustomTypefaceSpan("", bookTypeFace), firstHalf.length() + savings.length(), msg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_black_515252)), 0, firstHalf.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.evvidor_green)), firstHalf.length(), firstHalf.length() + savings.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_black_515252)), firstHalf.length() + savings.length(), msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannableStringBuilder;
  }

	/**
	 * Returns without changes when no cart has loaded. A non-empty promo code shows the applied
	 * text in a fixed grey; otherwise the add-promo text uses the orange selector colors.
	 */
	private void updatePromoLayout() {
		if(cart == null) {
			return;
		}
		String promoCode = cart.getPromo_code();

		if (promoCode != null && promoCode.length() > 0) {
			binding.cartPromoText.setText(getResources().getString(R.string.cart_promo_applied));
			binding.cartPromoText.setTextColor(Color.parseColor("#b9b9af"));
		} else {
			binding.cartPromoText.setText(getResources().getString(R.string.cart_promo_add));
			binding.cartPromoText.setTextColor(getResources().getColorStateList(R.color.selector_evvidor_orange_text));
		}
	}

	/**
	 * Uses the views of the most recent promo dialog. It is only reached with show true, which
	 * comes from that dialog's OK button, so the fields are already set.
	 */
	private void updateInvalidPromoLayout() {
		promoEditText.setBackgroundResource(R.drawable.shape_rect_invalid);
		invalid.setVisibility(View.VISIBLE);
	}

	/**
	 * Keys are dates and values are window ids, for example a single date D with window 3 gives
	 * {"D":3}. An empty map returns null instead of an empty object.
	 */
	private JSONObject deliveryWindowsMapToJson() {
		if (selectedDeliveryWindow.size() > 0) {
			return new JSONObject(selectedDeliveryWindow);
		}
		return null;
	}

	/**
	 * Shows an alert and stops when the cart is null while the activity is still active. Otherwise
	 * it posts the cart wrapped in PlaceOrderObj. Failures show a message picked by
	 * CheckoutErrorMessages from the error's cause, falling back to a generic retry text that
	 * includes the server's message.
	 */
	private void placeOrder(Cart cart) {
		if (cart == null && !getActivity().isFinishing()) {
			DialogUtils.showAlert((Context) getActivity(), "Cart information is missing.", (DialogUtils.ConfirmDialogListener) null);

			return;
		}
		PlaceOrderObj placeOrderObj = new PlaceOrderObj(cart);
		Flowable<CartInfoPojo> observable = MunchApplication.getInstance()
				.webRepository.evvidorService.placeAnOrder(placeOrderObj)
				.retryWhen(ErrorHandler.createRetryHandler())
				.subscribeOn(AppSchedulers.getPoolScheduler())
				.observeOn(AppSchedulers.getMainScheduler())
				;

		untilDestroy(observable.subscribeWith(new ApiSubscriber<>(getBaseView(),
				this::onPlaceOrderSuccess, (e) -> {
			getBaseView().showMessage(
					com.evvidor.team.activity.checkout.errors.CheckoutErrorMessages.getErrorMessage(e.getCause(),
                            e.appendServerMessage("Sorry we can't place your order, please try it again.")));
		}, true)));
	}

	/**
	 * Ignores a null response. It records revenue, purchase and first-time-purchase analytics from
	 * the response's total and adds one to the stored placed-orders count, for example 2 becomes
	 * 3. It then finishes this activity, opens the confirmation screen with the order id, and
	 * clears the cart, the tracked fulfillment items and the engagement cookies.
	 */
	private void onPlaceOrderSuccess(CartInfoPojo response) {
		if (response != null) {

			String userToken = preferences.getString("user_identity_token", null);

			Analytics.with(MunchApplication.getAppContext()).track("Completed Order",
                    new Properties()
                            .putValue("revenue", response.getCart().getTotal())
                            .putValue("order_amount", response.getCart().getTotal())
                            .putValue("client_platform", "Android"));

			if (response.getCart().getNux()) {
                FirebaseEvents.trackFirstTimePurchase(userToken, response.getCart().getTotal());
            }
            Answers.getInstance().logPurchase(new PurchaseEvent()
                    .putItemPrice(BigDecimal.valueOf(response.getCart().getTotal()))
                    .putCurrency(Currency.getInstance("USD"))
                    .putSuccess(true)
                    .putCustomAttribute("User Group", cart.getNux() ? "New User" : "Existing User"));

            AppseeEvents.trackPurchase(response.getCart().getTotal());

            FirebaseEvents.trackPurchase(userToken, response.getCart().getTotal());

            Intent intent = new Intent(getActivity(), Confirmation.class);
            intent.putExtra("order_id", response.getCart().getId());

            PreferenceStore appPreferences = MunchApplication.getInstance().preferences;
            int placedOrders = appPreferences.getPlacedOrdersCount() + 1;
            appPreferences.preferences.edit().putInt("placed_orders_counter", placedOrders).apply();

            getActivity().finish();
            startActivity(intent);

            //Post checkout clean up
            CartData.getInstance().setCart(null);
            FulfillmentData.getInstance().trackItems = null;
            clearEngagementCookies();
		}
	}

	/**
	 * Empties the whole "api_engagement_cookie_set" preferences file, not just selected keys.
	 */
	private void clearEngagementCookies() {
		SharedPreferences prefs = MunchApplication.getAppContext()
				.getSharedPreferences("api_engagement_cookie_set", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.apply();
	}

	/**
	 * Registers this fragment as the reward listener each time the rewards are shown, so apply and
	 * remove taps reach onIsApplying.
	 */
	private void showRewardLayout() {
		binding.cartRewardContainer.setVisibility(View.VISIBLE);
		binding.cartRewardContainer.setCartRewardContainerListener(this);
        binding.cartRewardContainer.setData(cart.getUsers_rewards());
    }

	private void updateRewardLayout() {
		binding.cartRewardContainer.setData(cart.getUsers_rewards());
	}

	@Override
	public void onIsApplying(boolean isApplying, int rewardId) {
		if (isApplying) {
			applyReward(Integer.toString(rewardId));
		} else {
			removeReward(Integer.toString(rewardId));
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		if (observable instanceof CartData) {
			CartData cartData = (CartData) observable;
			refreshActivity();
			if (cartData.cart != null) {
				if (cartData.itemCount > 0) showTabSchedule();
				if (cartData.cart.getUsers_rewards() != null &&
                        cartData.cart.getUsers_rewards().getRewards().size() > 0) showRewardLayout();
			}
		}
	}

	public class PlaceOrderObj {
		@Expose
		public Cart cart;

		public PlaceOrderObj(Cart cart) {
			this.cart = cart;
		}
	}

	/**
	 * Request body for delivery windows. It converts an org.json object into Gson's JsonObject by
	 * reparsing its string form, for example {"D":3}. A null argument throws NullPointerException
	 * at obj.toString(), and a non-object JSON value makes getAsJsonObject throw.
	 */
	public class DeliveryWindowObj {
		@Expose
		public JsonObject delivery_windows;

		public DeliveryWindowObj(JSONObject obj) {
			JsonParser parser = new JsonParser();
			JsonElement elem = parser.parse(obj.toString());
			delivery_windows = elem.getAsJsonObject();
		}
	}
}

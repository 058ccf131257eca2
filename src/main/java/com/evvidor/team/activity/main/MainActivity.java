/*
 * Hosts the main screen: a bottom navigation bar whose tabs, chosen by the available meal
 * services, each swap one fragment into a shared content frame inside a collapsible bottom sheet.
 * onCreate wires the binding, toolbar, crash-report user info, tab menu, first tab and a
 * layout-orientation subscription. When offline it instead shows an alert and stops early. Tab
 * taps, activity results and NavigationListener calls all go through selectMenuItem and
 * showFragment, which skips transactions once instance state is saved. Cart count and keyboard
 * visibility are tracked only between onStart and onStop.
 */
package com.evvidor.team.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.activity.shipping.WeeklyLandingFragment;
import com.evvidor.team.activity.shipping.rte.RteManagementFragment;
import com.evvidor.team.databinding.MainActivityBinding;
import com.evvidor.team.datamodel.AppModel;
import com.evvidor.team.datamodel.CartData;
import com.evvidor.team.datamodel.DrawerItem;
import com.evvidor.team.datamodel.MealServicesData;
import com.evvidor.team.dialogs.RatePromptHelper;
import com.evvidor.team.fragment.navmenus.AccountFragment;
import com.evvidor.team.fragment.navmenus.BaseFragment;
import com.evvidor.team.fragment.navmenus.CartFragment;
import com.evvidor.team.fragment.navmenus.GiftcardSelectAmountFragment;
import com.evvidor.team.fragment.navmenus.NavMenuFragment;
import com.evvidor.team.fragment.navmenus.ShippingManagementFragment;
import com.evvidor.team.interfaces.NavigationListener;
import com.evvidor.team.network.NetworkStatus;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.BannerPresenter;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.KeyboardObserver;
import com.evvidor.team.utility.PendingActionSyncer;
import com.evvidor.team.utility.PreferenceStore;
import com.evvidor.team.utility.StartupTiming;
import com.evvidor.team.views.SwitchableBottomSheetBehavior;

import timber.log.Timber;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;

import java.util.LinkedList;
import java.util.List;

public class MainActivity extends MunchActivity implements BottomNavigationView.OnNavigationItemSelectedListener, NavigationListener, KeyboardObserver.KeyboardListener {

	/**
	 * The link_type extra is read back in onCreate, where type 7 opens the Settings tab after the
	 * default one.
	 */
	public static Intent createIntent(Context context, boolean inviteIntent, int linkType) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("mainactivity:invite_intent", inviteIntent);
		intent.putExtra("mainactivity:link_type", linkType);
		return intent;
	}

	private MainActivityBinding binding;
	private KeyboardObserver navHelper;

	AppModel appModel;
	private SharedPreferences sharedPreferences;
	MealServicesData mealServices;
	private int linkType;
	/**
	 * Assigned in onCreate only after the network check passes.
	 */
	SwitchableBottomSheetBehavior bottomSheetBehavior;
	/**
	 * Added to CartData in onStart and removed in onStop, so the cart icon is redrawn only while
	 * the screen is started.
	 */
	private CartObserver cartObserver = new CartObserver(this::updateCartIcon);
	/**
	 * True between onSaveInstanceState and the next resume, restore or activity result. While set,
	 * showFragment commits nothing, because commit() after state is saved throws
	 * IllegalStateException.
	 */
	private boolean isStateSaved = false;
	/**
	 * Set by closeDrawer and cleared only by applyPendingCartSelect once a NavMenuFragment is
	 * showing.
	 */
	private boolean pendingCartSelect = false;

	/**
	 * Starts true; the stored layout orientation and the switch button both push into it, and the layout
	 * icon is drawn from its negation.
	 */
	BehaviorProcessor<Boolean> bottomSheetState = BehaviorProcessor.createDefault(true);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init data binding
		binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
		// Its callbacks hide and show the content layout; it is registered in onStart and
		// unregistered in onStop.
		navHelper = new KeyboardObserver(binding.getRoot(), this);
		// init toolbar
		setSupportActionBar(binding.toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		appModel = MunchApplication.getInstance().appModel;
		// getting meal services
		mealServices = appModel.mealServicesData;

		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

		isStateSaved = false;

		StartupTiming.INSTANCE.getStartupTrace().stop();

		String name = sharedPreferences.getString("user_name", null);
		String email = sharedPreferences.getString("user_email", null);
		if (name != null) {
			Crashlytics.setUserName(name);
		}

		if (email != null) {
			Crashlytics.setUserEmail(email);
		}

		// This branch returns only when offline and not finishing. The sheet, menu and
		// subscriptions below are then never set up.
		if (!NetworkStatus.isNetworkAvailable(this) && !isFinishing()) {
			DialogUtils.showAlert((Context) this, getResources().getString(R.string.network_no_connection), null);
			return;
		}

		// The content layout's behavior must be a SwitchableBottomSheetBehavior, or this cast
		// throws ClassCastException.
		this.bottomSheetBehavior = (SwitchableBottomSheetBehavior) BottomSheetBehavior.from(binding.contentLayout);
		this.bottomSheetBehavior.setHideable(false);
		this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

		binding.switchButton.setOnClickListener(new DrawerToggleClickListener(this));

		final Menu menu = binding.bottomNavigation.getMenu();

		boolean hasShipping = mealServices.hasShipping;
		boolean hasSameday = mealServices.hasSameday;

		// Tab ids are fixed: 1001 Menu, 1002 Weekly, 1003 Settings, 1004 Cart, 1005 Giftcard. For
		// example, shipping without same-day gives Weekly, Giftcard and Settings, with no Cart
		// item.
		List<DrawerItem> drawerItemList = null;
		if (hasShipping && hasSameday) {
			drawerItemList = new LinkedList<>();
			drawerItemList.add(new DrawerItem(1001, "Menu", R.drawable.nav_daily_menus));
			drawerItemList.add(new DrawerItem(1002, "Weekly", R.drawable.nav_plaidbox));
			drawerItemList.add(new DrawerItem(1005, "Giftcard", R.drawable.nav_giftcards));
			drawerItemList.add(new DrawerItem(1004, "Cart", R.drawable.cart_empty));
			drawerItemList.add(new DrawerItem(1003, "Settings", R.drawable.nav_account));
		} else if (hasShipping && !hasSameday) {
			drawerItemList = new LinkedList<>();
			drawerItemList.add(new DrawerItem(1002, "Weekly", R.drawable.nav_plaidbox));
			drawerItemList.add(new DrawerItem(1005, "Giftcard", R.drawable.nav_giftcards));
			drawerItemList.add(new DrawerItem(1003, "Settings", R.drawable.nav_account));
		} else if (!hasShipping && hasSameday) {
			drawerItemList = new LinkedList<>();
			drawerItemList.add(new DrawerItem(1001, "Menu", R.drawable.nav_daily_menus));
			drawerItemList.add(new DrawerItem(1005, "Giftcard", R.drawable.nav_giftcards));
			drawerItemList.add(new DrawerItem(1004, "Cart", R.drawable.cart_empty));
			drawerItemList.add(new DrawerItem(1003, "Settings", R.drawable.nav_account));
		} else {
			Crashlytics.log(4, "Munch", "Error log : Meal Services null in Navigation Drawer");
		}

		// without any meal service the menu stays empty and has no listener
		if (drawerItemList != null) {
			for (DrawerItem drawerItem : drawerItemList) {
				// Every item uses order 0, so the list order above sets the tab positions.
				menu.add(0, drawerItem.id, 0, drawerItem.title).setIcon(drawerItem.icon);
			}

			binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
		}

		// Picks the first tab, preferring same-day Menu over Weekly; with neither service no tab
		// is opened.
		if (mealServices.hasSameday) {
			binding.bottomNavigation.getMenu().performIdentifierAction(1001, 0);
		} else if (mealServices.hasShipping) {
			binding.bottomNavigation.getMenu().performIdentifierAction(1002, 0);
		}

		linkType = getIntent().getIntExtra("mainactivity:link_type", -1);
		if (linkType == 7) {
			selectMenuItem(1003);
		}

		// Each stored orientation is applied on the main scheduler through DrawerToggleConsumer;
		// errors are logged with Timber.
		Disposable d = appModel.observeLayoutOrientation().observeOn(AppSchedulers.getMainScheduler()).subscribe(new DrawerToggleConsumer(this), Timber::e);
		stopDisposables.add(d);

		// Sends the review actions queued while offline; the sync ends with the screen.
		addDisposable(PendingActionSyncer.syncPendingActions(MunchApplication.getInstance().appModel));
	}

	/**
	 * Every known tab selection calls this, so swiping the sheet is turned off once any tab is
	 * shown.
	 */
	private void disableSheetSwitching() {
		bottomSheetBehavior.swipeEnabled = false;
	}

	@Override
	public final void onKeyboardHidden() {
		binding.contentLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onKeyboardShown() {
		binding.contentLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The icon is drawn from the current count here, since the observer only reports later
		// changes.
		CartData cartData = CartData.getInstance();
		updateCartIcon(cartData.itemCount);
		cartData.addObserver(cartObserver);
		navHelper.register();
		PreferenceStore preferenceStore = MunchApplication.getInstance().preferences;
		// The flag is cleared before the prompt, so each time it is set yields at most one prompt.
		boolean reviewed = preferenceStore.preferences.getBoolean("dishes_reviewed", false);
		preferenceStore.preferences.edit().putBoolean("dishes_reviewed", false).apply();
		if (reviewed) {
			RatePromptHelper.showRatePrompt(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		CartData.getInstance().deleteObserver(cartObserver);
		navHelper.unregister();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isStateSaved = false;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cleared so the showFragment and selectMenuItem calls below are not skipped.
		isStateSaved = false;
		// 6400 selects Giftcard, 10 Cart, 121 and 122 show the RTE and RTC delivery management
		// screens; several checks are independent ifs, not else-ifs.
		if (resultCode == 6400) {
			selectMenuItem(1005);
		}
		if (resultCode == 10) {
			selectMenuItem(1004);
		}

		if (resultCode == 121) {
			showFragment(new RteManagementFragment());
		}
		if (resultCode == 122) {
			showFragment(ShippingManagementFragment.newInstance());
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Set before super so that any showFragment reached during the save is skipped.
		isStateSaved = true;
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		isStateSaved = false;
	}

	@Override
	protected void onDestroy() {
		DialogUtils.dismissCurrent();
		super.onDestroy();
	}

	/**
	 * True draws the horizontal-layout icon and false the vertical one. Both callers pass the
	 * negation of the new sheet state, so a state of false shows the horizontal icon.
	 */
	final void updateLayoutIcon(boolean visible) {
		if (visible) {
			binding.switchButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(MainActivity.this, R.drawable.icon_horizontal_layout), null);
		} else {
			binding.switchButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(MainActivity.this, R.drawable.icon_vertical_layout), null);
		}
	}

	@Override
	public final void selectTab(int id) {
		selectMenuItem(id);
	}

	/**
	 * Shows or hides the whole toolbar layout, not just a back control.
	 */
	@Override
	public final void setBackEnabled(boolean enabled) {
		if (enabled) {
			binding.toolbarLayout.setVisibility(View.VISIBLE);
		} else {
			binding.toolbarLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * A title always makes the toolbar visible first.
	 */
	@Override
	public final void setTitle(String title) {
		setBackEnabled(true);
		binding.toolbarTitle.setText(title);
	}

	/**
	 * Runs the item's action through the menu and then marks it checked in the bar. For an id
	 * missing from the current menu, such as 1004 when only shipping exists, findItem returns null
	 * and nothing is checked.
	 */
	private void selectMenuItem(int id) {
		binding.bottomNavigation.getMenu().performIdentifierAction(id, 0);
		MenuItem item = binding.bottomNavigation.getMenu().findItem(id);
		if (item != null) {
			item.setChecked(true);
		}
	}

	/**
	 * Switches to the Menu tab and leaves a flag that applyPendingCartSelect later uses to turn on
	 * the member snackbar.
	 */
	@Override
	public final void closeDrawer() {
		selectMenuItem(1001);
		pendingCartSelect = true;
	}

	@Override
	public final void showToast(String message) {
		BannerPresenter.INSTANCE.showBanner(binding.errorMessage, message);
	}

	/**
	 * Returns true for every id, unknown ones included, so the tapped item is always shown as
	 * selected.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case 1001:
				showFragment(NavMenuFragment.newInstance(id));
				disableSheetSwitching();
				return true;
			case 1002:
				showFragment(new WeeklyLandingFragment());
				disableSheetSwitching();
				return true;
			case 1003:
				showFragment(AccountFragment.newInstance(id));
				disableSheetSwitching();
				return true;
			case 1004:
				showFragment(CartFragment.newInstance(id));
				disableSheetSwitching();
				return true;
			case 1005:
				showFragment(GiftcardSelectAmountFragment.newInstance(id));
				disableSheetSwitching();
				return true;
		}
		return true;
	}

	/**
	 * Finds the first item titled "Cart", ignoring case, and returns without change when there is
	 * none. A count of 3, for instance, inflates cart_layout with the text "3", sizes it
	 * unconstrained and lays it out at its measured size. The view is then captured from its
	 * drawing cache as the icon. A count of 0 or less uses the cart_empty drawable.
	 */
	final void updateCartIcon(int count) {
		Menu menu = binding.bottomNavigation.getMenu();
		for (int i = 0; i < menu.size(); i++) {
			MenuItem menuItem = menu.getItem(i);
			if ("Cart".equalsIgnoreCase(String.valueOf(menuItem.getTitle()))) {
				if (count > 0) {
					View pendingPanel = LayoutInflater.from(MainActivity.this).inflate(R.layout.cart_layout, null);
					pendingPanel.setBackgroundResource(R.drawable.cart_filled);
					if (count == 0) {
						pendingPanel.findViewById(R.id.counterValuePanel).setVisibility(View.GONE);
					} else {
						((TextView) pendingPanel.findViewById(R.id.count)).setText(String.valueOf(count));
					}
					pendingPanel.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED));
					pendingPanel.layout(0, 0, pendingPanel.getMeasuredWidth(), pendingPanel.getMeasuredHeight());
					// The drawing cache is enabled only while the bitmap is taken, then turned off
					// again.
					pendingPanel.setDrawingCacheEnabled(true);
					pendingPanel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
					Bitmap b = Bitmap.createBitmap(pendingPanel.getDrawingCache());
					pendingPanel.setDrawingCacheEnabled(false);
					menuItem.setIcon(new BitmapDrawable(getResources(), b));
				} else {
					menuItem.setIcon(ContextCompat.getDrawable(MunchApplication.getAppContext(), R.drawable.cart_empty));
				}
				break;
			}
		}
	}

	@Override
	public final void showFragment(BaseFragment fragment) {
		if (!isStateSaved) {
			Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_activity_content_frame);
			if (f == null || !f.getClass().getName().equals(fragment.getClass().getName())) {
				bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
				getSupportFragmentManager().beginTransaction().replace(R.id.main_activity_content_frame, fragment, "tag_fragment").commit();
			}
		}
	}

	/**
	 * Acts only when the flag is set and a NavMenuFragment fills the frame. Otherwise the flag
	 * stays set for a later call.
	 */
	public final void applyPendingCartSelect() {
		BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.main_activity_content_frame);
		if (pendingCartSelect && fragment != null && fragment instanceof NavMenuFragment) {
			((NavMenuFragment) fragment).setShowMemberSnackbar(true);
			pendingCartSelect = false;
		}
	}

}

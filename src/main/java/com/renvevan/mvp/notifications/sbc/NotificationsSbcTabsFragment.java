/*
 * Shows the notification tabs behind a premium gate. onCreateView inflates and binds the layout,
 * attaches the presenter, connects the pager to the tab strip and calls updateContent.
 * updateContent either reveals the tabs and has the presenter load data, or hides the pager and
 * one second later draws a blurred lock overlay whose message depends on login state, a pending
 * retry and the premium level. The lockInitialized flag limits the overlay setup to one run until
 * refresh clears it. Click handlers forward to the presenter, and the premium handler first checks
 * that prices have loaded.
 */
package com.renvevan.mvp.notifications.sbc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.controller.NotificationsController;
import com.google.android.material.tabs.TabLayout;

import common.SbcTabsPagerAdapter;
import common.NotificationsSbcTabsPresenter;
import app.core.PremiumManager;
import x.EventDispatcher;
import app.core.PremiumUtils;
import app.core.ShowMessageEvent;
import core.ViewUtils;

public class NotificationsSbcTabsFragment extends Fragment {
	/**
	 * Built once in onCreate rather than in onCreateView, so setupTabs reuses the same adapter
	 * each time the view is recreated.
	 */
	private SbcTabsPagerAdapter pagerAdapter;

	@Bind(R.id.tabs) TabLayout tabLayout;
	@Bind(R.id.pager_tabs) ViewPager tabsPager;
	@Bind(R.id.image_blur) ImageView imageBlur;
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.text_lock_message) TextView textLockMessage;
	@Bind(R.id.layout_lock) ViewGroup layoutLock;
	@Bind(R.id.text_premium) TextView textPremium;
	@Bind(R.id.progress_lock) ProgressBar progressLock;
	@Bind(R.id.text_loading) TextView textLoading;
	/**
	 * Attached in every onCreateView and destroyed in onDestroyView, so its lifetime follows the
	 * view.
	 */
	private NotificationsSbcTabsPresenter presenter = new NotificationsSbcTabsPresenter();

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The child fragment manager keeps the tab pages nested under this fragment.
		pagerAdapter = new SbcTabsPagerAdapter(getChildFragmentManager());
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_notifications_sbc_tabs, container, false);
		// Binding has to run before attachView, setupTabs and updateContent, because all three
		// depend on the bound fields.
		ButterKnife.bind(this, view);
		presenter.attachView(this);
		setupTabs();
		updateContent();
		return view;
	}

	private void setupTabs() {
		tabsPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(tabsPager);
	}

	/**
	 * Returns true only when the user is logged in and the premium level is 197 or 205. For
	 * example, logged in with 197 shows the pager and hides the lock, while logged out with 197
	 * changes nothing here and returns false.
	 */
	private boolean showUnlockedContent() {
		int errorCode = PremiumUtils.getPremiumLevel();
		if (NotificationsController.getInstance().isLoggedIn() && (errorCode == 197 || errorCode == 205)) {
			imageBlur.setVisibility(View.GONE);
			layoutMain.setVisibility(View.VISIBLE);
			tabsPager.setVisibility(View.VISIBLE);
			layoutLock.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	// The lock overlay is set up only once until refresh() resets it
	boolean lockInitialized = false;

	private void updateLockState() {
		if (lockInitialized) {
			return;
		}
		int errorCode = PremiumUtils.getPremiumLevel();
		boolean hasGold = NotificationsController.getInstance().isLoggedIn();
		boolean isSigningIn = NotificationsController.getInstance().isPendingRetry();
		// Blurs layoutMain's contents into imageBlur so the locked content shows through the
		// overlay.
		ViewUtils.applyBlur(layoutMain, imageBlur, 10);
		layoutLock.setVisibility(View.VISIBLE);
		// hasGold holds isLoggedIn(), so this branch covers a matching premium level without
		// login. It shows the server-error text with the subscription id and hides the premium
		// button. Every other case shows the gold-needed text.
		if (!hasGold && (errorCode == 197 || errorCode == 205)) {
			String uuid = NotificationsController.getInstance().getPushSubscriptionId();
			// A null id becomes an empty string so that format inserts nothing instead of the word
			// null.
			uuid = (uuid == null) ? "" : uuid;
			textLockMessage.setText(String.format(FbApplication.getInstance().getResourceString(R.string.notifications_server_error), uuid));
			textPremium.setVisibility(View.GONE);
			// While a retry is pending, the spinner and the loading text take the place of the
			// message.
			if (isSigningIn) {
				textLockMessage.setVisibility(View.GONE);
				progressLock.setVisibility(View.VISIBLE);
				textLoading.setVisibility(View.VISIBLE);
			} else {
				textLockMessage.setVisibility(View.VISIBLE);
				progressLock.setVisibility(View.GONE);
				textLoading.setVisibility(View.GONE);
			}
		} else {
			// textPremium and textLockMessage keep whatever visibility they already had, so the
			// premium button is not hidden on this path.
			textLockMessage.setText(FbApplication.getInstance().getResourceString(R.string.notifications_gold_needed_error));
			progressLock.setVisibility(View.GONE);
			textLoading.setVisibility(View.GONE);
		}
		// Set only after the overlay is drawn, so later calls return early until refresh clears
		// it.
		lockInitialized = true;
	}

	public void refresh() {
		// Clearing the flag lets the next locked pass redraw the overlay with the current login
		// and retry state.
		lockInitialized = false;
		updateContent();
	}

	public void updateContent() {
		if (showUnlockedContent()) {
			presenter.loadData();
		} else {
			tabsPager.setVisibility(View.GONE);
			// Runs updateLockState 1000 ms later on layoutMain's handler. Repeated calls while
			// locked queue several runs, but only the first one draws.
			layoutMain.postDelayed(this::updateLockState, 1000);
		}
	}

	@OnClick(R.id.text_add_sbc) public void onAddSbc() {
		presenter.addSbc();
	}

	@OnClick(R.id.layout_video) public void onVideo() {
		presenter.openVideo();
	}

	@OnClick(R.id.text_premium) public void onPremiumScreen() {
		// When prices have not loaded, this posts a price-not-detected message event with 268
		// instead of opening the premium screen.
		if (PremiumManager.getInstance().hasPricesLoaded()) {
			presenter.openPremiumScreen();
		} else {
			EventDispatcher.post(new ShowMessageEvent(R.string.subscription_price_not_detected, 268));
		}
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		presenter.destroy();
	}

	public void selectTab(int position) {
		// Moves only when the position differs, and false switches off the scroll animation.
		if (tabsPager.getCurrentItem() != position) {
			tabsPager.setCurrentItem(position, false);
		}
	}
}

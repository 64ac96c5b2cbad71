/*
 * Settings screen that shows and edits user preferences, platform and language summaries,
 * subscription info and the state of a linked account. onCreateView inflates and binds the layout,
 * attaches itself to AccountSettingsPresenter, fills each section from FbApplication,
 * PreferencesManager, LocaleUtils and PremiumManager, then asks the presenter for the connection
 * status. Switch and checkbox listeners write preferences directly and notify the presenter
 * through getTracker, while row clicks either flip those switches or delegate to the presenter or
 * navigator. showAccountState caches connectionStatus and retryCount, which onConnectToEaAccount
 * later reads to choose between disconnecting, logging in directly and showing the terms dialog.
 */
package com.renvevan.mvp.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.settings.dialogs.EaTosDialog;

import java.util.Locale;

import app.core.AccountSettingsPresenter;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.EaTosEvent;
import app.core.LocaleUtils;
import app.core.PremiumManager;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.SettingsView;

public class SettingsFragment extends BaseFragment implements SettingsView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_language_description)
    TextView textLanguageDescription;
    @Bind(R.id.text_platform_description)
    TextView textPlatformDescription;
    @Bind(R.id.switch_timezone)
    SwitchCompat switchTimezone;
    @Bind(R.id.layout_consent_settings)
    ViewGroup layoutConsentSettings;
    @Bind(R.id.layout_personalized_advertising)
    ViewGroup layoutPersonalizedAdvertising;
    @Bind(R.id.checkbox_personalized_advertising)
    CheckBox checkboxPersonalizedAdvertising;
    @Bind(R.id.text_not_logged_user_message)
    TextView textNotLoggedUserMessage;
    @Bind(R.id.layout_connect_to_ea_account)
    ViewGroup layoutConnectToEaAccount;
    @Bind(R.id.text_connect_to_ea_account_title)
    TextView textConnectToEaAccountTitle;
    @Bind(R.id.image_ea_logo)
    ImageView imageEaLogo;
    @Bind(R.id.text_login_with_your_ea_account)
    TextView textLoginWithYourEaAccount;
    @Bind(R.id.layout_disconnect_from_ea_account)
    ViewGroup layoutDisconnectFromEaAccount;
    @Bind(R.id.image_ea_logo_disconnect)
    ImageView imageEaLogoDisconnect;
    @Bind(R.id.layout_delete_account)
    ViewGroup layoutDeleteAccount;
    @Bind(R.id.switch_translate_position)
    SwitchCompat switchTranslatePosition;
    @Bind(R.id.layout_position)
    ViewGroup layoutPosition;
    @Bind(R.id.switch_translate_stats)
    SwitchCompat switchTranslateStats;
    @Bind(R.id.layout_stats)
    ViewGroup layoutStats;
    @Bind(R.id.text_subscription_description)
    TextView textSubscriptionDescription;
    @Bind(R.id.layout_translate_stats_page)
    ViewGroup layoutTranslateStatsPage;
    @Bind(R.id.switch_translate_stats_page)
    SwitchCompat switchTranslateStatsPage;

    /**
     * One presenter per fragment instance; getTracker returns this same object, so listeners
     * calling getTracker reach the presenter that attachView connected.
     */
    private AccountSettingsPresenter presenter = new AccountSettingsPresenter();

    /**
     * Last state passed to showAccountState; null means no connection, and "connected" is the only
     * value onConnectToEaAccount treats as linked.
     */
    private String connectionStatus = null;
    /**
     * Read only by hasRetries; refreshAccountState passes null here, which hasRetries treats the
     * same as zero.
     */
    private Integer retryCount = null;
    private Boolean reconnectAllowed = null;

    @Override
    public AccountSettingsPresenter getTracker() {
	return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The event carries the fixed English title from getTitle2, not the localized text from
	// getPageName.
	AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
	super.onCreateView(inflater, container, savedInstanceState);
	// attachToRoot is false because the fragment manager adds the returned view to container
	// itself.
	View view = inflater.inflate(R.layout.screen_settings_new, container, false);
	// Must come before every use of the @Bind fields below, which stay null until the binder has
	// run.
	ButterKnife.bind(this, view);

	textTitle.setText(getPageName());
	// Attached before the setup calls below, since refreshAccountState and loadConnectionStatus
	// use the presenter.
	presenter.attachView(this);

	updatePlatformDescription();
	setupTimezoneAndStatsPage();
	setupPositionAndStats();
	updateLanguageDescription();
	updateSubscriptionDescription();

	// Runs after attachView because for a logged-in user it calls presenter.loadAccountInfo.
	refreshAccountState();

	if (GlobalActivity.getInstance() != null) {
	    GlobalActivity.getInstance().refreshTitleFromFragment();
	}

	// Personalized advertising and account deletion rows are shown only to logged-in users.
	if (FbApplication.getInstance().isUserLoggedIn()) {
	    layoutPersonalizedAdvertising.setVisibility(View.VISIBLE);
	    layoutDeleteAccount.setVisibility(View.VISIBLE);
	} else {
	    layoutPersonalizedAdvertising.setVisibility(View.GONE);
	    layoutDeleteAccount.setVisibility(View.GONE);
	}

	// Requested last, after every view has its initial state.
	presenter.loadConnectionStatus();
	return view;
    }

    @Override
    public void onDestroyView() {
	super.onDestroyView();
	// Pairs with attachView in onCreateView; a recreated view attaches again.
	presenter.unregisterScreen();
    }

    @Override
    public void onDestroy() {
	super.onDestroy();
    }

    @Override
    public boolean isTrackingEnabled() {
	return true;
    }

    @Override
    public String getTitle2() {
	return "Settings";
    }

    @Override
    public String getPageName() {
	return FbApplication.getInstance().getStringResource(R.string.drawer_settings);
    }

    @Override
    public void updatePlatformDescription() {
        String platform = FbApplication.getInstance().getPlatform();
        // -1 marks an unrecognized platform; the check below then returns early and leaves the
        // existing text. Matching ignores case, so "ps" and "PS" both match, and platform must be
        // non-null because it is the receiver of equalsIgnoreCase.
        int platformName = -1;
        if (platform.equalsIgnoreCase("PS")) {
            // PS alone has two labels, chosen by isSharedMarket.
            if (FbApplication.getInstance().isSharedMarket())
                platformName = R.string.platform_title_shared_market;
            else
                platformName = R.string.platform_ps4;
        } else if (platform.equalsIgnoreCase("XB")) {
            platformName = R.string.platform_xbox_one;
        } else if (platform.equalsIgnoreCase("PC")) {
            FbApplication.getInstance().isSharedMarket();
            platformName = R.string.platform_title_pc;
        } else if (platform.equalsIgnoreCase("STADIA")) {
            platformName = R.string.platform_stadia;
        }

        if (platformName == -1) {
            return;
        }

        textPlatformDescription.setText(FbApplication.getInstance().getStringResource(platformName));
    }

    public void refreshData() {
	// Reloads account info only; the other sections are filled once in onCreateView.
	presenter.loadAccountInfo();
    }

    @Override
    public void setPersonalizedAdvertising(boolean enabled) {
	checkboxPersonalizedAdvertising.setChecked(enabled);
	checkboxPersonalizedAdvertising.jumpDrawablesToCurrentState();
	checkboxPersonalizedAdvertising.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	    @Override
	    public void onCheckedChanged(@NonNull CompoundButton compoundButton, boolean checked) {
		getTracker().updateEaSetting(checked);
	    }
	});
    }

    @Override
    public void showAccountState(String state, Integer count, Boolean reconnection) {
	// Cached before any view change so later clicks see the newest state even when the user is
	// logged out.
	connectionStatus = state;
	retryCount = count;
	reconnectAllowed = reconnection;

	// Logged-out users always get the plain connect look and the not-logged-in message, whatever
	// state was passed.
	if (!FbApplication.getInstance().isUserLoggedIn()) {
	    textNotLoggedUserMessage.setVisibility(View.VISIBLE);
	    // no connection
	    layoutConnectToEaAccount.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.background_settings_item_connect_to_ea));
	    textConnectToEaAccountTitle.setText(FbApplication.getInstance().getStringResource(R.string.ea_login_settings_connect_title));
	    textLoginWithYourEaAccount.setVisibility(View.GONE);
	    layoutDisconnectFromEaAccount.setVisibility(View.GONE);
	} else {
	    textNotLoggedUserMessage.setVisibility(View.GONE);
	    // A null state for a logged-in user is shown the same as the logged-out connect look,
	    // minus the message.
	    if (state == null) {
		// no connection
		layoutConnectToEaAccount.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.background_settings_item_connect_to_ea));
		textConnectToEaAccountTitle.setText(FbApplication.getInstance().getStringResource(R.string.ea_login_settings_connect_title));
		textLoginWithYourEaAccount.setVisibility(View.GONE);
		layoutDisconnectFromEaAccount.setVisibility(View.GONE);
	    } else if (state.equals("connected")) {
		// connected
		layoutConnectToEaAccount.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.background_settings_item_connected_to_ea));
		// Only the connected state shows the login line, and it keeps the disconnect row hidden.
		textConnectToEaAccountTitle.setText(FbApplication.getInstance().getStringResource(R.string.ea_login_settings_connected));
		textLoginWithYourEaAccount.setVisibility(View.VISIBLE);
		layoutDisconnectFromEaAccount.setVisibility(View.GONE);
	    } else if (state.equals("expired")) {
		// connection expired - reconnect
		layoutConnectToEaAccount.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.background_settings_item_connect_to_ea));
		// An expired link asks to reconnect and is the one state that shows the disconnect row.
		textConnectToEaAccountTitle.setText(FbApplication.getInstance().getStringResource(R.string.ea_login_settings_reconnect_title));
		textLoginWithYourEaAccount.setVisibility(View.GONE);
		layoutDisconnectFromEaAccount.setVisibility(View.VISIBLE);
	    } else {
		// connect
		layoutConnectToEaAccount.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.background_settings_item_connect_to_ea));
		// Any other non-null state string falls back to the plain connect look.
		textConnectToEaAccountTitle.setText(FbApplication.getInstance().getStringResource(R.string.ea_login_settings_connect_title));
		textLoginWithYourEaAccount.setVisibility(View.GONE);
		layoutDisconnectFromEaAccount.setVisibility(View.GONE);
	    }
	}
    }

    private void refreshAccountState() {
	// Both logo views receive the same bitmap, looked up by name.
	imageEaLogo.setImageBitmap(FbApplication.getInstance().getBitmapByName("EA_logo_black"));
	imageEaLogoDisconnect.setImageBitmap(FbApplication.getInstance().getBitmapByName("EA_logo_black"));
	if (FbApplication.getInstance().isUserLoggedIn()) {
	    // Shows the status saved in PreferencesManager at once with a null retry count, so
	    // hasRetries stays false until another showAccountState call supplies a count.
	    showAccountState(PreferencesManager.getEaConnectionStatus(), null, null);
	    presenter.loadAccountInfo();
	} else {
	    showAccountState(null, null, null);
	    textNotLoggedUserMessage.setVisibility(View.VISIBLE);
	}
    }

    private void updateLanguageDescription() {
	textLanguageDescription.setText(LocaleUtils.getCurrentLanguage());
    }

    private void updateSubscriptionDescription() {
	String value = PremiumManager.getInstance().getCurrentSku();
	// With no current SKU the description keeps whatever text the layout gave it.
	if (value == null || value.isEmpty()) {
	    return;
	}

	String price = PremiumManager.getInstance().getSubscriptionPrice();
	String period = PremiumManager.getInstance().getBillingPeriod();
	// If either price or period is missing, the text is cleared rather than showing half a value.
	if (price == null || period == null) {
	    textSubscriptionDescription.setText(null);
	    return;
	}

	// Locale.ENGLISH keeps formatting independent of the device locale; for example price "$4.99"
	// and period "month" produce "$4.99/month".
	textSubscriptionDescription.setText(String.format(Locale.ENGLISH, "%s/%s", price, period));
    }

    private void setupTimezoneAndStatsPage() {
	String language = LocaleUtils.getCurrentLanguage();
	// The stats page row is hidden when the language is empty or equals the English language
	// string; language must be non-null for length() to work.
	if (language.length() == 0 || language.equals(FbApplication.getInstance().getStringResource(R.string.language_EN))) {
	    layoutTranslateStatsPage.setVisibility(View.GONE);
	} else {
	    layoutTranslateStatsPage.setVisibility(View.VISIBLE);
	    // The switch is set before its listener, so loading the saved value neither writes the
	    // preference back nor notifies the presenter.
	    switchTranslateStatsPage.setChecked(PreferencesManager.isTranslateStatsPage());
	    switchTranslateStatsPage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		    PreferencesManager.setTranslateStatsPage(isChecked);
		    getTracker().onTranslateStatsPageChanged();
		}
	    });
	}

	// The time zone switch is set up for every language, after the stats page branch.
	switchTimezone.setChecked(PreferencesManager.isTimezoneEnabled());
	switchTimezone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	    @Override
	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferencesManager.setTimezoneEnabled(isChecked);
		getTracker().refreshSearchActions();
	    }
	});
    }

    private void setupPositionAndStats() {
	// Both translation rows are hidden, and their switches left without listeners, when
	// translation is unavailable or the default language is active.
	if (!LocaleUtils.isTranslationAvailable() || LocaleUtils.isDefaultLanguage()) {
	    layoutPosition.setVisibility(View.GONE);
	    layoutStats.setVisibility(View.GONE);
	    return;
	}

	layoutPosition.setVisibility(View.VISIBLE);
	layoutStats.setVisibility(View.VISIBLE);
	switchTranslatePosition.setChecked(PreferencesManager.isTranslatePosition());
	switchTranslatePosition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	    @Override
	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferencesManager.setTranslatePosition(isChecked);
		getTracker().onTranslatePositionChanged();
	    }
	});
	switchTranslateStats.setChecked(PreferencesManager.isTranslateStats());
	switchTranslateStats.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	    @Override
	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PreferencesManager.setTranslateStats(isChecked);
		getTracker().onTranslateStatsChanged();
	    }
	});
    }

    @OnClick(R.id.layout_language)
    public void onLanguage() {
	presenter.showLanguageDialog();
    }

    @OnClick(R.id.layout_platform)
    public void onPlatform() {
	presenter.showPlatformDialog();
    }

    @OnClick(R.id.layout_privacy_options)
    public void onPrivacyOptions() {
	presenter.showTerms();
    }

    @OnClick(R.id.layout_consent_settings)
    public void onConsentSettings() {
	presenter.closeScreen();
    }

    @OnClick(R.id.layout_connect_to_ea_account)
    void onConnectToEaAccount() {
	// Logged in and connected leads to the disconnect confirmation. Logged in otherwise, for
	// example "expired" with retryCount 2, starts the login directly, while a null or zero
	// retryCount shows the terms dialog first. Logged out shows the login popup.
	if (FbApplication.getInstance().isUserLoggedIn()) {
	    if (connectionStatus != null && connectionStatus.equals("connected")) {
		presenter.confirmDisconnectEa();
	    } else {
		if (hasRetries()) {
		    startEaLogin();
		} else {
		    showEaTosDialog();
		}
	    }
	} else {
	    presenter.showLoginPopup();
	}
    }

    private boolean hasRetries() {
	// Null and zero both mean no retries; a count of 1 or more is enough.
	return retryCount != null && retryCount >= 1;
    }

    private void showEaTosDialog() {
	EaTosEvent event = new EaTosEvent(new EaTosDialog.EaTosAcceptListener() {
	    private void acceptConsent(boolean accepted) {
		// The dialog's answer is passed on as the third argument, next to the fixed values true
		// and 1.
		presenter.updatePlayerSettings(true, 1, accepted);
	    }

	    @Override
	    public void onAccept(boolean accepted) {
		// new Handler() uses the looper of the thread calling onAccept, so acceptConsent runs 300
		// ms later, after onAccept has returned.
		new Handler().postDelayed(() -> acceptConsent(accepted), 300);
	    }
	});
	// The dialog is not opened here; the event carrying the listener is registered with
	// AppServices.
	AppServices.register(event);
    }

    @Override
    public void startEaLogin() {
	// The request flag is set before loadEaPlatform so it is already in place when the platform
	// load runs.
	FbApplication.getController().setEaLoginRequested(true);
	presenter.loadEaPlatform();
    }

    @OnClick(R.id.image_back)
    void onBack() {
	// GlobalActivity.getInstance can be null, in which case the click does nothing.
	if (GlobalActivity.getInstance() != null) {
	    GlobalActivity.getInstance().navigateUp();
	}
    }

    @OnClick(R.id.layout_disconnect_from_ea_account)
    void onDisconnectEaAccount() {
	// Unlike the connect row, this always goes to the disconnect confirmation for a logged-in
	// user, whatever the cached state.
	if (FbApplication.getInstance().isUserLoggedIn()) {
	    presenter.confirmDisconnectEa();
	} else {
	    presenter.showLoginPopup();
	}
    }

    @OnClick(R.id.layout_notifications)
    void onNotificationsSettings() {
	FbApplication.getController().getNavigator().openNotificationsSettings();
    }

    @OnClick(R.id.layout_open_source_licenses)
    void onOpenSourceLicenses() {
	FbApplication.getController().getNavigator().openOpenSourceLicenses();
    }

    @OnClick(R.id.layout_faq)
    void onFaq() {
	FbApplication.getController().getNavigator().openFaq();
    }

    @OnClick(R.id.text_timezone_info)
    void onImageTimeZoneInfo() {
	// Title and body both come from string resources.
	presenter.showMessage(FbApplication.getInstance().getStringResource(R.string.settings_timezone_title), FbApplication.getInstance().getStringResource(R.string.settings_timezone_description));
    }

    @OnClick(R.id.text_translate_stats_page_info)
    void onImageTranslateStatsPageInfo() {
	presenter.showMessage(FbApplication.getInstance().getStringResource(R.string.settings_stats_page_title), FbApplication.getInstance().getStringResource(R.string.settings_stats_page_description));
    }

    @OnClick(R.id.text_translate_positions_info)
    void onImageTranslatePositionsInfo() {
	// The body is "description.\nlanguages.": the languages string is itself a format filled with
	// LocaleUtils.getTranslationLanguages(), and a period is appended after each part.
	presenter.showMessage(FbApplication.getInstance().getStringResource(R.string.settings_translate_position_title), String.format("%s.\n%s.",
	    FbApplication.getInstance().getStringResource(R.string.settings_translate_position_description),
	    String.format(FbApplication.getInstance().getStringResource(R.string.settings_translate_position_languages), LocaleUtils.getTranslationLanguages())));
    }

    @OnClick(R.id.text_translate_stats_info)
    void onImageTranslateStatsInfo() {
	// Reuses the position languages string, so both translation info messages list the same
	// languages.
	presenter.showMessage(FbApplication.getInstance().getStringResource(R.string.settings_translate_stats_title), String.format("%s.\n%s.",
	    FbApplication.getInstance().getStringResource(R.string.settings_translate_stats_description),
	    String.format(FbApplication.getInstance().getStringResource(R.string.settings_translate_position_languages), LocaleUtils.getTranslationLanguages())));
    }

    @OnClick(R.id.layout_about)
    void onAbout() {
	FbApplication.getController().getNavigator().openAbout();
    }

    @OnClick(R.id.layout_manage_subscriptions)
    void onManageSubscriptions() {
	String value = PremiumManager.getInstance().getCurrentSku();
	String url;
	// Without a SKU the general subscriptions page opens; with one, the package and SKU are
	// appended as query parameters.
	if (value == null || value.isEmpty()) {
	    url = "https://play.google.com/store/account/subscriptions";
	} else {
	    url = "https://play.google.com/store/account/subscriptions?package=com.renvevan&sku=" + value;
	}
	try {
	    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	    // Pinned to the store app package; if no activity there can handle it, the catch retries
	    // without the package so any handler may open the URL.
	    intent.setPackage("com.android.vending");
	    startActivity(intent);
	} catch (ActivityNotFoundException anfe) {
	    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
    }

    @OnClick(R.id.layout_delete_account)
    public void onDeleteAccount() {
	presenter.confirmDeleteAccount();
    }

    @OnClick(R.id.layout_personalized_advertising)
    void onPersonalizedAdvertising() {
	// Flipping the checkbox fires the listener set in setPersonalizedAdvertising, so tapping the
	// row updates the setting the same way as tapping the box; before that method has run, only
	// the box changes.
	checkboxPersonalizedAdvertising.setChecked(!checkboxPersonalizedAdvertising.isChecked());
    }

    @OnClick(R.id.layout_position)
    public void onPosition() {
	// The change listener set in setupPositionAndStats saves the preference and notifies the
	// presenter; the row is only visible when that setup ran.
	switchTranslatePosition.setChecked(!switchTranslatePosition.isChecked());
    }

    @OnClick(R.id.layout_stats)
    public void onStats() {
	// Same path as onPosition, for the stats switch.
	switchTranslateStats.setChecked(!switchTranslateStats.isChecked());
    }

    @OnClick(R.id.layout_timezone)
    public void onLayoutTimezone() {
	// The switch listener saves the time zone preference and refreshes the search actions.
	switchTimezone.setChecked(!switchTimezone.isChecked());
    }

    @OnClick(R.id.layout_translate_stats_page)
    public void onStatsPageTranslation() {
	// The row is only visible when setupTimezoneAndStatsPage attached the listener, so each flip
	// is saved.
	switchTranslateStatsPage.setChecked(!switchTranslateStatsPage.isChecked());
    }

}

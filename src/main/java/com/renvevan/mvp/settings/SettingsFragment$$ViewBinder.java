/*
 * Connects a SettingsFragment to the views of its inflated layout. bind looks up each required
 * view by resource id inside source through the Finder, stores the views the fragment keeps as
 * fields, and attaches debouncing click listeners that forward taps to the fragment's handler
 * methods. unbind clears only those stored fields and leaves the listeners on the views. bind
 * needs the layout to exist already: the fragment calls it right after inflating, passing the
 * inflated root. Every lookup is a required one, so a layout missing any of these ids makes bind
 * fail instead of leaving a field null.
 */
package com.renvevan.mvp.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Generic over T so a subclass of SettingsFragment can use the same binding; every field and
 * method it touches must be visible from this package, which is why the fragment's bound members
 * are not private.
 */
public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView or setOnClickListener has to follow
    // its own findRequiredView before the next lookup overwrites view.
    View view;
    // The quoted third argument only describes the binding; ButterKnife puts it in the exception
    // message when the id is missing from source.
    view = finder.findRequiredView(source, R.id.switch_translate_position, "field 'switchTranslatePosition'");
    // castView casts to the declared type of the target field, here SwitchCompat; a view of
    // another type fails with the same descriptive text.
    target.switchTranslatePosition = finder.castView(view, R.id.switch_translate_position, "field 'switchTranslatePosition'");
    view = finder.findRequiredView(source, R.id.switch_translate_stats, "field 'switchTranslateStats'");
    target.switchTranslateStats = finder.castView(view, R.id.switch_translate_stats, "field 'switchTranslateStats'");
    // Views that are both stored and clickable carry one description naming the field and the
    // method, so a failure message points at both uses.
    view = finder.findRequiredView(source, R.id.layout_position, "field 'layoutPosition' and method 'onPosition'");
    target.layoutPosition = finder.castView(view, R.id.layout_position, "field 'layoutPosition'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-loop pass, so two taps in the same pass on any of these views reach only
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener holds a reference to target, so the fragment stays reachable as long as
        // this view keeps the listener.
        target.onPosition();
      }
    });
    // layout_stats follows the same pattern as layout_position: the row is stored and its click
    // goes to onStats, which flips switchTranslateStats.
    view = finder.findRequiredView(source, R.id.layout_stats, "field 'layoutStats' and method 'onStats'");
    target.layoutStats = finder.castView(view, R.id.layout_stats, "field 'layoutStats'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStats();
      }
    });
    // Description text views are only stored; the fragment fills them in from its own setup
    // methods after bind returns.
    view = finder.findRequiredView(source, R.id.text_platform_description, "field 'textPlatformDescription'");
    target.textPlatformDescription = finder.castView(view, R.id.text_platform_description, "field 'textPlatformDescription'");
    // layoutMain is stored and cleared in unbind like the others, but no listener is attached to
    // it.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_language_description, "field 'textLanguageDescription'");
    target.textLanguageDescription = finder.castView(view, R.id.text_language_description, "field 'textLanguageDescription'");
    view = finder.findRequiredView(source, R.id.switch_translate_stats_page, "field 'switchTranslateStatsPage'");
    target.switchTranslateStatsPage = finder.castView(view, R.id.switch_translate_stats_page, "field 'switchTranslateStatsPage'");
    // This row's click handler flips switchTranslateStatsPage, whose listener then saves the
    // preference, so tapping the row and tapping the switch follow one path.
    view = finder.findRequiredView(source, R.id.layout_translate_stats_page, "field 'layoutTranslateStatsPage' and method 'onStatsPageTranslation'");
    target.layoutTranslateStatsPage = finder.castView(view, R.id.layout_translate_stats_page, "field 'layoutTranslateStatsPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStatsPageTranslation();
      }
    });
    view = finder.findRequiredView(source, R.id.switch_timezone, "field 'switchTimezone'");
    target.switchTimezone = finder.castView(view, R.id.switch_timezone, "field 'switchTimezone'");
    // layoutDeleteAccount is stored as well as clickable because the fragment changes its
    // visibility depending on whether the user is logged in.
    view = finder.findRequiredView(source, R.id.layout_delete_account, "field 'layoutDeleteAccount' and method 'onDeleteAccount'");
    target.layoutDeleteAccount = finder.castView(view, R.id.layout_delete_account, "field 'layoutDeleteAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteAccount();
      }
    });
    // The consent row is stored too; its click goes to onConsentSettings on the target.
    view = finder.findRequiredView(source, R.id.layout_consent_settings, "field 'layoutConsentSettings' and method 'onConsentSettings'");
    target.layoutConsentSettings = finder.castView(view, R.id.layout_consent_settings, "field 'layoutConsentSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConsentSettings();
      }
    });
    // textTitle receives the page name in the fragment's onCreateView.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_subscription_description, "field 'textSubscriptionDescription'");
    target.textSubscriptionDescription = finder.castView(view, R.id.text_subscription_description, "field 'textSubscriptionDescription'");
    // Tapping the row calls onPersonalizedAdvertising, which flips checkboxPersonalizedAdvertising
    // and thereby fires the checkbox's own change listener.
    view = finder.findRequiredView(source, R.id.layout_personalized_advertising, "field 'layoutPersonalizedAdvertising' and method 'onPersonalizedAdvertising'");
    target.layoutPersonalizedAdvertising = finder.castView(view, R.id.layout_personalized_advertising, "field 'layoutPersonalizedAdvertising'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPersonalizedAdvertising();
      }
    });
    // The checkbox is stored but has no click binding here; its change listener is set later by
    // the fragment.
    view = finder.findRequiredView(source, R.id.checkbox_personalized_advertising, "field 'checkboxPersonalizedAdvertising'");
    target.checkboxPersonalizedAdvertising = finder.castView(view, R.id.checkbox_personalized_advertising, "field 'checkboxPersonalizedAdvertising'");
    view = finder.findRequiredView(source, R.id.image_ea_logo, "field 'imageEaLogo'");
    target.imageEaLogo = finder.castView(view, R.id.image_ea_logo, "field 'imageEaLogo'");
    view = finder.findRequiredView(source, R.id.text_not_logged_user_message, "field 'textNotLoggedUserMessage'");
    target.textNotLoggedUserMessage = finder.castView(view, R.id.text_not_logged_user_message, "field 'textNotLoggedUserMessage'");
    // The connect row is stored so the fragment can change its background and title for each
    // account state.
    view = finder.findRequiredView(source, R.id.layout_connect_to_ea_account, "field 'layoutConnectToEaAccount' and method 'onConnectToEaAccount'");
    target.layoutConnectToEaAccount = finder.castView(view, R.id.layout_connect_to_ea_account, "field 'layoutConnectToEaAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConnectToEaAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.text_connect_to_ea_account_title, "field 'textConnectToEaAccountTitle'");
    target.textConnectToEaAccountTitle = finder.castView(view, R.id.text_connect_to_ea_account_title, "field 'textConnectToEaAccountTitle'");
    view = finder.findRequiredView(source, R.id.text_login_with_your_ea_account, "field 'textLoginWithYourEaAccount'");
    target.textLoginWithYourEaAccount = finder.castView(view, R.id.text_login_with_your_ea_account, "field 'textLoginWithYourEaAccount'");
    // Both logo image views receive their bitmap in the fragment's refreshAccountState.
    view = finder.findRequiredView(source, R.id.image_ea_logo_disconnect, "field 'imageEaLogoDisconnect'");
    target.imageEaLogoDisconnect = finder.castView(view, R.id.image_ea_logo_disconnect, "field 'imageEaLogoDisconnect'");
    // The disconnect row is stored because showAccountState shows it only for the expired state.
    view = finder.findRequiredView(source, R.id.layout_disconnect_from_ea_account, "field 'layoutDisconnectFromEaAccount' and method 'onDisconnectEaAccount'");
    target.layoutDisconnectFromEaAccount = finder.castView(view, R.id.layout_disconnect_from_ea_account, "field 'layoutDisconnectFromEaAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDisconnectEaAccount();
      }
    });
    // From here on views only get listeners and are not stored, so the fragment has no fields for
    // them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_language, "method 'onLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLanguage();
      }
    });
    // Platform row click goes to onPlatform, which asks the presenter for the platform dialog.
    view = finder.findRequiredView(source, R.id.layout_platform, "method 'onPlatform'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlatform();
      }
    });
    // Privacy options row click goes to onPrivacyOptions.
    view = finder.findRequiredView(source, R.id.layout_privacy_options, "method 'onPrivacyOptions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrivacyOptions();
      }
    });
    // The text_*_info views each open an explanatory message through the matching onImage* handler
    // on the target.
    view = finder.findRequiredView(source, R.id.text_translate_stats_info, "method 'onImageTranslateStatsInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageTranslateStatsInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.text_translate_positions_info, "method 'onImageTranslatePositionsInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageTranslatePositionsInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.text_translate_stats_page_info, "method 'onImageTranslateStatsPageInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageTranslateStatsPageInfo();
      }
    });
    // Time zone info uses the same message path as the translation info views above.
    view = finder.findRequiredView(source, R.id.text_timezone_info, "method 'onImageTimeZoneInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageTimeZoneInfo();
      }
    });
    // layout_timezone flips switchTimezone; the switch itself has no click binding, only the
    // change listener set by the fragment.
    view = finder.findRequiredView(source, R.id.layout_timezone, "method 'onLayoutTimezone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLayoutTimezone();
      }
    });
    // The back image calls onBack, which navigates up only when a GlobalActivity instance exists.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    // The remaining rows open other screens through the fragment's navigator calls.
    view = finder.findRequiredView(source, R.id.layout_notifications, "method 'onNotificationsSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotificationsSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_open_source_licenses, "method 'onOpenSourceLicenses'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOpenSourceLicenses();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_faq, "method 'onFaq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFaq();
      }
    });
    // About row click goes to onAbout.
    view = finder.findRequiredView(source, R.id.layout_about, "method 'onAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAbout();
      }
    });
    // Manage subscriptions row click goes to onManageSubscriptions, which builds a store URL from
    // the current SKU.
    view = finder.findRequiredView(source, R.id.layout_manage_subscriptions, "method 'onManageSubscriptions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onManageSubscriptions();
      }
    });
  }

  /**
   * Sets all twenty-three stored view fields to null so the fragment drops its references to the
   * destroyed view hierarchy; click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.switchTranslatePosition = null;
    target.switchTranslateStats = null;
    target.layoutPosition = null;
    target.layoutStats = null;
    target.textPlatformDescription = null;
    target.layoutMain = null;
    target.textLanguageDescription = null;
    target.switchTranslateStatsPage = null;
    target.layoutTranslateStatsPage = null;
    target.switchTimezone = null;
    target.layoutDeleteAccount = null;
    target.layoutConsentSettings = null;
    target.textTitle = null;
    target.textSubscriptionDescription = null;
    target.layoutPersonalizedAdvertising = null;
    target.checkboxPersonalizedAdvertising = null;
    target.imageEaLogo = null;
    target.textNotLoggedUserMessage = null;
    target.layoutConnectToEaAccount = null;
    target.textConnectToEaAccountTitle = null;
    target.textLoginWithYourEaAccount = null;
    target.imageEaLogoDisconnect = null;
    target.layoutDisconnectFromEaAccount = null;
  }
}

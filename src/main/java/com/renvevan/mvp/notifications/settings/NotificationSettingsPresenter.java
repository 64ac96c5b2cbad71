package com.renvevan.mvp.notifications.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renvevan.FbApplication;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.NotificationSettingsChangedEvent;
import app.core.RewardVideoEvent;

/**
 * Presenter of the alert settings screens: it keeps the eight alert switches in the preferences,
 * shows them when a screen attaches and sends them to the push service when they are saved.
 * Locked sections lead to the premium offers.
 */
public class NotificationSettingsPresenter extends BaseScreen {

    private static final String[] KEYS = {"players", "swap", "markets", "squads", "sbc", "otw", "scream", "inform"};
    private static final String PREFIX = "preferences.notification.settings.";

    private NotificationSettingsView view;

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
    }

    private boolean stored(int index) {
        return preferences().getBoolean(PREFIX + KEYS[index], true);
    }

    public void attach(NotificationSettingsView view) {
        this.view = view;
        registerEventBus();
        view.setSwitchStates(stored(0), stored(1), stored(2), stored(3), stored(4), stored(5), stored(6), stored(7));
    }

    public void attachView(NotificationSettingsView view) {
        attach(view);
    }

    public void detachView() {
        detach();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void saveNotificationSettings(boolean players, boolean swap, boolean markets, boolean squads, boolean sbc, boolean otw, boolean scream, boolean inform) {
        boolean[] values = {players, swap, markets, squads, sbc, otw, scream, inform};
        SharedPreferences.Editor editor = preferences().edit();
        for (int i = 0; i < KEYS.length; i++) {
            editor.putBoolean(PREFIX + KEYS[i], values[i]);
        }
        editor.apply();
        AppServices.register(new NotificationSettingsChangedEvent());
    }

    /**
     * level is the premium tier that unlocks the tapped section (41, 197 or 205).
     */
    public void onLockedSectionClicked(int level) {
        showPremiumOffer(level);
    }

    public void showPremiumOffer(int level) {
        FbApplication.getInstance().getDataStore().openPremiumScreen("notification_settings_" + level);
    }

    public void openVideo() {
        AppServices.register(new RewardVideoEvent(3));
    }
}

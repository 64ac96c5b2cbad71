package com.renvevan.mvp.notifications.settings;

public class NotificationSettingsPresenter {


    public void attach(NotificationSettingsFragment p0) {
    }

    public void detach() {
    }

    public void saveNotificationSettings(boolean p0, boolean p1, boolean p2, boolean p3, boolean p4, boolean p5, boolean p6, boolean p7) {
    }

    public void onLockedSectionClicked(int p0) {
    }

    public void openVideo() {
    }

    public void showPremiumOffer(int p0) {
    }

    public void attachView(PremiumNotificationSettingsFragment p0) {
    }

    public void detachView() {
    }
}

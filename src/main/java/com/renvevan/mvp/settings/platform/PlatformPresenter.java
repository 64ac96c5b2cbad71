package com.renvevan.mvp.settings.platform;

public class PlatformPresenter {


    public void attachView(SettingsPlatformFragment p0) {
    }

    public void selectPlatform(String p0) {
    }
}

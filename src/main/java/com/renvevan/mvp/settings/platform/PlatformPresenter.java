package com.renvevan.mvp.settings.platform;

public class PlatformPresenter {
}

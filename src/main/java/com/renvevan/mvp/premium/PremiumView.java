package com.renvevan.mvp.premium;

public interface PremiumView {

    String getTitle();
    default PremiumNavigator getNavigator() {
        return null;
    }
}

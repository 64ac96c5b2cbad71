package com.renvevan.mvp.premium;

public class PremiumNavigator {


    public void handleBackPressed() {
    }

    public void attach(PremiumFragmentNew p0) {
    }

    public void detach() {
    }

    public void showFullInfo() {
    }

    public void showVideo() {
    }
}

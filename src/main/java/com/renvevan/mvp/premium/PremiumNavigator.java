package com.renvevan.mvp.premium;

public class PremiumNavigator {
}

package com.renvevan.mvp.premium;

public interface PremiumView {
}

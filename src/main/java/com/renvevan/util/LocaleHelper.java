package com.renvevan.util;

import android.graphics.Bitmap;

import app.core.LocaleUtils;

/**
 * The language names and flags under the names the settings language rows use; LocaleUtils does
 * the work.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    public static Bitmap getFlagBitmap(String languageCode) {
        return LocaleUtils.getFlagBitmap(languageCode);
    }

    public static String getLanguageName(String languageCode) {
        return LocaleUtils.getLanguageName(languageCode);
    }
}

package com.renvevan.utils;

import app.core.LocaleUtils;

/**
 * The app's language.
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    /** The app language's name (the English entry's label for English). */
    public static String getLanguage() {
        return LocaleUtils.getLanguage();
    }
}

package com.renvevan.util;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.tabs.TabLayout;

import app.core.ThemeUtils2;

/**
 * The theme helpers under the names these screens use; the light and dark resource handling is
 * ThemeUtils2's.
 */
public class ThemeHelper extends ThemeUtils2 {

    protected ThemeHelper() {
    }

    /** Sets the app-wide night mode, one of the AppCompatDelegate MODE_NIGHT values. */
    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /** The default theme is the dark one. */
    public static boolean isDefaultTheme() {
        return isDarkTheme();
    }

    public static void applyDividerColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setBackgroundDrawable(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setTextColor(View view, int lightRes, int darkRes) {
        apply(view, TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setThemedBackground(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    public static void styleTabs(TabLayout tabs) {
        themeTabs(tabs);
    }
}

package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty;

import app.core.ColorUtils;

/**
 * Colours of the TV consent screens' buttons, links and close icon, from the configured button
 * properties (colours are "#RRGGBB" text; missing or unreadable colours leave the view's own).
 */
public final class TextColorHelper {

    private TextColorHelper() {
    }

    private static boolean hasColor(String color) {
        return color != null && !color.trim().isEmpty();
    }

    private static void setBackgroundColor(View view, String color) {
        if (view != null && hasColor(color)) {
            view.setBackgroundTintList(null);
            view.setBackgroundColor(ColorUtils.parseColorOrDefault(Color.TRANSPARENT, color));
        }
    }

    /** The text colour, when one is configured. */
    public static void applyTextColor(TextView view, String color) {
        if (view != null && hasColor(color)) {
            view.setTextColor(ColorUtils.parseColorOrDefault(view.getCurrentTextColor(), color));
        }
    }

    /** A button's resting style: its background and text colours. */
    public static void applyButtonStyle(ButtonProperty property, View button) {
        if (property == null || button == null) {
            return;
        }
        setBackgroundColor(button, property.getBackgroundColor());
        if (button instanceof TextView) {
            applyTextColor((TextView) button, property.getTextColor());
        }
    }

    /** A text shown as a link: its colour, no underline, on the screen's background. */
    public static void applyLinkStyle(TextView view, String textColor, String backgroundColor) {
        if (view == null) {
            return;
        }
        applyTextColor(view, textColor);
        setBackgroundColor(view, backgroundColor);
        view.setPaintFlags(view.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * A button's focused style (the focus colours) while it has focus, and its resting style
     * otherwise.
     */
    public static void applyFocusStyle(boolean hasFocus, View view, ButtonProperty property) {
        if (view == null || property == null) {
            return;
        }
        if (hasFocus && hasColor(property.getFocusColor())) {
            setBackgroundColor(view, property.getFocusColor());
            if (view instanceof TextView) {
                applyTextColor((TextView) view, property.getFocusTextColor());
            }
        } else {
            applyButtonStyle(property, view);
        }
    }

    /**
     * The close icon: focused, the focus colour behind an icon in the focus text colour; at rest,
     * no background and the icon in the given text colour.
     */
    public static void applyCloseIconStyle(boolean focused, ButtonProperty property, ImageView icon, String defaultColor) {
        if (icon == null) {
            return;
        }
        if (focused && property != null) {
            setBackgroundColor(icon, property.getFocusColor());
            if (hasColor(property.getFocusTextColor())) {
                icon.setImageTintList(ColorStateList.valueOf(ColorUtils.parseColorOrDefault(Color.WHITE, property.getFocusTextColor())));
            }
        } else {
            icon.setBackgroundColor(Color.TRANSPARENT);
            if (hasColor(defaultColor)) {
                icon.setImageTintList(ColorStateList.valueOf(ColorUtils.parseColorOrDefault(Color.WHITE, defaultColor)));
            }
        }
    }

    /** The key code of a released key; -1 for key presses and repeats, so each key acts once. */
    public static int resolveKeyCode(int keyCode, KeyEvent event) {
        return event != null && event.getAction() == KeyEvent.ACTION_UP ? keyCode : -1;
    }

    /**
     * Readies a screen's root for D-pad use: children take focus before the root, and the layout
     * follows the host's direction (right to left when the host is).
     */
    public static void prepareRootView(View root, FragmentActivity host) {
        if (root == null) {
            return;
        }
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
        if (host != null) {
            root.setLayoutDirection(host.getResources().getConfiguration().getLayoutDirection());
        }
    }
}

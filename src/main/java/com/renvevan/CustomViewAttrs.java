package com.renvevan;

/**
 * Attribute array of BorderTextView, read by position: 0 font, 1 stroke width, 2 text,
 * 3 text colour, 4 text size.
 */
public final class CustomViewAttrs {

    private CustomViewAttrs() {
    }

    public static final int[] attributes = {
            R.attr.btvFont,
            R.attr.btvStrokeWidth,
            R.attr.btvText,
            R.attr.btvTextColor,
            R.attr.btvTextSize,
    };
}

package com.renvevan.mvp.cardview;

import android.graphics.Bitmap;

import app.core.CardSizes;

/**
 * What a pitch card is drawn with: its base bitmap, text colours (0 keeps the card's own) and
 * sizes. Without a bitmap and sizes there is nothing to apply.
 */
public class CardAppearance {

    public Bitmap background;
    public int textColor;
    public int highlightColor;
    public int accentColor;
    public CardSizes cardSizes;

    public boolean isEmpty() {
        return background == null && cardSizes == null;
    }
}

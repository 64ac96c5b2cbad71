package com.renvevan.mvp.cardview;

import android.graphics.Bitmap;

import app.core.CardSizes;

/**
 * A pitch card's appearance as its design gives it: the design's bitmap, its text, highlight and
 * stats colours, and the card image that is loaded over the bitmap when given. The fourth colour
 * and the gradient are the lines and shading of the newer card; this card draws neither.
 */
public class CardStyleParams extends CardAppearance {

    public final String cardImageUrl;

    public CardStyleParams(Bitmap background, int textColor, int highlightColor, int accentColor, int lineColor,
                           String gradient, String cardImageUrl, CardSizes cardSizes) {
        this.background = background;
        this.textColor = textColor;
        this.highlightColor = highlightColor;
        this.accentColor = accentColor;
        this.cardImageUrl = cardImageUrl;
        this.cardSizes = cardSizes;
    }
}

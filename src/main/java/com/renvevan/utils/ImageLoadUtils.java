package com.renvevan.utils;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.core.ViewUtils3;

/**
 * Image loading; the loaders come from ViewUtils3.
 */
public class ImageLoadUtils extends ViewUtils3 {

    protected ImageLoadUtils() {
    }

    /** Shows the colour resource until the image at the url arrives (and keeps it if it fails). */
    public static void loadImage(ImageView view, String url, int placeholderColorRes) {
        if (view == null) {
            return;
        }
        if (placeholderColorRes != 0) {
            view.setImageDrawable(new ColorDrawable(ContextCompat.getColor(view.getContext(), placeholderColorRes)));
        }
        loadImage(url, view);
    }
}

package com.renvevan.utils;

import android.graphics.Rect;
import android.util.Size;

import app.core.ViewUtils3;

/**
 * Image helpers; image loading and tinting come from ViewUtils3.
 */
public class ImageUtils extends ViewUtils3 {

    protected ImageUtils() {
    }

    /** Whether the rectangle starts at 0,0 and has exactly the given size. */
    public static boolean isSizeEqualToRect(Rect rect, Size size) {
        if (rect == null || size == null) {
            return false;
        }
        return rect.left == 0 && rect.top == 0 && rect.width() == size.getWidth() && rect.height() == size.getHeight();
    }
}

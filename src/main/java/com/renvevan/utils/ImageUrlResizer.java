package com.renvevan.utils;

import java.util.Locale;

/**
 * Asks the image host for a picture at the size it is shown in, by width and height parameters.
 */
public class ImageUrlResizer {

    public static String resize(String url, int width, int height) {
        // Unmeasured views (0 or less) get the image at its own size.
        if (url == null || width <= 0 || height <= 0) {
            return url;
        }
        String separator = url.contains("?") ? "&" : "?";
        return String.format(Locale.ENGLISH, "%s%sw=%d&h=%d", url, separator, width, height);
    }
}

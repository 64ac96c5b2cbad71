package com.renvevan.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads the app's fonts (res/font) once and hands out the same Typeface afterwards.
 */
public class FontManager {

    private static FontManager instance;

    private final Context context;
    private final SparseArray<Typeface> fonts = new SparseArray<>();

    private FontManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FontManager getInstance(Context context) {
        if (instance == null) {
            instance = new FontManager(context);
        }
        return instance;
    }

    /**
     * The font resource as a Typeface; null when it cannot be loaded.
     */
    public Typeface getFont(int fontResId) {
        Typeface font = fonts.get(fontResId);
        if (font == null) {
            font = ResourcesCompat.getFont(context, fontResId);
            fonts.put(fontResId, font);
        }
        return font;
    }
}

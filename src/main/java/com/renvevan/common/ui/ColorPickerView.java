/*
 * Shows eight color swatches and reports the color string of the tapped swatch to a listener.
 * colorIds and colors are parallel arrays, so index i pairs a swatch view with its color.
 * applyColors paints every swatch and attaches its click handler, and setColor replaces one entry
 * and repaints them all.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.ViewUtils3;

public class ColorPickerView extends RelativeLayout {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    /**
     * Swatch view ids, in the same order as colors; both arrays hold eight entries.
     */
    private final int[] colorIds = new int[]{
            R.id.view_color_1,
            R.id.view_color_2,
            R.id.view_color_3,
            R.id.view_color_4,
            R.id.view_color_5,
            R.id.view_color_6,
            R.id.view_color_7,
            R.id.view_color_8,
    };

    /**
     * Not final, because setColor overwrites entries; each string becomes a swatch background
     * through ViewUtils3.colorDrawable.
     */
    private String[] colors = new String[]{
            "#FFFFFF",
            "#FFC700",
            "#FF620A",
            "#FF2B02",
            "#07D95A",
            "#0A84FF",
            "#A020F0",
            "#000000",
    };

    private ColorPickerView.OnColorSelectedListener listener;

    public ColorPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        parseAttributes(context, attrs);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_color_picker, this, true);
        ButterKnife.bind(this, this);
        applyColors();
    }

    /**
     * Skips any id the layout lacks, so its index simply gets no swatch. Each run replaces both
     * the background and the listener of every swatch, so repeated calls still leave one listener
     * per swatch.
     */
    private void applyColors() {
        for (int i = 0; i < colorIds.length; i++) {
            View colorView = layoutMain.findViewById(colorIds[i]);
            if (colorView == null) continue;
            colorView.setBackground(ViewUtils3.colorDrawable(colors[i]));

            // Copied into a final local so the lambda captures this iteration's index.
            final int position = i;
            colorView.setOnClickListener(v -> {
                onColorClicked(position, v);
            });
        }
    }

    /**
     * Reads colors at click time, so a later setColor changes what an existing swatch reports.
     */
    private void onColorClicked(int position, View v) {
        if (listener != null)
            listener.onColorSelected(colors[position]);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {

    }

    /**
     * An index at or beyond the array length is ignored, so setColor(8, ...) does nothing.
     * setColor(3, ...) changes the fourth swatch and repaints all eight.
     */
    public void setColor(int index, String color) {
        if (colors.length <= index) return;

        colors[index] = color;
        applyColors();
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(String color);
    }
}

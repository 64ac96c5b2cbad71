/*
 * A grid cell showing one chemistry style name with an icon, whose background marks whether it is
 * the currently selected style. bind stores the name and routes taps on the whole cell to the
 * listener. updateSelection compares the stored name with the current selection and swaps the
 * background, and setImageId loads the icon separately.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ViewUtils3;

/**
 * View class for chemistry choice grid
 */
public class ChemistryStyleGridView extends RelativeLayout {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.chem_style_name)
    TextView textView;
    @Bind(R.id.chem_style_icon)
    ImageView imageView;

    private String value;

    public ChemistryStyleGridView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_chem_style_grid, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * A null value clears the text and returns before any click handler is attached. Otherwise a
     * tap anywhere on layoutMain passes this value to the listener, and a null listener is
     * ignored.
     */
    public void bind(final String value, final OnChemistryStyleGridClickListener listener) {
        this.value = value;
        if (value == null) {
            textView.setText("");
            return;
        }
        textView.setText(value);
        layoutMain.setOnClickListener(v -> {
            if (listener != null)
                listener.onStyleClick(value);
        });
    }

    public void updateSelection(String selectedChemistryStyle) {
        // Compares against the value stored by the latest bind, so bind has to run first for the
        // highlight to match.
        if (ViewUtils3.isEqual(this.value, selectedChemistryStyle)) {
            layoutMain.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.bg_filter_item_selected));
        } else {
            layoutMain.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.bg_filter_item_not_selected));
        }
    }

    public void setImageId(String id) {
        // Fetches the bitmap for this id from FbApplication, passing the white color resource as
        // the second argument.
        Bitmap bitmap = FbApplication.getInstance().getBitmap(id, FbApplication.getInstance().getColorById(R.color.white));
        imageView.setImageBitmap(bitmap);
    }

    public interface OnChemistryStyleGridClickListener {
        void onStyleClick(String style);
    }
}

/*
 * A single chemistry style label whose text color and background show whether it is the selected
 * style. bind stores the value and makes the text clickable. updateSelection later compares that
 * stored value with the current selection.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ViewUtils3;

/**
 * View class for chemistry style
 */
public class ChemistryStyleView extends RelativeLayout {

    @Bind(R.id.text)
    TextView text;

    private String value;

    public ChemistryStyleView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_chemistry_style, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * A null value clears the label and returns before a click handler is set. Any non-null value,
     * even an empty one, gets a handler that reports that value.
     */
    public void bind(final String value, final OnChemistryStyleClickListener listener) {
        this.value = value;
        if (value == null) {
            text.setText("");
            return;
        }
        text.setText(value);
        text.setOnClickListener(v -> {
            if (listener != null)
                listener.onStyleClick(value);
        });
    }

    public void updateSelection(String selectedChemistryStyle) {
        // Selected means black text on the selected drawable, otherwise white text on the
        // not-selected drawable. Both branches set the color and the background, so a reused view
        // never keeps the previous look.
        if (ViewUtils3.isEqual(this.value, selectedChemistryStyle)) {
            text.setTextColor(FbApplication.getInstance().getColorById(R.color.black));
            text.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.view_chemistry_style_selected));
        } else {
            text.setTextColor(FbApplication.getInstance().getColorById(R.color.white));
            text.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.view_chemistry_style_not_selected));
        }
    }

    /**
     * Receives the value given to bind when the label is tapped.
     */
    public interface OnChemistryStyleClickListener {
        void onStyleClick(String style);
    }

    /** Told the name of the chem style the user taps in a list of styles. */
    public interface OnStyleClickListener {
        void onClick(String style);
    }
}

/*
 * Dialog where the user picks a rating range on a two-value slider and confirms it with the add
 * button, which passes the range to RatingRangeListener. onCreate inflates the rating layout,
 * binds the views and then calls setupRangeSlider. That method shows the starting bounds and
 * updates minValue and maxValue as the slider moves. onAdd reports those two fields.
 */
package com.renvevan.mvp.my_squadlist.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogContext;
import app.core.SlideListener;
import app.core.ViewUtils3;

public class MySquadsRatingDialog extends FilterDialog {
    /**
     * These hold the constructor's bounds until the slider moves them, after which they hold the
     * rounded slider values.
     */
    private int minValue;
    private int maxValue;
    private RatingRangeListener listener;

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.range_slider) RangeSlider rangeSlider;
    @Bind(R.id.text_min_value) TextView textMinValue;
    @Bind(R.id.text_max_value) TextView textMaxValue;

    public MySquadsRatingDialog(DialogContext context, int minValue, int maxValue, RatingRangeListener listener) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.listener = listener;
    }

    private void setupRangeSlider() {
        textMinValue.setText(String.valueOf(minValue));
        textMaxValue.setText(String.valueOf(maxValue));

        // The slider is positioned before the change listener exists, so this initial placement
        // does not call handleSlideChange.
        List<Float> values = new ArrayList<>();
        values.add((float) minValue);
        values.add((float) maxValue);
        rangeSlider.setValues(values);

        rangeSlider.addOnChangeListener(new RangeSlider.OnChangeListener() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onValueChange(@NonNull RangeSlider slider, float value, boolean fromUser) {
                handleSlideChange(slider, value, fromUser);
            }

            @SuppressLint("RestrictedApi")
            public void handleSlideChange(@NonNull RangeSlider slider, float value, boolean fromUser) {
                // The first value is the lower bound and the second the upper one. Each is rounded
                // before it is stored, so 87.5 becomes 88, while the label shows the float as
                // formatted by formatNumber.
                List<Float> values = rangeSlider.getValues();
                if (!values.isEmpty()) {
                    minValue = Math.round(values.get(0));
                    textMinValue.setText(ViewUtils3.formatNumber(values.get(0)));
                }
                if (values.size() > 1) {
                    maxValue = Math.round(values.get(1));
                    textMaxValue.setText(ViewUtils3.formatNumber(values.get(1)));
                }
            }
        });
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
    }

    @OnClick(R.id.text_add)
    void onAdd() {
        // A null listener means the range goes nowhere, but hideLoading is called regardless.
        if (listener != null) listener.onRangeSelected(minValue, maxValue);
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_squads_rating);
        // This must follow setContentView so the ids resolve, and it must come before
        // setupRangeSlider, which writes to the bound views.
        ButterKnife.bind(this, this);
        setupListeners();
        setupRangeSlider();
    }

    public interface RatingRangeListener {
        void onRangeSelected(int minRating, int maxRating);
    }
}

/*
 * Connects a SbcBestValuesOptionsDialog to the views in its content layout. bind looks up each
 * view by resource ID in the source, casts it to the type of the matching field and stores it on
 * the target. Three views also get click listeners that forward to onMain, onCancel and
 * onLayoutTitle. The dialog calls bind only after setContentView, because every lookup is required
 * and a missing ID raises an error that names the field or method given in the description string.
 * unbind clears only the field references.
 */
package com.renvevan.mvp.sbc_best_value.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * The type parameter lets this binder serve the dialog class or any subclass of it, while still
 * reaching the dialog's package-private fields.
 */
public class SbcBestValuesOptionsDialog$$ViewBinder<T extends com.renvevan.mvp.sbc_best_value.dialogs.SbcBestValuesOptionsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each castView call converts the view that the
        // findRequiredView call just before it returned.
        View view;
        // layout_main is both stored in a field and given a click handler, so its description
        // names both; a failed lookup reports either use.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // DebouncingOnClickListener ignores a tap that quickly follows another, so a burst of taps
        // on the background starts only one close.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // onMain closes the dialog with the slide-out animation before it is
                        // dismissed.
                        target.onMain();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        // castView casts to the field's declared type, so a layout element of the wrong kind fails
        // here at bind time rather than later when the view is used.
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
        target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
        // The bottom filters container is stored as frameLayout; the dialog attaches its
        // BottomSheetBehavior to this view.
        view = finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.layout_bottom_filters, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.sbc_header_description_text_view_full, "field 'headerDescriptionTextViewFull'");
        target.headerDescriptionTextViewFull = finder.castView(view, R.id.sbc_header_description_text_view_full, "field 'headerDescriptionTextViewFull'");
        view = finder.findRequiredView(source, R.id.sbc_header_icon_image_view, "field 'headerIconImageView'");
        target.headerIconImageView = finder.castView(view, R.id.sbc_header_icon_image_view, "field 'headerIconImageView'");
        view = finder.findRequiredView(source, R.id.text_details, "field 'textDetails'");
        target.textDetails = finder.castView(view, R.id.text_details, "field 'textDetails'");
        view = finder.findRequiredView(source, R.id.layout_rewards_container, "field 'layoutRewardContainer'");
        target.layoutRewardContainer = finder.castView(view, R.id.layout_rewards_container, "field 'layoutRewardContainer'");
        view = finder.findRequiredView(source, R.id.text_expired, "field 'textExpired'");
        target.textExpired = finder.castView(view, R.id.text_expired, "field 'textExpired'");
        view = finder.findRequiredView(source, R.id.text_repeatable, "field 'textRepeatable'");
        target.textRepeatable = finder.castView(view, R.id.text_repeatable, "field 'textRepeatable'");
        view = finder.findRequiredView(source, R.id.image_repeatable, "field 'imageRepeatable'");
        target.imageRepeatable = finder.castView(view, R.id.image_repeatable, "field 'imageRepeatable'");
        view = finder.findRequiredView(source, R.id.layout_repeatable_expired, "field 'layoutRepeatableExpired'");
        target.layoutRepeatableExpired = finder.castView(view, R.id.layout_repeatable_expired, "field 'layoutRepeatableExpired'");
        view = finder.findRequiredView(source, R.id.text_total_set_prices, "field 'textTotalSetPrices'");
        target.textTotalSetPrices = finder.castView(view, R.id.text_total_set_prices, "field 'textTotalSetPrices'");
        view = finder.findRequiredView(source, R.id.text_left_to_complete, "field 'textLeftToComplete'");
        target.textLeftToComplete = finder.castView(view, R.id.text_left_to_complete, "field 'textLeftToComplete'");
        view = finder.findRequiredView(source, R.id.text_spent_so_far, "field 'textSpentSoFar'");
        target.textSpentSoFar = finder.castView(view, R.id.text_spent_so_far, "field 'textSpentSoFar'");
        view = finder.findRequiredView(source, R.id.text_sbc_details, "field 'textSbcDetails'");
        target.textSbcDetails = finder.castView(view, R.id.text_sbc_details, "field 'textSbcDetails'");
        view = finder.findRequiredView(source, R.id.text_view_solutions, "field 'textViewSolutions'");
        target.textViewSolutions = finder.castView(view, R.id.text_view_solutions, "field 'textViewSolutions'");
        // The chart field is an MPAndroidChart LineChart; the dialog fills it with the price
        // history after binding.
        view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
        target.chart = finder.castView(view, R.id.chart, "field 'chart'");
        // view_close and layout_title get no field, only a click handler, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onCancel();
                    }
                }
        );
        // A tap on the title row calls onLayoutTitle, which toggles the bottom sheet between
        // collapsed and expanded.
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onLayoutTitle();
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        // unbind only nulls the fields; the click listeners set in bind stay attached to their
        // views.
        target.layoutMain = null;
        target.recyclerView = null;
        target.textTitle = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.headerDescriptionTextViewFull = null;
        target.headerIconImageView = null;
        target.textDetails = null;
        target.layoutRewardContainer = null;
        target.textExpired = null;
        target.textRepeatable = null;
        target.imageRepeatable = null;
        target.layoutRepeatableExpired = null;
        target.textTotalSetPrices = null;
        target.textLeftToComplete = null;
        target.textSpentSoFar = null;
        target.textSbcDetails = null;
        target.textViewSolutions = null;
        target.chart = null;
    }
}

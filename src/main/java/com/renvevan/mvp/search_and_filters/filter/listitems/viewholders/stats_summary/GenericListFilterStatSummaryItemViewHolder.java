/*
 * One entry row in the filter summary list, drawn from the filter model held by its item. bind
 * stores the model, themes the row and sets the title text, then splits the rows. Rows whose title
 * flag is explicitly false get checkbox styling and a click handler that flips the checked state
 * and reports the model to the SummaryFilterListener. Every other row gets a plain, non-clickable
 * look. applyTheme sets the color resources that updateCheckbox resolves, so it has to run first.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats_summary;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.FilterStatModel;
import app.core.FilterStatSummaryItem;
import app.core.ItemClickListener;
import app.core.SummaryFilterListener;
import app.core.ThemeUtils2;

public class GenericListFilterStatSummaryItemViewHolder extends BaseViewHolder<FilterStatSummaryItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Nullable
    @Bind(R.id.text_name)
    TextView textName;
    @Nullable
    @Bind(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Reassigned on every bind; the click handlers read this field, so a click acts on the most
     * recently bound model.
     */
    private FilterStatModel stat;
    private SummaryFilterListener clickListener;

    /**
     * Color resource ids, not resolved colors; updateCheckbox turns them into colors.
     */
    private int okColor;
    private int textColor;

    public GenericListFilterStatSummaryItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void applyTheme(boolean isBaseStat) {
        // okColor is the same in both themes; only the unchecked text color depends on dark mode.
        if (ThemeUtils2.isDarkMode()) {
            okColor = R.color.popup_ok;
            textColor = R.color.text_primary_dark;
        } else {
            okColor = R.color.popup_ok;
            textColor = R.color.text_primary_light;
        }

        ThemeUtils2.applyTextColor(layoutMain, R.id.text_title, R.color.text_primary_light, R.color.text_primary_dark);
        // Title rows skip the divider tint.
        if (!isBaseStat) {
            ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        }

        ThemeUtils2.applyButtonTint(layoutMain, R.id.checkbox, okColor, okColor);
    }

    /**
     * Checked rows show a ticked checkbox and a bold title in okColor. Unchecked rows hide the
     * checkbox but keep its space, and use textColor. The checkbox is used without a null check,
     * so only layouts that include it should reach this method.
     */
    private void updateCheckbox() {
        if (stat.isChecked()) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setChecked(true);
            textTitle.setTextColor(FbApplication.getDataController().getColor(okColor));
            textTitle.setTypeface(null, Typeface.BOLD);
        } else {
            checkbox.setVisibility(View.INVISIBLE);
            checkbox.setChecked(false);
            textTitle.setTextColor(FbApplication.getDataController().getColor(textColor));
            textTitle.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void bind(FilterStatSummaryItem value, int position, ItemClickListener listener) {
        stat = value.getFilter();
        // A row without a filter returns early with no click listener and keeps whatever text it
        // had from its previous binding.
        if (stat == null) {
            layoutMain.setOnClickListener(null);
            return;
        }

        // Only a SummaryFilterListener gets a handler. With any other listener type, a non-title
        // row keeps whatever handler it already had.
        if (listener instanceof SummaryFilterListener) {
            clickListener = (SummaryFilterListener) listener;
            layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stat.setChecked(!stat.isChecked());
                    if (clickListener != null) {
                        clickListener.onStatClicked(stat);
                    }
                }
            });
        }
        // Base-stat styling applies only when the flag is non-null and true, so a null flag themes
        // the row like a regular entry.
        applyTheme(stat.getIsTitle() != null && stat.getIsTitle());

        // value.isTitle() is the item's own flag, separate from the model's getIsTitle(). When it
        // is set, the name is inserted into the base-stat string resource instead of being shown
        // alone.
        if (value.isTitle()) {
            textTitle.setText(String.format(FbApplication.getDataController().getString(R.string.filter_stats_summary_base_stat), stat.getName()));
        } else {
            textTitle.setText(stat.getName());
        }

        // Here a null flag takes the title path: the checkbox and bold title are cleared, and the
        // click listener set above is removed.
        if (stat.getIsTitle() != null && !stat.getIsTitle()) {
            updateCheckbox();
        } else {
            // Guarded because the checkbox is an optional view and may be null here.
            if (checkbox != null) {
                checkbox.setVisibility(View.INVISIBLE);
                checkbox.setChecked(false);
            }
            textTitle.setTypeface(null, Typeface.NORMAL);
            layoutMain.setOnClickListener(null);
            return;
        }

        // Only rows whose flag is explicitly false reach this point. They end bind with a handler
        // attached whenever the listener is a SummaryFilterListener.
        if (listener instanceof SummaryFilterListener) {
            clickListener = (SummaryFilterListener) listener;
            layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stat.setChecked(!stat.isChecked());
                    if (clickListener != null) {
                        clickListener.onStatClicked(stat);
                    }
                }
            });
        }
    }
}

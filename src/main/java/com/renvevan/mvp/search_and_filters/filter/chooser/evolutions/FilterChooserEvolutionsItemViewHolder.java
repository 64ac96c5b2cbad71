/*
 * Shows one evolution in a filter chooser list. bind copies the item's name, icon and selected
 * flag into the views bound in the constructor, and sends a tap on the row to the click listener
 * with the evolution. It then calls updateTextColors, which styles the text and divider from that
 * selected flag and from the current night or dark theme. The flag is kept in a field so the
 * styling step can read it after bind.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.evolutions;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.utils.Utils;

import x.AppDefaults;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.Evolution;
import x.FilterChooserEvolutionsItem;
import x.ThemeUtils;

public class FilterChooserEvolutionsItemViewHolder extends BaseViewHolder<FilterChooserEvolutionsItem> {

    private boolean selected;
    @Bind(R.id.layout_main) RelativeLayout rootLayout;
    @Bind(R.id.image_icon) ImageView iconImageView;
    @Bind(R.id.text_name) TextView nameTextView;
    @Bind(R.id.divider) View divider;

    public FilterChooserEvolutionsItemViewHolder(View view) {
        super(view);
        // Fills the four @Bind fields through the matching view binder, and bind below relies on
        // them being set.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(final FilterChooserEvolutionsItem filterChooserEvolutionsItem, int position, final ItemClickListener bindContext) {
        final Evolution evolution = filterChooserEvolutionsItem.getEvolution();
        nameTextView.setText(evolution.getName());
        selected = filterChooserEvolutionsItem.isSelected();

        // The icon view is hidden when there is no icon and shown again when a later item has one,
        // since the same holder can be bound more than once.
        if (evolution.getIcon() != null) {
            iconImageView.setVisibility(View.VISIBLE);
            Utils.loadImage(evolution.getIcon(), iconImageView);
        } else {
            iconImageView.setVisibility(View.GONE);
        }

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing instead of failing.
                if (bindContext != null) {
                    bindContext.onItemClick(evolution);
                }
            }
        });
        updateTextColors();
    }

    private void updateTextColors() {
        // Night mode or a dark theme picks the dark palette. A selected row gets the same popup_ok
        // colour and bold face in both palettes, so only the unselected text colour and the
        // divider colour differ.
        if (FbApplication.getInstance().isNightMode() || ThemeUtils.isDarkTheme()) {
            if (selected) {
                nameTextView.setTextColor(FbApplication.getResourceManager().getColor(R.color.popup_ok));
                nameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                nameTextView.setTextColor(FbApplication.getResourceManager().getColor(R.color.popup_text_primary_dark));
                // Resetting to NORMAL keeps a row that was once bound as selected from staying
                // bold.
                nameTextView.setTypeface(null, Typeface.NORMAL);
            }
            divider.setBackgroundColor(FbApplication.getResourceManager().getColor(R.color.popup_lines_dark));
        } else {
            if (selected) {
                nameTextView.setTextColor(FbApplication.getResourceManager().getColor(R.color.popup_ok));
                nameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                nameTextView.setTextColor(FbApplication.getResourceManager().getColor(R.color.popup_text_primary_light));
                nameTextView.setTypeface(null, Typeface.NORMAL);
            }
            divider.setBackgroundColor(FbApplication.getResourceManager().getColor(R.color.popup_lines_light));
        }
    }
}

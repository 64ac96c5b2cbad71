/*
 * Shows the header row of the cheapest list. The constructor binds the views through ButterKnife,
 * which uses the matching view binder. On bind, the row fills the title from a format string with
 * the item's rating, makes both the "all" text and its icon report that rating to the listener,
 * and then applies the theme colors. The listener passed to bind is cast to CheapestItemListener,
 * so any other type fails on bind.
 */
package com.renvevan.mvp.home.tabs.cheapest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.CheapestHeaderItem;
import app.core.CheapestItemListener;
import app.core.ItemClickListener;
import app.core.ThemeUtils2;

public class HomeCheapestHeaderViewHolder extends BaseViewHolder<CheapestHeaderItem> {
    @Bind(R.id.text_rated_players)
    TextView textTitle;
    @Bind(R.id.text_all)
    TextView textAll;
    @Bind(R.id.image_all)
    ImageView imageAll;
    @Bind(R.id.main_layout)
    ViewGroup layoutMain;

    /**
     * Replaced on every bind. The click handlers read this field when a click happens, so a reused
     * holder reports to the listener from its latest bind, while the rating comes from the item
     * captured in that bind.
     */
    CheapestItemListener presenter;

    public HomeCheapestHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void applyColors() {
        ThemeUtils2.setTextColors(layoutMain, R.id.text_rated_players, R.color.text_primary_light, R.color.popup_text_primary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_all, R.color.text_primary_light, R.color.popup_text_primary_dark);
        ThemeUtils2.setImageColors(layoutMain, R.id.image_all, R.color.text_primary_light, R.color.popup_text_primary_dark);
    }

    @Override
    public void bind(CheapestHeaderItem item, int position, ItemClickListener presenter) {
        this.presenter = (CheapestItemListener) presenter;
        // Locale.ENGLISH fixes how the rating is formatted, whatever the device locale is.
        textTitle.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.home_cheapest_tab_header_title), item.getRating()));
        textAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeCheapestHeaderViewHolder.this.presenter.onRatingClick(item.getRating());
            }
        });
        // Same action as the text, so a tap on either the icon or the label gives one
        // onRatingClick with the same rating.
        imageAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeCheapestHeaderViewHolder.this.presenter.onRatingClick(item.getRating());
            }
        });

        // Runs last on every bind, after the text and listeners are set.
        applyColors();
    }
}

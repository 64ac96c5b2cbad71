/*
 * List row for an editable stat: the whole row is clickable and hands its item to the listener,
 * and its edit icon is tinted through ThemeUtils2.
 */
package com.renvevan.mvp.stats_calculator;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.EditStatItem;
import app.core.ItemClickListener;
import app.core.StatsEditDialogHandler;
import app.core.ThemeUtils2;

public class EditStatItemViewHolder extends BaseViewHolder<EditStatItem> {
    @Bind(R.id.layout_edit_stat)
    ViewGroup layoutMain;

    public EditStatItemViewHolder(View view) {
        super(view);
        // ButterKnife.bind fills layoutMain through the matching ViewBinder, so the view passed in
        // must contain that id.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(EditStatItem object, int position, ItemClickListener listener) {
        layoutMain.setOnClickListener(view -> {
            // Only a StatsEditDialogHandler receives the click; with any other listener, or with
            // null, tapping the row does nothing.
            if (listener instanceof StatsEditDialogHandler) {
                listener.onItemClick(object);
            }
        });

        ThemeUtils2.tintImage(layoutMain, R.id.image_edit, R.color.text_primary_light, R.color.text_primary_dark);
    }
}

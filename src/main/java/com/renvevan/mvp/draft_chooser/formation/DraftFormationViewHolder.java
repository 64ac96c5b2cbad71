/*
 * Shows one formation in a list row as a bitmap and a name. The constructor binds the views and
 * queues a one-off padding step. bind swaps in the image and text for each item it receives.
 */
package com.renvevan.mvp.draft_chooser.formation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.utils.Utils;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.DraftFormationItem;

public class DraftFormationViewHolder extends BaseViewHolder<DraftFormationItem> {

    @Bind(R.id.item_draft_chooser_formation_image) ImageView imageView;
    @Bind(R.id.item_draft_chooser_formation_name) TextView nameView;

    public DraftFormationViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        // The padding depends on the measured width, so wait for layout.
        imageView.post(this::applyImagePadding);
    }

    private void applyImagePadding() {
        // The side padding is a fifth of the laid-out width: a 200 px wide image gets 40 px left
        // and right and none top and bottom.
        int padding = Math.round(imageView.getWidth() * 0.20f);
        Utils.setViewPadding(imageView, padding, 0, padding, 0);
    }

    @Override
    public void bind(DraftFormationItem item, int position, ItemClickListener context) {
        imageView.setImageBitmap(item.getFormation().getBitmap());
        nameView.setText(item.getFormation().getName());
    }

}

/*
 * Shows one row of two play style cells, left and right, from a PlayStyleListItem. bind fills each
 * side's label, icon, background and click handler, or hides a side whose model is null. A click
 * flips the model's selected flag and redraws both backgrounds from the same item. It then reports
 * the model to the PlayStyleClickListener stored during bind.
 */
package com.renvevan.common.filter_drawers.playstyles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PlayStyleModel;

import app.core.BaseViewHolder;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.PlayStyleListItem;
import app.core.ViewUtils3;

public class FilterPlayStyle2ItemsViewHolder extends BaseViewHolder<PlayStyleListItem> {
    @Bind(R.id.image_left)
    ImageView imageLeft;
    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.layout_left)
    ViewGroup layoutLeft;
    @Bind(R.id.layout_right)
    ViewGroup layoutRight;

    private PlayStyleClickListener listener;

    public FilterPlayStyle2ItemsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A side with no model gets the not-selected background, so a reused row never keeps the
     * selected look of its previous item.
     */
    private void updateBackgrounds(PlayStyleListItem item) {
        if (item.getLeft() != null && item.getLeft().isSelected()) {
            layoutLeft.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_item_selected));
        } else {
            layoutLeft.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_item_not_selected));
        }
        if (item.getRight() != null && item.getRight().isSelected()) {
            layoutRight.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_item_selected));
        } else {
            layoutRight.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_item_not_selected));
        }
    }

    private void onLeftClicked(PlayStyleModel ps, PlayStyleListItem item, View view) {
        // The flag is flipped on the model itself, so the redrawn background and any later bind of
        // the same model both read the new state.
        ps.setSelected(!ps.isSelected());
        updateBackgrounds(item);
        if (listener != null) {
            listener.onItemClick(ps);
        }
    }

    private void onRightClicked(PlayStyleModel ps, PlayStyleListItem item, View view) {
        ps.setSelected(!ps.isSelected());
        updateBackgrounds(item);
        if (listener != null) {
            listener.onItemClick(ps);
        }
    }

    // mode 169 is the PlayStyles+ list
    private void loadImage(ImageView imageView, String playStyleName, int mode, String query) {
        // The last argument is true only for mode 169, so the dialog's plus mode constant must
        // keep that value.
        ViewUtils3.loadImageInto(RenvevanUrls.playStyleIconUrl(playStyleName, query, mode == 169), imageView);
    }

    @Override
    public void bind(PlayStyleListItem item, int position, ItemClickListener itemClickListener) {
        PlayStyleModel left = item.getLeft();
        PlayStyleModel right = item.getRight();
        // The adapter must pass a PlayStyleClickListener; any other ItemClickListener type throws
        // a ClassCastException here.
        listener = (PlayStyleClickListener) itemClickListener;
        updateBackgrounds(item);
        if (left != null) {
            // The "+" is stripped only from the label, while the icon lookup below gets the full
            // name; a name "X+" shows as "X".
            textLeft.setText(left.getName().replace("+", ""));
            loadImage(imageLeft, left.getName(), item.getMode(), item.getSearchQuery());
            layoutLeft.setVisibility(View.VISIBLE);
            // A new lambda capturing this item's model is set on each bind, so a recycled holder
            // never toggles the model of an earlier row.
            layoutLeft.setOnClickListener(v -> onLeftClicked(left, item, v));
        } else {
            // INVISIBLE keeps the empty cell's space, so the other cell stays in its own column,
            // and removing the listener stops the hidden cell from toggling a stale model.
            layoutLeft.setVisibility(View.INVISIBLE);
            layoutLeft.setOnClickListener(null);
        }
        if (right != null) {
            textRight.setText(right.getName().replace("+", ""));
            loadImage(imageRight, right.getName(), item.getMode(), item.getSearchQuery());
            layoutRight.setVisibility(View.VISIBLE);
            layoutRight.setOnClickListener(v -> onRightClicked(right, item, v));
        } else {
            layoutRight.setVisibility(View.INVISIBLE);
            layoutRight.setOnClickListener(null);
        }
    }
}

/*
 * Renders one version or squad row: an image, the item's name, and a background reflecting its
 * selected state. A tap flips the selection on the VersionListItem itself and redraws the
 * background. It then forwards the PlayerItem to the DialogItemClickListener, so the dialog reads
 * the already updated flag.
 */
package com.renvevan.common.filter_drawers.version;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerItem;
import app.core.VersionListItem;
import app.core.ViewUtils3;

public class FilterVersionViewHolder extends BaseViewHolder<VersionListItem> {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.image) ImageView image;
    @Bind(R.id.text) TextView text;
    private DialogItemClickListener clickListener;

    public FilterVersionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(VersionListItem item, int position, ItemClickListener listener) {
        PlayerItem playerItem = item.getItem();
        // Rows without a PlayerItem return before any view is touched, so they keep whatever the
        // recycled row showed before.
        if (playerItem == null) {
            return;
        }

        // The listener must be a DialogItemClickListener; any other type makes this cast throw.
        clickListener = (DialogItemClickListener) listener;
        updateBackground(item);

        // URLs starting with http load as given, other non-null paths go through buildImageUrl,
        // and a null URL hides the image.
        if (playerItem.getImageUrl() != null && playerItem.getImageUrl().startsWith("http")) {
            image.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(playerItem.getImageUrl(), image);
        } else if (playerItem.getImageUrl() != null) {
            image.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(FbApplication.getDataController().buildImageUrl(playerItem.getImageUrl()), image);
        } else {
            image.setVisibility(View.GONE);
        }

        text.setText(playerItem.getName());

        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection flips before the callback, so the dialog's refresh sees the new
                // state.
                item.setSelected(!item.isSelected());
                updateBackground(item);
                if (clickListener != null) {
                    clickListener.onItemClick(playerItem);
                }
            }
        });
    }

    private void updateBackground(VersionListItem item) {
        if (item.isSelected()) {
            layoutMain.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_item_selected));
        } else {
            layoutMain.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_item_not_selected));
        }
    }
}

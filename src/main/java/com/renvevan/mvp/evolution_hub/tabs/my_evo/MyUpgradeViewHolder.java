/*
 * Shows one upgrade entry as two player cards side by side, with decorative images, the upgrade
 * name, an optional more/path line and a new badge. Clicks anywhere on the entry are reported to
 * the listener. Each decorative bitmap is loaded only while its ImageView has no drawable, so a
 * reused holder keeps the images from its first bind. Every other view is set from the item on
 * each bind, because holders are reused for other items.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.UpgradeItem;
import app.core.ViewUtils3;

public class MyUpgradeViewHolder extends BaseViewHolder<UpgradeItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.card_left)
    GenerationsPitchCardView cardLeft;
    @Bind(R.id.card_right)
    GenerationsPitchCardView cardRight;
    @Bind(R.id.image_dna_left)
    ImageView imageDnaLeft;
    @Bind(R.id.image_dna_right)
    ImageView imageDnaRight;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_more)
    TextView textMore;
    @Bind(R.id.text_path)
    TextView textPath;
    @Bind(R.id.layout_more_path)
    ViewGroup layoutMorePath;
    @Bind(R.id.image_new_badge)
    ImageView imageNewBadge;
    @Bind(R.id.divider_more)
    View dividerMore;

    public MyUpgradeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(UpgradeItem object, int position, ItemClickListener listener) {
        // Checking for an existing drawable avoids loading the bitmap again when this holder is
        // rebound to another item.
        if (imageDnaLeft.getDrawable() == null)
            imageDnaLeft.setImageBitmap(FbApplication.getDataController().loadBitmap("dna_left_new"));
        if (imageDnaRight.getDrawable() == null)
            imageDnaRight.setImageBitmap(FbApplication.getDataController().loadBitmap("dna_right_new"));
        if (imageNewBadge.getDrawable() == null)
            imageNewBadge.setImageBitmap(FbApplication.getDataController().getBitmap("new_badge"));
        ViewUtils3.showPlayerCard(cardLeft, object.getLeftCardPlayer(), true, false);
        ViewUtils3.showPlayerCard(cardRight, object.getRightCardPlayer(), true, false);
        if (imageBg.getDrawable() == null)
            imageBg.setImageBitmap(FbApplication.getDataController().getBitmap("my_upgrade_bg"));
        textName.setText(object.getName());
        // The section appears when either count is positive. The more text and its divider also
        // need a positive more count, but the path text is always set inside the section. So more
        // 3 and path 0 shows the more text next to a path text formatted with 0.
        if (object.getMoreCount() > 0 || object.getPathCount() > 0) {
            layoutMorePath.setVisibility(View.VISIBLE);
            if (object.getMoreCount() > 0) {
                textMore.setVisibility(View.VISIBLE);
                dividerMore.setVisibility(View.VISIBLE);
                textMore.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_hub_my_upgrade_more), object.getMoreCount()));
            } else {
                textMore.setVisibility(View.GONE);
                dividerMore.setVisibility(View.GONE);
            }
            textPath.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_hub_my_upgrade_path), object.getPathCount()));
        } else {
            layoutMorePath.setVisibility(View.GONE);
        }

        if (object.isNew()) {
            imageNewBadge.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so entries with and without the
            // badge lay out the same way.
            imageNewBadge.setVisibility(View.INVISIBLE);
        }

        // The listener receives the whole UpgradeItem, not a player. A null listener makes the
        // click do nothing.
        layoutMain.setOnClickListener(view -> {
            if (listener != null) listener.onItemClick(object);
        });
    }
}

/*
 * Renders a footer row that invites the user to add a player. Bind fills two icons from the data
 * controller, shows the footer's upgrade count and makes the whole row clickable. Views are
 * injected by ButterKnife in the constructor, so they are null until then. A click notifies the
 * listener with a null item and registers a tracking event.
 */
package com.renvevan.mvp.evolution_builder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.ListFooter;
import app.core.TrackCommonEvent;

public class AddEvolutionBuilderPlayerViewHolder extends BaseViewHolder<ListFooter> {
    @Bind(R.id.image_card)
    ImageView image;
    @Bind(R.id.image_dna_left)
    ImageView imageDnaLeft;
    @Bind(R.id.text_upgrades)
    TextView textUpgrades;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    public AddEvolutionBuilderPlayerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ListFooter item, int position, ItemClickListener listener) {
        // Icons are fetched only while the view has no drawable, so a recycled holder keeps the
        // bitmaps from its first bind instead of loading them again.
        if (image.getDrawable() == null) {
            image.setImageBitmap(FbApplication.getDataController().getIconBitmap("add_my_evo_card"));
        }
        if (imageDnaLeft.getDrawable() == null) {
            imageDnaLeft.setImageBitmap(FbApplication.getDataController().getDnaBitmap("dna_right_new"));
        }
        setUpgradesNumber(item.getUpgradesNumber());

        // The listener is replaced on every bind; with a null listener a click does nothing, not
        // even the tracking event.
        layoutMain.setOnClickListener(v -> {
            if (listener != null) {
                // The footer has no list item of its own, so the listener receives null.
                listener.onItemClick(null);
                AppServices.register(new TrackCommonEvent("MyEvo_add_player"));
            }
        });
    }

    public void setUpgradesNumber(int number) {
        // Unlike the step row, no Locale is passed, so the number is formatted with the device's
        // default locale.
        textUpgrades.setText(String.format(FbApplication.getDataController().getStringResource(R.string.evo_builder_upgrades_number), number));
    }
}

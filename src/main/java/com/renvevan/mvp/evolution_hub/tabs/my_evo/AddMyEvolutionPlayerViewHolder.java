/*
 * Shows a footer card that offers to add a player. The constructor has ButterKnife fill the three
 * view fields before bind can use them. bind then sets the container's top margin from the item,
 * loads the card image once, and routes taps on the main layout to the click listener along with a
 * tracking event.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.EvolutionFooterItem;
import app.core.ItemClickListener;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;

public class AddMyEvolutionPlayerViewHolder extends BaseViewHolder<EvolutionFooterItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_add_my_evolution_player)
    ImageView image;
    @Bind(R.id.layout_container)
    ViewGroup layoutContainer;

    public AddMyEvolutionPlayerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(EvolutionFooterItem data, int position, ItemClickListener clickListener) {
        // The item chooses a 7 dp top margin or none. Both branches set the margin, so a recycled
        // holder never keeps the previous item's value.
        if (data.hasTopMargin()) {
            ViewUtils3.setMargins(layoutContainer, null, ViewUtils3.dpToPx(7.0F), null, null);
        } else {
            ViewUtils3.setMargins(layoutContainer, null, 0, null, null);
        }
        // The bitmap is fetched only when the view shows nothing, so a reused holder keeps its
        // image.
        if (image.getDrawable() == null) {
            image.setImageBitmap(FbApplication.getDataController().getBitmap("add_my_evo_card"));
        }
        layoutMain.setOnClickListener(v -> {
            // With no listener a tap does nothing and nothing is tracked. The listener is always
            // passed a null item.
            if (clickListener != null) {
                clickListener.onItemClick(null);
                AppServices.register(new TrackCommonEvent("MyEvo_add_player"));
            }
        });
    }
}

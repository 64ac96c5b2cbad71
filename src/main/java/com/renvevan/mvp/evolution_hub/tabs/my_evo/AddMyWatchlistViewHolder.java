/*
 * Shows a footer card that offers to add to the watchlist. The constructor binds the three view
 * fields through ButterKnife. bind then sets the container's top margin from the item, loads the
 * card bitmap once, and sends taps on the main layout to the listener with a tracking event.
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
import app.core.ItemClickListener;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;
import app.core.WatchlistFooterItem;

public class AddMyWatchlistViewHolder extends BaseViewHolder<WatchlistFooterItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_add_my_watchlist)
    ImageView image;
    @Bind(R.id.layout_container)
    ViewGroup layoutContainer;

    public AddMyWatchlistViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(WatchlistFooterItem data, int position, ItemClickListener clickListener) {
        // The item selects a 7 dp top margin or zero. Both cases are set so a recycled holder
        // can't carry over an old margin.
        if (data.hasTopMargin()) {
            ViewUtils3.setMargins(layoutContainer, null, ViewUtils3.dpToPx(7.0F), null, null);
        } else {
            ViewUtils3.setMargins(layoutContainer, null, 0, null, null);
        }
        // The bitmap is loaded only while the view has no drawable, so a reused holder keeps its
        // image.
        if (image.getDrawable() == null) {
            image.setImageBitmap(FbApplication.getDataController().getBitmap("add_my_watchlist_card"));
        }
        layoutMain.setOnClickListener(v -> {
            // Without a listener a tap is ignored and no event is sent. The listener receives a
            // null item.
            if (clickListener != null) {
                clickListener.onItemClick(null);
                // This card logs the same event name as the add-player card.
                AppServices.register(new TrackCommonEvent("MyEvo_add_player"));
            }
        });
    }
}

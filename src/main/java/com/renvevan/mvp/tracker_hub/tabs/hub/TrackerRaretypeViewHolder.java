/*
 * Row holder that shows a card's name and image and reports a tap on the row as that card. Views
 * are bound once in the constructor, and bind runs again for each item the holder is reused for.
 */
package com.renvevan.mvp.tracker_hub.tabs.hub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.CardInfo;
import app.core.ItemClickListener;
import app.core.TrackerRaretypeItem;
import app.core.ViewUtils3;

public class TrackerRaretypeViewHolder extends BaseViewHolder<TrackerRaretypeItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.image)
    ImageView image;

    public TrackerRaretypeViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(TrackerRaretypeItem item, int position, ItemClickListener listener) {
        CardInfo card = item.getCard();
        // Items without a card show nothing and have no click handler.
        if (card == null) {
            // Every view and the listener must be cleared because the holder is recycled. Without
            // this it would keep showing, and reacting as, the previous card.
            text.setText(null);
            image.setImageDrawable(null);
            layoutMain.setOnClickListener(null);
            return;
        }

        text.setText(card.getName());
        ViewUtils3.loadImage(card.getCardImage(), image);

        layoutMain.setOnClickListener(v -> {
            // The listener is checked at tap time and receives the CardInfo, not the
            // TrackerRaretypeItem.
            if (listener != null) {
                listener.onItemClick(card);
            }
        });
    }

}

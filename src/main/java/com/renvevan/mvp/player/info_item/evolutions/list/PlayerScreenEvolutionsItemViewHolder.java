/*
 * Makes one evolutions row clickable. bind either sets or clears a click handler on the row's root
 * layout, depending on whether the item carries data, and a click forwards that data to the
 * listener.
 */
package com.renvevan.mvp.player.info_item.evolutions.list;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerScreenEvolutionsItem;

public class PlayerScreenEvolutionsItemViewHolder extends BaseViewHolder<PlayerScreenEvolutionsItem> {

    @Bind(R.id.layout_main) RelativeLayout layoutMain;

    @Override
    public void bind(PlayerScreenEvolutionsItem item, int position, ItemClickListener listener) {
        // Without data, any earlier click handler is cleared here.
        if (item.getData() == null) {
            layoutMain.setOnClickListener(null);
            return;
        }
        // The handler captures item and listener from this bind call, and each bind replaces or
        // clears it, so a recycled row reports only its current item's data.
        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener the click does nothing instead of failing.
                if (listener != null)
                    listener.onItemClick(item.getData());
            }
        });
    }

    protected PlayerScreenEvolutionsItemViewHolder() {
        super(null);
    }
}

/*
 * Renders one emoji cell. bind keeps the item and any PlayerEventHandler, clears the old picture
 * and loads the item's image asynchronously. A click passes the stored item to that handler.
 */
package com.renvevan.mvp.common.dialogs.emoji.grid_fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.EmojiItem;
import app.core.ItemClickListener;
import app.core.PlayerEventHandler;

public class EmojiItemViewHolder extends BaseViewHolder<EmojiItem> {
    @Bind(R.id.image_emoji) ImageView imageEmogi;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    private EmojiItem item;
    private PlayerEventHandler listener;


    public EmojiItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void setImage(Bitmap bitmap) {
        imageEmogi.setImageBitmap(bitmap);
    }

    @Override
    public void bind(EmojiItem item, int position, ItemClickListener listener) {
        this.item = item;
        // A listener of another type is ignored, and the handler from an earlier bind is kept.
        if(listener instanceof PlayerEventHandler) {
            this.listener = (PlayerEventHandler) listener;
        }
        // The previous bitmap is cleared; with a null item or image, nothing is loaded.
        imageEmogi.setImageBitmap(null);
        if(item != null && item.getImage() != null) {
            final EmojiItem boundItem = item;
            FbApplication.getDataController().loadBitmap(item.getImage().getUrl(), bitmap -> {
                // The holder may be recycled for another item while the bitmap loads. Comparing
                // identity drops a stale result so a cell never shows the previous item's emoji.
                if(this.item == boundItem) {
                    setImage(bitmap);
                }
            });
        }
    }


    @OnClick(R.id.layout_main)
    public void onClick(){
        // Until a bind has supplied both a handler and an item, clicks do nothing.
        if(listener != null && item != null) {
            listener.onItemClick(item);
        }
    }
}

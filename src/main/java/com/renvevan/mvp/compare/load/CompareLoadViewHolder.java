/*
 * Row of the saved-comparison list. The constructor binds the views once, and bind fills the row
 * from a CompareLoadItem by showing its compare set name. bind also routes taps on the row and on
 * the delete icon to a CompareLoadItemListener. The listener field is replaced only when the
 * passed listener is of that type; otherwise the earlier one, or null, stays, and taps are ignored
 * while it is null.
 */
package com.renvevan.mvp.compare.load;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.CompareLoadItem;
import app.core.CompareLoadItemListener;
import app.core.CompareSet;
import app.core.ItemClickListener;

public class CompareLoadViewHolder extends BaseViewHolder<CompareLoadItem> {

    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_delete)
    ImageView imageDelete;

    @Bind(R.id.image_bg)
    ImageView imageBg;

    private CompareLoadItemListener actionListener;

    public CompareLoadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final CompareLoadItem item, int position, ItemClickListener listener) {
        final CompareSet entry = item.getCompareSet();

        if(listener instanceof CompareLoadItemListener)
            actionListener =  (CompareLoadItemListener)listener;
        // The background bitmap is loaded only when the ImageView has no drawable, so a recycled
        // holder skips the lookup on later binds.
        if (imageBg.getDrawable() == null) {
            imageBg.setImageBitmap(FbApplication.getDataController().getBitmapByName("compare_set_bg"));
        }
        textName.setText(entry.getName());
        // Both listeners are replaced on every bind and capture the current item, so a recycled
        // row reports the item it now shows.
        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onItemClicked(item);
                }
            }
        });

        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDeleteClicked(item);
                }
            }
        });
    }
}

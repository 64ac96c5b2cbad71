/*
 * Fills one backend asset row from a BackendAssetItem: the model's name, an image loaded from the
 * model's own URL, and a click that passes the model to the adapter's listener. A row whose model
 * is null is cleared instead. Unlike the version row, it applies no theme colours, so the layout's
 * own colours stay.
 */
package com.renvevan.mvp.card_generator.dialogs.version_backend_assets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import com.renvevan.gateway.response.BackendAssetModel;
import com.renvevan.model.items.BackendAssetItem;
import com.renvevan.utils.ImageUtils;

public class VersionItemViewHolder_backendAssets extends BaseViewHolder<BackendAssetItem> {
    @Bind(R.id.layout_main) ViewGroup rootLayout;
    @Bind(R.id.image_icon) ImageView imageIcon;
    @Bind(R.id.text_name) TextView textName;

    public VersionItemViewHolder_backendAssets(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(BackendAssetItem item, int position, ItemClickListener listener) {
        BackendAssetModel model = item.getModel();
        // A row without a model is cleared, listener included.
        if (model == null) {
            textName.setText(null);
            imageIcon.setImageDrawable(null);
            rootLayout.setOnClickListener(null);
            return;
        }

        textName.setText(model.getName());
        // The URL is used exactly as the model supplies it, while the version row builds its URL
        // from an id.
        ImageUtils.loadImage(model.getImageUrl(), imageIcon);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind replaces the listener, so a click always reports the model bound last.
                listener.onItemClick(model);
            }
        });
    }
}

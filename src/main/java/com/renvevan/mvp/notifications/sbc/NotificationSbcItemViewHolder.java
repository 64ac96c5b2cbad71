/*
 * Fills one SBC price alert row from an SbcNotification: the name, the target and current prices,
 * and the image. NotificationSbcOptionsDialog builds the image URL from the image and the SBC
 * type. The fields are set by the matching ViewBinder before bind runs.
 */
package com.renvevan.mvp.notifications.sbc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.R;

import com.renvevan.mvp.notifications.sbc.dialog.NotificationSbcOptionsDialog;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PriceUtils;
import app.core.SbcNotification;
import app.core.ViewUtils3;

/**
 * One SBC price alert: the SBC's image and name, the price asked for and the SBC's price now. A
 * tap goes to the list's listener.
 */
public class NotificationSbcItemViewHolder extends BaseViewHolder<SbcNotification> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_card)
    ImageView imageCard;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_target_value)
    TextView textTargetValue;
    @Bind(R.id.text_current)
    TextView textCurrent;

    public NotificationSbcItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(SbcNotification data, int viewType, ItemClickListener clickListener) {
        textName.setText(data.getName());
        // Both prices go through parsePrice and then formatPrice, so the stored strings show in
        // the app's price format.
        textTargetValue.setText(PriceUtils.formatPrice(PriceUtils.parsePrice(data.getTargetPrice())));
        textCurrent.setText(PriceUtils.formatPrice(PriceUtils.parsePrice(data.getCurrentPrice())));
        if (data.getImage() != null && !data.getImage().isEmpty()) {
            ViewUtils3.loadImage(NotificationSbcOptionsDialog.buildImageUrl(data.getImage(), data.getType()), imageCard);
        } else {
            imageCard.setImageDrawable(null);
        }
        // The listener is set again on every bind, so a reused row reports its current alert; a
        // null listener makes the tap do nothing.
        layoutMain.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(data);
            }
        });
    }
}

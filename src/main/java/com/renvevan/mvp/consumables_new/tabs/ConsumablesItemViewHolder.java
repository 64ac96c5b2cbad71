/*
 * Fills one row of the consumables list from a ConsumablesItem with its name, compact price,
 * last-update text and, for one item type, a chemistry icon. The constructor binds the row's views
 * once. bind then runs for each item the row shows, so the icon visibility is set in both branches
 * to undo whatever the previous item left. Theme colors are applied at the end of every bind.
 */
package com.renvevan.mvp.consumables_new.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.ConsumablesDataResponse;
import app.core.ConsumablesItem;
import app.core.FormatUtils;
import core.MarketColors;
import x.ThemeUtils;

public class ConsumablesItemViewHolder extends BaseViewHolder<ConsumablesItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_updated)
    TextView textUpdated;
    @Bind(R.id.image_name)
    AppCompatImageView imageName;

    public ConsumablesItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void bindColors() {
        // text_updated gets the same light color in both themes, unlike text_name and the divider.
        ThemeUtils.setTextPrimaryColor(layoutMain, R.id.text_updated, R.color.text_secondary_light, R.color.text_secondary_light);
        ThemeUtils.setTextPrimaryColor(layoutMain, R.id.text_name, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setBackgroundResource(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
    }

    @Override
    public void bind(ConsumablesItem item, int position, ItemClickListener context) {
        // data must not be null, since every text on the row comes from it.
        ConsumablesDataResponse price = item.getData();
        // The subtype serves both as the displayed name and as the key for the chemistry icon
        // below.
        textName.setText(price.getSubType());
        textPrice.setText(FormatUtils.formatCompactString(price.getLCPrice()));
        // The price color comes from MarketColors and does not depend on this item.
        textPrice.setTextColor(FbApplication.getResourceHelper().getColorValue(MarketColors.getPriceColor()));
        textUpdated.setText(FbApplication.getResourceHelper().getUpdatedText(price.getUpdatedOn()));
        // 865 is the chemistry consumables type, which shows a style icon
        if (item.getType() == 865) {
            imageName.setVisibility(View.VISIBLE);
            imageName.setImageBitmap(FbApplication.getResourceHelper().getChemistryIcon(price.getSubType(), FbApplication.getResourceHelper().getColorValue(R.color.chem_icon_selected)));
        } else {
            // GONE rather than INVISIBLE, so the icon takes no space in the row.
            imageName.setVisibility(View.GONE);
        }
        bindColors();
    }
}

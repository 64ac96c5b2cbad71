/*
 * Renders one consumables row, or the trailing total row, from a MarketStockItem. Contract items
 * get a gold, silver or bronze pack icon when the layout has an icon view. The total row shows
 * only the formatted total, while ordinary rows show subtype, price, quantity and their product.
 * Optional views are null-checked because the binder leaves them null in layouts without them.
 */
package com.renvevan.mvp.import_home.consumables;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.GenericListItemImportConsumable;
import app.core.ItemClickListener;
import app.core.MarketStockItem;

public class ImportConsumablesViewHolder extends BaseViewHolder<GenericListItemImportConsumable> {

    @Nullable
    @Bind(R.id.text_type)
    TextView textType;
    @Nullable
    @Bind(R.id.text_lbin)
    TextView textLbin;
    @Nullable
    @Bind(R.id.text_number)
    TextView textNumber;
    @Bind(R.id.text_total)
    TextView textTotal;
    @Nullable
    @Bind(R.id.image_contract)
    ImageView imageContract;

    public ImportConsumablesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GenericListItemImportConsumable genericItem, int pos, ItemClickListener listener) {
        MarketStockItem item = genericItem.getImportConsumable();
        // Without an item the holder keeps whatever it last displayed.
        if (item == null) {
            return;
        }

        // getType must be non-null when the icon view exists. The subtype is matched
        // case-insensitively by substring in the order gold, silver, bronze, so "Rare Gold" shows
        // the gold icon and an unmatched subtype hides it.
        if (imageContract != null && item.getType().equals("Contract")) {
            if (item.getSubType().toLowerCase().contains("gold")) {
                imageContract.setImageBitmap(FbApplication.getDataController().loadBitmap("gold_pack_shape"));
                imageContract.setVisibility(View.VISIBLE);
            } else if (item.getSubType().toLowerCase().contains("silver")) {
                imageContract.setImageBitmap(FbApplication.getDataController().loadBitmap("silver_pack_shape"));
                imageContract.setVisibility(View.VISIBLE);
            } else if (item.getSubType().toLowerCase().contains("bronze")) {
                imageContract.setImageBitmap(FbApplication.getDataController().loadBitmap("bronze_pack_shape"));
                imageContract.setVisibility(View.VISIBLE);
            } else {
                imageContract.setVisibility(View.GONE);
            }
        } else {
            // Hidden for non-contracts so a recycled holder does not keep an earlier row's icon.
            if (imageContract != null) {
                imageContract.setVisibility(View.GONE);
            }
        }

        // For the total row, getLcPrice holds the summed value set by the fragment, and the early
        // return skips the per-item fields.
        if (genericItem.isTotal()) {
            textTotal.setText(String.format(Locale.US, FbApplication.getDataController().getString(R.string.import_consumables_total),
                    item.getLcPrice()));
            return;
        }

        if (textType != null) {
            textType.setText(item.getSubType());
        }
        if (textLbin != null) {
            textLbin.setText(String.format(Locale.US, "%d", item.getLcPrice()));
        }
        if (textNumber != null) {
            textNumber.setText(String.format(Locale.US, "%d", item.getTradableQuantity()));
        }
        // The row total is price times quantity as an int, so 200 and 3 give "600"; Locale.US
        // keeps ASCII digits whatever the device locale.
        textTotal.setText(String.format(Locale.US, "%d", item.getLcPrice() * item.getTradableQuantity()));
    }
}

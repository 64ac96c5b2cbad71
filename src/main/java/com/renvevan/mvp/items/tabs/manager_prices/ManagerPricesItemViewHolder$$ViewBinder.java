/*
 * Attaches the six views of a price row to the fields of a ManagerPricesItemViewHolder. bind finds
 * each required view by id inside source and casts it to the field's type. unbind nulls the same
 * six fields. There is no click handling here.
 */
package com.renvevan.mvp.items.tabs.manager_prices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ManagerPricesItemViewHolder$$ViewBinder<T extends ManagerPricesItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id makes findRequiredView fail with the given field description, and castView
        // relies on the field type, so for example text_price_bronze must be a TextView in the row
        // layout.
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.imageNation = finder.castView(finder.findRequiredView(source, R.id.image_nation, "field 'imageNation'"), R.id.image_nation, "field 'imageNation'");
        target.textPriceBronze = finder.castView(finder.findRequiredView(source, R.id.text_price_bronze, "field 'textPriceBronze'"), R.id.text_price_bronze, "field 'textPriceBronze'");
        target.textPriceSilver = finder.castView(finder.findRequiredView(source, R.id.text_price_silver, "field 'textPriceSilver'"), R.id.text_price_silver, "field 'textPriceSilver'");
        target.textPriceGold = finder.castView(finder.findRequiredView(source, R.id.text_price_gold, "field 'textPriceGold'"), R.id.text_price_gold, "field 'textPriceGold'");
        target.textNation = finder.castView(finder.findRequiredView(source, R.id.text_nation, "field 'textNation'"), R.id.text_nation, "field 'textNation'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind filled, dropping the holder's references to the
        // row's views.
        target.layoutMain = null;
        target.imageNation = null;
        target.textPriceBronze = null;
        target.textPriceSilver = null;
        target.textPriceGold = null;
        target.textNation = null;
    }
}

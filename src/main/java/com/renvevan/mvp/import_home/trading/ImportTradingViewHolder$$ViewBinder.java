/*
 * Binds the eight views of one import trading row to the view holder's fields through
 * ButterKnife's ViewBinder contract, with no click listeners.
 */
package com.renvevan.mvp.import_home.trading;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ImportTradingViewHolder$$ViewBinder<T extends com.renvevan.mvp.import_home.trading.ImportTradingViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_player, "field 'viewPlayer'");
        target.viewPlayer = finder.castView(view, R.id.view_player, "field 'viewPlayer'");
        view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
        target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
        view = finder.findRequiredView(source, R.id.text_bought_for, "field 'textBoughtFor'");
        target.textBoughtFor = finder.castView(view, R.id.text_bought_for, "field 'textBoughtFor'");
        view = finder.findRequiredView(source, R.id.text_lbin, "field 'textLbin'");
        target.textLbin = finder.castView(view, R.id.text_lbin, "field 'textLbin'");
        // text_profit here is looked up inside the row layout, not the fragment's sort list, which
        // uses the same id name.
        view = finder.findRequiredView(source, R.id.text_profit, "field 'textProfit'");
        target.textProfit = finder.castView(view, R.id.text_profit, "field 'textProfit'");
        view = finder.findRequiredView(source, R.id.text_sell_chance, "field 'textSellChance'");
        target.textSellChance = finder.castView(view, R.id.text_sell_chance, "field 'textSellChance'");
        view = finder.findRequiredView(source, R.id.text_reason, "field 'textReason'");
        target.textReason = finder.castView(view, R.id.text_reason, "field 'textReason'");
        view = finder.findRequiredView(source, R.id.text_position, "field 'textPosition'");
        target.textPosition = finder.castView(view, R.id.text_position, "field 'textPosition'");
    }

    /**
     * Nulls the same eight fields that bind set, in the same order.
     */
    @Override
    public void unbind(T target) {
        target.viewPlayer = null;
        target.textRating = null;
        target.textBoughtFor = null;
        target.textLbin = null;
        target.textProfit = null;
        target.textSellChance = null;
        target.textReason = null;
        target.textPosition = null;
    }
}

/*
 * Connects the profit calculator fragment's annotated view fields to the views of an inflated
 * layout, and clears them again. bind looks up each view by resource id through the finder, casts
 * it to the field's type and stores it on the target. unbind sets the same six fields back to
 * null, so it belongs after bind.
 */
package com.renvevan.mvp.profit_calculator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ProfitCalculatorFragment$$ViewBinder<T extends ProfitCalculatorFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This is a required lookup, so a missing id makes binding fail with a message built from
        // the quoted field text instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.edit_buy, "field 'editBuy'");
        target.editBuy = finder.castView(view, R.id.edit_buy, "field 'editBuy'");
        view = finder.findRequiredView(source, R.id.edit_sell, "field 'editSell'");
        target.editSell = finder.castView(view, R.id.edit_sell, "field 'editSell'");
        view = finder.findRequiredView(source, R.id.edit_profit, "field 'editProfit'");
        target.editProfit = finder.castView(view, R.id.edit_profit, "field 'editProfit'");
        view = finder.findRequiredView(source, R.id.edit_ea_tax, "field 'editEaTax'");
        target.editEaTax = finder.castView(view, R.id.edit_ea_tax, "field 'editEaTax'");
        view = finder.findRequiredView(source, R.id.text_profit, "field 'textProfit'");
        target.textProfit = finder.castView(view, R.id.text_profit, "field 'textProfit'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        // Only the six references set in bind are dropped here; no listener is removed from the
        // views.
        target.editBuy = null;
        target.editSell = null;
        target.editProfit = null;
        target.editEaTax = null;
        target.textProfit = null;
        target.layoutMain = null;
    }
}

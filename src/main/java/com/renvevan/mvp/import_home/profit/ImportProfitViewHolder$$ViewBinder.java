/*
 * Wires the seven view fields of ImportProfitViewHolder, one GenerationsPitchCardView and six
 * TextViews, to views found by id inside the row's source view, and clears them again. Each field
 * first goes through findRequiredView, which fails with the quoted field description when the
 * layout lacks that id. It then goes through castView, which fails the same way when the view is
 * not of the field's type. A layout change therefore shows up at bind time rather than as a later
 * null.
 */
package com.renvevan.mvp.import_home.profit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class ImportProfitViewHolder$$ViewBinder<T extends com.renvevan.mvp.import_home.profit.ImportProfitViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_player, "field 'viewPlayer'");
    target.viewPlayer = (GenerationsPitchCardView) finder.castView(view, R.id.view_player, "field 'viewPlayer'");
    view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
    target.textRating = (TextView) finder.castView(view, R.id.text_rating, "field 'textRating'");
    view = finder.findRequiredView(source, R.id.text_bought_for, "field 'textBoughtFor'");
    target.textBoughtFor = (TextView) finder.castView(view, R.id.text_bought_for, "field 'textBoughtFor'");
    view = finder.findRequiredView(source, R.id.text_lbin, "field 'textLbin'");
    target.textLbin = (TextView) finder.castView(view, R.id.text_lbin, "field 'textLbin'");
    view = finder.findRequiredView(source, R.id.text_profit, "field 'textProfit'");
    target.textProfit = (TextView) finder.castView(view, R.id.text_profit, "field 'textProfit'");
    view = finder.findRequiredView(source, R.id.text_sell_chance, "field 'textSellChance'");
    target.textSellChance = (TextView) finder.castView(view, R.id.text_sell_chance, "field 'textSellChance'");
    view = finder.findRequiredView(source, R.id.text_reason, "field 'textReason'");
    target.textReason = (TextView) finder.castView(view, R.id.text_reason, "field 'textReason'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field makes the holder drop its references to the row's views; the fields stay
    // null until bind runs again.
    target.viewPlayer = null;
    target.textRating = null;
    target.textBoughtFor = null;
    target.textLbin = null;
    target.textProfit = null;
    target.textSellChance = null;
    target.textReason = null;
  }
}

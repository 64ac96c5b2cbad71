/*
 * Wires ImportProfitFragment's recycler and textNoPlayers fields to views found by id in the given
 * source, and clears them again. bind looks up each id with findRequiredView, which fails with the
 * quoted field description if the layout lacks that view, then casts the view to the field's type.
 * unbind sets both fields back to null.
 */
package com.renvevan.mvp.import_home.profit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ImportProfitFragment$$ViewBinder<T extends com.renvevan.mvp.import_home.profit.ImportProfitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.text_no_players, "field 'textNoPlayers'");
    target.textNoPlayers = (TextView) finder.castView(view, R.id.text_no_players, "field 'textNoPlayers'");
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
    target.textNoPlayers = null;
  }
}

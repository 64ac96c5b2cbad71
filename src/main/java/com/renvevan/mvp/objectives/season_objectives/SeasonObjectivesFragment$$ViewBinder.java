/*
 * Wires the fragment's recycler and no-data text to the views with those ids in the inflated
 * layout, and nulls both again on unbind; ButterKnife.bind and ButterKnife.unbind call into these
 * two methods.
 */
package com.renvevan.mvp.objectives.season_objectives;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SeasonObjectivesFragment$$ViewBinder<T extends com.renvevan.mvp.objectives.season_objectives.SeasonObjectivesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so both views must exist in the layout the
    // fragment inflates.
    view = finder.findRequiredView(source, R.id.recycler_objectives, "field 'recyclerObjectives'");
    target.recyclerObjectives = finder.castView(view, R.id.recycler_objectives, "field 'recyclerObjectives'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references means the fragment keeps no views once ButterKnife.unbind runs in
    // onDestroyView.
    target.recyclerObjectives = null;
    target.textNoData = null;
  }
}

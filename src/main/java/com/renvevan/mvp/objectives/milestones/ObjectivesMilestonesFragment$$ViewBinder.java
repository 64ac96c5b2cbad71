/*
 * Finds the required recycler view by id in the fragment's layout and stores it in the fragment's
 * field; unbind sets that field back to null.
 */
package com.renvevan.mvp.objectives.milestones;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ObjectivesMilestonesFragment$$ViewBinder<T extends ObjectivesMilestonesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override public void unbind(T target) {
    target.recycler = null;
  }
}

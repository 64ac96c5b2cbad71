/*
 * Binds the squads screen's main layout and RecyclerView from the inflated view into the
 * fragment's fields, and unbind sets both back to null. If either id is missing from the layout,
 * binding stops with an error that names the field.
 */
package com.renvevan.mvp.community.details.tabs.squads;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommunityDetailsSquadsFragment$$ViewBinder<T extends CommunityDetailsSquadsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.recycler = null;
  }
}

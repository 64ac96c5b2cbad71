package com.renvevan.mvp.home.tabs.psa;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * Fills HomePsaTabFragment's main layout and recycler fields from its inflated view and nulls them
 * on unbind. Both ids must be present, and the view with id recycler is cast to RecyclerView.
 */
public class HomePsaTabFragment$$ViewBinder<T extends HomePsaTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.recyclerView = null;
  }
}

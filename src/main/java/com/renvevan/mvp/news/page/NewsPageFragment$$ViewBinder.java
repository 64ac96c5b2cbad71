/*
 * Binds the news page fragment's list: bind looks up the recycler_view view in the source, casts
 * it and stores it in the target's recyclerView field, and unbind sets that field back to null.
 */
package com.renvevan.mvp.news.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class NewsPageFragment$$ViewBinder<T extends com.renvevan.mvp.news.page.NewsPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}

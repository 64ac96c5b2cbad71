/*
 * Binds the five view fields of FilteredSearchFragment from its inflated layout and clears them
 * again. bind looks each view up by id: findRequiredView fails with the quoted field description
 * when the id is absent, and castView fails when the view is not of the field's type. A layout
 * missing any of these ids therefore stops binding. unbind sets every field back to null, so the
 * fragment keeps no views once its view is gone.
 */
package com.renvevan.mvp.filtered_search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

public class FilteredSearchFragment$$ViewBinder<T extends FilteredSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.layoutSearch = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'"), R.id.layout_search, "field 'layoutSearch'");
    target.editSearch = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
    target.imageClear = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_clear, "field 'imageClear'"), R.id.image_clear, "field 'imageClear'");
    target.appBarLayout = (AppBarLayout)finder.castView((View)finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.layoutSearch = null;
    target.editSearch = null;
    target.imageClear = null;
    target.appBarLayout = null;
  }
}

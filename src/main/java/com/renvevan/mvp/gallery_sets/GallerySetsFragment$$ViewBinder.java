/*
 * Binds the gallery sets screen's views from an inflated layout onto a GallerySetsFragment, then
 * releases them. bind finds each required view by id, casts it to the field's type and stores it,
 * and routes taps on the clear icon to onClearPressed. unbind nulls the same eight fields.
 */
package com.renvevan.mvp.gallery_sets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class GallerySetsFragment$$ViewBinder<T extends GallerySetsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required. The description string names the field in the error ButterKnife
    // raises when the id is absent, so binding fails if a view is dropped from the layout.
    target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.textScreenTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'"), R.id.text_screen_title, "field 'textScreenTitle'");
    // The field is a plain View, so no cast is needed.
    target.viewToolbarSpace = (View) finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    target.editSearch = finder.castView((View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
    // One lookup serves both the field and the click handler, so the description mentions both.
    View view = (View) finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClearPressed'");
    target.imageClear = finder.castView(view, R.id.image_clear, "field 'imageClear'");
    // The debouncing listener ignores a tap that arrives before the previous one is handled, so a
    // double tap runs onClearPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearPressed();
      }
    });
    target.recyclerCategories = finder.castView((View) finder.findRequiredView(source, R.id.recycler_categories, "field 'recyclerCategories'"), R.id.recycler_categories, "field 'recyclerCategories'");
    target.recyclerSets = finder.castView((View) finder.findRequiredView(source, R.id.recycler_sets, "field 'recyclerSets'"), R.id.recycler_sets, "field 'recyclerSets'");
    target.textNoData = finder.castView((View) finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'"), R.id.text_no_data, "field 'textNoData'");
  }

  @Override
  public void unbind(T target) {
    // This drops references to views of a destroyed layout; the fragment's onDestroyView also
    // nulls these fields.
    target.layoutMain = null;
    target.textScreenTitle = null;
    target.viewToolbarSpace = null;
    target.editSearch = null;
    target.imageClear = null;
    target.recyclerCategories = null;
    target.recyclerSets = null;
    target.textNoData = null;
  }
}

/*
 * Connects the rating screen's seven bound fields (main layout, background image, two recyclers,
 * app bar, title text and toolbar spacer) to views in the inflated layout, and nulls them on
 * unbind.
 */
package com.renvevan.mvp.sbc_rating;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

public class SbcRatingFragment$$ViewBinder<T extends SbcRatingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the id is missing; the quoted string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.recycler_header, "field 'recyclerHeader'");
    target.recyclerHeader = finder.castView(view, R.id.recycler_header, "field 'recyclerHeader'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
    target.textScreenTitle = finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
    // The spacer field is typed as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    target.viewToolbarSpace = view;
  }

  @Override
  public void unbind(T target) {
    // Releases all seven view references; any access after this sees null.
    target.layoutMain = null;
    target.imageBg = null;
    target.recycler = null;
    target.recyclerHeader = null;
    target.appBarLayout = null;
    target.textScreenTitle = null;
    target.viewToolbarSpace = null;
  }
}

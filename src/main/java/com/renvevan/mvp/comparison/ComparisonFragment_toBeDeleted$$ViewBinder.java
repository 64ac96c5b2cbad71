/*
 * Binds the four views that the comparison screen's fields need and later releases them. bind
 * looks up each view by resource id in the source and casts it to the field's type; the quoted
 * field name labels any lookup error. unbind clears the same four fields.
 */
package com.renvevan.mvp.comparison;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.R;
import com.renvevan.mvp.cardview.PitchCardView_toBeDeleted;
import com.google.android.material.tabs.TabLayout;

public class ComparisonFragment_toBeDeleted$$ViewBinder<T extends ComparisonFragment_toBeDeleted> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a layout without one of these ids fails here rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.compare_card_view_1, "field 'mPlayer1CardView'");
    target.mPlayer1CardView = finder.castView(view, R.id.compare_card_view_1, "field 'mPlayer1CardView'");
    view = finder.findRequiredView(source, R.id.compare_card_view_2, "field 'mPlayer2CardView'");
    target.mPlayer2CardView = finder.castView(view, R.id.compare_card_view_2, "field 'mPlayer2CardView'");
    view = finder.findRequiredView(source, R.id.compare_tabs, "field 'mCompareTabs'");
    target.mCompareTabs = finder.castView(view, R.id.compare_tabs, "field 'mCompareTabs'");
    view = finder.findRequiredView(source, R.id.compare_tabs_pager, "field 'mCompareTabsPager'");
    target.mCompareTabsPager = finder.castView(view, R.id.compare_tabs_pager, "field 'mCompareTabsPager'");
  }

  /**
   * Nulling the fields means the fragment no longer holds views from a layout that has been torn
   * down.
   */
  @Override public void unbind(T target) {
    target.mPlayer1CardView = null;
    target.mPlayer2CardView = null;
    target.mCompareTabs = null;
    target.mCompareTabsPager = null;
  }
}

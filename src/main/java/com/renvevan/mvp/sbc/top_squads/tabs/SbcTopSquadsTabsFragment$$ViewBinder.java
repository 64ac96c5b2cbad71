/*
 * Wires SbcTopSquadsTabsFragment's tab strip, pager and root layout to its fields by view id, and
 * nulls them again on unbind. Every lookup is required, so bind fails if the inflated layout lacks
 * any of the three ids.
 */
package com.renvevan.mvp.sbc.top_squads.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class SbcTopSquadsTabsFragment$$ViewBinder<T extends SbcTopSquadsTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsPager'");
    target.tabsPager = finder.castView(view, R.id.pager_tabs, "field 'tabsPager'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  /**
   * Clears exactly the three fields set in bind, so the fragment holds no view references once its
   * view is torn down.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.tabsPager = null;
    target.layoutMain = null;
  }
}

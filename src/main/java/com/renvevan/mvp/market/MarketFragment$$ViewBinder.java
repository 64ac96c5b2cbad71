/*
 * Connects the market screen's five views. bind finds the tab strip, the pager, the app bar
 * header, the title label and a toolbar spacer by id in the source, and stores each in the target
 * fragment's field. unbind nulls all five. A missing id makes ButterKnife fail with the quoted
 * field description.
 */
package com.renvevan.mvp.market;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class MarketFragment$$ViewBinder<T extends MarketFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs_market, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs_market, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager_market, "field 'pagerMarket'");
    target.pagerMarket = finder.castView(view, R.id.pager_market, "field 'pagerMarket'");
    view = finder.findRequiredView(source, R.id.layout_app_bar_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_app_bar_header, "field 'layoutHeader'");
    view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
    target.textScreenTitle = finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
    // The spacer field is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    target.viewToolbarSpace = view;
  }

  @Override public void unbind(T target) {
    target.tabs = null;
    target.pagerMarket = null;
    target.layoutHeader = null;
    target.textScreenTitle = null;
    target.viewToolbarSpace = null;
  }
}

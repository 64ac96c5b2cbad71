/*
 * Connects a TokenStoreFragment to its inflated layout. bind finds each required view by id in
 * source, casts it where the field type needs it and stores it on the target; unbind clears the
 * same six fields. No click handlers are set here.
 */
package com.renvevan.mvp.token_store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class TokenStoreFragment$$ViewBinder<T extends TokenStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main,
        "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.textScreenTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_screen_title,
        "field 'textScreenTitle'"), R.id.text_screen_title, "field 'textScreenTitle'");
    // viewToolbarSpace is a plain View field, so the found view is stored without a cast.
    target.viewToolbarSpace = (View) finder.findRequiredView(source, R.id.view_toolbar_space,
        "field 'viewToolbarSpace'");
    target.recyclerCurrencies = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
        R.id.recycler_currencies, "field 'recyclerCurrencies'"), R.id.recycler_currencies,
        "field 'recyclerCurrencies'");
    target.tabs = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"),
        R.id.tabs, "field 'tabs'");
    target.pager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'pager'"),
        R.id.pager, "field 'pager'");
  }

  /**
   * Clearing these lets the target drop its views once its layout is torn down.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.textScreenTitle = null;
    target.viewToolbarSpace = null;
    target.recyclerCurrencies = null;
    target.tabs = null;
    target.pager = null;
  }
}

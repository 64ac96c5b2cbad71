/*
 * Copies five views, found by id in a source view tree, into the matching fields of a calculator
 * fragment, and unbind sets the same five fields back to null. Every lookup uses the required-view
 * finder, so binding stops at the first id that is missing, and the quoted field name labels that
 * error.
 */
package com.renvevan.mvp.calculator;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CalculatorFragment$$ViewBinder<T extends com.renvevan.mvp.calculator.CalculatorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsPager'");
    target.tabsPager = finder.castView(view, R.id.pager_tabs, "field 'tabsPager'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
    target.textScreenTitle = finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
    view = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    // No cast is needed here because the field is typed as a plain View.
    target.viewToolbarSpace = view;
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.tabsPager = null;
    target.layoutMain = null;
    target.textScreenTitle = null;
    target.viewToolbarSpace = null;
  }
}

/*
 * Copies views and resources into a TSFragment after its layout is inflated. bind looks up the
 * required pager_ts_layout view and reads three colors and two strings from the source's
 * resources. unbind clears only the view reference and leaves the resource values in place.
 */
package com.renvevan.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.R;

public class TSFragment$$ViewBinder<T extends TSFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager_ts_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.pager_ts_layout, "field 'mainLayout'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.colorWhite = res.getColor(R.color.white);
    target.colorGrey = res.getColor(R.color.grey);
    target.colorDarkBlue = res.getColor(R.color.dark_blue);
    target.traitsText = res.getString(R.string.ts_traits);
    target.specialitiesText = res.getString(R.string.ts_specialities);
  }

  @Override public void unbind(final T target) {
    target.mainLayout = null;
  }
}

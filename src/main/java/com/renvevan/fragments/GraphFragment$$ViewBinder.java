/*
 * Generated ButterKnife binder that attaches GraphFragment's chart view and resolves its two line
 * colours from resources.
 */
package com.renvevan.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.renvevan.R;

// DO NOT MODIFY. Generated code by ButterKnife.
public class GraphFragment$$ViewBinder<T extends GraphFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {

    target.chart  = finder.castView((View) finder.findRequiredView(source,
        R.id.chart, "field 'chart'"), R.id.chart,
        "field 'chart'");

    // Colours come from the resources of the context behind the source and are stored as ARGB
    // ints.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.graphLineBlueColor  = res.getColor(R.color.graph_line_blue);
    target.graphLineGreenColor = res.getColor(R.color.graph_line_green);
  }

  @Override
  public void unbind(T target) {

    // Only chart is cleared, because the colour fields are plain ints and hold no view reference.
    target.chart = null;
  }
}

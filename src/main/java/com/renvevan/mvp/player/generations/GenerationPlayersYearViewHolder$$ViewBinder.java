/*
 * Connects a year header row's layout to GenerationPlayersYearViewHolder. bind looks up six views
 * by id and stores them in the holder's package-private fields, and unbind sets the same six
 * fields back to null.
 */
package com.renvevan.mvp.player.generations;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.gms.ads.AdView;

public class GenerationPlayersYearViewHolder$$ViewBinder<T extends GenerationPlayersYearViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description when the id is absent from
   * source. Each castView call checks the found view against the field's type. A layout change
   * that drops or retypes one of these views therefore fails here, before the holder ever runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'mainLayout'");
    target.mainLayout = finder.<ViewGroup>castView(view, R.id.layout_main, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.text_year, "field 'textYear'");
    target.textYear = finder.<TextView>castView(view, R.id.text_year, "field 'textYear'");
    view = finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'");
    target.layoutAds = finder.<ViewGroup>castView(view, R.id.layout_ads, "field 'layoutAds'");
    view = finder.findRequiredView(source, R.id.layout_list_ad, "field 'layoutListAdAddaptr'");
    target.layoutListAdAddaptr = finder.<ViewGroup>castView(view, R.id.layout_list_ad, "field 'layoutListAdAddaptr'");
    view = finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutListAdAdmob'");
    target.layoutListAdAdmob = finder.<AdView>castView(view, R.id.layout_middle_ad_admob, "field 'layoutListAdAdmob'");
    view = finder.findRequiredView(source, R.id.ads_divider, "field 'adsDivider'");
    target.adsDivider = view;
  }

  @Override public void unbind(T target) {
    target.mainLayout = null;
    target.textYear = null;
    target.layoutAds = null;
    target.layoutListAdAddaptr = null;
    target.layoutListAdAdmob = null;
    target.adsDivider = null;
  }
}

/*
 * Connects HomeHomeTabFragment to its inflated layout. bind looks up each view by resource id,
 * casts it to the field's type and stores it on the fragment, then hooks the two "see all" texts
 * to onSbcSeeAll and onNewsSeeAll. unbind clears the same view fields so the fragment no longer
 * holds the views. The field or method description passed as the last argument is used only in the
 * error message raised when a lookup or cast fails.
 */
package com.renvevan.mvp.home.tabs.home;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class HomeHomeTabFragment$$ViewBinder<T extends com.renvevan.mvp.home.tabs.home.HomeHomeTabFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Required lookups throw when the id is absent from source, so a layout lacking any of these
   * views fails here at bind time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // web_message and layout_web_message are the only optional lookups: when the layout has no
    // such view the lookup yields null and the field is set to null, so the fragment checks both
    // before each use.
    view = finder.findOptionalView(source, R.id.web_message, null);
    target.webMessage = finder.castView(view, R.id.web_message, "field 'webMessage'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    target.layoutMiddelAdAddaptr = finder.castView(view, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    view = finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    target.layoutMiddelAdAdmob = finder.castView(view, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    view = finder.findRequiredView(source, R.id.recycler_screens, "field 'recyclerScreens'");
    target.recyclerScreens = finder.castView(view, R.id.recycler_screens, "field 'recyclerScreens'");
    view = finder.findRequiredView(source, R.id.recycler_sbc, "field 'recyclerSbc'");
    target.recyclerSbc = finder.castView(view, R.id.recycler_sbc, "field 'recyclerSbc'");
    view = finder.findRequiredView(source, R.id.text_latest_sbc, "field 'textLatestSbc'");
    target.textLatestSbc = finder.castView(view, R.id.text_latest_sbc, "field 'textLatestSbc'");
    view = finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'");
    target.layoutAds = finder.castView(view, R.id.layout_ads, "field 'layoutAds'");
    view = finder.findRequiredView(source, R.id.recycler_news, "field 'recyclerNews'");
    target.recyclerNews = finder.castView(view, R.id.recycler_news, "field 'recyclerNews'");
    view = finder.findRequiredView(source, R.id.text_news, "field 'textNews'");
    target.textNews = finder.castView(view, R.id.text_news, "field 'textNews'");
    view = finder.findRequiredView(source, R.id.layout_sbc_title, "field 'layoutSbcTitle'");
    target.layoutSbcTitle = finder.castView(view, R.id.layout_sbc_title, "field 'layoutSbcTitle'");
    view = finder.findRequiredView(source, R.id.layout_news_title, "field 'layoutNewsTitle'");
    target.layoutNewsTitle = finder.castView(view, R.id.layout_news_title, "field 'layoutNewsTitle'");
    view = finder.findOptionalView(source, R.id.layout_web_message, null);
    target.layoutWebMessage = finder.castView(view, R.id.layout_web_message, "field 'layoutWebMessage'");
    view = finder.findRequiredView(source, R.id.layout_bc_banner, "field 'layoutBcBanner'");
    target.layoutBcBanner = finder.castView(view, R.id.layout_bc_banner, "field 'layoutBcBanner'");
    // The click targets are looked up only to attach listeners and get no field, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.text_sbc_see_all, "method 'onSbcSeeAll'");
    // The debouncing listener drops further clicks until the main thread's next pass, so a quick
    // double tap calls onSbcSeeAll once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSbcSeeAll();
      }
    });
    view = finder.findRequiredView(source, R.id.text_news_see_all, "method 'onNewsSeeAll'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onNewsSeeAll();
      }
    });
  }

  /**
   * Nulls all fourteen view fields set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.webMessage = null;
    target.layoutMain = null;
    target.layoutMiddelAdAddaptr = null;
    target.layoutMiddelAdAdmob = null;
    target.recyclerScreens = null;
    target.recyclerSbc = null;
    target.textLatestSbc = null;
    target.layoutAds = null;
    target.recyclerNews = null;
    target.textNews = null;
    target.layoutSbcTitle = null;
    target.layoutNewsTitle = null;
    target.layoutWebMessage = null;
    target.layoutBcBanner = null;
  }
}

/*
 * Connects the shop screen's views to the fragment. bind looks up each required view by resource
 * id in the given source, casts it into the matching target field, and attaches click handlers
 * that call the fragment's methods. unbind later clears those fields. bind must run before the
 * fragment reads any of these fields. The label strings passed to the finder name the field or
 * method, so a missing or wrongly typed view is reported by that name. The back image and the
 * three filter layouts get only a click handler and no field.
 */
package com.renvevan.mvp.loaded;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class LoadedShopFragment$$ViewBinder<T extends com.renvevan.mvp.loaded.LoadedShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so at any point it holds only the view
    // found most recently; each result is copied into the target before the next lookup overwrites
    // it.
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the source, so
    // every field assigned here is non-null after bind returns.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.image_logo, "field 'imageLogo'");
    target.imageLogo = finder.castView(view, R.id.image_logo, "field 'imageLogo'");
    // The title view is both stored in a field and given a click handler, so its label names both
    // the field and onLoadedTitle for error reporting.
    view = finder.findRequiredView(source, R.id.text_title_2, "field 'textTitle2' and method 'onLoadedTitle'");
    target.textTitle2 = finder.castView(view, R.id.text_title_2, "field 'textTitle2'");
    // ButterKnife's debouncing listener filters out rapid repeated clicks before doClick runs, so
    // a quick double tap reaches onLoadedTitle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured by the anonymous listener, so the view keeps a reference to the
        // fragment for as long as this listener stays attached.
        target.onLoadedTitle();
      }
    });
    view = finder.findRequiredView(source, R.id.text_refund_policy, "field 'textRefundPolicy' and method 'onRefundPolicy'");
    target.textRefundPolicy = finder.castView(view, R.id.text_refund_policy, "field 'textRefundPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundPolicy();
      }
    });
    // The sort layout is bound here but hidden by the fragment right after binding.
    view = finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'");
    target.layoutAscDesc = finder.castView(view, R.id.layout_asc_desc, "field 'layoutAscDesc'");
    view = finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    target.layoutWholeFiltersPanel = finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    view = finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    target.layoutClearAllContainer = finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    view = finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'");
    target.layoutFilters = finder.castView(view, R.id.layout_filters_container, "field 'layoutFilters'");
    view = finder.findRequiredView(source, R.id.image_platform, "field 'imagePlatform'");
    target.imagePlatform = finder.castView(view, R.id.image_platform, "field 'imagePlatform'");
    view = finder.findRequiredView(source, R.id.image_currency, "field 'imageCurrency'");
    target.imageCurrency = finder.castView(view, R.id.image_currency, "field 'imageCurrency'");
    view = finder.findRequiredView(source, R.id.image_region, "field 'imageRegion'");
    target.imageRegion = finder.castView(view, R.id.image_region, "field 'imageRegion'");
    view = finder.findRequiredView(source, R.id.layout_country_code, "field 'layoutCountryCode'");
    target.layoutCountryCode = finder.castView(view, R.id.layout_country_code, "field 'layoutCountryCode'");
    view = finder.findRequiredView(source, R.id.text_country_code, "field 'textCountryCode'");
    target.textCountryCode = finder.castView(view, R.id.text_country_code, "field 'textCountryCode'");
    // The switch is only stored here; its checked-change listener is installed by the fragment
    // itself when a region code exists.
    view = finder.findRequiredView(source, R.id.switch_country_code, "field 'switchCountryCode'");
    target.switchCountryCode = finder.castView(view, R.id.switch_country_code, "field 'switchCountryCode'");
    // The back image, like the three filter layouts after it, is found only to attach a listener.
    // No field holds it, so unbind has nothing to clear for these four views.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Each filter layout opens its own presenter dialog through the fragment; the matching image
    // fields above are only used to show selection state.
    view = finder.findRequiredView(source, R.id.layout_platform, "method 'onFilterPlatform'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterPlatform();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_currency, "method 'onFilterCurrency'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterCurrency();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_region, "method 'onFilterRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterRegion();
      }
    });
  }

  /**
   * Nulls exactly the sixteen fields that bind assigned; the click listeners set in bind are left
   * on the views.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.imageBg = null;
    target.recyclerView = null;
    target.imageLogo = null;
    target.textTitle2 = null;
    target.textRefundPolicy = null;
    target.layoutAscDesc = null;
    target.layoutWholeFiltersPanel = null;
    target.layoutClearAllContainer = null;
    target.layoutFilters = null;
    target.imagePlatform = null;
    target.imageCurrency = null;
    target.imageRegion = null;
    target.layoutCountryCode = null;
    target.textCountryCode = null;
    target.switchCountryCode = null;
  }
}

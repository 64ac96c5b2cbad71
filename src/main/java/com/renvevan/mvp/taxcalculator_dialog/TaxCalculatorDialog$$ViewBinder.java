/*
 * Binds the tax calculator dialog's views and click handlers into a TaxCalculatorDialog, and
 * clears them again. bind looks up each view by resource id in the source, casts it to the field's
 * type and assigns it straight to the target's package-private field. The three tab layouts and
 * the close image also get click listeners that call the matching target method. unbind must
 * follow bind: it nulls the fields bind assigned, while the listeners stay on the views.
 */
package com.renvevan.mvp.taxcalculator_dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The type bound lets one binder serve subclasses of the dialog, since it only touches fields and
 * methods that TaxCalculatorDialog declares.
 */
public class TaxCalculatorDialog$$ViewBinder<T extends TaxCalculatorDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout missing one of these ids fails with an
   * exception whose message carries the quoted field or method description, before any later field
   * is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tax_cal_tab1_layout, "field 'taxCalTab1' and method 'tab1Pressed'");
    target.taxCalTab1 = finder.castView(view, R.id.tax_cal_tab1_layout, "field 'taxCalTab1'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while another debounced
    // click is still being handled, so taps landing in the same frame trigger tab1Pressed only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab1Pressed();
      }
    });
    view = finder.findRequiredView(source, R.id.tax_cal_tab2_layout, "field 'taxCalTab2' and method 'tab2Pressed'");
    target.taxCalTab2 = finder.castView(view, R.id.tax_cal_tab2_layout, "field 'taxCalTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab2Pressed();
      }
    });
    view = finder.findRequiredView(source, R.id.tax_cal_tab3_layout, "field 'taxCalTab3' and method 'tab3Pressed'");
    target.taxCalTab3 = finder.castView(view, R.id.tax_cal_tab3_layout, "field 'taxCalTab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab3Pressed();
      }
    });
    // These are plain fields with no listener, so only the view is cast and stored; castView fails
    // if the view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.tax_cal_lowestbin_text, "field 'tab1TextView'");
    target.tab1TextView = finder.castView(view, R.id.tax_cal_lowestbin_text, "field 'tab1TextView'");
    view = finder.findRequiredView(source, R.id.tax_cal_2nd_lb_text, "field 'tab2TextView'");
    target.tab2TextView = finder.castView(view, R.id.tax_cal_2nd_lb_text, "field 'tab2TextView'");
    view = finder.findRequiredView(source, R.id.tax_cal_3rd_lb_text, "field 'tab3TextView'");
    target.tab3TextView = finder.castView(view, R.id.tax_cal_3rd_lb_text, "field 'tab3TextView'");
    view = finder.findRequiredView(source, R.id.tax_cal_price_text, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.tax_cal_price_text, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.tc_ea_tax_text, "field 'eaTaxTextView'");
    target.eaTaxTextView = finder.castView(view, R.id.tc_ea_tax_text, "field 'eaTaxTextView'");
    view = finder.findRequiredView(source, R.id.tc_recieve_ea_tax_text, "field 'afterEaTaxTextView'");
    target.afterEaTaxTextView = finder.castView(view, R.id.tc_recieve_ea_tax_text, "field 'afterEaTaxTextView'");
    view = finder.findRequiredView(source, R.id.tax_cal_tab_1_platform_image, "field 'tab1ImageView'");
    target.tab1ImageView = finder.castView(view, R.id.tax_cal_tab_1_platform_image, "field 'tab1ImageView'");
    view = finder.findRequiredView(source, R.id.tax_cal_tab_2_platform_image, "field 'tab2ImageView'");
    target.tab2ImageView = finder.castView(view, R.id.tax_cal_tab_2_platform_image, "field 'tab2ImageView'");
    view = finder.findRequiredView(source, R.id.tax_cal_tab_3_platform_image, "field 'tab3ImageView'");
    target.tab3ImageView = finder.castView(view, R.id.tax_cal_tab_3_platform_image, "field 'tab3ImageView'");
    // layoutMain and the three shared market icon groups are typed as ViewGroup, so any container
    // layout in the XML satisfies the cast.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_tab1_shared_market_icons, "field 'tab1SharedMarketItems'");
    target.tab1SharedMarketItems = finder.castView(view, R.id.layout_tab1_shared_market_icons, "field 'tab1SharedMarketItems'");
    view = finder.findRequiredView(source, R.id.layout_tab2_shared_market_icons, "field 'tab2SharedMarketItems'");
    target.tab2SharedMarketItems = finder.castView(view, R.id.layout_tab2_shared_market_icons, "field 'tab2SharedMarketItems'");
    view = finder.findRequiredView(source, R.id.layout_tab3_shared_market_icons, "field 'tab3SharedMarketItems'");
    target.tab3SharedMarketItems = finder.castView(view, R.id.layout_tab3_shared_market_icons, "field 'tab3SharedMarketItems'");
    // The close image gets only a listener and no field, which is why unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.tax_cal_cancel_img_view, "method 'closePressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePressed();
      }
    });
  }

  /**
   * Nulls the same sixteen fields that bind assigned, in the same order, dropping the view
   * references bind stored; the tab and close listeners are left on the views.
   */
  @Override public void unbind(T target) {
    target.taxCalTab1 = null;
    target.taxCalTab2 = null;
    target.taxCalTab3 = null;
    target.tab1TextView = null;
    target.tab2TextView = null;
    target.tab3TextView = null;
    target.priceTextView = null;
    target.eaTaxTextView = null;
    target.afterEaTaxTextView = null;
    target.tab1ImageView = null;
    target.tab2ImageView = null;
    target.tab3ImageView = null;
    target.layoutMain = null;
    target.tab1SharedMarketItems = null;
    target.tab2SharedMarketItems = null;
    target.tab3SharedMarketItems = null;
  }
}

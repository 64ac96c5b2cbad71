/*
 * Binds the platform fragment's six view fields and attaches debounced click handlers that call
 * onXbox, onPs and onPc. The Xbox, PS and PC rows are all looked up as required views, so a layout
 * missing any of them fails during bind. unbind clears the stored fields only.
 */
package com.renvevan.mvp.settings.platform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SettingsPlatformFragment$$ViewBinder<T extends com.renvevan.mvp.settings.platform.SettingsPlatformFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    // layout_xbox is looked up once and serves both as the layoutXbox field and as the click
    // target for onXbox.
    view = finder.findRequiredView(source, R.id.layout_xbox, "field 'layoutXbox' and method 'onXbox'");
    target.layoutXbox = finder.castView(view, R.id.layout_xbox, "field 'layoutXbox'");
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onXbox();
      }
    });
    target.imagePs = finder.castView(finder.findRequiredView(source, R.id.image_ps, "field 'imagePs'"), R.id.image_ps, "field 'imagePs'");
    target.layoutShareMarketIcons = finder.castView(finder.findRequiredView(source, R.id.layout_shared_market_icons, "field 'layoutShareMarketIcons'"), R.id.layout_shared_market_icons, "field 'layoutShareMarketIcons'");
    target.textPs = finder.castView(finder.findRequiredView(source, R.id.text_ps, "field 'textPs'"), R.id.text_ps, "field 'textPs'");
    target.textPc = finder.castView(finder.findRequiredView(source, R.id.text_pc, "field 'textPc'"), R.id.text_pc, "field 'textPc'");
    // layout_ps and layout_pc get click handlers only; they are not stored on the target, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_ps, "method 'onPs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPs();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_pc, "method 'onPc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPc();
      }
    });
  }

  /**
   * Nulls the six fields; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.layoutXbox = null;
    target.imagePs = null;
    target.layoutShareMarketIcons = null;
    target.textPs = null;
    target.textPc = null;
  }
}

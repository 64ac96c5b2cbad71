/*
 * Wires the tabs fragment's views and click handlers from a layout root. bind looks up each
 * required view by resource id, casts it into the matching field of the target, and attaches
 * debouncing click listeners that forward to the fragment's handler methods. unbind clears the
 * view fields so the fragment keeps no references to a discarded view hierarchy. The description
 * string passed with each lookup names the field or method and is used in the error ButterKnife
 * raises when a view is missing or has the wrong type.
 */
package com.renvevan.mvp.notifications.sbc;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class NotificationsSbcTabsFragment$$ViewBinder<T extends NotificationsSbcTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsPager'");
    target.tabsPager = finder.castView(view, R.id.pager_tabs, "field 'tabsPager'");
    view = finder.findRequiredView(source, R.id.image_blur, "field 'imageBlur'");
    target.imageBlur = finder.castView(view, R.id.image_blur, "field 'imageBlur'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_lock_message, "field 'textLockMessage'");
    target.textLockMessage = finder.castView(view, R.id.text_lock_message, "field 'textLockMessage'");
    view = finder.findRequiredView(source, R.id.layout_lock, "field 'layoutLock'");
    target.layoutLock = finder.castView(view, R.id.layout_lock, "field 'layoutLock'");
    // text_premium is both a field and a click target, so one lookup feeds both the cast and the
    // listener, and the description names both uses so a missing-view error mentions each.
    view = finder.findRequiredView(source, R.id.text_premium, "field 'textPremium' and method 'onPremiumScreen'");
    target.textPremium = finder.castView(view, R.id.text_premium, "field 'textPremium'");
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onPremiumScreen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPremiumScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_lock, "field 'progressLock'");
    target.progressLock = finder.castView(view, R.id.progress_lock, "field 'progressLock'");
    view = finder.findRequiredView(source, R.id.text_loading, "field 'textLoading'");
    target.textLoading = finder.castView(view, R.id.text_loading, "field 'textLoading'");
    // text_add_sbc and layout_video are click targets only, with no field, so they are looked up
    // but never cast and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.text_add_sbc, "method 'onAddSbc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddSbc();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_video, "method 'onVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVideo();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the nine fields assigned in bind, in the same order; views bound only for clicks keep
    // their listeners because no field refers to them.
    target.tabLayout = null;
    target.tabsPager = null;
    target.imageBlur = null;
    target.layoutMain = null;
    target.textLockMessage = null;
    target.layoutLock = null;
    target.textPremium = null;
    target.progressLock = null;
    target.textLoading = null;
  }
}

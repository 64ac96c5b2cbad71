/*
 * Connects the options dialog's seven view fields and sets up two click handlers. A tap on
 * layout_main calls onMain, and a tap on layout_title calls onLayoutTitle, which has no field of
 * its own. Both handlers are DebouncingOnClickListener instances, so rapid repeat taps are
 * ignored. unbind nulls the fields but leaves the click handlers attached to the views.
 */
package com.renvevan.mvp.sbc_community.dialogs.options;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcCommunityOptionsDialog$$ViewBinder<T extends SbcCommunityOptionsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This single lookup supplies both the layoutMain field and its click handler. The description
    // names both, so an error says what is missing.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMain();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.layout_bottom_filters, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.text_set, "field 'textSet'");
    target.textSet = finder.castView(view, R.id.text_set, "field 'textSet'");
    view = finder.findRequiredView(source, R.id.text_challenge, "field 'textChallenge'");
    target.textChallenge = finder.castView(view, R.id.text_challenge, "field 'textChallenge'");
    view = finder.findRequiredView(source, R.id.text_squad, "field 'textSquad'");
    target.textSquad = finder.castView(view, R.id.text_squad, "field 'textSquad'");
    // This view is looked up only to attach its handler and is not stored.
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutTitle();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.textTitle = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.textSet = null;
    target.textChallenge = null;
    target.textSquad = null;
  }
}

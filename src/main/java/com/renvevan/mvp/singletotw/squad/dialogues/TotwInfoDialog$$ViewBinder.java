/*
 * Connects a TotwInfoDialog to the views of its content: bind looks up each id in source, casts it
 * onto the matching field of the target and attaches debounced click listeners that forward to
 * onMain, onCancel and onLayoutTitle, while unbind clears the nine view fields again. bind must
 * run after the content view exists, because every lookup here is required.
 */
package com.renvevan.mvp.singletotw.squad.dialogues;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class TotwInfoDialog$$ViewBinder<T extends TotwInfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layout_main serves as both a field and a click target, so the one looked-up view is cast
    // into layoutMain and then given the listener; findRequiredView fails with the quoted
    // description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap cannot run onMain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMain();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.layout_frame, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.layout_frame, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_leader, "field 'textLeader'");
    target.textLeader = finder.castView(view, R.id.text_leader, "field 'textLeader'");
    view = finder.findRequiredView(source, R.id.image_club, "field 'imageClub'");
    target.imageClub = finder.castView(view, R.id.image_club, "field 'imageClub'");
    view = finder.findRequiredView(source, R.id.image_nation, "field 'imageNation'");
    target.imageNation = finder.castView(view, R.id.image_nation, "field 'imageNation'");
    view = finder.findRequiredView(source, R.id.image_league, "field 'imageLeague'");
    target.imageLeague = finder.castView(view, R.id.image_league, "field 'imageLeague'");
    view = finder.findRequiredView(source, R.id.image_player, "field 'imagePlayer'");
    target.imagePlayer = finder.castView(view, R.id.image_player, "field 'imagePlayer'");
    // view_close and layout_title are looked up only for their listeners and are never stored on
    // the target, which is why unbind has no line for them.
    view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutTitle();
      }
    });
  }

  /**
   * Nulls only the stored fields; no code here removes the click listeners already set on the
   * views, so they stay attached.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.textPrice = null;
    target.textLeader = null;
    target.imageClub = null;
    target.imageNation = null;
    target.imageLeague = null;
    target.imagePlayer = null;
  }
}

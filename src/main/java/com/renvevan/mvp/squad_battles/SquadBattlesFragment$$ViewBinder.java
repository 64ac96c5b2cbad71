/*
 * Connects SquadBattlesFragment's fields to views in an inflated layout and wires five tab layouts
 * to the fragment's click handlers. bind looks up each view by resource id on the given source,
 * casts it to the field's type and stores it on the target. unbind sets the same sixteen fields
 * back to null. bind must run after the layout is inflated, and fragment code that touches these
 * fields is only valid between bind and unbind.
 */
package com.renvevan.mvp.squad_battles;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SquadBattlesFragment$$ViewBinder<T extends com.renvevan.mvp.squad_battles.SquadBattlesFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every bound field of target from source. Any missing id stops binding with an error that
   * names the field, so the layout must contain all sixteen ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because each view is stored on the target right after
    // it is found.
    View view;
    // findRequiredView fails instead of returning null. The quoted text is used only to name the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
    target.textScreenTitle = finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
    // This description names both the field and the click method, because one lookup serves the
    // field assignment and the listener below.
    view = finder.findRequiredView(source, R.id.layout_reward_tires, "field 'layoutRewardTires' and method 'onRewardTires'");
    target.layoutRewardTires = finder.castView(view, R.id.layout_reward_tires, "field 'layoutRewardTires'");
    // A debouncing listener drops a rapid second tap. A double tap therefore triggers one section
    // reload, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          // The click's view argument is ignored. The handler takes no parameters and reads all
          // the state it needs from the fragment.
          target.onRewardTires();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_top_200, "field 'layoutTop200' and method 'onTop200'");
    target.layoutTop200 = finder.castView(view, R.id.layout_top_200, "field 'layoutTop200'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onTop200();
        }
      });
    // This is the one tab whose handler loads data with no week argument.
    view = finder.findRequiredView(source, R.id.layout_featured_squads, "field 'layoutFeaturedSquads' and method 'onFeaturedSquads'");
    target.layoutFeaturedSquads = finder.castView(view, R.id.layout_featured_squads, "field 'layoutFeaturedSquads'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onFeaturedSquads();
        }
      });
    // The week tabs are wired the same way as the section tabs. The fragment disables them in the
    // featured-squads section, so taps there never reach these handlers.
    view = finder.findRequiredView(source, R.id.layout_current_week, "field 'layoutCurrentWeek' and method 'onCurrentWeek'");
    target.layoutCurrentWeek = finder.castView(view, R.id.layout_current_week, "field 'layoutCurrentWeek'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onCurrentWeek();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_previous_week, "field 'layoutPreviousWeek' and method 'onPreviousWeek'");
    target.layoutPreviousWeek = finder.castView(view, R.id.layout_previous_week, "field 'layoutPreviousWeek'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onPreviousWeek();
        }
      });
    view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
    view = finder.findRequiredView(source, R.id.layout_top_200_header, "field 'layoutTop200Header'");
    target.layoutTop200Header = finder.castView(view, R.id.layout_top_200_header, "field 'layoutTop200Header'");
    view = finder.findRequiredView(source, R.id.text_next_update, "field 'textNextUpdate'");
    target.textNextUpdate = finder.castView(view, R.id.text_next_update, "field 'textNextUpdate'");
    view = finder.findRequiredView(source, R.id.text_last_update, "field 'textLastUpdate'");
    target.textLastUpdate = finder.castView(view, R.id.text_last_update, "field 'textLastUpdate'");
    view = finder.findRequiredView(source, R.id.layout_next_update, "field 'layoutNextUpdate'");
    target.layoutNextUpdate = finder.castView(view, R.id.layout_next_update, "field 'layoutNextUpdate'");
    view = finder.findRequiredView(source, R.id.layout_last_update, "field 'layoutLastUpdate'");
    target.layoutLastUpdate = finder.castView(view, R.id.layout_last_update, "field 'layoutLastUpdate'");
    // The field is declared as a plain View, so no cast is needed and the found view is stored as
    // is.
    view = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    target.viewToolbarSpace = view;
  }

  /**
   * This clears every field bind set, so the target no longer refers to views from a layout that
   * has been torn down.
   */
  @Override
  public void unbind(T target) {
    target.recycler = null;
    target.textNoData = null;
    target.appBarLayout = null;
    target.textScreenTitle = null;
    target.layoutRewardTires = null;
    target.layoutTop200 = null;
    target.layoutFeaturedSquads = null;
    target.layoutCurrentWeek = null;
    target.layoutPreviousWeek = null;
    target.textDescription = null;
    target.layoutTop200Header = null;
    target.textNextUpdate = null;
    target.textLastUpdate = null;
    target.layoutNextUpdate = null;
    target.layoutLastUpdate = null;
    target.viewToolbarSpace = null;
  }
}

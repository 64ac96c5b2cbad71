/*
 * Binds the player search dialog's layout to its fragment. Fourteen views, from the search field
 * and clear button to the year picker parts and four divider lines, are found and stored in
 * fields, and four views get debounced click listeners calling onClear, onImageYear, onTextYear
 * and onClose. The clear button, drop-down image and year label serve as both field and click
 * target, while the close button is only a click target. unbind nulls all fourteen fields but
 * leaves the listeners on the views.
 */
package com.renvevan.mvp.community_squads.dialogs.players;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommonSelectPlayerDialogFragment$$ViewBinder<T extends com.renvevan.mvp.community_squads.dialogs.players.CommonSelectPlayerDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_panel_value, "field 'valueEditText'");
    target.valueEditText = finder.castView(view, R.id.search_panel_value, "field 'valueEditText'");
    // One lookup serves both the field and the onClear listener; the description names both so an
    // error for a missing id reports each use.
    view = finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
    target.valueClearButton = finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClear();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.layout_year, "field 'layoutYear'");
    target.layoutYear = finder.castView(view, R.id.layout_year, "field 'layoutYear'");
    // The arrow image and the year label bound below both call fragment methods that toggle the
    // same year list.
    view = finder.findRequiredView(source, R.id.image_drop_down, "field 'imageDropDown' and method 'onImageYear'");
    target.imageDropDown = finder.castView(view, R.id.image_drop_down, "field 'imageDropDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onImageYear();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_years, "field 'layoutYears'");
    target.layoutYears = finder.castView(view, R.id.layout_years, "field 'layoutYears'");
    // This is the container the fragment fills with year rows when the list opens.
    view = finder.findRequiredView(source, R.id.layout_years_list, "field 'layoutYearsList'");
    target.layoutYearsList = finder.castView(view, R.id.layout_years_list, "field 'layoutYearsList'");
    view = finder.findRequiredView(source, R.id.text_year, "field 'textYear' and method 'onTextYear'");
    target.textYear = finder.castView(view, R.id.text_year, "field 'textYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onTextYear();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
    target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
    // Divider lines are stored without castView because their fields are declared as plain View.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = view;
    // The close button only gets a listener, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClose();
      }
    });
  }

  /**
   * Nulls the fields in the same order they were bound; listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.valueEditText = null;
    target.valueClearButton = null;
    target.textTitle = null;
    target.layoutYear = null;
    target.imageDropDown = null;
    target.layoutYears = null;
    target.layoutYearsList = null;
    target.textYear = null;
    target.layoutMain = null;
    target.layoutCard = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
  }
}

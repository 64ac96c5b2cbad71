/*
 * Connects an EvoBuilderPathwaysDialog to its layout: bind looks up each view the dialog declares
 * by resource id, casts it to the field's type and stores it on the target, then attaches tap
 * handlers to the back and next texts that call the dialog's onBackLevel and onNextLevel. unbind
 * undoes the field assignments. Both methods first defer to the FilterDialog binder, so the
 * parent's views are handled before these.
 */
package com.renvevan.mvp.evolution_builder.pathways;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class EvoBuilderPathwaysDialog$$ViewBinder<T extends EvoBuilderPathwaysDialog> extends FilterDialog$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the parent binder first so the fields FilterDialog declares are filled before the
    // dialog-specific ones below; skipping it would leave them null.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so every id listed here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.card_left, "field 'playerCardLeft'");
    target.playerCardLeft = finder.castView(view, R.id.card_left, "field 'playerCardLeft'");
    view = finder.findRequiredView(source, R.id.card_right, "field 'playerCardRight'");
    target.playerCardRight = finder.castView(view, R.id.card_right, "field 'playerCardRight'");
    view = finder.findRequiredView(source, R.id.image_dna_left, "field 'imageDnaLeft'");
    target.imageDnaLeft = finder.castView(view, R.id.image_dna_left, "field 'imageDnaLeft'");
    view = finder.findRequiredView(source, R.id.image_dna_right, "field 'imageDnaRight'");
    target.imageDnaRight = finder.castView(view, R.id.image_dna_right, "field 'imageDnaRight'");
    view = finder.findRequiredView(source, R.id.grid_upgrades, "field 'gridUpgrades'");
    target.gridUpgrades = finder.castView(view, R.id.grid_upgrades, "field 'gridUpgrades'");
    view = finder.findRequiredView(source, R.id.text_back, "field 'textBack' and method 'onBackLevel'");
    target.textBack = finder.castView(view, R.id.text_back, "field 'textBack'");
    // The debouncing listener drops taps that arrive in quick succession, so a double tap on back
    // does not trim the path code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackLevel();
      }
    });
    view = finder.findRequiredView(source, R.id.text_next, "field 'textNext' and method 'onNextLevel'");
    target.textNext = finder.castView(view, R.id.text_next, "field 'textNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextLevel();
      }
    });
    view = finder.findRequiredView(source, R.id.view_buttons_space, "field 'viewButtonsSpace'");
    // No cast is needed because the field is declared as a plain View.
    target.viewButtonsSpace = view;
    view = finder.findRequiredView(source, R.id.layout_path_options, "field 'layoutPathOptions'");
    target.layoutPathOptions = finder.castView(view, R.id.layout_path_options, "field 'layoutPathOptions'");
    view = finder.findRequiredView(source, R.id.text_card_left, "field 'textCardLeft'");
    target.textCardLeft = finder.castView(view, R.id.text_card_left, "field 'textCardLeft'");
    view = finder.findRequiredView(source, R.id.text_card_right, "field 'textCardRight'");
    target.textCardRight = finder.castView(view, R.id.text_card_right, "field 'textCardRight'");
    view = finder.findRequiredView(source, R.id.text_level, "field 'textLevel'");
    target.textLevel = finder.castView(view, R.id.text_level, "field 'textLevel'");
  }

  @Override
  public void unbind(T target) {
    // Clears the parent's fields, then each field bound above, so the dialog keeps no view
    // references after unbinding; the click listeners stay attached to the views themselves.
    super.unbind(target);

    target.progressBar = null;
    target.playerCardLeft = null;
    target.playerCardRight = null;
    target.imageDnaLeft = null;
    target.imageDnaRight = null;
    target.gridUpgrades = null;
    target.textBack = null;
    target.textNext = null;
    target.viewButtonsSpace = null;
    target.layoutPathOptions = null;
    target.textCardLeft = null;
    target.textCardRight = null;
    target.textLevel = null;
  }
}

/*
 * Connects EvolutionUpgradesDialog to its inflated layout. bind looks up sixteen views by id,
 * casts each into the dialog field of the same name, and hooks debounced clicks on layout_main,
 * view_close and layout_title to onMain, onCancel and onLayoutTitle. The dialog's onCreate writes
 * to the title, pathway, price, top-bar and content views right after binding, so these lookups
 * must succeed first. unbind sets each of the sixteen fields back to null.
 */
package com.renvevan.mvp.evolution_details.summary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class EvolutionUpgradesDialog$$ViewBinder<T extends EvolutionUpgradesDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // layout_main is fetched once and used for both the layoutMain field and the onMain click. If
    // the id is missing, findRequiredView fails with this description.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // Debouncing drops a second click that arrives before the first has been handled, so one tap
    // produces one onMain call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMain();
      }
    });
    // Each remaining field follows one pattern: a required lookup by id, then castView to the
    // field's declared type. castView fails with the given description if the view has another
    // type. For example, text_price must be a TextView and layout_price a ViewGroup.
    target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
    target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
    target.layoutPrice = finder.castView(finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'"), R.id.layout_price, "field 'layoutPrice'");
    target.textPrice = finder.castView(finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'");
    target.textPoints = finder.castView(finder.findRequiredView(source, R.id.text_points, "field 'textPoints'"), R.id.text_points, "field 'textPoints'");
    target.imageTopBarPrice = finder.castView(finder.findRequiredView(source, R.id.image_top_bar_price, "field 'imageTopBarPrice'"), R.id.image_top_bar_price, "field 'imageTopBarPrice'");
    target.textTopBarPrice = finder.castView(finder.findRequiredView(source, R.id.text_top_bar_price, "field 'textTopBarPrice'"), R.id.text_top_bar_price, "field 'textTopBarPrice'");
    target.imageTopBarPoints = finder.castView(finder.findRequiredView(source, R.id.image_top_bar_points, "field 'imageTopBarPoints'"), R.id.image_top_bar_points, "field 'imageTopBarPoints'");
    target.textTopBarPoints = finder.castView(finder.findRequiredView(source, R.id.text_top_bar_points, "field 'textTopBarPoints'"), R.id.text_top_bar_points, "field 'textTopBarPoints'");
    target.layoutTopBar = finder.castView(finder.findRequiredView(source, R.id.layout_top_bar, "field 'layoutTopBar'"), R.id.layout_top_bar, "field 'layoutTopBar'");
    target.textUnlockWithin = finder.castView(finder.findRequiredView(source, R.id.text_unlock_within, "field 'textUnlockWithin'"), R.id.text_unlock_within, "field 'textUnlockWithin'");
    target.textExpires = finder.castView(finder.findRequiredView(source, R.id.text_expires, "field 'textExpires'"), R.id.text_expires, "field 'textExpires'");
    target.layoutContent = finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.layoutPathway = finder.castView(finder.findRequiredView(source, R.id.layout_pathway, "field 'layoutPathway'"), R.id.layout_pathway, "field 'layoutPathway'");
    // view_close and layout_title are click targets only, so no field keeps them.
    view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutTitle();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field that bind assigned is nulled here. The click listeners set in bind are not
    // touched.
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.layoutPrice = null;
    target.textPrice = null;
    target.textPoints = null;
    target.imageTopBarPrice = null;
    target.textTopBarPrice = null;
    target.imageTopBarPoints = null;
    target.textTopBarPoints = null;
    target.layoutTopBar = null;
    target.textUnlockWithin = null;
    target.textExpires = null;
    target.layoutContent = null;
    target.textTitle = null;
    target.layoutPathway = null;
  }
}

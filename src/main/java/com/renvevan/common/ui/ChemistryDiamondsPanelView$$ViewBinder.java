/*
 * Wires a ChemistryDiamondsPanelView to its inflated layout. bind looks up each required child by
 * id, casts it into the matching target field and attaches click handlers to the three selectable
 * rows. unbind clears those fields again. Each lookup carries a description string, so a missing
 * or wrongly typed view fails with that field or method named in the message.
 */
package com.renvevan.common.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ChemistryDiamondsPanelView$$ViewBinder<T extends ChemistryDiamondsPanelView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    // One lookup serves both the field and the click handler, so the view stored in
    // layoutChemistry1 is the same instance that receives the listener.
    view = finder.findRequiredView(source, R.id.layout_1_chemistry, "field 'layoutChemistry1' and method 'onChemistry1'");
    target.layoutChemistry1 = finder.castView(view, R.id.layout_1_chemistry, "field 'layoutChemistry1'");
    // The tap reaches onChemistry1 only through ButterKnife's debouncing wrapper, which drops a
    // click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChemistry1();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_2_chemistry, "field 'layoutChemistry2' and method 'onChemistry2'");
    target.layoutChemistry2 = finder.castView(view, R.id.layout_2_chemistry, "field 'layoutChemistry2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChemistry2();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_3_chemistry, "field 'layoutChemistry3' and method 'onChemistry3'");
    target.layoutChemistry3 = finder.castView(view, R.id.layout_3_chemistry, "field 'layoutChemistry3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChemistry3();
      }
    });
    target.chemistryDiamondsView1 = finder.castView(finder.findRequiredView(source, R.id.view_chemistry_diamonds_1, "field 'chemistryDiamondsView1'"), R.id.view_chemistry_diamonds_1, "field 'chemistryDiamondsView1'");
    target.chemistryDiamondsView2 = finder.castView(finder.findRequiredView(source, R.id.view_chemistry_diamonds_2, "field 'chemistryDiamondsView2'"), R.id.view_chemistry_diamonds_2, "field 'chemistryDiamondsView2'");
    target.chemistryDiamondsView3 = finder.castView(finder.findRequiredView(source, R.id.view_chemistry_diamonds_3, "field 'chemistryDiamondsView3'"), R.id.view_chemistry_diamonds_3, "field 'chemistryDiamondsView3'");
  }

  /**
   * Sets every bound field back to null so the target keeps no references into the old view tree;
   * the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.layoutChemistry1 = null;
    target.layoutChemistry2 = null;
    target.layoutChemistry3 = null;
    target.chemistryDiamondsView1 = null;
    target.chemistryDiamondsView2 = null;
    target.chemistryDiamondsView3 = null;
  }
}

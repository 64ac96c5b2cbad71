/*
 * Connects the tactic setup dialog's layout to its fields and click handlers. bind finds each
 * required view by id in source, casts the ten view fields to their declared types and stores them
 * on target, then attaches debounced listeners. The backdrop layout_main calls onMain and the
 * title calls onLayoutTitle. Three build-up chips and four defensive chips call their selection
 * methods, and the default and apply buttons call onDefault and onApply. unbind nulls the stored
 * fields but leaves the listeners in place.
 */
package com.renvevan.mvp.tactic_builder.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.view.FlowLayout;

public class TacticSetupDialog$$ViewBinder<T extends TacticSetupDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layout_main is both stored and clickable, so the single lookup's description names the field
    // and onMain for any missing-view error.
    view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMain();
      }
    });
    target.layoutPopup = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
    // The layout_bottom view is stored under the name frameLayout; the dialog attaches its
    // bottom-sheet behaviour to it.
    target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'"), R.id.layout_bottom, "field 'frameLayout'");
    target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textBuildUpDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_build_up_description, "field 'textBuildUpDescription'"), R.id.text_build_up_description, "field 'textBuildUpDescription'");
    target.flowBuildUpStyle = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_build_up_style, "field 'flowBuildUpStyle'"), R.id.flow_build_up_style, "field 'flowBuildUpStyle'");
    target.textDefensiveDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_defensive_description, "field 'textDefensiveDescription'"), R.id.text_defensive_description, "field 'textDefensiveDescription'");
    target.flowDefensiveApproach = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_defensive_approach, "field 'flowDefensiveApproach'"), R.id.flow_defensive_approach, "field 'flowDefensiveApproach'");
    target.seekLineHeight = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.seek_line_height, "field 'seekLineHeight'"), R.id.seek_line_height, "field 'seekLineHeight'");
    target.textLineHeight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_line_height, "field 'textLineHeight'"), R.id.text_line_height, "field 'textLineHeight'");
    // The title, chip and button views below get listeners only; the dialog holds no field for
    // them, and each lookup reuses the local view.
    view = (View) finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutTitle();
      }
    });
    // Each chip forwards to a method that sets the matching id on the dialog and refreshes the
    // selection; the text_style_ chips change the build-up style.
    view = (View) finder.findRequiredView(source, R.id.text_style_balanced, "method 'onBuildUpStyleBalanced'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuildUpStyleBalanced();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_style_counter, "method 'onBuildUpStyleCounter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuildUpStyleCounter();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_style_short_passing, "method 'onBuildUpStyleShortPassing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuildUpStyleShortPassing();
      }
    });
    // The text_defensive_ chips change the defensive approach, and their handlers also reset the
    // line height through lineHeightFor.
    view = (View) finder.findRequiredView(source, R.id.text_defensive_balanced, "method 'onDefensiveBalanced'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefensiveBalanced();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_defensive_deep, "method 'onDefensiveDeep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefensiveDeep();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_defensive_high, "method 'onDefensiveHigh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefensiveHigh();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_defensive_aggresive, "method 'onDefensiveAggresive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefensiveAggresive();
      }
    });
    // onDefault restores the starting values, while onApply reports the current values and then
    // animates the dialog out.
    view = (View) finder.findRequiredView(source, R.id.text_set_to_default, "method 'onDefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefault();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApply();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the ten stored views are cleared; chips and buttons bound by method keep their
    // listeners.
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.textTitle = null;
    target.textBuildUpDescription = null;
    target.flowBuildUpStyle = null;
    target.textDefensiveDescription = null;
    target.flowDefensiveApproach = null;
    target.seekLineHeight = null;
    target.textLineHeight = null;
  }
}

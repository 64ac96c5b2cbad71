/*
 * Connects an ImportAnalyzerFragment to its inflated layout. bind looks up each view by resource
 * id inside source, casts it to the field's type and stores it on the target, then attaches a
 * click handler to layout_scan; unbind nulls the same ten fields. The fragment calls
 * ButterKnife.bind right after inflating screen_import_analyser, so every id used here must exist
 * in that layout.
 */
package com.renvevan.mvp.import_analyser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ImportAnalyzerFragment$$ViewBinder<T extends com.renvevan.mvp.import_analyser.ImportAnalyzerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listener below captures it and calls back into it
   * later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout missing any of these views stops binding instead of leaving a null field; castView
    // likewise fails when the view is not the declared type.
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = (ImageView) finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.text_out_of_credits, "field 'textOutOfCredits'");
    target.textOutOfCredits = (TextView) finder.castView(view, R.id.text_out_of_credits, "field 'textOutOfCredits'");
    view = finder.findRequiredView(source, R.id.layout_out_of_credits, "field 'layoutOutOfCredits'");
    target.layoutOutOfCredits = (ViewGroup) finder.castView(view, R.id.layout_out_of_credits, "field 'layoutOutOfCredits'");
    view = finder.findRequiredView(source, R.id.layout_analyze, "field 'layoutAnalyze'");
    target.layoutAnalyze = (ViewGroup) finder.castView(view, R.id.layout_analyze, "field 'layoutAnalyze'");
    view = finder.findRequiredView(source, R.id.image_scan, "field 'imageScan'");
    target.imageScan = (ImageView) finder.castView(view, R.id.image_scan, "field 'imageScan'");
    view = finder.findRequiredView(source, R.id.text_a_1, "field 'textA1'");
    target.textA1 = (TextView) finder.castView(view, R.id.text_a_1, "field 'textA1'");
    view = finder.findRequiredView(source, R.id.text_credit_balance, "field 'textCreditBalance'");
    target.textCreditBalance = (TextView) finder.castView(view, R.id.text_credit_balance, "field 'textCreditBalance'");
    view = finder.findRequiredView(source, R.id.text_analyzer_cost, "field 'textAnalyzerCost'");
    target.textAnalyzerCost = (TextView) finder.castView(view, R.id.text_analyzer_cost, "field 'textAnalyzerCost'");
    view = finder.findRequiredView(source, R.id.text_a_3, "field 'textA3'");
    target.textA3 = (TextView) finder.castView(view, R.id.text_a_3, "field 'textA3'");
    view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
    target.textScreenTitle = (TextView) finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
    // layout_scan is bound only for its click and kept in no field; the debouncing listener drops
    // a repeat tap that arrives before the first is handled, then calls onScan, which asks the
    // presenter for an import.
    view = finder.findRequiredView(source, R.id.layout_scan, "method 'onScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onScan();
      }
    });
  }

  /**
   * After this the fragment's view fields are null, so nothing may touch them until the next bind.
   */
  @Override public void unbind(T target) {
    target.imageBg = null;
    target.textOutOfCredits = null;
    target.layoutOutOfCredits = null;
    target.layoutAnalyze = null;
    target.imageScan = null;
    target.textA1 = null;
    target.textCreditBalance = null;
    target.textAnalyzerCost = null;
    target.textA3 = null;
    target.textScreenTitle = null;
  }
}

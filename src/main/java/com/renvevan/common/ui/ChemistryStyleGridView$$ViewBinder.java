/*
 * Binds the ChemistryStyleGridView fields. bind finds the main container, the name text and the
 * icon by id and casts each into its field; unbind clears all three so the view tree is no longer
 * referenced.
 */
package com.renvevan.common.ui;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ChemistryStyleGridView$$ViewBinder<T extends ChemistryStyleGridView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.textView = finder.castView(finder.findRequiredView(source, R.id.chem_style_name, "field 'textView'"), R.id.chem_style_name, "field 'textView'");
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.chem_style_icon, "field 'imageView'"), R.id.chem_style_icon, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.textView = null;
    target.imageView = null;
  }
}

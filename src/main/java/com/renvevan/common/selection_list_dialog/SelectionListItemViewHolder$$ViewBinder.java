/*
 * Finds the row views of one list entry by id and stores them in the view holder's fields; unbind
 * sets those fields back to null. Each lookup is required and throws if the row layout lacks the
 * id.
 */
package com.renvevan.common.selection_list_dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SelectionListItemViewHolder$$ViewBinder<T extends SelectionListItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.layout_main, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.text_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider is stored as a plain View without a cast.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the row's views be released while the holder object itself is still
    // referenced.
    target.rootLayout = null;
    target.nameTextView = null;
    target.divider = null;
    target.checkbox = null;
  }
}

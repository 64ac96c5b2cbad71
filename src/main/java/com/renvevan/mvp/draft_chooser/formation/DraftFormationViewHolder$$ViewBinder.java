/*
 * Fills a DraftFormationViewHolder's image and name fields from its row layout and clears them
 * again on unbind. bind finds each required view by id, then casts it to the field's type. The
 * quoted field name labels any error from those lookups.
 */
package com.renvevan.mvp.draft_chooser.formation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class DraftFormationViewHolder$$ViewBinder<T extends DraftFormationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_draft_chooser_formation_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.item_draft_chooser_formation_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.item_draft_chooser_formation_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.item_draft_chooser_formation_name, "field 'nameView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.nameView = null;
  }
}

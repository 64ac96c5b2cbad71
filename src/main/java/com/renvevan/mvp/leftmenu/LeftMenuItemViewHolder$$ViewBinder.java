/*
 * Binds the left-menu row views to the holder's fields. Only the row container is required. The
 * icon, title, arrow, divider, premium label, beta and new badges and logo are optional, so a
 * layout may omit any of them and the matching field stays null. Unbinding nulls every field.
 */
package com.renvevan.mvp.leftmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class LeftMenuItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.leftmenu.LeftMenuItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup is required, so a row layout without this id fails to bind; the holder depends
    // on it when it attaches its click listener.
    view = finder.findRequiredView(source, R.id.item_leftmenu, "field 'leftMenuItem'");
    target.leftMenuItem = finder.castView(view, R.id.item_leftmenu, "field 'leftMenuItem'");
    // Optional lookups pass no description, and a missing view produces a null field that the
    // holder checks before each use.
    view = finder.findOptionalView(source, R.id.item_leftmenu_icon, null);
    target.iconImageView = finder.castView(view, R.id.item_leftmenu_icon, "field 'iconImageView'");
    view = finder.findOptionalView(source, R.id.item_leftmenu_title, null);
    target.titleTextView = finder.castView(view, R.id.item_leftmenu_title, "field 'titleTextView'");
    view = finder.findOptionalView(source, R.id.image_end_arrow, null);
    target.imageSpinner = finder.castView(view, R.id.image_end_arrow, "field 'imageSpinner'");
    // The divider is stored as a plain View, so no cast is needed.
    view = finder.findOptionalView(source, R.id.divider, null);
    target.divider = view;
    view = finder.findOptionalView(source, R.id.text_premium, null);
    target.textPremium = finder.castView(view, R.id.text_premium, "field 'textPremium'");
    view = finder.findOptionalView(source, R.id.image_beta, null);
    target.imageBeta = finder.castView(view, R.id.image_beta, "field 'imageBeta'");
    view = finder.findOptionalView(source, R.id.image_new, null);
    target.imageNew = finder.castView(view, R.id.image_new, "field 'imageNew'");
    view = finder.findOptionalView(source, R.id.image_loaded_logo, null);
    target.imageLoadedLogo = finder.castView(view, R.id.image_loaded_logo, "field 'imageLoadedLogo'");
  }

  @Override
  public void unbind(T target) {
    target.leftMenuItem = null;
    target.iconImageView = null;
    target.titleTextView = null;
    target.imageSpinner = null;
    target.divider = null;
    target.textPremium = null;
    target.imageBeta = null;
    target.imageNew = null;
    target.imageLoadedLogo = null;
  }
}

/*
 * Binds the currency view holder's two fields to the item layout's image and name views. Each view
 * is looked up by id as a required view, then cast to its field type. Unbinding clears both
 * references.
 */
package com.renvevan.mvp.token_store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class TokenStoreCurrencyAdapter$CurrencyViewHolder$$ViewBinder<T extends TokenStoreCurrencyAdapter.CurrencyViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.imageToken = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_token, "field 'imageToken'"), R.id.image_token, "field 'imageToken'");
    target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the holder no longer holds them after unbinding.
    target.imageToken = null;
    target.textName = null;
  }
}

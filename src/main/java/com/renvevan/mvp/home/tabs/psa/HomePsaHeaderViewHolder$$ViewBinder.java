package com.renvevan.mvp.home.tabs.psa;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * Fills HomePsaHeaderViewHolder's title field from the view with id text_title, casting it to
 * TextView, and clears the field on unbind. The view must be present in the layout.
 */
public class HomePsaHeaderViewHolder$$ViewBinder<T extends HomePsaHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
  }
}

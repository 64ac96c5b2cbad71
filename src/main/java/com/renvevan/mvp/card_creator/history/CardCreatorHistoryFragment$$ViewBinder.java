/*
 * Links CardCreatorHistoryFragment's title text and recycler fields to views found by id through
 * ButterKnife. It also makes the back image call the fragment's onBack. unbind nulls the two
 * fields but leaves the back image's click listener in place.
 */
package com.renvevan.mvp.card_creator.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CardCreatorHistoryFragment$$ViewBinder<T extends CardCreatorHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap runs onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.recycler = null;
  }
}

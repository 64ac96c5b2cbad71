/*
 * Connects FeedFragment to its inflated layout: bind finds the main layout, recycler and progress
 * bar, stores them in the fragment's fields, and attaches click listeners that call onBack and
 * onBeta. Every lookup is required, and the description string names the field or method in the
 * failure raised when an id is missing.
 */
package com.renvevan.mvp.feed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.ui.FocusListenerConstraintLayout;

public class FeedFragment$$ViewBinder<T extends FeedFragment> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view,  R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view,  R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view,  R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    // DebouncingOnClickListener drops clicks that arrive too quickly after a previous one, so
    // rapid repeated taps reach onBack once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(
        View p0
      )
      {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.text_beta, "method 'onBeta'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(
        View p0
      )
      {
        target.onBeta();
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    // Clears only the three view fields; the click listeners stay attached to their views.
    target.layoutMain = null;
    target.recyclerView = null;
    target.progressBar = null;
  }
}

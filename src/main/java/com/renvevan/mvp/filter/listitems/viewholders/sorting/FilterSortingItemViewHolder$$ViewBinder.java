/*
 * Wires up the sorting filter row. bind stores the root layout in its field and attaches a click
 * listener to each of thirteen sort labels; each listener calls the matching handler method on the
 * holder. Each listener is a DebouncingOnClickListener, which drops a second click that arrives
 * before the first has been handled on the main thread. unbind only clears rootLayout, so the
 * listeners stay attached to their views.
 */
package com.renvevan.mvp.filter.listitems.viewholders.sorting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FilterSortingItemViewHolder$$ViewBinder<T extends FilterSortingItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rootLayout is the only field this binder sets. The labels are looked up here just to attach
    // listeners, and are not stored.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.layout_main, "field 'rootLayout'");
    // The view variable is reused for each label. After this line, the label is reachable only
    // through the view hierarchy and its listener.
    view = finder.findRequiredView(source, R.id.text_view_sort_rating, "method 'ratingClicked'");
    // Each anonymous listener captures the final target. As long as the listener stays set, the
    // label view keeps the holder reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Calls the package-private handler directly, so these handler methods on the holder must
        // not be made private.
        target.ratingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_sort_price, "method 'priceClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.priceClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_sort_skills, "method 'skillsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.skillsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_sort_weak_foot, "method 'weakFootClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.weakFootClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_sort_height, "method 'heightClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.heightClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_sort_age, "method 'ageClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.ageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_sort_pace, "method 'paceClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.paceClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_sort_shooting, "method 'shootingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.shootingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_sort_passing, "method 'passingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.passingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_sort_dribbling, "method 'dribblingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.dribblingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_sort_defending, "method 'defendingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.defendingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_sort_physicality, "method 'physicalityClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.physicalityClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_view_sort_popularity, "method 'popularityClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.popularityClicked();
      }
    });
  }

  /**
   * Only the field is cleared. The thirteen click listeners set in bind stay on their views and
   * still point at target.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
  }
}

/*
 * Connects a season objective row's fields to its layout and detaches them again. bind finds each
 * view by id, failing with the field description if one is missing, and casts it to the field's
 * type. The row has three click targets, and each gets a debounced listener: the details arrow
 * calls onImageDetails, the whole main layout calls onLayoutMain, and the favorite star calls
 * onImageFavorite. unbind nulls all eighteen fields that bind assigns, so the holder drops its
 * references to the views.
 */
package com.renvevan.mvp.objectives.season_objectives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class SeasonObjectiveItemViewHolder$$ViewBinder<T extends SeasonObjectiveItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order follows the field list. The first missing or mistyped view aborts binding, and the
   * fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.text_remaining, "field 'textRemaining'");
    target.textRemaining = finder.castView(view, R.id.text_remaining, "field 'textRemaining'");
    view = finder.findRequiredView(source, R.id.text_reward_line_1, "field 'textRewardLine1'");
    target.textRewardLine1 = finder.castView(view, R.id.text_reward_line_1, "field 'textRewardLine1'");
    view = finder.findRequiredView(source, R.id.text_reward_line_2, "field 'textRewardLine2'");
    target.textRewardLine2 = finder.castView(view, R.id.text_reward_line_2, "field 'textRewardLine2'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
    view = finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'");
    target.imageLeft = finder.castView(view, R.id.image_left, "field 'imageLeft'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.card_player, "field 'cardPlayer'");
    target.cardPlayer = finder.castView(view, R.id.card_player, "field 'cardPlayer'");
    // The description names the field and its click method, so an error for this id points at
    // both.
    view = finder.findRequiredView(source, R.id.image_details, "field 'imageDetails' and method 'onImageDetails'");
    target.imageDetails = finder.castView(view, R.id.image_details, "field 'imageDetails'");
    // Debouncing drops a second tap that arrives before the first is handled. Without it, a quick
    // double tap would expand and then collapse the nested list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_inner_items, "field 'recyclerInnerItems'");
    target.recyclerInnerItems = finder.castView(view, R.id.recycler_inner_items, "field 'recyclerInnerItems'");
    // The main layout is clickable as a whole. A tap anywhere on the row takes the same path as
    // the details arrow.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onLayoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLayoutMain();
      }
    });
    view = finder.findRequiredView(source, R.id.image_completed, "field 'imageCompleted'");
    target.imageCompleted = finder.castView(view, R.id.image_completed, "field 'imageCompleted'");
    // The favorite star toggles the favorite state directly, so debouncing keeps a double tap from
    // flipping it twice.
    view = finder.findRequiredView(source, R.id.image_favorite, "field 'imageFavorite' and method 'onImageFavorite'");
    target.imageFavorite = finder.castView(view, R.id.image_favorite, "field 'imageFavorite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageFavorite();
      }
    });
    view = finder.findRequiredView(source, R.id.image_new, "field 'imageNew'");
    target.imageNew = finder.castView(view, R.id.image_new, "field 'imageNew'");
    view = finder.findRequiredView(source, R.id.text_new, "field 'textNew'");
    target.textNew = finder.castView(view, R.id.text_new, "field 'textNew'");
    view = finder.findRequiredView(source, R.id.layout_status, "field 'layoutStatus'");
    target.layoutStatus = finder.castView(view, R.id.layout_status, "field 'layoutStatus'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider field is a plain View, so the found view is assigned without a cast.
    target.divider = view;
  }

  /**
   * Only the references are cleared. The click listeners stay attached to their views and still
   * point at the target.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textStatus = null;
    target.textRemaining = null;
    target.textRewardLine1 = null;
    target.textRewardLine2 = null;
    target.textDescription = null;
    target.imageLeft = null;
    target.imageRight = null;
    target.cardPlayer = null;
    target.imageDetails = null;
    target.recyclerInnerItems = null;
    target.layoutMain = null;
    target.imageCompleted = null;
    target.imageFavorite = null;
    target.imageNew = null;
    target.textNew = null;
    target.layoutStatus = null;
    target.divider = null;
  }
}

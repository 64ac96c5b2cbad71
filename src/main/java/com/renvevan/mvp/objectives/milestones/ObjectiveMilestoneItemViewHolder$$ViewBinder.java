/*
 * Connects the milestone row's views and click handlers to an ObjectiveMilestoneItemViewHolder
 * through the ButterKnife Finder API. The bind method looks up each view by its id in the source,
 * casts it and stores it in the holder's field, then adds debounced click listeners that call back
 * into the holder. The unbind method clears the stored fields, so bind must run before the holder
 * uses them.
 */
package com.renvevan.mvp.objectives.milestones;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class ObjectiveMilestoneItemViewHolder$$ViewBinder<T extends ObjectiveMilestoneItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the quoted text names the field
    // in that error message.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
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
    // The view found here fills a field and also gets a click handler, so the message names both.
    view = finder.findRequiredView(source, R.id.image_details, "field 'imageDetails' and method 'onImageDetails'");
    target.imageDetails = finder.castView(view, R.id.image_details, "field 'imageDetails'");
    // DebouncingOnClickListener drops clicks that come in right after one it has just handled, so
    // a double tap does not toggle the details twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_inner_items, "field 'recyclerInnerItems'");
    target.recyclerInnerItems = finder.castView(view, R.id.recycler_inner_items, "field 'recyclerInnerItems'");
    view = finder.findRequiredView(source, R.id.image_new, "field 'imageNew'");
    target.imageNew = finder.castView(view, R.id.image_new, "field 'imageNew'");
    view = finder.findRequiredView(source, R.id.text_new, "field 'textNew'");
    target.textNew = finder.castView(view, R.id.text_new, "field 'textNew'");
    // The main layout is looked up only to attach the click handler, because the holder has no
    // field for it.
    view = finder.findRequiredView(source, R.id.layout_main, "method 'onLayoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLayoutMain();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textRewardLine1 = null;
    target.textRewardLine2 = null;
    target.textDescription = null;
    target.imageLeft = null;
    target.imageRight = null;
    target.cardPlayer = null;
    target.imageDetails = null;
    target.recyclerInnerItems = null;
    target.imageNew = null;
    target.textNew = null;
  }
}

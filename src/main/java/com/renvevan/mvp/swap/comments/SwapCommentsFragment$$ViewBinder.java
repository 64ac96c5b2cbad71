/*
 * Connects a SwapCommentsFragment to its inflated layout. bind looks up each required view by
 * resource ID inside source and casts it to the type of the matching target field. It also
 * attaches click listeners that call the fragment's handler methods, and unbind later clears the
 * same view fields. bind must run before any handler or view field of the target is used. Every
 * lookup is required, so the layout must contain all of these IDs.
 */
package com.renvevan.mvp.swap.comments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SwapCommentsFragment$$ViewBinder<T extends SwapCommentsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls reuses the local view. findRequiredView throws with the quoted description
   * if the ID is absent from source, and castView then casts to the field's type, failing with the
   * same description on a mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363205, "field 'textNoComments'");
    target.textNoComments = finder.castView(view, 2131363205, "field 'textNoComments'");
    view = finder.findRequiredView(source, 2131362779, "field 'recyclerComments'");
    target.recyclerComments = finder.castView(view, 2131362779, "field 'recyclerComments'");
    // Unlike its neighbours, this lookup uses the R constant rather than a literal ID, so it
    // follows whatever value that resource currently has.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'commentsProgressBar'");
    target.commentsProgressBar = finder.castView(view, R.id.progress_bar, "field 'commentsProgressBar'");
    view = finder.findRequiredView(source, 2131363146, "field 'textFilterTopRated' and method 'onTextFilterTopRated'");
    target.textFilterTopRated = finder.castView(view, 2131363146, "field 'textFilterTopRated'");
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled, so a fast double tap reaches onTextFilterTopRated once; the same holds
    // for each listener below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTextFilterTopRated();
        }
      });
    view = finder.findRequiredView(source, 2131363144, "field 'textFilterNew' and method 'onTextFilterNew'");
    target.textFilterNew = finder.castView(view, 2131363144, "field 'textFilterNew'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTextFilterNew();
        }
      });
    view = finder.findRequiredView(source, 2131363143, "field 'textFilterControversial' and method 'onTextFilterControversial'");
    target.textFilterControversial = finder.castView(view, 2131363143, "field 'textFilterControversial'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTextFilterControversial();
        }
      });
    view = finder.findRequiredView(source, 2131362239, "field 'imageFilterTopRated'");
    target.imageFilterTopRated = finder.castView(view, 2131362239, "field 'imageFilterTopRated'");
    view = finder.findRequiredView(source, 2131362238, "field 'imageFilterNew'");
    target.imageFilterNew = finder.castView(view, 2131362238, "field 'imageFilterNew'");
    view = finder.findRequiredView(source, 2131362237, "field 'imageFilterControversial'");
    target.imageFilterControversial = finder.castView(view, 2131362237, "field 'imageFilterControversial'");
    view = finder.findRequiredView(source, 2131363086, "field 'textAddComment' and method 'onTextAddComment'");
    target.textAddComment = finder.castView(view, 2131363086, "field 'textAddComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTextAddComment();
        }
      });
    view = finder.findRequiredView(source, 2131362371, "field 'layoutAddComment'");
    target.layoutAddComment = finder.castView(view, 2131362371, "field 'layoutAddComment'");
    view = finder.findRequiredView(source, 2131362047, "field 'editComment'");
    target.editComment = finder.castView(view, 2131362047, "field 'editComment'");
    view = finder.findRequiredView(source, 2131362904, "field 'scrollViewMain'");
    target.scrollViewMain = finder.castView(view, 2131362904, "field 'scrollViewMain'");
    // This view and the next are bound only for their clicks and are stored in no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, 2131363134, "method 'onTextDosDonts'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTextDosDonts();
        }
      });
    view = finder.findRequiredView(source, 2131362297, "method 'onSendComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSendComment();
        }
      });
  }

  /**
   * Nulls every view field set in bind so the target keeps no references to the views of a
   * discarded layout; the click listeners attached in bind stay on those views.
   */
  @Override public void unbind(T target) {
    target.textNoComments = null;
    target.recyclerComments = null;
    target.commentsProgressBar = null;
    target.textFilterTopRated = null;
    target.textFilterNew = null;
    target.textFilterControversial = null;
    target.imageFilterTopRated = null;
    target.imageFilterNew = null;
    target.imageFilterControversial = null;
    target.textAddComment = null;
    target.layoutAddComment = null;
    target.editComment = null;
    target.scrollViewMain = null;
  }
}

/*
 * Binds the thirteen view fields of GallerySetBuilderFragment and wires its two click handlers.
 * bind finds each view by id with findRequiredView, which fails with the quoted description if the
 * id is absent. castView converts each view to its field's type, failing on a mismatch. The
 * add-players text is both a field and a click target. The header is only a click target, so it
 * has no field to clear. unbind nulls the fields so the fragment holds no views after its view is
 * destroyed.
 */
package com.renvevan.mvp.gallery_sets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.sdk.ui.GradeBadgeView;

public class GallerySetBuilderFragment$$ViewBinder<T extends GallerySetBuilderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutMain = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.textScreenTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'"), R.id.text_screen_title, "field 'textScreenTitle'");
    // The field is a plain View, so no castView is needed.
    target.viewToolbarSpace = (View)finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    target.imageCrest = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_crest, "field 'imageCrest'"), R.id.image_crest, "field 'imageCrest'");
    target.textTotalScore = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_total_score, "field 'textTotalScore'"), R.id.text_total_score, "field 'textTotalScore'");
    target.textBaseScore = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_base_score, "field 'textBaseScore'"), R.id.text_base_score, "field 'textBaseScore'");
    target.textBonusScore = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_bonus_score, "field 'textBonusScore'"), R.id.text_bonus_score, "field 'textBonusScore'");
    target.viewGrade = (GradeBadgeView)finder.castView((View)finder.findRequiredView(source, R.id.view_grade, "field 'viewGrade'"), R.id.view_grade, "field 'viewGrade'");
    target.textNextGradePoints = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_next_grade_points, "field 'textNextGradePoints'"), R.id.text_next_grade_points, "field 'textNextGradePoints'");
    target.progressGrade = (ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.progress_grade, "field 'progressGrade'"), R.id.progress_grade, "field 'progressGrade'");
    target.layoutTags = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_tags, "field 'layoutTags'"), R.id.layout_tags, "field 'layoutTags'");
    target.recyclerSlots = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_slots, "field 'recyclerSlots'"), R.id.recycler_slots, "field 'recyclerSlots'");
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing id reports each use.
    View view = (View)finder.findRequiredView(source, R.id.text_add_players, "field 'textAddPlayers' and method 'onAddPlayersPressed'");
    target.textAddPlayers = (TextView)finder.castView(view, R.id.text_add_players, "field 'textAddPlayers'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onAddPlayersPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPlayersPressed();
      }
    });
    // Reuses the local for a view kept only for its click listener and stored in no field.
    view = (View)finder.findRequiredView(source, R.id.layout_header, "method 'onHeaderPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderPressed();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the click listeners set in bind stay on their views.
    target.layoutMain = null;
    target.textScreenTitle = null;
    target.viewToolbarSpace = null;
    target.imageCrest = null;
    target.textTotalScore = null;
    target.textBaseScore = null;
    target.textBonusScore = null;
    target.viewGrade = null;
    target.textNextGradePoints = null;
    target.progressGrade = null;
    target.layoutTags = null;
    target.recyclerSlots = null;
    target.textAddPlayers = null;
  }
}

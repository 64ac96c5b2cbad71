/*
 * Attaches each listed view of a compare-player row to the matching field of its view holder by
 * resource id, and wires two click targets: layout_chemistry to onChemistry and image_delete to
 * onDelete. bind() runs when the holder's constructor calls ButterKnife.bind, and it fails at once
 * if any listed id is missing from the inflated row or a view has the wrong type. unbind() drops
 * every field reference again. The holder's two other clickable views get their listeners from the
 * holder itself, not from here.
 */
package com.renvevan.mvp.compare;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.R;

/**
 * Typed on the holder class or a subclass of it and writes its fields directly, so those fields
 * must stay non-private. Renaming or retyping a field in the holder means changing the matching
 * lines here.
 */
public class ComparePlayerItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.compare.ComparePlayerItemViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required: a missing id stops the whole bind with an exception, and fields
   * after the failing one stay unassigned. The single local view is reused for each lookup, so any
   * code that needs a found view, such as the click lines, must use it before the next
   * reassignment.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView searches source, the row view passed to ButterKnife.bind, and throws when
    // the id is absent. The quoted text appears only in that error, so it has to name the field
    // for the message to help.
    view = finder.findRequiredView(source, R.id.view_player, "field 'viewPlayer'");
    // castView converts the found view to the field's declared type, here the pitch card view. It
    // throws a cast error naming the field if the layout puts a different view type under this id.
    target.viewPlayer = finder.castView(view, R.id.view_player, "field 'viewPlayer'");
    view = finder.findRequiredView(source, R.id.layout_stats, "field 'layoutStats'");
    target.layoutStats = finder.castView(view, R.id.layout_stats, "field 'layoutStats'");
    view = finder.findRequiredView(source, R.id.layout_full_stats, "field 'layoutFullStats'");
    target.layoutFullStats = finder.castView(view, R.id.layout_full_stats, "field 'layoutFullStats'");
    view = finder.findRequiredView(source, R.id.layout_pgp, "field 'layoutPgp'");
    target.layoutPgp = finder.castView(view, R.id.layout_pgp, "field 'layoutPgp'");
    view = finder.findRequiredView(source, R.id.text_pace, "field 'textPace'");
    target.textPace = finder.castView(view, R.id.text_pace, "field 'textPace'");
    view = finder.findRequiredView(source, R.id.text_shooting, "field 'textShooting'");
    target.textShooting = finder.castView(view, R.id.text_shooting, "field 'textShooting'");
    view = finder.findRequiredView(source, R.id.text_passing, "field 'textPassing'");
    target.textPassing = finder.castView(view, R.id.text_passing, "field 'textPassing'");
    view = finder.findRequiredView(source, R.id.text_dribbling, "field 'textDribbling'");
    target.textDribbling = finder.castView(view, R.id.text_dribbling, "field 'textDribbling'");
    view = finder.findRequiredView(source, R.id.text_defending, "field 'textDefending'");
    target.textDefending = finder.castView(view, R.id.text_defending, "field 'textDefending'");
    view = finder.findRequiredView(source, R.id.text_physicality, "field 'textPhysicality'");
    target.textPhysicality = finder.castView(view, R.id.text_physicality, "field 'textPhysicality'");
    view = finder.findRequiredView(source, R.id.text_total_stats, "field 'textTotalStats'");
    target.textTotalStats = finder.castView(view, R.id.text_total_stats, "field 'textTotalStats'");
    view = finder.findRequiredView(source, R.id.text_in_game_stats, "field 'textInGameStats'");
    target.textInGameStats = finder.castView(view, R.id.text_in_game_stats, "field 'textInGameStats'");
    view = finder.findRequiredView(source, R.id.text_total_stats_diff, "field 'textTotalStatsDiff'");
    target.textTotalStatsDiff = finder.castView(view, R.id.text_total_stats_diff, "field 'textTotalStatsDiff'");
    view = finder.findRequiredView(source, R.id.text_in_game_stats_diff, "field 'textInGameStatsDiff'");
    target.textInGameStatsDiff = finder.castView(view, R.id.text_in_game_stats_diff, "field 'textInGameStatsDiff'");
    view = finder.findRequiredView(source, R.id.text_pace_diff, "field 'textPaceDiff'");
    target.textPaceDiff = finder.castView(view, R.id.text_pace_diff, "field 'textPaceDiff'");
    view = finder.findRequiredView(source, R.id.text_shooting_diff, "field 'textShootingDiff'");
    target.textShootingDiff = finder.castView(view, R.id.text_shooting_diff, "field 'textShootingDiff'");
    view = finder.findRequiredView(source, R.id.text_passing_diff, "field 'textPassingDiff'");
    target.textPassingDiff = finder.castView(view, R.id.text_passing_diff, "field 'textPassingDiff'");
    view = finder.findRequiredView(source, R.id.text_dribbling_diff, "field 'textDribblingDiff'");
    target.textDribblingDiff = finder.castView(view, R.id.text_dribbling_diff, "field 'textDribblingDiff'");
    view = finder.findRequiredView(source, R.id.text_defending_diff, "field 'textDefendingDiff'");
    target.textDefendingDiff = finder.castView(view, R.id.text_defending_diff, "field 'textDefendingDiff'");
    view = finder.findRequiredView(source, R.id.text_physicality_diff, "field 'textPhysicalityDiff'");
    target.textPhysicalityDiff = finder.castView(view, R.id.text_physicality_diff, "field 'textPhysicalityDiff'");
    view = finder.findRequiredView(source, R.id.text_games, "field 'textGames'");
    target.textGames = finder.castView(view, R.id.text_games, "field 'textGames'");
    view = finder.findRequiredView(source, R.id.text_goals_per_game, "field 'textGoalsPerGame'");
    target.textGoalsPerGame = finder.castView(view, R.id.text_goals_per_game, "field 'textGoalsPerGame'");
    view = finder.findRequiredView(source, R.id.text_assists_per_game, "field 'textAssistsPerGame'");
    target.textAssistsPerGame = finder.castView(view, R.id.text_assists_per_game, "field 'textAssistsPerGame'");
    // The id and the field name differ here (text_yellow_card_ratio against textYellowCards); the
    // lookup goes by id, and the description goes by field name.
    view = finder.findRequiredView(source, R.id.text_yellow_card_ratio, "field 'textYellowCards'");
    target.textYellowCards = finder.castView(view, R.id.text_yellow_card_ratio, "field 'textYellowCards'");
    view = finder.findRequiredView(source, R.id.text_most_used_chem, "field 'textMostUsedChem'");
    target.textMostUsedChem = finder.castView(view, R.id.text_most_used_chem, "field 'textMostUsedChem'");
    view = finder.findRequiredView(source, R.id.recycler_full_stats, "field 'recyclerFullStats'");
    target.recyclerFullStats = finder.castView(view, R.id.recycler_full_stats, "field 'recyclerFullStats'");
    view = finder.findRequiredView(source, R.id.layout_rpp, "field 'layoutRpp'");
    target.layoutRpp = finder.castView(view, R.id.layout_rpp, "field 'layoutRpp'");
    view = finder.findRequiredView(source, R.id.recycler_rpp, "field 'recyclerRpp'");
    target.recyclerRpp = finder.castView(view, R.id.recycler_rpp, "field 'recyclerRpp'");
    view = finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo'");
    target.layoutInfo = finder.castView(view, R.id.layout_info, "field 'layoutInfo'");
    view = finder.findRequiredView(source, R.id.recycler_info, "field 'recyclerInfo'");
    target.recyclerInfo = finder.castView(view, R.id.recycler_info, "field 'recyclerInfo'");
    // Likewise main_layout is stored in layoutMain, which the holder makes visible or invisible
    // depending on whether the item has a player.
    view = finder.findRequiredView(source, R.id.main_layout, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.main_layout, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_chemistry, "field 'imageChemistry'");
    target.imageChemistry = finder.castView(view, R.id.image_chemistry, "field 'imageChemistry'");
    view = finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'");
    target.textChemistry = finder.castView(view, R.id.text_chemistry, "field 'textChemistry'");
    // blurCard, viewClickable and viewClickableCard are declared as plain View, so the found view
    // is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.card_blur, "field 'blurCard'");
    target.blurCard = view;
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = finder.findRequiredView(source, R.id.recycler_price, "field 'recyclerPrice'");
    target.recyclerPrice = finder.castView(view, R.id.recycler_price, "field 'recyclerPrice'");
    view = finder.findRequiredView(source, R.id.text_total_stats_title, "field 'textTotalStatsTitle'");
    target.textTotalStatsTitle = finder.castView(view, R.id.text_total_stats_title, "field 'textTotalStatsTitle'");
    view = finder.findRequiredView(source, R.id.text_in_game_stats_title, "field 'textInGameStatsTitle'");
    target.textInGameStatsTitle = finder.castView(view, R.id.text_in_game_stats_title, "field 'textInGameStatsTitle'");
    view = finder.findRequiredView(source, R.id.text_pace_title, "field 'textPaceTitle'");
    target.textPaceTitle = finder.castView(view, R.id.text_pace_title, "field 'textPaceTitle'");
    view = finder.findRequiredView(source, R.id.text_shooting_title, "field 'textShootingTitle'");
    target.textShootingTitle = finder.castView(view, R.id.text_shooting_title, "field 'textShootingTitle'");
    view = finder.findRequiredView(source, R.id.text_passing_title, "field 'textPassingTitle'");
    target.textPassingTitle = finder.castView(view, R.id.text_passing_title, "field 'textPassingTitle'");
    view = finder.findRequiredView(source, R.id.text_dribbling_title, "field 'textDribblingTitle'");
    target.textDribblingTitle = finder.castView(view, R.id.text_dribbling_title, "field 'textDribblingTitle'");
    view = finder.findRequiredView(source, R.id.text_defending_title, "field 'textDefendingTitle'");
    target.textDefendingTitle = finder.castView(view, R.id.text_defending_title, "field 'textDefendingTitle'");
    view = finder.findRequiredView(source, R.id.text_physicality_title, "field 'textPhysicalityTitle'");
    target.textPhysicalityTitle = finder.castView(view, R.id.text_physicality_title, "field 'textPhysicalityTitle'");
    view = finder.findRequiredView(source, R.id.text_chemistry_name, "field 'textChemistryName'");
    target.textChemistryName = finder.castView(view, R.id.text_chemistry_name, "field 'textChemistryName'");
    view = finder.findRequiredView(source, R.id.layout_chemistry_text, "field 'layoutChemistryText'");
    target.layoutChemistryText = finder.castView(view, R.id.layout_chemistry_text, "field 'layoutChemistryText'");
    // The holder attaches its own double-tap listener to this view and to viewClickableCard in its
    // constructor, right after this bind returns.
    view = finder.findRequiredView(source, R.id.view_clickable, "field 'viewClickable'");
    target.viewClickable = view;
    view = finder.findRequiredView(source, R.id.layout_total, "field 'layoutTotal'");
    target.layoutTotal = finder.castView(view, R.id.layout_total, "field 'layoutTotal'");
    view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
    target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
    view = finder.findRequiredView(source, R.id.view_clickable_card, "field 'viewClickableCard'");
    target.viewClickableCard = view;
    // This id is both a field and a click target, so the description names both. The listener
    // below is attached to the same local view before that view is reassigned.
    view = finder.findRequiredView(source, R.id.layout_chemistry, "field 'layoutChemistry' and method 'onChemistry'");
    target.layoutChemistry = finder.castView(view, R.id.layout_chemistry, "field 'layoutChemistry'");
    // ButterKnife's debouncing listener ignores further clicks on any debounced listener until a
    // posted re-enable runs on the main thread, so a quick double tap calls onChemistry only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View clickedView) {
          // target is captured by the listener, so the click reaches the holder that was bound
          // here, and onChemistry returns early when that holder's item has no player.
          target.onChemistry();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_playstyles, "field 'layoutPlaystyles'");
    target.layoutPlaystyles = finder.castView(view, R.id.layout_playstyles, "field 'layoutPlaystyles'");
    view = finder.findRequiredView(source, R.id.recycler_playstyles, "field 'recyclerPlaystyles'");
    target.recyclerPlaystyles = finder.castView(view, R.id.recycler_playstyles, "field 'recyclerPlaystyles'");
    view = finder.findRequiredView(source, R.id.text_accelerate, "field 'textAccelerate'");
    target.textAccelerate = finder.castView(view, R.id.text_accelerate, "field 'textAccelerate'");
    view = finder.findRequiredView(source, R.id.image_accelerate, "field 'imageAccelerate'");
    target.imageAccelerate = finder.castView(view, R.id.image_accelerate, "field 'imageAccelerate'");
    view = finder.findRequiredView(source, R.id.layout_accelerate, "field 'layoutAccelerate'");
    target.layoutAccelerate = finder.castView(view, R.id.layout_accelerate, "field 'layoutAccelerate'");
    view = finder.findRequiredView(source, R.id.text_evolution_name, "field 'textEvolutionName'");
    target.textEvolutionName = finder.castView(view, R.id.text_evolution_name, "field 'textEvolutionName'");
    // image_delete is only a click target with no field, so nothing is stored for it and unbind
    // has nothing to clear.
    view = finder.findRequiredView(source, R.id.image_delete, "method 'onDelete'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View clickedView) {
          // Calls the same onDelete that the holder's double tap uses; it removes by the holder's
          // current adapter position through the list's listener.
          target.onDelete();
        }
      });
  }

  /**
   * Sets to null every field that bind assigned, so the holder no longer references the row's
   * views. Any holder method that touches one of these fields after this point reads null.
   */
  @Override
  public void unbind(T target) {
    target.viewPlayer = null;
    target.layoutStats = null;
    target.layoutFullStats = null;
    target.layoutPgp = null;
    target.textPace = null;
    target.textShooting = null;
    target.textPassing = null;
    target.textDribbling = null;
    target.textDefending = null;
    target.textPhysicality = null;
    target.textTotalStats = null;
    target.textInGameStats = null;
    target.textTotalStatsDiff = null;
    target.textInGameStatsDiff = null;
    target.textPaceDiff = null;
    target.textShootingDiff = null;
    target.textPassingDiff = null;
    target.textDribblingDiff = null;
    target.textDefendingDiff = null;
    target.textPhysicalityDiff = null;
    target.textGames = null;
    target.textGoalsPerGame = null;
    target.textAssistsPerGame = null;
    target.textYellowCards = null;
    target.textMostUsedChem = null;
    target.recyclerFullStats = null;
    target.layoutRpp = null;
    target.recyclerRpp = null;
    target.layoutInfo = null;
    target.recyclerInfo = null;
    target.layoutMain = null;
    target.imageChemistry = null;
    target.textChemistry = null;
    target.blurCard = null;
    target.layoutPrice = null;
    target.recyclerPrice = null;
    target.textTotalStatsTitle = null;
    target.textInGameStatsTitle = null;
    target.textPaceTitle = null;
    target.textShootingTitle = null;
    target.textPassingTitle = null;
    target.textDribblingTitle = null;
    target.textDefendingTitle = null;
    target.textPhysicalityTitle = null;
    target.textChemistryName = null;
    target.layoutChemistryText = null;
    target.viewClickable = null;
    target.layoutTotal = null;
    target.layoutCard = null;
    target.viewClickableCard = null;
    target.layoutChemistry = null;
    target.layoutPlaystyles = null;
    target.recyclerPlaystyles = null;
    target.textAccelerate = null;
    target.imageAccelerate = null;
    target.layoutAccelerate = null;
    target.textEvolutionName = null;
  }
}

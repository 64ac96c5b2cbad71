/*
 * Binds the info holder's fourteen view fields, one layout plus the text and image views for
 * position, role, pack date, match counts, ratios, chemistry style, evolution flag and cards, from
 * the source by R.id, and nulls them all in unbind.
 */
package com.renvevan.mvp.club_import.dialogs.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ClubImportSpotlightInfoViewHolder$$ViewBinder<T extends ClubImportSpotlightInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a layout lacking any of these ids makes findRequiredView throw, and a
   * view of the wrong class makes castView throw, both naming the field from the quoted string.
   * Lookups run in field order, so the first missing id stops binding there.
   */
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.textPosition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_position, "field 'textPosition'"), R.id.text_position, "field 'textPosition'");
    target.textRole = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_role, "field 'textRole'"), R.id.text_role, "field 'textRole'");
    target.textPacked = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_packed, "field 'textPacked'"), R.id.text_packed, "field 'textPacked'");
    target.textGames = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_games, "field 'textGames'"), R.id.text_games, "field 'textGames'");
    target.textAssists = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_assists, "field 'textAssists'"), R.id.text_assists, "field 'textAssists'");
    target.textGpa = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_gpa, "field 'textGpa'"), R.id.text_gpa, "field 'textGpa'");
    target.textChemStyle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_chem_style, "field 'textChemStyle'"), R.id.text_chem_style, "field 'textChemStyle'");
    // The chemistry style icon is an ImageView, unlike the neighbouring TextViews, so the cast
    // here targets ImageView.
    target.imageChemStyle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_chem_style, "field 'imageChemStyle'"), R.id.image_chem_style, "field 'imageChemStyle'");
    target.textEvolution = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_evolution, "field 'textEvolution'"), R.id.text_evolution, "field 'textEvolution'");
    target.textGoals = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_goals, "field 'textGoals'"), R.id.text_goals, "field 'textGoals'");
    // textGpg, like textGpa, receives a formatted ratio rather than a raw count.
    target.textGpg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_gpg, "field 'textGpg'"), R.id.text_gpg, "field 'textGpg'");
    target.textYellowCards = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_yellow_cards, "field 'textYellowCards'"), R.id.text_yellow_cards, "field 'textYellowCards'");
    target.textRedCards = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_red_cards, "field 'textRedCards'"), R.id.text_red_cards, "field 'textRedCards'");
  }

  /**
   * Every field assigned in bind is reset here; a holder used after unbind would meet null views.
   */
  public void unbind(T target) {
    target.layoutMain = null;
    target.textPosition = null;
    target.textRole = null;
    target.textPacked = null;
    target.textGames = null;
    target.textAssists = null;
    target.textGpa = null;
    target.textChemStyle = null;
    target.imageChemStyle = null;
    target.textEvolution = null;
    target.textGoals = null;
    target.textGpg = null;
    target.textYellowCards = null;
    target.textRedCards = null;
  }
}

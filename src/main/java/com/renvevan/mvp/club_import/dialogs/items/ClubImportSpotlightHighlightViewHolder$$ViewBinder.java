/*
 * Looks up each of the highlight holder's eleven view fields in the source by its R.id and casts
 * it to the field's declared type; unbind sets the same eleven fields back to null.
 */
package com.renvevan.mvp.club_import.dialogs.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ClubImportSpotlightHighlightViewHolder$$ViewBinder<T extends ClubImportSpotlightHighlightViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the layout, and castView throws if the found
   * view is not of the target type; the quoted field name is the text those errors report, so
   * every id listed here must exist in the holder's layout.
   */
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
    target.textStatTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_stat_title, "field 'textStatTitle'"), R.id.text_stat_title, "field 'textStatTitle'");
    target.layoutStatValue = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_stat_value, "field 'layoutStatValue'"), R.id.layout_stat_value, "field 'layoutStatValue'");
    target.textStatValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_stat_value, "field 'textStatValue'"), R.id.text_stat_value, "field 'textStatValue'");
    // The coin image and the rating layout are sibling displays that the holder shows or hides
    // depending on the kind of stat value.
    target.imageCoins = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_coins, "field 'imageCoins'"), R.id.image_coins, "field 'imageCoins'");
    target.layoutMetaRating = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_meta_rating, "field 'layoutMetaRating'"), R.id.layout_meta_rating, "field 'layoutMetaRating'");
    target.imageMetaRating = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_meta_rating, "field 'imageMetaRating'"), R.id.image_meta_rating, "field 'imageMetaRating'");
    target.textMetaRating = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_meta_rating, "field 'textMetaRating'"), R.id.text_meta_rating, "field 'textMetaRating'");
    // imageIcon later receives a bitmap loaded from the highlight's icon key, or none.
    target.imageIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'"), R.id.image_icon, "field 'imageIcon'");
  }

  /**
   * Clearing must cover every field set in bind; a field added to one method needs the matching
   * line in the other.
   */
  public void unbind(T target) {
    target.layoutMain = null;
    target.textTitle = null;
    target.textDescription = null;
    target.textStatTitle = null;
    target.layoutStatValue = null;
    target.textStatValue = null;
    target.imageCoins = null;
    target.layoutMetaRating = null;
    target.imageMetaRating = null;
    target.textMetaRating = null;
    target.imageIcon = null;
  }
}

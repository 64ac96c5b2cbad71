/*
 * Copies the twelve views of a home feed gallery row into the fields of a
 * HomeFeedGalleryItemViewHolder on bind, and nulls them on unbind. Each id must exist under
 * source, because findRequiredView fails otherwise.
 */
package com.renvevan.mvp.home.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class HomeFeedGalleryItemViewHolder$$ViewBinder<T extends HomeFeedGalleryItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_layout, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.main_layout, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_gallery_bg, "field 'imageGalleryBg'");
    target.imageGalleryBg = finder.castView(view, R.id.image_gallery_bg, "field 'imageGalleryBg'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // imageBg, viewViewed and imageGalleryBgCover are declared as plain View in the holder, so the
    // found view is assigned without a castView check. Any view type is accepted for these three
    // ids.
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = view;
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.image_viewed, "field 'imageViewed'");
    target.imageViewed = finder.castView(view, R.id.image_viewed, "field 'imageViewed'");
    view = finder.findRequiredView(source, R.id.view_viewed, "field 'viewViewed'");
    target.viewViewed = view;
    // The field is named imageView but is bound to the R.id.image id. The quoted name in the
    // message is the field name, not the id.
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.text_loan_badge, "field 'textLoanBadge'");
    target.textLoanBadge = finder.castView(view, R.id.text_loan_badge, "field 'textLoanBadge'");
    view = finder.findRequiredView(source, R.id.player_card, "field 'playerCard'");
    target.playerCard = finder.castView(view, R.id.player_card, "field 'playerCard'");
    view = finder.findRequiredView(source, R.id.image_gallery_bg_cover, "field 'imageGalleryBgCover'");
    target.imageGalleryBgCover = view;
  }

  /**
   * Clears every field that bind sets, including the three uncast ones, so the holder keeps no
   * reference to the layout after unbinding. Keep both lists in step when adding a view.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.imageGalleryBg = null;
    target.textDate = null;
    target.textTitle = null;
    target.imageBg = null;
    target.cardView = null;
    target.imageViewed = null;
    target.viewViewed = null;
    target.imageView = null;
    target.textLoanBadge = null;
    target.playerCard = null;
    target.imageGalleryBgCover = null;
  }
}

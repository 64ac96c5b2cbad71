/*
 * Connects a FavoritesItemViewHolder to its item layout. bind looks up each required view by
 * resource id in the source, casts it to the declared type of the matching field and stores it on
 * the target. It then attaches debounced click listeners to the player and remove buttons, which
 * forward to the holder's handler methods. unbind clears the same view fields so the holder stops
 * holding the views; the button listeners are left in place. bind must run before any of the
 * holder's view fields are read.
 */
package com.renvevan.mvp.favorites.list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FavoritesItemViewHolder$$ViewBinder<T extends FavoritesItemViewHolder> implements ButterKnife.ViewBinder<T> {

        @Override
        public void bind(ButterKnife.Finder finder, final T target, Object source) {
          // A single scratch variable is reused for every lookup. The quoted description names the
          // field or method in the error ButterKnife raises when a required id is missing.
          View view;
          view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
          target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
          view = finder.findRequiredView(source, R.id.image_photo, "field 'imagePhoto'");
          target.imagePhoto = finder.castView(view, R.id.image_photo, "field 'imagePhoto'");
          view = finder.findRequiredView(source, R.id.text_l_bin, "field 'textLBin'");
          target.textLBin = finder.castView(view, R.id.text_l_bin, "field 'textLBin'");
          view = finder.findRequiredView(source, R.id.text_ea_tax, "field 'textEaTax'");
          target.textEaTax = finder.castView(view, R.id.text_ea_tax, "field 'textEaTax'");
          view = finder.findRequiredView(source, R.id.text_net, "field 'textNet'");
          target.textNet = finder.castView(view, R.id.text_net, "field 'textNet'");
          view = finder.findRequiredView(source, R.id.item_player_rating, "field 'textRating'");
          target.textRating = finder.castView(view, R.id.item_player_rating, "field 'textRating'");
          view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
          // layoutHeader, layoutFull and layoutShort are declared as plain View, so the found view
          // is assigned directly with no cast.
          target.layoutHeader = view;
          view = finder.findRequiredView(source, R.id.layout_full, "field 'layoutFull'");
          target.layoutFull = view;
          view = finder.findRequiredView(source, R.id.layout_short, "field 'layoutShort'");
          target.layoutShort = view;
          view = finder.findRequiredView(source, R.id.text_back, "field 'textBack'");
          target.textBack = finder.castView(view, R.id.text_back, "field 'textBack'");
          view = finder.findRequiredView(source, R.id.player_card_view, "field 'playerView'");
          target.playerView = finder.castView(view, R.id.player_card_view, "field 'playerView'");
          view = finder.findRequiredView(source, R.id.text_bin_1, "field 'textBin1'");
          target.textBin1 = finder.castView(view, R.id.text_bin_1, "field 'textBin1'");
          view = finder.findRequiredView(source, R.id.text_bin_2, "field 'textBin2'");
          target.textBin2 = finder.castView(view, R.id.text_bin_2, "field 'textBin2'");
          view = finder.findRequiredView(source, R.id.text_bin_3, "field 'textBin3'");
          target.textBin3 = finder.castView(view, R.id.text_bin_3, "field 'textBin3'");
          view = finder.findRequiredView(source, R.id.text_footer, "field 'textFooter'");
          target.textFooter = finder.castView(view, R.id.text_footer, "field 'textFooter'");
          view = finder.findRequiredView(source, R.id.card, "field 'cardView'");
          target.cardView = finder.castView(view, R.id.card, "field 'cardView'");
          view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
          target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
          // The two buttons are looked up only to receive listeners and are never stored. target
          // is final so the anonymous listeners can capture it, and DebouncingOnClickListener
          // drops rapid repeat clicks before calling the handler.
          view = finder.findRequiredView(source, R.id.button_player, "method 'onPlayerButton'");
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onPlayerButton();
            }
          });
          view = finder.findRequiredView(source, R.id.button_remove, "method 'onRemoveButton'");
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
              target.onRemoveButton();
            }
          });
        }

        /**
         * This nulls all 17 fields that bind assigned. The buttons have no fields, so there is
         * nothing of theirs to clear.
         */
        @Override public void unbind(T target) {
          target.textName = null;
          target.imagePhoto = null;
          target.textLBin = null;
          target.textEaTax = null;
          target.textNet = null;
          target.textRating = null;
          target.layoutHeader = null;
          target.layoutFull = null;
          target.layoutShort = null;
          target.textBack = null;
          target.playerView = null;
          target.textBin1 = null;
          target.textBin2 = null;
          target.textBin3 = null;
          target.textFooter = null;
          target.cardView = null;
          target.layoutMain = null;
        }
      }

/*
 * Wires each view field of a SuggestionItemViewHolder to the view with the matching layout id
 * inside a root view, and clears those fields again. bind looks up every id through the
 * ButterKnife Finder and casts it to the field's type. Only the main layout is required, so a
 * layout that lacks any other id leaves that field null, and the holder checks most of them before
 * use. unbind nulls the same fields, so both methods must change together when a binding is added
 * or removed.
 */
package com.renvevan.mvp.builder;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type parameter lets one binder serve SuggestionItemViewHolder and its subclasses, because it
 * only touches fields declared on that holder.
 */
public class SuggestionItemViewHolder$$ViewBinder<T extends SuggestionItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The holder calls ButterKnife.bind with itself as target and its item view as source, and the
     * Finder resolves every id against that source.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This variable is reused for every lookup; each find overwrites it before the next cast,
        // so no value carries over from one field to the next.
        View view;
        // item_player_layout is the only required view. findRequiredView throws when it is
        // missing, so the bind fails instead of leaving mainLayout null, and the holder uses
        // mainLayout without null checks.
        view = finder.findRequiredView(source, R.id.item_player_layout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.item_player_layout, "field 'mainLayout'");
        // Optional lookups pass null as the description, so an absent id yields a null view, and
        // castView then stores null in the field instead of failing.
        view = finder.findOptionalView(source, R.id.layout_card, null);
        target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
        view = finder.findOptionalView(source, R.id.item_player_name_and_position, null);
        target.namePositionTextView = finder.castView(view, R.id.item_player_name_and_position, "field 'namePositionTextView'");
        view = finder.findOptionalView(source, R.id.item_player_stats, null);
        target.statsTextView = finder.castView(view, R.id.item_player_stats, "field 'statsTextView'");
        view = finder.findOptionalView(source, R.id.item_player_rating, null);
        target.ratingTextView = finder.castView(view, R.id.item_player_rating, "field 'ratingTextView'");
        view = finder.findOptionalView(source, R.id.item_player_photo, null);
        target.photoImageView = finder.castView(view, R.id.item_player_photo, "field 'photoImageView'");
        view = finder.findOptionalView(source, R.id.image_nation, null);
        target.imageNation = finder.castView(view, R.id.image_nation, "field 'imageNation'");
        view = finder.findOptionalView(source, R.id.item_player_link_chemistry_layout, null);
        target.linkChemistryLayout = finder.castView(view, R.id.item_player_link_chemistry_layout, "field 'linkChemistryLayout'");
        view = finder.findOptionalView(source, R.id.item_player_link, null);
        target.linkTextView = finder.castView(view, R.id.item_player_link, "field 'linkTextView'");
        view = finder.findOptionalView(source, R.id.item_player_chemistry, null);
        target.chemistryTextView = finder.castView(view, R.id.item_player_chemistry, "field 'chemistryTextView'");
        view = finder.findOptionalView(source, R.id.text_price, null);
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
        view = finder.findOptionalView(source, R.id.layout_price, null);
        target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
        view = finder.findOptionalView(source, R.id.layout_name, null);
        target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'");
        view = finder.findOptionalView(source, R.id.image_club, null);
        target.imageClub = finder.castView(view, R.id.image_club, "field 'imageClub'");
        view = finder.findOptionalView(source, R.id.text_year, null);
        target.textYear = finder.castView(view, R.id.text_year, "field 'textYear'");
        view = finder.findOptionalView(source, R.id.pitch_card_view, null);
        target.playerView = finder.castView(view, R.id.pitch_card_view, "field 'playerView'");
        view = finder.findOptionalView(source, R.id.image_delete, null);
        target.imageDelete = finder.castView(view, R.id.image_delete, "field 'imageDelete'");
        view = finder.findOptionalView(source, R.id.card_view, null);
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
        view = finder.findOptionalView(source, R.id.layout_card_container, null);
        target.layoutCardContainer = finder.castView(view, R.id.layout_card_container, "field 'layoutCardContainer'");
        // view_cover and view_playstyles_margin are declared as plain View, so the found view is
        // assigned without a cast.
        view = finder.findOptionalView(source, R.id.view_cover, null);
        target.viewCover = view;
        view = finder.findOptionalView(source, R.id.item_player_alternative_position, null);
        target.textAlternativePositions = finder.castView(view, R.id.item_player_alternative_position, "field 'textAlternativePositions'");
        view = finder.findOptionalView(source, R.id.view_chemistry_diamonds, null);
        target.chemistryDiamondsView = finder.castView(view, R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'");
        view = finder.findOptionalView(source, R.id.text_squad_chemistry, null);
        target.textSquadChemistry = finder.castView(view, R.id.text_squad_chemistry, "field 'textSquadChemistry'");
        view = finder.findOptionalView(source, R.id.image_player_playstyle_1, null);
        target.imagePlaystyle1 = finder.castView(view, R.id.image_player_playstyle_1, "field 'imagePlaystyle1'");
        view = finder.findOptionalView(source, R.id.image_player_playstyle_2, null);
        target.imagePlaystyle2 = finder.castView(view, R.id.image_player_playstyle_2, "field 'imagePlaystyle2'");
        view = finder.findOptionalView(source, R.id.image_player_playstyle_3, null);
        target.imagePlaystyle3 = finder.castView(view, R.id.image_player_playstyle_3, "field 'imagePlaystyle3'");
        view = finder.findOptionalView(source, R.id.view_playstyles_margin, null);
        target.viewPlaystylesMargin = view;
    }

    /**
     * Clears every field that bind set, mainLayout included. The holder uses mainLayout without
     * null checks, so holder methods that touch it must not run after this.
     */
    @Override
    public void unbind(T target) {
        target.mainLayout = null;
        target.layoutCard = null;
        target.namePositionTextView = null;
        target.statsTextView = null;
        target.ratingTextView = null;
        target.photoImageView = null;
        target.imageNation = null;
        target.linkChemistryLayout = null;
        target.linkTextView = null;
        target.chemistryTextView = null;
        target.textPrice = null;
        target.layoutPrice = null;
        target.layoutName = null;
        target.imageClub = null;
        target.textYear = null;
        target.playerView = null;
        target.imageDelete = null;
        target.cardView = null;
        target.layoutCardContainer = null;
        target.viewCover = null;
        target.textAlternativePositions = null;
        target.chemistryDiamondsView = null;
        target.textSquadChemistry = null;
        target.imagePlaystyle1 = null;
        target.imagePlaystyle2 = null;
        target.imagePlaystyle3 = null;
        target.viewPlaystylesMargin = null;
    }
}

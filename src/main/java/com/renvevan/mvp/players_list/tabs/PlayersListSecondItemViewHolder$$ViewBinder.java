/*
 * Connects the sixteen view fields of PlayersListSecondItemViewHolder to the views with matching
 * ids in a source, and disconnects them again. bind looks up each required view through the finder
 * and, for fields typed more narrowly than View, casts it to the field's type. unbind sets every
 * field back to null, so the fields hold views only between a bind and the following unbind.
 */
package com.renvevan.mvp.players_list.tabs;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * Typed on T so the same binder serves PlayersListSecondItemViewHolder and any subclass of it.
 */
public class PlayersListSecondItemViewHolder$$ViewBinder<T extends PlayersListSecondItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // layoutMain and divider are declared as plain View, so they need no castView; the other
        // fields here go through castView.
        target.layoutMain = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        // findRequiredView fails, naming the quoted field in its message, if the layout has no
        // view with this id; castView fails the same way if the view found is not of the field's
        // type.
        target.imageFoot = finder.castView(finder.findRequiredView(source, R.id.image_foot, "field 'imageFoot'"), R.id.image_foot, "field 'imageFoot'");
        target.textWf = finder.castView(finder.findRequiredView(source, R.id.text_wf, "field 'textWf'"), R.id.text_wf, "field 'textWf'");
        target.imageWf = finder.castView(finder.findRequiredView(source, R.id.image_wf, "field 'imageWf'"), R.id.image_wf, "field 'imageWf'");
        target.textSm = finder.castView(finder.findRequiredView(source, R.id.text_sm, "field 'textSm'"), R.id.text_sm, "field 'textSm'");
        target.imageSm = finder.castView(finder.findRequiredView(source, R.id.image_sm, "field 'imageSm'"), R.id.image_sm, "field 'imageSm'");
        target.textWr = finder.castView(finder.findRequiredView(source, R.id.text_wr, "field 'textWr'"), R.id.text_wr, "field 'textWr'");
        target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.layoutPaths = finder.castView(finder.findRequiredView(source, R.id.layout_paths, "field 'layoutPaths'"), R.id.layout_paths, "field 'layoutPaths'");
        target.textEvoPaths = finder.castView(finder.findRequiredView(source, R.id.text_evo_paths, "field 'textEvoPaths'"), R.id.text_evo_paths, "field 'textEvoPaths'");
        target.layoutWr = finder.castView(finder.findRequiredView(source, R.id.layout_wr, "field 'layoutWr'"), R.id.layout_wr, "field 'layoutWr'");
        target.layoutMetaRating = finder.castView(finder.findRequiredView(source, R.id.layout_meta_rating, "field 'layoutMetaRating'"), R.id.layout_meta_rating, "field 'layoutMetaRating'");
        target.imageMetaRating = finder.castView(finder.findRequiredView(source, R.id.image_meta_rating, "field 'imageMetaRating'"), R.id.image_meta_rating, "field 'imageMetaRating'");
        target.textMetaRating = finder.castView(finder.findRequiredView(source, R.id.text_meta_rating, "field 'textMetaRating'"), R.id.text_meta_rating, "field 'textMetaRating'");
        target.textNoMetaRating = finder.castView(finder.findRequiredView(source, R.id.text_no_meta_rating, "field 'textNoMetaRating'"), R.id.text_no_meta_rating, "field 'textNoMetaRating'");
        target.textMetaRatingPositionRole = finder.castView(finder.findRequiredView(source, R.id.text_meta_rating_position_role, "field 'textMetaRatingPositionRole'"), R.id.text_meta_rating_position_role, "field 'textMetaRatingPositionRole'");
    }

    @Override
    public void unbind(T target) {
        // Dropping all sixteen references lets the holder outlive its views without keeping them
        // reachable; the fields must not be read after this until bind runs again.
        target.layoutMain = null;
        target.imageFoot = null;
        target.textWf = null;
        target.imageWf = null;
        target.textSm = null;
        target.imageSm = null;
        target.textWr = null;
        target.divider = null;
        target.layoutPaths = null;
        target.textEvoPaths = null;
        target.layoutWr = null;
        target.layoutMetaRating = null;
        target.imageMetaRating = null;
        target.textMetaRating = null;
        target.textNoMetaRating = null;
        target.textMetaRatingPositionRole = null;
    }
}

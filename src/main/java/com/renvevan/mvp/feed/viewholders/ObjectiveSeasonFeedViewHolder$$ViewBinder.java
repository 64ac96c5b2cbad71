/*
 * Copies view references from an inflated layout into the fields of an
 * ObjectiveSeasonFeedViewHolder, and clears them again. bind looks up fourteen ids through the
 * finder, casts each view to its field's type and assigns it. unbind sets the same fourteen fields
 * back to null. Both methods must name the same fields, so a field added to the holder needs a
 * line in each.
 */
package com.renvevan.mvp.feed.viewholders;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ObjectiveSeasonFeedViewHolder$$ViewBinder<T extends ObjectiveSeasonFeedViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id, or a view of the wrong type, makes the finder fail, and the quoted field text
     * appears in that failure message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.imageBg = finder.castView(finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.textDate = finder.castView(finder.findRequiredView(source, R.id.text_date, "field 'textDate'"), R.id.text_date, "field 'textDate'");
        target.imageCategory = finder.castView(finder.findRequiredView(source, R.id.image_category, "field 'imageCategory'"), R.id.image_category, "field 'imageCategory'");
        target.textCategory = finder.castView(finder.findRequiredView(source, R.id.text_category, "field 'textCategory'"), R.id.text_category, "field 'textCategory'");
        target.imageComments = finder.castView(finder.findRequiredView(source, R.id.image_comments, "field 'imageComments'"), R.id.image_comments, "field 'imageComments'");
        target.imageLike = finder.castView(finder.findRequiredView(source, R.id.image_like, "field 'imageLike'"), R.id.image_like, "field 'imageLike'");
        target.imageDislike = finder.castView(finder.findRequiredView(source, R.id.image_dislike, "field 'imageDislike'"), R.id.image_dislike, "field 'imageDislike'");
        // The four player card ids fill playerCard1 to playerCard4 in order. This is the order in
        // which the holder's bindPlayerCards places list entries 0 to 3.
        target.playerCard1 = finder.castView(finder.findRequiredView(source, R.id.player_card_1, "field 'playerCard1'"), R.id.player_card_1, "field 'playerCard1'");
        target.playerCard2 = finder.castView(finder.findRequiredView(source, R.id.player_card_2, "field 'playerCard2'"), R.id.player_card_2, "field 'playerCard2'");
        target.playerCard3 = finder.castView(finder.findRequiredView(source, R.id.player_card_3, "field 'playerCard3'"), R.id.player_card_3, "field 'playerCard3'");
        target.playerCard4 = finder.castView(finder.findRequiredView(source, R.id.player_card_4, "field 'playerCard4'"), R.id.player_card_4, "field 'playerCard4'");
        target.textSubtitle = finder.castView(finder.findRequiredView(source, R.id.text_subtitle, "field 'textSubtitle'"), R.id.text_subtitle, "field 'textSubtitle'");
    }

    /**
     * After this call every bound field is null, so the holder's bind must not run until the views
     * are bound again.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.imageBg = null;
        target.textName = null;
        target.textDate = null;
        target.imageCategory = null;
        target.textCategory = null;
        target.imageComments = null;
        target.imageLike = null;
        target.imageDislike = null;
        target.playerCard1 = null;
        target.playerCard2 = null;
        target.playerCard3 = null;
        target.playerCard4 = null;
        target.textSubtitle = null;
    }
}

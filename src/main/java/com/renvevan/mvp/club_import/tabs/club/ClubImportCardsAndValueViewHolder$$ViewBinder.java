/*
 * Connects fourteen view fields of ClubImportCardsAndValueViewHolder to views in its row and
 * clears them again. bind looks up each id in the source, requires the view to be present and
 * casts it to the field's declared type. unbind sets every one of those fields back to null. The
 * ids and field names here must stay in step with the @Bind annotations on the holder.
 */
package com.renvevan.mvp.club_import.tabs.club;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ClubImportCardsAndValueViewHolder$$ViewBinder<T extends ClubImportCardsAndValueViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * This is called with the holder and its item view as the source. findRequiredView fails with
     * an error naming the field, given as the third argument, when an id is absent from the
     * layout. A missing view therefore shows up at binding time rather than later as a null.
     * castView turns the found View into the field's type, for example ImageView for imageCard1.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textClubPrice = finder.castView((View) finder.findRequiredView(source, R.id.text_club_price, "field 'textClubPrice'"), R.id.text_club_price, "field 'textClubPrice'");
        target.textClubItemScore = finder.castView((View) finder.findRequiredView(source, R.id.text_club_item_score, "field 'textClubItemScore'"), R.id.text_club_item_score, "field 'textClubItemScore'");
        target.imageItemScore = finder.castView((View) finder.findRequiredView(source, R.id.image_item_score, "field 'imageItemScore'"), R.id.image_item_score, "field 'imageItemScore'");
        target.imageCard1 = finder.castView((View) finder.findRequiredView(source, R.id.image_card_1, "field 'imageCard1'"), R.id.image_card_1, "field 'imageCard1'");
        target.imageCard2 = finder.castView((View) finder.findRequiredView(source, R.id.image_card_2, "field 'imageCard2'"), R.id.image_card_2, "field 'imageCard2'");
        target.imageCard3 = finder.castView((View) finder.findRequiredView(source, R.id.image_card_3, "field 'imageCard3'"), R.id.image_card_3, "field 'imageCard3'");
        target.imageCard4 = finder.castView((View) finder.findRequiredView(source, R.id.image_card_4, "field 'imageCard4'"), R.id.image_card_4, "field 'imageCard4'");
        target.imageCard5 = finder.castView((View) finder.findRequiredView(source, R.id.image_card_5, "field 'imageCard5'"), R.id.image_card_5, "field 'imageCard5'");
        target.textCard1 = finder.castView((View) finder.findRequiredView(source, R.id.text_card_1, "field 'textCard1'"), R.id.text_card_1, "field 'textCard1'");
        target.textCard2 = finder.castView((View) finder.findRequiredView(source, R.id.text_card_2, "field 'textCard2'"), R.id.text_card_2, "field 'textCard2'");
        target.textCard3 = finder.castView((View) finder.findRequiredView(source, R.id.text_card_3, "field 'textCard3'"), R.id.text_card_3, "field 'textCard3'");
        target.textCard4 = finder.castView((View) finder.findRequiredView(source, R.id.text_card_4, "field 'textCard4'"), R.id.text_card_4, "field 'textCard4'");
        target.textCard5 = finder.castView((View) finder.findRequiredView(source, R.id.text_card_5, "field 'textCard5'"), R.id.text_card_5, "field 'textCard5'");
    }

    /**
     * Drops all fourteen references so the holder no longer points at its views. Until bind runs
     * again, the holder's fields are null and its binding methods must not be called.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textClubPrice = null;
        target.textClubItemScore = null;
        target.imageItemScore = null;
        target.imageCard1 = null;
        target.imageCard2 = null;
        target.imageCard3 = null;
        target.imageCard4 = null;
        target.imageCard5 = null;
        target.textCard1 = null;
        target.textCard2 = null;
        target.textCard3 = null;
        target.textCard4 = null;
        target.textCard5 = null;
    }
}

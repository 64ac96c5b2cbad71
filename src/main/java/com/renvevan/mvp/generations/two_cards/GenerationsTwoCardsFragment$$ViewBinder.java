/*
 * Fills the compare fragment's view fields from the inflated layout. These are the main layout,
 * two pitch card views, a stats container for each card, and year, rating, version and
 * version-title text for each card, plus the title, a top spacer and the ads list. The views
 * ending in 1 belong to the fragment's card1 and those ending in 2 to card2. The compare button is
 * only wired to onCompare and gets no field. unbind nulls every field set here.
 */
package com.renvevan.mvp.generations.two_cards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class GenerationsTwoCardsFragment$$ViewBinder<T extends GenerationsTwoCardsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup uses findRequiredView, so an id missing from the layout makes binding fail
        // here with the field description, instead of leaving a null field to fail later.
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = (View) finder.findRequiredView(source, R.id.player_card_1, "field 'playerCard1'");
        target.playerCard1 = (GenerationsPitchCardView) finder.castView(view, R.id.player_card_1, "field 'playerCard1'");
        view = (View) finder.findRequiredView(source, R.id.player_card_2, "field 'playerCard2'");
        target.playerCard2 = (GenerationsPitchCardView) finder.castView(view, R.id.player_card_2, "field 'playerCard2'");
        view = (View) finder.findRequiredView(source, R.id.layout_stats_1, "field 'layoutStats1'");
        target.layoutStats1 = (ViewGroup) finder.castView(view, R.id.layout_stats_1, "field 'layoutStats1'");
        view = (View) finder.findRequiredView(source, R.id.layout_stats_2, "field 'layoutStats2'");
        target.layoutStats2 = (ViewGroup) finder.castView(view, R.id.layout_stats_2, "field 'layoutStats2'");
        view = (View) finder.findRequiredView(source, R.id.text_year_1, "field 'textYear1'");
        target.textYear1 = (TextView) finder.castView(view, R.id.text_year_1, "field 'textYear1'");
        view = (View) finder.findRequiredView(source, R.id.text_rating_1, "field 'textRating1'");
        target.textRating1 = (TextView) finder.castView(view, R.id.text_rating_1, "field 'textRating1'");
        view = (View) finder.findRequiredView(source, R.id.text_year_2, "field 'textYear2'");
        target.textYear2 = (TextView) finder.castView(view, R.id.text_year_2, "field 'textYear2'");
        view = (View) finder.findRequiredView(source, R.id.text_rating_2, "field 'textRating2'");
        target.textRating2 = (TextView) finder.castView(view, R.id.text_rating_2, "field 'textRating2'");
        view = (View) finder.findRequiredView(source, R.id.recycler_ads, "field 'recyclerAds'");
        target.recyclerAds = (RecyclerView) finder.castView(view, R.id.recycler_ads, "field 'recyclerAds'");
        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = (View) finder.findRequiredView(source, R.id.view_top_space, "field 'viewTopSpace'");
        // The field is declared as a plain View, so the found view is assigned without a cast.
        target.viewTopSpace = view;
        view = (View) finder.findRequiredView(source, R.id.text_version_1, "field 'textVersion1'");
        target.textVersion1 = (TextView) finder.castView(view, R.id.text_version_1, "field 'textVersion1'");
        view = (View) finder.findRequiredView(source, R.id.text_version_title_1, "field 'textVersionTitle1'");
        target.textVersionTitle1 = (TextView) finder.castView(view, R.id.text_version_title_1, "field 'textVersionTitle1'");
        view = (View) finder.findRequiredView(source, R.id.text_version_2, "field 'textVersion2'");
        target.textVersion2 = (TextView) finder.castView(view, R.id.text_version_2, "field 'textVersion2'");
        view = (View) finder.findRequiredView(source, R.id.text_version_title_2, "field 'textVersionTitle2'");
        target.textVersionTitle2 = (TextView) finder.castView(view, R.id.text_version_title_2, "field 'textVersionTitle2'");
        // Only a click handler is attached here, so unbind below has no field to clear for
        // text_compare.
        view = (View) finder.findRequiredView(source, R.id.text_compare, "method 'onCompare'");
        // Debounced, so a quick double tap opens the comparison only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompare();
            }
        });
    }

    /**
     * No parent binder exists for this fragment, so unbind does not chain to a super call and only
     * clears the fields bound above.
     */
    @Override
    public void unbind(T target) {
        // Clearing all sixteen fields lets the old views be released after the fragment's view is
        // destroyed.
        target.layoutMain = null;
        target.playerCard1 = null;
        target.playerCard2 = null;
        target.layoutStats1 = null;
        target.layoutStats2 = null;
        target.textYear1 = null;
        target.textRating1 = null;
        target.textYear2 = null;
        target.textRating2 = null;
        target.recyclerAds = null;
        target.textTitle = null;
        target.viewTopSpace = null;
        target.textVersion1 = null;
        target.textVersionTitle1 = null;
        target.textVersion2 = null;
        target.textVersionTitle2 = null;
    }
}

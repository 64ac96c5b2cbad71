/*
 * Binds the eight views of a match row to the matching fields of the view holder: the main layout,
 * the background image, the date text, the home and away club names and images, and the
 * competition text. Each view is found by its id and cast to the type of its field. Unbind sets
 * the same eight fields back to null. There is no parent binder, so these are the only fields it
 * covers.
 */
package com.renvevan.mvp.community.details.tabs.home.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommunityMatchViewHolder$$ViewBinder<T extends CommunityMatchViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The single local is reused for each lookup before it is cast and stored.
        View view;
        // findRequiredView fails when the inflated row lacks the id, and the quoted field name
        // goes into its message; castView converts to the field's declared type.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // This ImageView receives the cropped background strip, and its tag tracks which URL it
        // shows.
        view = finder.findRequiredView(source, R.id.image_match_bg, "field 'imageMatchBg'");
        target.imageMatchBg = finder.castView(view, R.id.image_match_bg, "field 'imageMatchBg'");
        view = finder.findRequiredView(source, R.id.text_match_date_time, "field 'textMatchDateTime'");
        target.textMatchDateTime = finder.castView(view, R.id.text_match_date_time, "field 'textMatchDateTime'");
        view = finder.findRequiredView(source, R.id.text_match_home_club, "field 'textMatchHomeClub'");
        target.textMatchHomeClub = finder.castView(view, R.id.text_match_home_club, "field 'textMatchHomeClub'");
        // Club images are cast to ImageView so image loading can target them directly.
        view = finder.findRequiredView(source, R.id.image_match_home_club, "field 'imageMatchHomeClub'");
        target.imageMatchHomeClub = finder.castView(view, R.id.image_match_home_club, "field 'imageMatchHomeClub'");
        view = finder.findRequiredView(source, R.id.text_match_away_club, "field 'textMatchAwayClub'");
        target.textMatchAwayClub = finder.castView(view, R.id.text_match_away_club, "field 'textMatchAwayClub'");
        view = finder.findRequiredView(source, R.id.image_match_away_club, "field 'imageMatchAwayClub'");
        target.imageMatchAwayClub = finder.castView(view, R.id.image_match_away_club, "field 'imageMatchAwayClub'");
        // The competition field is the last of the eight; bind and unbind cover the same set.
        view = finder.findRequiredView(source, R.id.text_match_competition, "field 'textMatchCompetition'");
        target.textMatchCompetition = finder.castView(view, R.id.text_match_competition, "field 'textMatchCompetition'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all eight drops the holder's references to the row's views.
        target.layoutMain = null;
        target.imageMatchBg = null;
        target.textMatchDateTime = null;
        target.textMatchHomeClub = null;
        target.imageMatchHomeClub = null;
        target.textMatchAwayClub = null;
        target.imageMatchAwayClub = null;
        target.textMatchCompetition = null;
    }
}

/*
 * Connects each annotated view field of the header view holder to its view in the row, and later
 * drops those references. bind looks each id up under the given source, casts the result to the
 * field's type and stores it on the target. unbind sets the same seventeen fields back to null.
 * The holder's constructor calls ButterKnife.bind, so every field is filled before any of the
 * holder's own bind methods run.
 */
package com.renvevan.mvp.community.details.tabs.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type bound T lets one binder serve the holder or any subclass of it, since it only touches
 * fields declared on the holder.
 */
public class CommunityDetailsHomeHeaderViewHolder$$ViewBinder<T extends CommunityDetailsHomeHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the description string when the id is absent under source.
        // castView names the same field when the view found is of another widget class. Either
        // way, a layout that lacks one of these ids or uses the wrong widget fails here rather
        // than later on a null field.
        target.layoutMain = ((ViewGroup) (finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'")));
        target.imageMain = ((ImageView) (finder.castView((View) finder.findRequiredView(source, R.id.image_main, "field 'imageMain'"), R.id.image_main, "field 'imageMain'")));
        target.textSupporters = ((TextView) (finder.castView((View) finder.findRequiredView(source, R.id.text_supporters, "field 'textSupporters'"), R.id.text_supporters, "field 'textSupporters'")));
        target.textRank = ((TextView) (finder.castView((View) finder.findRequiredView(source, R.id.text_rank, "field 'textRank'"), R.id.text_rank, "field 'textRank'")));
        target.layoutFollowers = ((ViewGroup) (finder.castView((View) finder.findRequiredView(source, R.id.layout_followers, "field 'layoutFollowers'"), R.id.layout_followers, "field 'layoutFollowers'")));
        target.textFollow = ((TextView) (finder.castView((View) finder.findRequiredView(source, R.id.text_follow, "field 'textFollow'"), R.id.text_follow, "field 'textFollow'")));
        target.progressFollow = ((ProgressBar) (finder.castView((View) finder.findRequiredView(source, R.id.progress_follow, "field 'progressFollow'"), R.id.progress_follow, "field 'progressFollow'")));
        // The id here is text_other while the field is textOthers, so a search by either name
        // alone misses the other.
        target.textOthers = ((TextView) (finder.castView((View) finder.findRequiredView(source, R.id.text_other, "field 'textOthers'"), R.id.text_other, "field 'textOthers'")));
        target.imageMatchBg = ((ImageView) (finder.castView((View) finder.findRequiredView(source, R.id.image_match_bg, "field 'imageMatchBg'"), R.id.image_match_bg, "field 'imageMatchBg'")));
        target.textMatchDateTime = ((TextView) (finder.castView((View) finder.findRequiredView(source, R.id.text_match_date_time, "field 'textMatchDateTime'"), R.id.text_match_date_time, "field 'textMatchDateTime'")));
        target.textMatchHomeClub = ((TextView) (finder.castView((View) finder.findRequiredView(source, R.id.text_match_home_club, "field 'textMatchHomeClub'"), R.id.text_match_home_club, "field 'textMatchHomeClub'")));
        target.imageMatchHomeClub = ((ImageView) (finder.castView((View) finder.findRequiredView(source, R.id.image_match_home_club, "field 'imageMatchHomeClub'"), R.id.image_match_home_club, "field 'imageMatchHomeClub'")));
        target.textMatchAwayClub = ((TextView) (finder.castView((View) finder.findRequiredView(source, R.id.text_match_away_club, "field 'textMatchAwayClub'"), R.id.text_match_away_club, "field 'textMatchAwayClub'")));
        target.imageMatchAwayClub = ((ImageView) (finder.castView((View) finder.findRequiredView(source, R.id.image_match_away_club, "field 'imageMatchAwayClub'"), R.id.image_match_away_club, "field 'imageMatchAwayClub'")));
        target.textMatchCompetition = ((TextView) (finder.castView((View) finder.findRequiredView(source, R.id.text_match_competition, "field 'textMatchCompetition'"), R.id.text_match_competition, "field 'textMatchCompetition'")));
        target.layoutMatch = ((ViewGroup) (finder.castView((View) finder.findRequiredView(source, R.id.layout_match, "field 'layoutMatch'"), R.id.layout_match, "field 'layoutMatch'")));
        target.imageTotsToken = ((ImageView) (finder.castView((View) finder.findRequiredView(source, R.id.image_tots_token, "field 'imageTotsToken'"), R.id.image_tots_token, "field 'imageTotsToken'")));
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference means the holder no longer keeps the row's views reachable. Any
        // holder method that touches a view after this meets a null field until bind runs again.
        target.layoutMain = null;
        target.imageMain = null;
        target.textSupporters = null;
        target.textRank = null;
        target.layoutFollowers = null;
        target.textFollow = null;
        target.progressFollow = null;
        target.textOthers = null;
        target.imageMatchBg = null;
        target.textMatchDateTime = null;
        target.textMatchHomeClub = null;
        target.imageMatchHomeClub = null;
        target.textMatchAwayClub = null;
        target.imageMatchAwayClub = null;
        target.textMatchCompetition = null;
        target.layoutMatch = null;
        target.imageTotsToken = null;
    }
}

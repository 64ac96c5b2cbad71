/*
 * Looks up the nineteen views of a tracker match row by resource id and assigns them to the
 * holder's fields; unbind sets the same nineteen fields back to null. Every lookup is required, so
 * a layout without one of these ids fails during binding, and the quoted text names the field that
 * failed. All fields except the empty-space view go through castView to reach their declared
 * types; that one is stored as a plain View.
 */
package com.renvevan.mvp.player.tracker;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * T is bounded by the match holder, so only fields declared on that holder are touched.
 */
public class PlayerScreenTrackerMatchItemViewHolder$$ViewBinder<T extends PlayerScreenTrackerMatchItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup and holds each raw view only until it is cast
        // or assigned.
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.image_club_1, "field 'imageClub1'");
        target.imageClub1 = finder.castView(view, R.id.image_club_1, "field 'imageClub1'");
        view = finder.findRequiredView(source, R.id.image_club_2, "field 'imageClub2'");
        target.imageClub2 = finder.castView(view, R.id.image_club_2, "field 'imageClub2'");
        view = finder.findRequiredView(source, R.id.text_club_1, "field 'textClub1'");
        target.textClub1 = finder.castView(view, R.id.text_club_1, "field 'textClub1'");
        view = finder.findRequiredView(source, R.id.text_club_2, "field 'textClub2'");
        target.textClub2 = finder.castView(view, R.id.text_club_2, "field 'textClub2'");
        view = finder.findRequiredView(source, R.id.text_score, "field 'textScore'");
        target.textScore = finder.castView(view, R.id.text_score, "field 'textScore'");
        view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
        target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
        view = finder.findRequiredView(source, R.id.text_no_upgrade, "field 'textNoUpgrade'");
        target.textNoUpgrade = finder.castView(view, R.id.text_no_upgrade, "field 'textNoUpgrade'");
        view = finder.findRequiredView(source, R.id.text_odds_win, "field 'textOddsWin'");
        target.textOddsWin = finder.castView(view, R.id.text_odds_win, "field 'textOddsWin'");
        view = finder.findRequiredView(source, R.id.text_odds_draw, "field 'textOddsDraw'");
        target.textOddsDraw = finder.castView(view, R.id.text_odds_draw, "field 'textOddsDraw'");
        view = finder.findRequiredView(source, R.id.text_odds_lose, "field 'textOddsLose'");
        target.textOddsLose = finder.castView(view, R.id.text_odds_lose, "field 'textOddsLose'");
        view = finder.findRequiredView(source, R.id.progress_odds_win, "field 'progressOddsWin'");
        target.progressOddsWin = finder.castView(view, R.id.progress_odds_win, "field 'progressOddsWin'");
        view = finder.findRequiredView(source, R.id.progress_odds_draw, "field 'progressOddsDraw'");
        target.progressOddsDraw = finder.castView(view, R.id.progress_odds_draw, "field 'progressOddsDraw'");
        view = finder.findRequiredView(source, R.id.progress_odds_lose, "field 'progressOddsLose'");
        target.progressOddsLose = finder.castView(view, R.id.progress_odds_lose, "field 'progressOddsLose'");
        // The three title fields are named with a get prefix, and the quoted descriptions use
        // those same names, so an error message refers to the fields exactly as they are declared.
        view = finder.findRequiredView(source, R.id.text_odds_win_title, "field 'getTextOddsWinTitle'");
        target.getTextOddsWinTitle = finder.castView(view, R.id.text_odds_win_title, "field 'getTextOddsWinTitle'");
        view = finder.findRequiredView(source, R.id.text_odds_draw_title, "field 'getTextOddsDrawTitle'");
        target.getTextOddsDrawTitle = finder.castView(view, R.id.text_odds_draw_title, "field 'getTextOddsDrawTitle'");
        view = finder.findRequiredView(source, R.id.text_odds_lose_title, "field 'getTextOddsLoseTitle'");
        target.getTextOddsLoseTitle = finder.castView(view, R.id.text_odds_lose_title, "field 'getTextOddsLoseTitle'");
        // viewOddsEmptySpace is declared as View, so the found view is assigned directly without a
        // castView step; giving the field a narrower type would need a cast here.
        view = finder.findRequiredView(source, R.id.view_odds_empty_space, "field 'viewOddsEmptySpace'");
        target.viewOddsEmptySpace = view;
        // layoutProgress is the container the holder clears and refills with upgrade lines on
        // every bind.
        view = finder.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'");
        target.layoutProgress = finder.castView(view, R.id.layout_progress, "field 'layoutProgress'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order bind assigns them. A field added to bind needs
        // a matching null here, or the holder keeps a reference to the old view after unbind.
        target.layoutMain = null;
        target.imageClub1 = null;
        target.imageClub2 = null;
        target.textClub1 = null;
        target.textClub2 = null;
        target.textScore = null;
        target.textDate = null;
        target.textNoUpgrade = null;
        target.textOddsWin = null;
        target.textOddsDraw = null;
        target.textOddsLose = null;
        target.progressOddsWin = null;
        target.progressOddsDraw = null;
        target.progressOddsLose = null;
        target.getTextOddsWinTitle = null;
        target.getTextOddsDrawTitle = null;
        target.getTextOddsLoseTitle = null;
        target.viewOddsEmptySpace = null;
        target.layoutProgress = null;
    }
}

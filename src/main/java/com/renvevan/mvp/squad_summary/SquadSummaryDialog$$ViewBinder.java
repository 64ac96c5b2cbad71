/*
 * Fills the annotated view fields of a SquadSummaryDialog from its inflated layout and wires its
 * close button, then clears those fields on unbind. bind looks up each view by resource id in the
 * given source, casts it to the field's type and stores it on the target. Every lookup here is
 * required, so a layout missing any of these ids makes binding fail, and the error names the
 * quoted field or method. unbind only nulls fields, so it has meaning only after bind has run.
 */
package com.renvevan.mvp.squad_summary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The type parameter lets subclasses of the dialog use this binder, and the target's fields have
 * package access, so they can be assigned directly here.
 */
public class SquadSummaryDialog$$ViewBinder<T extends SquadSummaryDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument only describes the target in the error raised when the id is absent;
        // castView uses the same text if the view has the wrong type.
        view = finder.findRequiredView(source, R.id.squad_chemistry_progress, "field 'squadChemistryProgress'");
        target.squadChemistryProgress = finder.castView(view, R.id.squad_chemistry_progress, "field 'squadChemistryProgress'");
        view = finder.findRequiredView(source, R.id.squad_rating_bar, "field 'squadRatingBar'");
        target.squadRatingBar = finder.castView(view, R.id.squad_rating_bar, "field 'squadRatingBar'");
        view = finder.findRequiredView(source, R.id.squad_rating_value, "field 'squadRatingValue'");
        target.squadRatingValue = finder.castView(view, R.id.squad_rating_value, "field 'squadRatingValue'");
        view = finder.findRequiredView(source, R.id.squad_summary_best_player_center, "field 'playerCenter'");
        target.playerCenter = finder.castView(view, R.id.squad_summary_best_player_center, "field 'playerCenter'");
        view = finder.findRequiredView(source, R.id.squad_summary_best_player_left, "field 'playerLeft'");
        target.playerLeft = finder.castView(view, R.id.squad_summary_best_player_left, "field 'playerLeft'");
        view = finder.findRequiredView(source, R.id.squad_summary_best_player_right, "field 'playerRight'");
        target.playerRight = finder.castView(view, R.id.squad_summary_best_player_right, "field 'playerRight'");
        view = finder.findRequiredView(source, R.id.squad_summary_leagues_icon, "field 'topLeagueIcon'");
        target.topLeagueIcon = finder.castView(view, R.id.squad_summary_leagues_icon, "field 'topLeagueIcon'");
        view = finder.findRequiredView(source, R.id.squad_summary_leagues_title, "field 'topLeagueValue'");
        target.topLeagueValue = finder.castView(view, R.id.squad_summary_leagues_title, "field 'topLeagueValue'");
        view = finder.findRequiredView(source, R.id.squad_summary_clubs_icon, "field 'topClubIcon'");
        target.topClubIcon = finder.castView(view, R.id.squad_summary_clubs_icon, "field 'topClubIcon'");
        view = finder.findRequiredView(source, R.id.squad_summary_clubs_title, "field 'topClubValue'");
        target.topClubValue = finder.castView(view, R.id.squad_summary_clubs_title, "field 'topClubValue'");
        view = finder.findRequiredView(source, R.id.squad_summary_nations_icon, "field 'topNationIcon'");
        target.topNationIcon = finder.castView(view, R.id.squad_summary_nations_icon, "field 'topNationIcon'");
        view = finder.findRequiredView(source, R.id.squad_summary_nations_title, "field 'topNationValue'");
        target.topNationValue = finder.castView(view, R.id.squad_summary_nations_title, "field 'topNationValue'");
        // The close button is looked up only to attach a listener, so no field receives it and
        // unbind has nothing of its own to clear.
        view = finder.findRequiredView(source, R.id.button_close, "method 'closeButtonClicked'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls
        // closeButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.closeButtonClicked();
            }
        });
    }

    /**
     * Nulls all twelve bound fields so the dialog no longer holds references into its view
     * hierarchy.
     */
    @Override
    public void unbind(T target) {
        target.squadChemistryProgress = null;
        target.squadRatingBar = null;
        target.squadRatingValue = null;
        target.playerCenter = null;
        target.playerLeft = null;
        target.playerRight = null;
        target.topLeagueIcon = null;
        target.topLeagueValue = null;
        target.topClubIcon = null;
        target.topClubValue = null;
        target.topNationIcon = null;
        target.topNationValue = null;
    }
}

/*
 * Connects CardCreatorCosmeticsDialog's view fields and click handlers to the views of its content
 * layout through ButterKnife. bind lets the FilterDialog binder handle inherited members first. It
 * then finds each required view by resource id, casts it into the matching package-private field
 * of the target, and attaches debouncing click listeners that call the dialog's handler methods.
 * unbind clears the same fields after the parent clears its own. The dialog calls
 * ButterKnife.bind(this, this) right after setContentView, so it is both target and view source,
 * and every id must already be in the inflated layout.
 */
package com.renvevan.mvp.card_creator.dialogs.cosmetics;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

/**
 * The bound T lets this binder serve the dialog or any subclass of it. Extending the FilterDialog
 * binder means one bind call covers both the base class and this one.
 */
public class CardCreatorCosmeticsDialog$$ViewBinder<T extends CardCreatorCosmeticsDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Binds the members declared on FilterDialog; skipping it would leave them null while this
        // class's fields are set.
        super.bind(finder, target, source);
        // One local is reused for every lookup, so each cast or listener must use the view from
        // the lookup just before it.
        View view;
        // findRequiredView throws, with the description string in its message, when source has no
        // view with that id. castView throws when the view is not of the field's type. Binding
        // therefore fails at once rather than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        view = (View) finder.findRequiredView(source, R.id.divider_apply_reset, "field 'dividerApplyReset'");
        // The field is declared as a plain View, so the found view is stored without castView.
        target.dividerApplyReset = view;
        view = (View) finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        target.layoutApplyResetButtons = finder.castView(view, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        view = (View) finder.findRequiredView(source, R.id.image_club, "field 'imageClub'");
        target.imageClub = finder.castView(view, R.id.image_club, "field 'imageClub'");
        view = (View) finder.findRequiredView(source, R.id.text_club, "field 'textClub'");
        target.textClub = finder.castView(view, R.id.text_club, "field 'textClub'");
        view = (View) finder.findRequiredView(source, R.id.image_league, "field 'imageLeague'");
        target.imageLeague = finder.castView(view, R.id.image_league, "field 'imageLeague'");
        view = (View) finder.findRequiredView(source, R.id.text_league, "field 'textLeague'");
        target.textLeague = finder.castView(view, R.id.text_league, "field 'textLeague'");
        view = (View) finder.findRequiredView(source, R.id.image_nation, "field 'imageNation'");
        target.imageNation = finder.castView(view, R.id.image_nation, "field 'imageNation'");
        view = (View) finder.findRequiredView(source, R.id.text_nation, "field 'textNation'");
        target.textNation = finder.castView(view, R.id.text_nation, "field 'textNation'");
        view = (View) finder.findRequiredView(source, R.id.layout_cln, "field 'layoutCln'");
        target.layoutCln = finder.castView(view, R.id.layout_cln, "field 'layoutCln'");
        view = (View) finder.findRequiredView(source, R.id.layout_playstyles, "field 'layoutPlaystyles'");
        target.layoutPlaystyles = finder.castView(view, R.id.layout_playstyles, "field 'layoutPlaystyles'");
        view = (View) finder.findRequiredView(source, R.id.layout_playstyles_list, "field 'layoutPlaystylesList'");
        target.layoutPlaystylesList = finder.castView(view, R.id.layout_playstyles_list, "field 'layoutPlaystylesList'");
        // Field names differ from ids here and for switch_hide_foot and switch_hide_week_foot, so
        // a rename must follow the id, not the field name.
        view = (View) finder.findRequiredView(source, R.id.switch_hide_cln, "field 'switchHideAllCLN'");
        target.switchHideAllCLN = finder.castView(view, R.id.switch_hide_cln, "field 'switchHideAllCLN'");
        view = (View) finder.findRequiredView(source, R.id.image_club_to_hide, "field 'imageClubToHide'");
        target.imageClubToHide = finder.castView(view, R.id.image_club_to_hide, "field 'imageClubToHide'");
        view = (View) finder.findRequiredView(source, R.id.text_club_to_hide, "field 'textClubToHide'");
        target.textClubToHide = finder.castView(view, R.id.text_club_to_hide, "field 'textClubToHide'");
        view = (View) finder.findRequiredView(source, R.id.image_league_to_hide, "field 'imageLeagueToHide'");
        target.imageLeagueToHide = finder.castView(view, R.id.image_league_to_hide, "field 'imageLeagueToHide'");
        view = (View) finder.findRequiredView(source, R.id.text_league_to_hide, "field 'textLeagueToHide'");
        target.textLeagueToHide = finder.castView(view, R.id.text_league_to_hide, "field 'textLeagueToHide'");
        view = (View) finder.findRequiredView(source, R.id.image_nation_to_hide, "field 'imageNationToHide'");
        target.imageNationToHide = finder.castView(view, R.id.image_nation_to_hide, "field 'imageNationToHide'");
        view = (View) finder.findRequiredView(source, R.id.text_nation_to_hide, "field 'textNationToHide'");
        target.textNationToHide = finder.castView(view, R.id.text_nation_to_hide, "field 'textNationToHide'");
        // This id serves both as a field and as a click source, which the description string
        // reflects, so one failed lookup reports both uses.
        view = (View) finder.findRequiredView(source, R.id.layout_club_to_hide, "field 'layoutClubToHide' and method 'onClubToHide'");
        target.layoutClubToHide = finder.castView(view, R.id.layout_club_to_hide, "field 'layoutClubToHide'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until a re-enable step posted to the main thread has run. A fast double tap therefore
        // toggles the hide row once instead of twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClubToHide();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_league_to_hide, "field 'layoutLeagueToHide' and method 'onLeagueToHide'");
        target.layoutLeagueToHide = finder.castView(view, R.id.layout_league_to_hide, "field 'layoutLeagueToHide'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeagueToHide();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_nation_to_hide, "field 'layoutNationToHide' and method 'onNationToHide'");
        target.layoutNationToHide = finder.castView(view, R.id.layout_nation_to_hide, "field 'layoutNationToHide'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNationToHide();
            }
        });
        // The dialog makes this text visible only when a play style is refused because five are
        // already chosen.
        view = (View) finder.findRequiredView(source, R.id.text_playstyles_limit, "field 'textPlaystylesLimit'");
        target.textPlaystylesLimit = finder.castView(view, R.id.text_playstyles_limit, "field 'textPlaystylesLimit'");
        view = (View) finder.findRequiredView(source, R.id.layout_chem_styles, "field 'layoutChemStyle'");
        target.layoutChemStyle = finder.castView(view, R.id.layout_chem_styles, "field 'layoutChemStyle'");
        // Only the reference is stored here; the dialog's setupChemList later sets the adapter and
        // the three-column grid manager.
        view = (View) finder.findRequiredView(source, R.id.recycler_chem_styles, "field 'recyclerChemStyles'");
        target.recyclerChemStyles = finder.castView(view, R.id.recycler_chem_styles, "field 'recyclerChemStyles'");
        view = (View) finder.findRequiredView(source, R.id.layout_apply_reset_buttons_container, "field 'layoutApplyResetContainer'");
        target.layoutApplyResetContainer = finder.castView(view, R.id.layout_apply_reset_buttons_container, "field 'layoutApplyResetContainer'");
        view = (View) finder.findRequiredView(source, R.id.layout_rating, "field 'layoutRating'");
        target.layoutRating = finder.castView(view, R.id.layout_rating, "field 'layoutRating'");
        view = (View) finder.findRequiredView(source, R.id.switch_hide_foot, "field 'switchHideStrongFoot'");
        target.switchHideStrongFoot = finder.castView(view, R.id.switch_hide_foot, "field 'switchHideStrongFoot'");
        view = (View) finder.findRequiredView(source, R.id.switch_hide_week_foot, "field 'switchHideWeakFoot'");
        target.switchHideWeakFoot = finder.castView(view, R.id.switch_hide_week_foot, "field 'switchHideWeakFoot'");
        view = (View) finder.findRequiredView(source, R.id.switch_hide_skills, "field 'switchHideSkills'");
        target.switchHideSkills = finder.castView(view, R.id.switch_hide_skills, "field 'switchHideSkills'");
        view = (View) finder.findRequiredView(source, R.id.switch_hide_all_ratings, "field 'switchHideAllRating'");
        target.switchHideAllRating = finder.castView(view, R.id.switch_hide_all_ratings, "field 'switchHideAllRating'");
        // Views bound only for a handler get no field. The listener holds the only reference to
        // the target, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.layout_club, "method 'onClub'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClub();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_league, "method 'onLeague'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeague();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_nation, "method 'onNation'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNation();
            }
        });
        // Apply, reset and the four tab headers below follow the same pattern: no field, one
        // debounced call into the dialog.
        view = (View) finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApply();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReset();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_cln, "method 'onCln'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCln();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_playstyles, "method 'onPlayStyles'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayStyles();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_chemistry, "method 'onChemistry'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChemistry();
            }
        });
        // Last of the four tab headers; all four ids must exist in the layout even though no field
        // keeps them.
        view = (View) finder.findRequiredView(source, R.id.text_ratings, "method 'onRating'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRating();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the FilterDialog fields through the parent binder before clearing this class's
        // own.
        super.unbind(target);
        // Nulling the fields drops the dialog's references to its views. The click listeners set
        // in bind stay on the views and still hold the target.
        target.layoutMain = null;
        target.layoutContent = null;
        target.dividerApplyReset = null;
        target.layoutApplyResetButtons = null;
        target.imageClub = null;
        target.textClub = null;
        target.imageLeague = null;
        target.textLeague = null;
        target.imageNation = null;
        target.textNation = null;
        target.layoutCln = null;
        target.layoutPlaystyles = null;
        target.layoutPlaystylesList = null;
        target.switchHideAllCLN = null;
        target.imageClubToHide = null;
        target.textClubToHide = null;
        target.imageLeagueToHide = null;
        target.textLeagueToHide = null;
        target.imageNationToHide = null;
        target.textNationToHide = null;
        target.layoutClubToHide = null;
        target.layoutLeagueToHide = null;
        target.layoutNationToHide = null;
        target.textPlaystylesLimit = null;
        target.layoutChemStyle = null;
        target.recyclerChemStyles = null;
        target.layoutApplyResetContainer = null;
        target.layoutRating = null;
        target.switchHideStrongFoot = null;
        target.switchHideWeakFoot = null;
        target.switchHideSkills = null;
        target.switchHideAllRating = null;
    }
}

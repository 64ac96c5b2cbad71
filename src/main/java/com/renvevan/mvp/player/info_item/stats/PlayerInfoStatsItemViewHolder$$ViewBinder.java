/*
 * Connects PlayerInfoStatsItemViewHolder to its layout through ButterKnife. bind looks up each
 * required view by id inside source and casts it into the holder field of the same name. For four
 * of those views it also installs a click listener that calls a holder method, and unbind clears
 * the fields again. The holder calls ButterKnife.bind on its root view in its constructor, so
 * every field here is set before any holder method reads it. target is captured final so the click
 * listeners can still reach it after bind returns.
 */
package com.renvevan.mvp.player.info_item.stats;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Generic over T so the same binder can fill a subclass of the holder; each field written here is
 * declared on PlayerInfoStatsItemViewHolder itself.
 */
public class PlayerInfoStatsItemViewHolder$$ViewBinder<T extends PlayerInfoStatsItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup goes through findRequiredView, so a layout without one of these ids makes
        // the whole bind throw, naming the field from the description string, instead of leaving a
        // null field. castView then checks the found view against the field's declared type and
        // throws the same way on a mismatch.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main,
                "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.layoutStatsCardHeader = finder.castView((View) finder.findRequiredView(source, R.id.layout_stats_card_header,
                "field 'layoutStatsCardHeader'"), R.id.layout_stats_card_header, "field 'layoutStatsCardHeader'");
        // A view that is both stored and clickable is fetched once into the local view, so the
        // field and the listener get the same instance. The variable is reused for each later
        // clickable view.
        View view = (View) finder.findRequiredView(source, R.id.card_player, "field 'cardPlayer' and method 'onPlayerCard'");
        target.cardPlayer = finder.castView(view,R.id.card_player, "field 'cardPlayer'");
        // A tap on the card calls onPlayerCard, which asks the player listener to refresh data.
        // The debouncing listener filters out rapid repeated taps, so a quick double tap does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayerCard();
            }
        });
        target.layoutStatsLeft = finder.castView((View) finder.findRequiredView(source, R.id.layout_stats_left,
                "field 'layoutStatsLeft'"), R.id.layout_stats_left, "field 'layoutStatsLeft'");
        target.layoutStatsRight = finder.castView((View) finder.findRequiredView(source, R.id.layout_stats_right,
                "field 'layoutStatsRight'"), R.id.layout_stats_right, "field 'layoutStatsRight'");
        target.layoutStats = finder.castView((View) finder.findRequiredView(source, R.id.layout_stats,
                "field 'layoutStats'"), R.id.layout_stats, "field 'layoutStats'");
        target.layoutRpp = finder.castView((View) finder.findRequiredView(source, R.id.layout_rpp,
                "field 'layoutRpp'"), R.id.layout_rpp, "field 'layoutRpp'");
        target.rppView = finder.castView((View) finder.findRequiredView(source, R.id.rpp_view,
                "field 'rppView'"), R.id.rpp_view, "field 'rppView'");
        view = (View) finder.findRequiredView(source, R.id.text_stats, "field 'textStats' and method 'onTextStats'");
        target.textStats = finder.castView(view, R.id.text_stats, "field 'textStats'");
        // Selects the stats tab through onTextStats, which shows the stat columns and hides the
        // rating panel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextStats();
            }
        });
        target.textRpp = finder.castView((View) finder.findRequiredView(source, R.id.text_rpp,
                "field 'textRpp'"), R.id.text_rpp, "field 'textRpp'");
        view = (View) finder.findRequiredView(source, R.id.layout_renvevan_rating, "field 'layoutRenvevanRating' and method 'onLayoutRenvevanRating'");
        target.layoutRenvevanRating = finder.castView(view, R.id.layout_renvevan_rating, "field 'layoutRenvevanRating'");
        // Selects the rating tab through onLayoutRenvevanRating, which may also start a ratings
        // load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutRenvevanRating();
            }
        });
        target.layoutRppMax = finder.castView((View) finder.findRequiredView(source, R.id.layout_rpp_max,
                "field 'layoutRppMax'"), R.id.layout_rpp_max, "field 'layoutRppMax'");
        target.textAccelerate = finder.castView((View) finder.findRequiredView(source, R.id.text_accelerate,
                "field 'textAccelerate'"), R.id.text_accelerate, "field 'textAccelerate'");
        target.imageAccelerate = finder.castView((View) finder.findRequiredView(source, R.id.image_accelerate,
                "field 'imageAccelerate'"), R.id.image_accelerate, "field 'imageAccelerate'");
        target.textCurrentChemStyle = finder.castView((View) finder.findRequiredView(source, R.id.text_current_chem_style,
                "field 'textCurrentChemStyle'"), R.id.text_current_chem_style, "field 'textCurrentChemStyle'");
        target.layoutCurrentChemStyle = finder.castView((View) finder.findRequiredView(source, R.id.layout_current_chem_style,
                "field 'layoutCurrentChemStyle'"), R.id.layout_current_chem_style, "field 'layoutCurrentChemStyle'");
        target.diamondsChemistryPlayer = finder.castView((View) finder.findRequiredView(source, R.id.diamonds_chemistry_player,
                "field 'diamondsChemistryPlayer'"), R.id.diamonds_chemistry_player, "field 'diamondsChemistryPlayer'");
        target.textPlayerChemistry = finder.castView((View) finder.findRequiredView(source, R.id.text_player_chemistry,
                "field 'textPlayerChemistry'"), R.id.text_player_chemistry, "field 'textPlayerChemistry'");
        target.layoutPlayerChemistry = finder.castView((View) finder.findRequiredView(source, R.id.layout_player_chemistry,
                "field 'layoutPlayerChemistry'"), R.id.layout_player_chemistry, "field 'layoutPlayerChemistry'");
        // layoutAccelerate is declared as a plain View, so the found view is assigned directly
        // without castView; before23space further down is handled the same way.
        target.layoutAccelerate = (View) finder.findRequiredView(source, R.id.component_accelerate,
                "field 'layoutAccelerate'");
        target.layoutChemistryInfo = finder.castView((View) finder.findRequiredView(source, R.id.layout_chemistry_info,
                "field 'layoutChemistryInfo'"), R.id.layout_chemistry_info, "field 'layoutChemistryInfo'");
        // The three CLN views come from ids numbered 1 to 3 and go to the club, league and nation
        // fields in that order; the holder later routes entries to them by entry id.
        target.clnChemistryClub = finder.castView((View) finder.findRequiredView(source, R.id.cln_chemistry_1,
                "field 'clnChemistryClub'"), R.id.cln_chemistry_1, "field 'clnChemistryClub'");
        target.clnChemistryLeague = finder.castView((View) finder.findRequiredView(source, R.id.cln_chemistry_2,
                "field 'clnChemistryLeague'"), R.id.cln_chemistry_2, "field 'clnChemistryLeague'");
        target.clnChemistryNation = finder.castView((View) finder.findRequiredView(source, R.id.cln_chemistry_3,
                "field 'clnChemistryNation'"), R.id.cln_chemistry_3, "field 'clnChemistryNation'");
        view = (View) finder.findRequiredView(source, R.id.image_apply_chemistry, "field 'imageApplyChemistry' and method 'onChemistry'");
        target.imageApplyChemistry = finder.castView(view, R.id.image_apply_chemistry, "field 'imageApplyChemistry'");
        // Tapping the apply-chemistry image runs onChemistry, which shows the chemistry dialog and
        // then notifies the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChemistry();
            }
        });
        target.imageAchievementToken = finder.castView((View) finder.findRequiredView(source, R.id.image_achievement_token,
                "field 'imageAchievementToken'"), R.id.image_achievement_token, "field 'imageAchievementToken'");
        target.diamondsChemistryCln = finder.castView((View) finder.findRequiredView(source, R.id.diamonds_chemistry_cln,
                "field 'diamondsChemistryCln'"), R.id.diamonds_chemistry_cln, "field 'diamondsChemistryCln'");
        target.layoutCln = finder.castView((View) finder.findRequiredView(source, R.id.layout_cln,
                "field 'layoutCln'"), R.id.layout_cln, "field 'layoutCln'");
        target.before23space = (View) finder.findRequiredView(source, R.id.view_before_23_space, "field 'before23space'");
        target.layoutMetaRatings = finder.castView((View) finder.findRequiredView(source, R.id.layout_meta_ratings,
                "field 'layoutMetaRatings'"), R.id.layout_meta_ratings, "field 'layoutMetaRatings'");
        target.textMetaRatingTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_meta_rating_title,
                "field 'textMetaRatingTitle'"), R.id.text_meta_rating_title, "field 'textMetaRatingTitle'");
        target.textRppTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_rpp_title,
                "field 'textRppTitle'"), R.id.text_rpp_title, "field 'textRppTitle'");
    }

    /**
     * Clears the same 32 fields that bind sets, so the holder stops referencing the layout's
     * views. The click listeners installed on those views are not removed here and still point at
     * target.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutStatsCardHeader = null;
        target.cardPlayer = null;
        target.layoutStatsLeft = null;
        target.layoutStatsRight = null;
        target.layoutStats = null;
        target.layoutRpp = null;
        target.rppView = null;
        target.textStats = null;
        target.textRpp = null;
        target.layoutRenvevanRating = null;
        target.layoutRppMax = null;
        target.textAccelerate = null;
        target.imageAccelerate = null;
        target.textCurrentChemStyle = null;
        target.layoutCurrentChemStyle = null;
        target.diamondsChemistryPlayer = null;
        target.textPlayerChemistry = null;
        target.layoutPlayerChemistry = null;
        target.layoutAccelerate = null;
        target.layoutChemistryInfo = null;
        target.clnChemistryClub = null;
        target.clnChemistryLeague = null;
        target.clnChemistryNation = null;
        target.imageApplyChemistry = null;
        target.imageAchievementToken = null;
        target.diamondsChemistryCln = null;
        target.layoutCln = null;
        target.before23space = null;
        target.layoutMetaRatings = null;
        target.textMetaRatingTitle = null;
        target.textRppTitle = null;
    }
}

/*
 * Connects TacticBuilderFragment to its inflated layout: bind looks up each view by resource id,
 * casts it into the matching fragment field and attaches click listeners that call the fragment's
 * handler methods, while unbind clears those fields again. The fields and handlers it touches are
 * package-private in TacticBuilderFragment, so this class has to stay in the same package. bind
 * must run after the layout is inflated; the fragment calls ButterKnife.bind in onViewCreated, and
 * any code that reads the fields before that sees null. Adding a bound view means adding a lookup
 * here and a matching null assignment in unbind.
 */
package com.renvevan.mvp.tactic_builder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The type bound T lets the same binder serve TacticBuilderFragment or any subclass of it, and
 * every field and handler call below goes through that typed target.
 */
public class TacticBuilderFragment$$ViewBinder<T extends TacticBuilderFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, which throws when the id is missing from source, so a
     * layout lacking any of these ids fails here during view creation instead of leaving a field
     * null for later code.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description is only used in the error message, which names the field whose
        // view could not be found; castView then casts the found view to the declared field type,
        // such as ViewGroup or TacticGrid.
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.pitchView = finder.castView(finder.findRequiredView(source, R.id.builder_pitch_view, "field 'pitchView'"), R.id.builder_pitch_view, "field 'pitchView'");
        target.textSelectedFormation = finder.castView(finder.findRequiredView(source, R.id.text_selected_formation, "field 'textSelectedFormation'"), R.id.text_selected_formation, "field 'textSelectedFormation'");
        target.imageBg = finder.castView(finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.layoutFormation = finder.castView(finder.findRequiredView(source, R.id.layout_formation, "field 'layoutFormation'"), R.id.layout_formation, "field 'layoutFormation'");
        // When a view is both a field and a click target, it is looked up once and reused, so the
        // field and the listener always refer to the same view object; the description names both
        // users so a failure points at each of them.
        View view = finder.findRequiredView(source, R.id.text_save_tactic, "field 'textSaveTactic' and method 'onSave'");
        target.textSaveTactic = finder.castView(view, R.id.text_save_tactic, "field 'textSaveTactic'");
        // DebouncingOnClickListener filters rapid repeated clicks, so a double tap on save does
        // not call onSave twice. target is final so the anonymous listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSave();
            }
        });
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.imageFormation = finder.castView(finder.findRequiredView(source, R.id.image_formation, "field 'imageFormation'"), R.id.image_formation, "field 'imageFormation'");
        // The local view variable is reassigned for each click target; each listener is created
        // right after its own lookup, so it captures the view that is current at that point.
        view = finder.findRequiredView(source, R.id.layout_squad_options, "field 'layoutSquadOptions' and method 'onSquadOptions'");
        target.layoutSquadOptions = finder.castView(view, R.id.layout_squad_options, "field 'layoutSquadOptions'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSquadOptions();
            }
        });
        target.textSquadOptions = finder.castView(finder.findRequiredView(source, R.id.text_squad_options, "field 'textSquadOptions'"), R.id.text_squad_options, "field 'textSquadOptions'");
        target.imageAddPlayersBg = finder.castView(finder.findRequiredView(source, R.id.image_add_players_bg, "field 'imageAddPlayersBg'"), R.id.image_add_players_bg, "field 'imageAddPlayersBg'");
        target.textBuildUpStyle = finder.castView(finder.findRequiredView(source, R.id.text_build_up_style, "field 'textBuildUpStyle'"), R.id.text_build_up_style, "field 'textBuildUpStyle'");
        target.textDefApproach = finder.castView(finder.findRequiredView(source, R.id.text_def_approach, "field 'textDefApproach'"), R.id.text_def_approach, "field 'textDefApproach'");
        target.textLineHeight = finder.castView(finder.findRequiredView(source, R.id.text_line_height, "field 'textLineHeight'"), R.id.text_line_height, "field 'textLineHeight'");
        target.tacticGrid = finder.castView(finder.findRequiredView(source, R.id.tactic_grid, "field 'tacticGrid'"), R.id.tactic_grid, "field 'tacticGrid'");
        target.layoutAddPLayers = finder.castView(finder.findRequiredView(source, R.id.layout_add_players, "field 'layoutAddPLayers'"), R.id.layout_add_players, "field 'layoutAddPLayers'");
        target.textCreated = finder.castView(finder.findRequiredView(source, R.id.text_created, "field 'textCreated'"), R.id.text_created, "field 'textCreated'");
        target.textPlatform = finder.castView(finder.findRequiredView(source, R.id.text_platform, "field 'textPlatform'"), R.id.text_platform, "field 'textPlatform'");
        target.imagePlatform = finder.castView(finder.findRequiredView(source, R.id.image_platform, "field 'imagePlatform'"), R.id.image_platform, "field 'imagePlatform'");
        view = finder.findRequiredView(source, R.id.layout_additional_info, "field 'layoutAdditionalInfo' and method 'onAdditionalInfo'");
        target.layoutAdditionalInfo = finder.castView(view, R.id.layout_additional_info, "field 'layoutAdditionalInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdditionalInfo();
            }
        });
        target.textLikesCount = finder.castView(finder.findRequiredView(source, R.id.text_likes_count, "field 'textLikesCount'"), R.id.text_likes_count, "field 'textLikesCount'");
        target.textDislikesCount = finder.castView(finder.findRequiredView(source, R.id.text_dislikes_count, "field 'textDislikesCount'"), R.id.text_dislikes_count, "field 'textDislikesCount'");
        target.imageMyTactics = finder.castView(finder.findRequiredView(source, R.id.image_my_tactics, "field 'imageMyTactics'"), R.id.image_my_tactics, "field 'imageMyTactics'");
        view = finder.findRequiredView(source, R.id.layout_tactics_list, "field 'layoutTacticsList' and method 'onTacticsList'");
        target.layoutTacticsList = finder.castView(view, R.id.layout_tactics_list, "field 'layoutTacticsList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTacticsList();
            }
        });
        // The remaining targets are click-only: the fragment has no field for them, so their
        // lookup descriptions name only the method, and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_build_up_style, "method 'onBuildUpStyle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuildUpStyle();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_def_approach, "method 'onDefApproach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDefApproach();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_line_height, "method 'onLineHeight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLineHeight();
            }
        });
        view = finder.findRequiredView(source, R.id.text_add_players, "method 'onAddPlayers'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddPlayers();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_likes, "method 'onLayoutLikes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutLikes();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_dislikes, "method 'onLayoutDislikes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutDislikes();
            }
        });
    }

    /**
     * Only the field references are set to null here. The listeners stay attached to the views,
     * which are dropped together with the fragment's view hierarchy.
     */
    @Override
    public void unbind(T target) {
        // Nulling these fields lets the destroyed view tree be garbage collected while the
        // fragment instance lives on. Fragment code that runs after unbind must null-check them,
        // as setTacticTitle and setTacticsListVisible already do.
        target.layoutMain = null;
        target.pitchView = null;
        target.textSelectedFormation = null;
        target.imageBg = null;
        target.layoutFormation = null;
        target.textSaveTactic = null;
        target.textTitle = null;
        target.imageFormation = null;
        target.layoutSquadOptions = null;
        target.textSquadOptions = null;
        target.imageAddPlayersBg = null;
        target.textBuildUpStyle = null;
        target.textDefApproach = null;
        target.textLineHeight = null;
        target.tacticGrid = null;
        target.layoutAddPLayers = null;
        target.textCreated = null;
        target.textPlatform = null;
        target.imagePlatform = null;
        target.layoutAdditionalInfo = null;
        target.textLikesCount = null;
        target.textDislikesCount = null;
        target.imageMyTactics = null;
        target.layoutTacticsList = null;
    }
}

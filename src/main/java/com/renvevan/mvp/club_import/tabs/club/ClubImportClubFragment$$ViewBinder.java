/*
 * Attaches thirteen view fields of ClubImportClubFragment to views in the fragment's layout and
 * releases them again. bind finds each id in the source, fails with the field's name if the view
 * is missing, and casts the view to the field's type. unbind nulls the same fields. The ids and
 * field names must match the @Bind annotations in the fragment.
 */
package com.renvevan.mvp.club_import.tabs.club;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ClubImportClubFragment$$ViewBinder<T extends ClubImportClubFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The source is the root view the fragment inflated. Every lookup is required, so a layout
     * lacking any of these ids fails here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.layoutSquad = finder.castView((View) finder.findRequiredView(source, R.id.layout_squad, "field 'layoutSquad'"), R.id.layout_squad, "field 'layoutSquad'");
        target.imageSquadBg = finder.castView((View) finder.findRequiredView(source, R.id.image_squad_bg, "field 'imageSquadBg'"), R.id.image_squad_bg, "field 'imageSquadBg'");
        target.layoutSquadPlayersAttack = finder.castView((View) finder.findRequiredView(source, R.id.layout_squad_players_attack, "field 'layoutSquadPlayersAttack'"), R.id.layout_squad_players_attack, "field 'layoutSquadPlayersAttack'");
        target.layoutSquadPlayersMiddle = finder.castView((View) finder.findRequiredView(source, R.id.layout_squad_players_middle, "field 'layoutSquadPlayersMiddle'"), R.id.layout_squad_players_middle, "field 'layoutSquadPlayersMiddle'");
        target.layoutSquadPlayersDefence = finder.castView((View) finder.findRequiredView(source, R.id.layout_squad_players_defence, "field 'layoutSquadPlayersDefence'"), R.id.layout_squad_players_defence, "field 'layoutSquadPlayersDefence'");
        target.textFormation = finder.castView((View) finder.findRequiredView(source, R.id.text_formation, "field 'textFormation'"), R.id.text_formation, "field 'textFormation'");
        // The id recycler fills the field named recyclerView. Because the id and field name
        // differ, both must be updated if either is renamed.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        // There is no castView here because viewSquadCover is declared as a plain View, which
        // findRequiredView already returns.
        target.viewSquadCover = (View) finder.findRequiredView(source, R.id.view_squad_cover, "field 'viewSquadCover'");
        target.imageTactics = finder.castView((View) finder.findRequiredView(source, R.id.icon_tactics, "field 'imageTactics'"), R.id.icon_tactics, "field 'imageTactics'");
        target.textEaClubName = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_club_name, "field 'textEaClubName'"), R.id.text_ea_club_name, "field 'textEaClubName'");
        target.textEaClubImportTime = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_club_import_time, "field 'textEaClubImportTime'"), R.id.text_ea_club_import_time, "field 'textEaClubImportTime'");
        target.textEaClubImportDate = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_club_import_date, "field 'textEaClubImportDate'"), R.id.text_ea_club_import_date, "field 'textEaClubImportDate'");
    }

    /**
     * Nulls every bound field so the fragment holds no view references once its view is gone. Any
     * method that touches these fields needs bind to run again first.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutSquad = null;
        target.imageSquadBg = null;
        target.layoutSquadPlayersAttack = null;
        target.layoutSquadPlayersMiddle = null;
        target.layoutSquadPlayersDefence = null;
        target.textFormation = null;
        target.recyclerView = null;
        target.viewSquadCover = null;
        target.imageTactics = null;
        target.textEaClubName = null;
        target.textEaClubImportTime = null;
        target.textEaClubImportDate = null;
    }
}

/*
 * Connects a ClubImportPlayersFragment to its inflated layout. bind looks up seventeen views by
 * resource id in the source, casts each one to the type of its target field and stores it. For the
 * nine filter and sort icons it also installs a click listener that forwards to the fragment's
 * handler. unbind sets the same seventeen fields back to null. ButterKnife finds this class by the
 * target class name plus the $$ViewBinder suffix, which is how the fragment's
 * ButterKnife.bind(this, v) reaches it.
 */
package com.renvevan.mvp.club_import.tabs.players;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The bound T lets one binder serve ClubImportPlayersFragment or any subclass, because every
 * assignment writes package-visible fields declared on that class.
 */
public class ClubImportPlayersFragment$$ViewBinder<T extends ClubImportPlayersFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is fetched as required, so a layout that lacks any of these ids fails here with an
     * exception naming the quoted field, instead of leaving a null field for later code. target is
     * final because the anonymous click listeners capture it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener is attached to view before the next
        // lookup overwrites it, so moving a setOnClickListener call below the following
        // findRequiredView would put it on the wrong icon.
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        // castView checks the found view against the declared field type, a ViewGroup here, and
        // fails with the description if the layout uses an incompatible widget.
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.text_no_evo_players, "field 'textNoEvoPlayers'");
        target.textNoEvoPlayers = finder.castView(view, R.id.text_no_evo_players, "field 'textNoEvoPlayers'");
        view = finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
        target.layoutWholeFiltersPanel = finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
        view = finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
        target.layoutClearAllContainer = finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
        view = finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFiltersContainer'");
        target.layoutFiltersContainer = finder.castView(view, R.id.layout_filters_container, "field 'layoutFiltersContainer'");
        view = finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'");
        target.layoutAscDesc = finder.castView(view, R.id.layout_asc_desc, "field 'layoutAscDesc'");
        // The description names both the field and the click method, so a missing image_position
        // view is reported against both uses.
        view = finder.findRequiredView(source, R.id.image_position, "field 'imagePosition' and method 'onPosition'");
        target.imagePosition = finder.castView(view, R.id.image_position, "field 'imagePosition'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap does not ask the presenter to open the position dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls the fragment's onPosition, which forwards to presenter.openPositionDialog.
                // The other eight icons follow the same pattern with their own handlers.
                target.onPosition();
            }
        });
        view = finder.findRequiredView(source, R.id.image_league, "field 'imageLeague' and method 'onLeague'");
        target.imageLeague = finder.castView(view, R.id.image_league, "field 'imageLeague'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLeague();
            }
        });
        view = finder.findRequiredView(source, R.id.image_nation, "field 'imageNation' and method 'onNation'");
        target.imageNation = finder.castView(view, R.id.image_nation, "field 'imageNation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNation();
            }
        });
        view = finder.findRequiredView(source, R.id.image_card_type, "field 'imageCardType' and method 'onCardType'");
        target.imageCardType = finder.castView(view, R.id.image_card_type, "field 'imageCardType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCardType();
            }
        });
        view = finder.findRequiredView(source, R.id.image_club, "field 'imageClub' and method 'onClub'");
        target.imageClub = finder.castView(view, R.id.image_club, "field 'imageClub'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClub();
            }
        });
        view = finder.findRequiredView(source, R.id.image_rating, "field 'imageRating' and method 'onRating'");
        target.imageRating = finder.castView(view, R.id.image_rating, "field 'imageRating'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRating();
            }
        });
        view = finder.findRequiredView(source, R.id.image_evolution, "field 'imageEvolution' and method 'onEvo'");
        target.imageEvolution = finder.castView(view, R.id.image_evolution, "field 'imageEvolution'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEvo();
            }
        });
        view = finder.findRequiredView(source, R.id.image_sort, "field 'imageSort' and method 'onSort'");
        target.imageSort = finder.castView(view, R.id.image_sort, "field 'imageSort'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSort();
            }
        });
        view = finder.findRequiredView(source, R.id.image_order, "field 'imageOrder' and method 'onOrder'");
        target.imageOrder = finder.castView(view, R.id.image_order, "field 'imageOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onOrder();
            }
        });
        // layout_filters gets no listener. The fragment's initFilters hides it in evo mode and
        // shows it otherwise.
        view = finder.findRequiredView(source, R.id.layout_filters, "field 'layoutFilters'");
        target.layoutFilters = finder.castView(view, R.id.layout_filters, "field 'layoutFilters'");
    }

    /**
     * Drops the view references so the target no longer holds views from a discarded layout. The
     * click listeners stay on the views and are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.recyclerView = null;
        target.textNoEvoPlayers = null;
        target.layoutWholeFiltersPanel = null;
        target.layoutClearAllContainer = null;
        target.layoutFiltersContainer = null;
        target.layoutAscDesc = null;
        target.imagePosition = null;
        target.imageLeague = null;
        target.imageNation = null;
        target.imageCardType = null;
        target.imageClub = null;
        target.imageRating = null;
        target.imageEvolution = null;
        target.imageSort = null;
        target.imageOrder = null;
        target.layoutFilters = null;
    }
}

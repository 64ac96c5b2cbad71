/*
 * Connects the hub tab fragment's view fields and click handlers to the views of an inflated
 * layout. bind() looks up each view by id, casts it to the field's type, and stores it on the
 * target. Views that also react to taps get a debouncing click listener that calls the matching
 * method on the target. unbind() only clears the stored fields; the listeners stay on the views.
 * bind() has to run after the layout exists and before any bound field is used.
 */
package com.renvevan.mvp.evolution_hub.tabs.hub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The type parameter lets one binder serve the fragment and any subclass of it. Every lookup goes
 * through the supplied Finder, so the same code works for whatever source object holds the views.
 */
public class EvolutionHubHubTabFragment$$ViewBinder<T extends EvolutionHubHubTabFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every id bound here must exist in the inflated screen. castView then checks
        // that the found view has the field's type.
        target.recyclerPopular = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.recycler_popular, "field 'recyclerPopular'"), R.id.recycler_popular,
                "field 'recyclerPopular'");
        // The view is held in a local for three views that need both a field and a listener, so
        // one lookup feeds both.
        View view;
        view = (View) finder.findRequiredView(
                source, R.id.image_my_upgrades_banner, "field 'imageMyUpgradesBanner' and method 'onUpgradesBanner'");
        target.imageMyUpgradesBanner = (ImageView) finder.castView(view, R.id.image_my_upgrades_banner,
                "field 'imageMyUpgradesBanner'");
        // DebouncingOnClickListener drops repeated taps in quick succession, so a fast double tap
        // on the banner calls onUpgradesBanner only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    public void doClick(View p0) {
                                        target.onUpgradesBanner();
                                    }
                                }
        );
        target.recyclerLatest = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.recycler_latest, "field 'recyclerLatest'"), R.id.recycler_latest,
                "field 'recyclerLatest'");
        target.textMyUpgrades = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.text_my_upgrades, "field 'textMyUpgrades'"), R.id.text_my_upgrades,
                "field 'textMyUpgrades'");
        // The "view all" text and its arrow image are bound separately but lead to the same action
        // on the target, because the arrow's handler just delegates to the text's handler.
        view = (View) finder.findRequiredView(
                source, R.id.text_all_my_upgrades, "field 'textAllMyUpgrades' and method 'onViewAllMyUpgradesText'");
        target.textAllMyUpgrades = (TextView) finder.castView(view, R.id.text_all_my_upgrades,
                "field 'textAllMyUpgrades'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    // Every listener captures the final target and calls into it
                                    // directly, so each handler must stay non-private for this
                                    // binder to reach it.
                                    public void doClick(View p0) {
                                        target.onViewAllMyUpgradesText();
                                    }
                                }
        );
        view = (View) finder.findRequiredView(
                source, R.id.image_all_my_upgrades_arrow, "field 'imageAllMyUpgrades' and method 'onViewAllMyUpgradesImage'");
        target.imageAllMyUpgrades = (ImageView) finder.castView(view, R.id.image_all_my_upgrades_arrow,
                "field 'imageAllMyUpgrades'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    public void doClick(View p0) {
                                        target.onViewAllMyUpgradesImage();
                                    }
                                }
        );
        // These two containers are what the fragment switches between to show or hide the
        // my-upgrades row.
        target.recyclerMyUpgrades = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.recycler_upgrades, "field 'recyclerMyUpgrades'"),
                R.id.recycler_upgrades, "field 'recyclerMyUpgrades'");
        target.layoutNoMyUpgrades = (ViewGroup) finder.castView((View) finder.findRequiredView(
                source, R.id.layout_no_my_upgrades, "field 'layoutNoMyUpgrades'"),
                R.id.layout_no_my_upgrades, "field 'layoutNoMyUpgrades'");
        target.layoutUpgradesRecycler = (ViewGroup) finder.castView((View) finder.findRequiredView(
                source, R.id.layout_upgrades_recycler, "field 'layoutUpgradesRecycler'"),
                R.id.layout_upgrades_recycler, "field 'layoutUpgradesRecycler'");
        ((View) finder.findRequiredView(source, R.id.layout_search, "method 'onSearch'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                                        // The search row and the search field both end up in the
                                        // same navigation call, since onEditSearch forwards to
                                        // onSearch.
                                        public void doClick(View p0) {
                                            target.onSearch();
                                        }
                                    }
                );
        ((View) finder.findRequiredView(source, R.id.edit_search, "method 'onEditSearch'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                                        public void doClick(View p0) {
                                            target.onEditSearch();
                                        }
                                    }
                );
        ((View) finder.findRequiredView(source, R.id.text_all_popular, "method 'onAllPopularPlayers'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                                        // The popular "view all" text and arrow share a handler in
                                        // the same way, and so do the latest text and arrow below.
                                        public void doClick(View p0) {
                                            target.onAllPopularPlayers();
                                        }
                                    }
                );
        ((View) finder.findRequiredView(source, R.id.image_view_all_arrow, "method 'onAllPopularPlayersImage'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                                        public void doClick(View p0) {
                                            target.onAllPopularPlayersImage();
                                        }
                                    }
                );
        ((View) finder.findRequiredView(source, R.id.text_all_latest, "method 'onAllEvolutions'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                                        public void doClick(View p0) {
                                            target.onAllEvolutions();
                                        }
                                    }
                );
        ((View) finder.findRequiredView(source, R.id.image_all_latest_arrow, "method 'onAllEvolutionsImage'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                                        public void doClick(View p0) {
                                            target.onAllEvolutionsImage();
                                        }
                                    }
                );
    }

    @Override
    public void unbind(T target) {
        target.recyclerPopular = null;
        target.imageMyUpgradesBanner = null;
        target.recyclerLatest = null;
        target.textMyUpgrades = null;
        target.textAllMyUpgrades = null;
        target.imageAllMyUpgrades = null;
        target.recyclerMyUpgrades = null;
        target.layoutNoMyUpgrades = null;
        target.layoutUpgradesRecycler = null;
    }
}

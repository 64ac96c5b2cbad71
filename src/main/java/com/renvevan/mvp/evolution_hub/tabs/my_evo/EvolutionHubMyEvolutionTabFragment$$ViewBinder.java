/*
 * Connects the tab fragment's annotated view fields and click handlers to the inflated layout
 * through ButterKnife. bind looks up each view by resource id in source, casts it to the field's
 * declared type and stores it on target. For clickable views it also installs a
 * DebouncingOnClickListener that forwards to the matching fragment method. unbind later clears the
 * same fields so the fragment no longer holds the destroyed views.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The type parameter lets one binder serve the fragment and any subclass, since every access goes
 * through target typed as T.
 */
public class EvolutionHubMyEvolutionTabFragment$$ViewBinder<T extends EvolutionHubMyEvolutionTabFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides how views are found in source, here the fragment's inflated root view.
   * findRequiredView throws if the id is missing, using the description string to name the field
   * and method in the message. castView throws the same way if the view's class does not match the
   * field. Every id listed must therefore exist in the layout with a compatible type, or binding
   * fails on the first bad one.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Fields with no click handler are found and cast in one expression; the description string
    // only feeds the error message.
    target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.textMyUpgrades = finder.castView((View) finder.findRequiredView(source, R.id.text_my_upgrades, "field 'textMyUpgrades'"), R.id.text_my_upgrades, "field 'textMyUpgrades'");
    // view is reused for each clickable id because one View object must both be stored in the
    // field and receive the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.text_all_my_upgrades, "field 'textAllMyUpgrades' and method 'onViewAllMyUpgradesText'");
    target.textAllMyUpgrades = finder.castView(view, R.id.text_all_my_upgrades, "field 'textAllMyUpgrades'");
    // The anonymous listener captures target, so the click reaches whichever fragment instance was
    // bound. The debouncing base class ignores further clicks until its posted reset runs on the
    // main thread, so a fast double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewAllMyUpgradesText();
      }
    });
    // The text and arrow image of a section each get their own handler; on the fragment side the
    // image handler only calls the text handler, so both reach the same action.
    view = (View) finder.findRequiredView(source, R.id.image_all_my_upgrades_arrow, "field 'imageAllMyUpgrades' and method 'onViewAllMyUpgradesImage'");
    target.imageAllMyUpgrades = finder.castView(view, R.id.image_all_my_upgrades_arrow, "field 'imageAllMyUpgrades'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewAllMyUpgradesImage();
      }
    });
    // The section header for evolution players is display-only and takes no click.
    target.textMyEvolutionPlayers = finder.castView((View) finder.findRequiredView(source, R.id.text_my_evolution_players, "field 'textMyEvolutionPlayers'"), R.id.text_my_evolution_players, "field 'textMyEvolutionPlayers'");
    view = (View) finder.findRequiredView(source, R.id.text_view_my_evolution_players, "field 'textViewMyEvolutionPlayers' and method 'onViewAllMyEvolutionPlayersText'");
    target.textViewMyEvolutionPlayers = finder.castView(view, R.id.text_view_my_evolution_players, "field 'textViewMyEvolutionPlayers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewAllMyEvolutionPlayersText();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_view_my_evolution_players, "field 'imageViewMyEvolutionPlayers' and method 'onViewAllMyEvolutionPlayersImage'");
    target.imageViewMyEvolutionPlayers = finder.castView(view, R.id.image_view_my_evolution_players, "field 'imageViewMyEvolutionPlayers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewAllMyEvolutionPlayersImage();
      }
    });
    // The example image of an empty state is bound only as a field; the fragment fills its
    // drawable on demand.
    target.imageAddMyEvolutionPlayerExample = finder.castView((View) finder.findRequiredView(source, R.id.image_add_my_evolution_player_example, "field 'imageAddMyEvolutionPlayerExample'"), R.id.image_add_my_evolution_player_example, "field 'imageAddMyEvolutionPlayerExample'");
    target.textMyWatchlist = finder.castView((View) finder.findRequiredView(source, R.id.text_my_watchlist, "field 'textMyWatchlist'"), R.id.text_my_watchlist, "field 'textMyWatchlist'");
    view = (View) finder.findRequiredView(source, R.id.text_view_my_watchlist, "field 'textViewMyWatchlist' and method 'onViewAllMyWatchListText'");
    target.textViewMyWatchlist = finder.castView(view, R.id.text_view_my_watchlist, "field 'textViewMyWatchlist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewAllMyWatchListText();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_view_my_watchlist, "field 'imageViewMyWatchlist' and method 'onViewAllMyWatchListImage'");
    target.imageViewMyWatchlist = finder.castView(view, R.id.image_view_my_watchlist, "field 'imageViewMyWatchlist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewAllMyWatchListImage();
      }
    });
    target.imageAddMyWatchlistExample = finder.castView((View) finder.findRequiredView(source, R.id.image_add_my_watchlist_example, "field 'imageAddMyWatchlistExample'"), R.id.image_add_my_watchlist_example, "field 'imageAddMyWatchlistExample'");
    // Recycler views and empty-state containers have no handlers here; the fragment sets their
    // adapters, heights and visibility itself.
    target.recyclerMyPlayers = finder.castView((View) finder.findRequiredView(source, R.id.recycler_my_players, "field 'recyclerMyPlayers'"), R.id.recycler_my_players, "field 'recyclerMyPlayers'");
    target.layoutNoMyEvolutionPlayersContainer = finder.castView((View) finder.findRequiredView(source, R.id.layout_no_my_evolution_players_container, "field 'layoutNoMyEvolutionPlayersContainer'"), R.id.layout_no_my_evolution_players_container, "field 'layoutNoMyEvolutionPlayersContainer'");
    target.recyclerMyWatchlist = finder.castView((View) finder.findRequiredView(source, R.id.recycler_my_watchlist, "field 'recyclerMyWatchlist'"), R.id.recycler_my_watchlist, "field 'recyclerMyWatchlist'");
    target.layoutNoMyWatchlistAddedContainer = finder.castView((View) finder.findRequiredView(source, R.id.layout_no_my_watchlist_added_container, "field 'layoutNoMyWatchlistAddedContainer'"), R.id.layout_no_my_watchlist_added_container, "field 'layoutNoMyWatchlistAddedContainer'");
    target.recyclerMyUpgrades = finder.castView((View) finder.findRequiredView(source, R.id.recycler_upgrades, "field 'recyclerMyUpgrades'"), R.id.recycler_upgrades, "field 'recyclerMyUpgrades'");
    target.layoutNoMyUpgrades = finder.castView((View) finder.findRequiredView(source, R.id.layout_no_my_upgrades, "field 'layoutNoMyUpgrades'"), R.id.layout_no_my_upgrades, "field 'layoutNoMyUpgrades'");
    // Both YouTube button containers are bound so the fragment can hide them once any list has
    // content.
    target.layoutYoutubeButtonTop = finder.castView((View) finder.findRequiredView(source, R.id.layout_youtube_button_top, "field 'layoutYoutubeButtonTop'"), R.id.layout_youtube_button_top, "field 'layoutYoutubeButtonTop'");
    target.layoutYoutubeButtonBottom = finder.castView((View) finder.findRequiredView(source, R.id.layout_youtube_button_bottom, "field 'layoutYoutubeButtonBottom'"), R.id.layout_youtube_button_bottom, "field 'layoutYoutubeButtonBottom'");
    target.layoutLoginNeeded = finder.castView((View) finder.findRequiredView(source, R.id.layout_login_needed, "field 'layoutLoginNeeded'"), R.id.layout_login_needed, "field 'layoutLoginNeeded'");
    // text_login gets a click handler but no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.text_login, "method 'onLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLogin();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the fragment no longer refers to views of a hierarchy
   * it has dropped. The click listeners stay set on the views themselves; only the fragment's
   * references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.textMyUpgrades = null;
    target.textAllMyUpgrades = null;
    target.imageAllMyUpgrades = null;
    target.textMyEvolutionPlayers = null;
    target.textViewMyEvolutionPlayers = null;
    target.imageViewMyEvolutionPlayers = null;
    target.imageAddMyEvolutionPlayerExample = null;
    target.textMyWatchlist = null;
    target.textViewMyWatchlist = null;
    target.imageViewMyWatchlist = null;
    target.imageAddMyWatchlistExample = null;
    target.recyclerMyPlayers = null;
    target.layoutNoMyEvolutionPlayersContainer = null;
    target.recyclerMyWatchlist = null;
    target.layoutNoMyWatchlistAddedContainer = null;
    target.recyclerMyUpgrades = null;
    target.layoutNoMyUpgrades = null;
    target.layoutYoutubeButtonTop = null;
    target.layoutYoutubeButtonBottom = null;
    target.layoutLoginNeeded = null;
  }
}

/*
 * Answers request events from cached lists or from preferences, posting a result event once data
 * is ready. Filter-history and watched-player changes run on async threads under the instance
 * lock. They copy the current list, change the copy, swap the field and save it. Those lists keep
 * the newest item first and stop at 100 entries. The handler also checks the app's signing
 * fingerprint against a published asset-links document and closes the app on a mismatch.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Event-bus subscriber that keeps five lists in memory (favorite filters, recent filter groups,
 * watched players, pinned entries, favourite players) and writes changes back through PreferencesManager. An empty
 * list counts as "not loaded", so a request for it reloads from preferences.
 */
public class HistoryEventHandler extends BaseController {
    /**
     * Volatile because async handlers replace these references, and request handlers on other
     * threads must see the new list.
     */
    private volatile ArrayList<FavoriteFilter> historyEntries = new ArrayList<>();
    private volatile ArrayList<FilterGroup> filterHistory = new ArrayList<>();
    private volatile ArrayList<SearchPlayer> watchedPlayers = new ArrayList<>();
    /**
     * Not volatile; these are replaced or changed by loader callbacks and main-thread handlers.
     */
    private ArrayList<PinnedEntry> pinnedItems = new ArrayList<>();
    private ArrayList<PlayerInformationData> favoritePlayers = new ArrayList<>();
    private ArrayList<PlayerInformationData> favoriteGenerations = new ArrayList<>();

    /**
     * A cached list is answered at once. An empty one is loaded, stored and then answered, so an
     * empty saved list is reloaded on every request.
     */
    @Subscribe
    public void onEvent(FavoriteFiltersRequestEvent event) {
        if (historyEntries.size() > 0) {
            AppServices.register(new FavoriteFiltersReturnedEvent(historyEntries));
        } else {
            PreferencesManager.loadFavoriteFilters(new PreferencesManager.FavoriteFiltersCallback() {
                @Override
                public void onLoaded(ArrayList<FavoriteFilter> loadedFilters) {
                    historyEntries = loadedFilters;
                    AppServices.register(new FavoriteFiltersReturnedEvent(historyEntries));
                }
            });
        }
    }

    /**
     * Does nothing without a current GlobalActivity. Otherwise it shows a long toast, finishes
     * that activity, and logs an analytics event one second later through a Handler on the calling
     * thread's looper.
     */
    public void exitIfIllegalApp() {
        if (GlobalActivity.getInstance() == null) return;
        Toast.makeText(FbApplication.getInstance(), FbApplication.getDataController().getString(R.string.not_real_apk_message), Toast.LENGTH_LONG).show();
        GlobalActivity.getInstance().finish();
        new Handler().postDelayed(() -> {
            if (FbApplication.getInstance() != null && FbApplication.getInstance().getFirebaseAnalytics() != null) {
                FbApplication.getInstance().getFirebaseAnalytics().logEvent("Illegal_app_start", new Bundle());
            }
        }, 1000);
    }

    @Subscribe
    public void onEvent(RecentFiltersRequest event) {
        if (filterHistory.size() > 0) {
            AppServices.register(new RecentFiltersReturnedEvent(filterHistory));
        } else {
            PreferencesManager.loadRecentFilters(new PreferencesManager.RecentFiltersCallback() {
                @Override
                public void onLoaded(ArrayList<FilterGroup> loadedFilters) {
                    filterHistory = loadedFilters;
                    AppServices.register(new RecentFiltersReturnedEvent(filterHistory));
                }
            });
        }
    }

    /**
     * Warms four caches without posting any result. Favourites and generation favourites are not
     * preloaded here.
     */
    @Subscribe
    public void onEvent(LoadHistoryEvent event) {
        PreferencesManager.loadFavoriteFilters(new PreferencesManager.FavoriteFiltersCallback() {
            @Override
            public void onLoaded(ArrayList<FavoriteFilter> loadedFilters) {
                historyEntries = loadedFilters;
            }
        });
        PreferencesManager.loadRecentFilters(new PreferencesManager.RecentFiltersCallback() {
            @Override
            public void onLoaded(ArrayList<FilterGroup> loadedFilters) {
                filterHistory = loadedFilters;
            }
        });
        PreferencesManager.loadWatchedPlayers(new PreferencesManager.WatchedPlayersCallback() {
            @Override
            public void onLoaded(ArrayList<SearchPlayer> players) {
                watchedPlayers = players;
            }
        }, false);
        PreferencesManager.loadWatchedSquads(new PreferencesManager.WatchedSquadsCallback() {
            @Override
            public void onLoaded(ArrayList<PinnedEntry> pinnedEntries) {
                pinnedItems = pinnedEntries;
            }
        });
    }

    /**
     * The filters are copied into a new list, so the stored entry does not share the event's list.
     * Adding one item and dropping the last once the size passes 100 keeps the list at 100 or
     * fewer. A null entry still re-saves the current list.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onEvent(HistoryEntryAddedEvent event) {
        ArrayList<FavoriteFilter> entries = new ArrayList<>(historyEntries);
        if (event.getEntry() != null) {
            String year = event.getEntry().getYear();
            String name = event.getEntry().getName();
            ArrayList<FilterParam> filters = new ArrayList<>();
            filters.addAll(event.getEntry().getFilters());
            entries.add(0, new FavoriteFilter(year, name, filters));
            if (entries.size() > 100) {
                entries.remove(entries.size() - 1);
            }
        }
        historyEntries = entries;
        PreferencesManager.saveFavoriteFilters(entries);
    }

    /**
     * A position at or past the end is ignored. Otherwise the entry is removed from a copy, which
     * is then saved.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onEvent(DeleteFilterConfirmEvent event) {
        if (historyEntries == null || historyEntries.size() <= event.getPosition()) return;
        ArrayList<FavoriteFilter> entries = new ArrayList<>(historyEntries);
        entries.remove(event.getPosition());
        historyEntries = entries;
        PreferencesManager.saveFavoriteFilters(entries);
    }

    /**
     * The favourite players are read from the preferences when a screen asks for them, and
     * answered as a sticky FavoritesReturnedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseRequestEvent event) {
        PreferencesManager.loadFavorites(new PreferencesManager.FavoritesCallback() {
            @Override
            public void onLoaded(ArrayList<PlayerInformationData> players) {
                favoritePlayers = players;
                AppServices.post(new FavoritesReturnedEvent(players));
            }
        });
    }

    /**
     * The generations favourites screen opened (OpenCompareEvent): its players are read from the
     * preferences and listed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenCompareEvent event) {
        PreferencesManager.loadFavoritesGenerations(new PreferencesManager.FavoritesCallback() {
            @Override
            public void onLoaded(ArrayList<PlayerInformationData> players) {
                favoriteGenerations = players;
                AppServices.register(new PlayerListEvent(favoriteGenerations));
            }
        });
    }

    /**
     * A player fetched on the generations favourites screen (screen 351) joins the end of its
     * list, which is saved and listed again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerDetailsEvent event) {
        if (event.getData() == null || FbApplication.getInstance().getCurrentScreen() != 351) return;
        favoriteGenerations.add(event.getData());
        PreferencesManager.setFavoritesGenerations(favoriteGenerations);
        AppServices.register(new PlayerListEvent(favoriteGenerations));
    }

    /**
     * A picked player joins the end of the favourites, which are saved and shown again. The
     * update is not sticky, so the list shown next asks their prices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddFavoritesEvent event) {
        // Loading first when the cache is empty means the save in addFavorite includes the stored
        // favourites, rather than overwriting them with a list of one.
        if (favoritePlayers.isEmpty()) {
            PreferencesManager.loadFavorites(new PreferencesManager.FavoritesCallback() {
                @Override
                public void onLoaded(ArrayList<PlayerInformationData> players) {
                    favoritePlayers = players;
                    addFavorite(event.getPlayer());
                }
            });
            return;
        }
        addFavorite(event.getPlayer());
    }

    /**
     * Changes the cached list in place with no duplicate check, saves it, then sends both an
     * update and a returned event for the same list.
     */
    private void addFavorite(PlayerInformationData player) {
        favoritePlayers.add(player);
        PreferencesManager.setFavorites(favoritePlayers);
        AppServices.register(new FavoritesUpdatedEvent(favoritePlayers));
        AppServices.post(new FavoritesReturnedEvent(favoritePlayers));
    }



    /**
     * isReset empties the cache, which forces a reload from preferences. With a cache, isRefresh
     * picks the year-filtered view. Without one, the flag is passed to the loader instead.
     */
    @Subscribe
    public void onEvent(SearchPlayersRequest event) {
        if (event.isReset()) watchedPlayers.clear();

        if (watchedPlayers.size() > 0) {
            if (event.isRefresh()) {
                AppServices.register(new GetWatchedPlayersReturnedEvent(markAsWatched(PreferencesManager.filterWatchedPlayersByYear(watchedPlayers))));
            } else {
                AppServices.register(new GetWatchedPlayersReturnedEvent(markAsWatched(watchedPlayers)));
            }
        } else {
            PreferencesManager.loadWatchedPlayers(new PreferencesManager.WatchedPlayersCallback() {
                @Override
                public void onLoaded(ArrayList<SearchPlayer> players) {
                    watchedPlayers = players;
                    AppServices.register(new GetWatchedPlayersReturnedEvent(markAsWatched(watchedPlayers)));
                }
            }, event.isRefresh());
        }
    }

    /**
     * Earlier copies of the player with the same id are dropped, so the player appears once, at
     * the front. The cap is 100. The result is sent before saving, and saving clears the home-info
     * flag on the same player objects.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onEvent(SearchPlayerSelectedEvent event) {
        ArrayList<SearchPlayer> players = new ArrayList<>(watchedPlayers);
        if (event.getPlayer() != null) {
            removeSamePlayer(event.getPlayer(), players);
            players.add(0, event.getPlayer());

            if (players.size() > 100) {
                players.remove(players.size() - 1);
            }
        }
        watchedPlayers = players;

        AppServices.register(new GetWatchedPlayersReturnedEvent(markAsWatched(players)));
        PreferencesManager.saveWatchedPlayers(clearAdditionalInfo(players));
    }



    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(PlayerSearchEvent event) {
        // Not expected to be called; always throws a NullPointerException
        throw null;
    }

    /**
     * Same cache-or-load pattern as the filter requests. An empty pinned list is reloaded each
     * time.
     */
    @Subscribe
    public void onEvent(PinnedItemsRequestEvent event) {
        if (pinnedItems.size() > 0) {
            AppServices.register(new PinnedItemsEvent(pinnedItems));
        } else {
            PreferencesManager.loadWatchedSquads(new PreferencesManager.WatchedSquadsCallback() {
                @Override
                public void onLoaded(ArrayList<PinnedEntry> pinnedEntries) {
                    pinnedItems = pinnedEntries;
                    AppServices.register(new PinnedItemsEvent(pinnedItems));
                }
            });
        }
    }

    /**
     * Removes every player with the event's id, saves, and reports the UI position that changed.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onEvent(DeleteWatchedPlayerEvent event) {
        if (event.getSearchPlayer() == null) return;

        ArrayList<SearchPlayer> players = new ArrayList<>(watchedPlayers);
        removeSamePlayer(event.getSearchPlayer(), players);
        watchedPlayers = players;
        PreferencesManager.saveWatchedPlayers(clearAdditionalInfo(players));

        AppServices.register(new ItemsChangedEvent(event.getPosition()));
    }

    /**
     * Only a set with at least one filter is recorded. Any group with the same league ids is
     * removed first, then the new group is put at the front, with the cap at 100. The list is
     * saved even when nothing was added.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onEvent(FilterSetAddedEvent event) {
        ArrayList<FilterGroup> groups = new ArrayList<>(filterHistory);
        if (event.getFilterSet() != null && event.getFilterSet().getFilters() != null && event.getFilterSet().getFilters().size() > 0) {
            ArrayList<FilterParam> historyItems = new ArrayList<>();
            historyItems.addAll(event.getFilterSet().getFilters());
            FilterGroup recentFilters = new FilterGroup(event.getFilterSet().getName(), historyItems);
            recentFilters.setYear(event.getFilterSet().getYear());
            removeDuplicateFilters(recentFilters, groups);
            groups.add(0, recentFilters);

            if (groups.size() > 100) {
                groups.remove(groups.size() - 1);
            }
        }
        filterHistory = groups;
        PreferencesManager.saveRecentFilters(groups);
    }

    /**
     * Removes the group at the event's position from a copy and saves the copy.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onEvent(FilterSetRemoveEvent event) {
        ArrayList<FilterGroup> groups = new ArrayList<>(filterHistory);
        groups.remove(event.getPosition());
        filterHistory = groups;
        PreferencesManager.saveRecentFilters(groups);
    }

    /**
     * Works like the SearchPlayersRequest handler, but answers with WatchedPlayersEvent.
     */
    @Subscribe
    public void onEvent(FilteredPlayersRequest event) {
        if (event.isReset()) watchedPlayers.clear();

        if (watchedPlayers.size() > 0) {
            if (event.isRefresh()) {
                AppServices.register(new WatchedPlayersEvent(markAsWatched(PreferencesManager.filterWatchedPlayersByYear(watchedPlayers))));
            } else {
                AppServices.register(new WatchedPlayersEvent(markAsWatched(watchedPlayers)));
            }
        } else {
            PreferencesManager.loadWatchedPlayers(new PreferencesManager.WatchedPlayersCallback() {
                @Override
                public void onLoaded(ArrayList<SearchPlayer> players) {
                    watchedPlayers = players;
                    AppServices.register(new WatchedPlayersEvent(markAsWatched(watchedPlayers)));
                }
            }, event.isRefresh());
        }
    }


    /**
     * The asset-links request runs on the io scheduler, and its result is handled on the main
     * thread. No check happens when offline, when the document has no entries or fingerprints, or
     * when the app's own hash is null. Only the first entry and its first fingerprint are
     * compared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssetLinksCheckEvent event) {
        HttpService httpService ;
        httpService=  ApiClient3.getApi().create(HttpService.class);
        SubscriptionBag subscriptionBag = new SubscriptionBag();
        Observable assetLinksObservable = httpService.fetch("https://www.appsite.example/.well-known/assetlinks.json");
        // Closes the app when its signing certificate differs from the published fingerprint
        if (isNetworkAvailable()) {
            subscriptionBag.add((Disposable) assetLinksObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<List<AssetLink>>(false) {
                        @Override
                        public void onNext(List<AssetLink> value) {
                            if (!value.isEmpty()) {
                                AssetLink assetLink = value.get(0);
                                if (assetLink.getTarget() != null && assetLink.getTarget().getFingerprints() != null && !assetLink.getTarget().getFingerprints().isEmpty()) {
                                    String appSignature = AppUtils.getAppSignatureHash(FbApplication.getInstance());
                                    // Colons are stripped from the published fingerprint, so
                                    // "AB:CD:…" becomes "ABCD…", the same form toHex produces.
                                    if (appSignature != null && !ViewUtils3.matches(appSignature, ((String) assetLink.getTarget().getFingerprints().get(0)).replace(":", ""))) {
                                        exitIfIllegalApp();
                                    }
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Two null lists are equal, and one null list against a non-null one is not. Otherwise the
     * sizes must match, and each item of the first must have an item in the second with the same
     * league id. Only league ids are compared and order is ignored, so [A, B] matches [B, A].
     */
    private boolean hasSameFilters(List<FilterParam> filterItems1, List<FilterParam> filterItems2) {
        if (filterItems1 == null && filterItems2 == null) return true;
        if (filterItems1 != null && filterItems2 != null) {
            if (filterItems1.size() != filterItems2.size()) return false;
            else {
                for (FilterParam filterItem1 : filterItems1) {
                    boolean isFound = false;
                    for (FilterParam filterItem2 : filterItems2) {
                        if (filterItem2.getLeagueId().equals(filterItem1.getLeagueId())) {
                            isFound = true;
                            break;
                        }
                    }
                    if (!isFound) return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Changes the players in place and returns the same list, or null for null.
     */
    private ArrayList<SearchPlayer> clearAdditionalInfo(ArrayList<SearchPlayer> searchPlayers) {
        if (searchPlayers == null) return null;
        for (SearchPlayer searchPlayer : searchPlayers) {
            searchPlayer.setShowHomeAdditionalInfo(false);
        }
        return searchPlayers;
    }

    /**
     * Matches are gathered first and removed in a second pass, because removing inside the
     * for-each loop would throw ConcurrentModificationException. The second pass removes the first
     * group whose filters match each gathered group.
     */
    private void removeDuplicateFilters(FilterGroup newFilters, ArrayList<FilterGroup> recentFilters) {
        if (newFilters == null || newFilters.getFilters() == null) return;

        ArrayList<FilterGroup> playersToRemove = new ArrayList<>();
        for (FilterGroup filterGroup : recentFilters) {
            if (filterGroup.getFilters() != null && hasSameFilters(filterGroup.getFilters(), newFilters.getFilters())) {
                playersToRemove.add(filterGroup);
            }
        }

        for (FilterGroup filterGroup : playersToRemove) {
            for (int i = 0; i < recentFilters.size(); i++) {
                if (hasSameFilters(recentFilters.get(i).getFilters(), filterGroup.getFilters())) {
                    recentFilters.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Removes every entry with the same id. Players with a null id are never matched, and a
     * null-id argument removes nothing.
     */
    private void removeSamePlayer(SearchPlayer searchPlayer, ArrayList<SearchPlayer> searchPlayers) {
        if (searchPlayer == null || searchPlayer.getId() == null) return;
        ArrayList<SearchPlayer> playersToRemove = new ArrayList<>();
        for (SearchPlayer player : searchPlayers) {
            if (player.getId() != null && player.getId().equals(searchPlayer.getId())) {
                playersToRemove.add(player);
            }
        }
        searchPlayers.removeAll(playersToRemove);
    }

    /**
     * Sets the flags on the given objects and skips null entries. Any exception during the loop
     * gives a new empty list instead.
     */
    private ArrayList<SearchPlayer> markAsWatched(ArrayList<SearchPlayer> players) {
        if (players == null) return null;

        try {
            for (SearchPlayer searchPlayer : players) {
                if (searchPlayer == null) continue;
                searchPlayer.setWatchedPlayer(true);
                searchPlayer.setShowDeleteButton(false);
            }
            return players;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}

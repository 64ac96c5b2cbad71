/*
 * Controller for the card creator screen. It opens the cosmetics, player, evolution search, stats,
 * style and version dialogs by handing an event object to AppServices.register. Each event carries
 * state read from the bound SearchPlayerView and a listener that writes the dialog's result back
 * into that view. bindPresenter must run before any open method, since those read the view without
 * a null check. unregisterScreen deletes unreferenced card images and then drops the view, so
 * every listener first checks for a null presenter. onEvent handles save events by copying the
 * card image to a fresh file name before showing the entry.
 */
package app.core;

import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.model.ChemStyleModel;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.version.FilterVersionDialog;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.card_creator.dialogs.cosmetics.CardCreatorCosmeticsDialog;
import com.renvevan.mvp.card_creator.dialogs.stats.CardCreatorStatsDialog;
import com.renvevan.mvp.card_creator.dialogs.style.CardCreatorStyleDialog;
import com.renvevan.mvp.evolution_builder.search.EvoBuilderSearchDialog;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CardCreatorController extends BaseScreen {

    /**
     * Set by bindPresenter and cleared to null by unregisterScreen; dialog callbacks and delayed
     * Handler posts can fire after that, which is why each one checks it first.
     */
    private SearchPlayerView presenter;

    // Deletes saved card images that are no longer referenced by the current card or the history
    private void pruneSavedCards() {
        final List<String> files = NotificationHelper.listFiles(FbApplication.getInstance(), "card_creator");
        if (files.isEmpty()) {
            return;
        }
        // Collects the file names still in use: the current entry's image plus the image of each
        // history entry, skipping null names.
        final List<String> toCheck = new ArrayList<>();
        final CardCreatorEntry current = PreferencesManager.getCardCreatorCurrent();
        if (current != null && current.getImageFileName() != null) {
            toCheck.add(current.getImageFileName());
        }
        final List<CardCreatorEntry> history = PreferencesManager.getCardCreatorHistory();
        for (final CardCreatorEntry e : history) {
            if (e.getImageFileName() != null) {
                toCheck.add(e.getImageFileName());
            }
        }
        // Any file in the folder not in that list is deleted; for example files [a.png, b.png]
        // with current a.png and an empty history delete only b.png. Matching is by exact name
        // through List.contains.
        for (final String name : files) {
            if (!toCheck.contains(name)) {
                NotificationHelper.deleteFile(FbApplication.getInstance(), "card_creator", name);
            }
        }
    }

    @Override
    public void unregisterScreen() {
        // Pruning reads only preferences and the folder, so it can run before the view is dropped.
        pruneSavedCards();
        // GlobalActivity may have no instance at this point; the top panel is re-expanded only
        // when one exists.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopPanelCollapsed(false);
        }
        super.unregisterScreen();
        // Cleared after super.unregisterScreen so that callbacks arriving later see null and
        // return without touching the old view.
        presenter = null;
    }

    public void openCosmeticsDialog() {
        // A null filter is passed as a null ChemStyleModel; otherwise its name and icon are
        // wrapped, along with the view's paging, search and filter flags.
        ChemStyle current = presenter.getCurrentFilter();
        AppServices.register(new CardCreatorCosmeticsEvent(presenter.getSelectedPlayer(), current == null ? null : new ChemStyleModel(current.getName(), current.getIcon()),
                presenter.hasNextPage(), presenter.isNoResults(), presenter.hasResults(), presenter.isRefreshing(), presenter.isFilterActive(), presenter.isSearchEnabled(),
                presenter.isFilterVisible(), presenter.canLoadMore(), new CardCreatorCosmeticsDialog.OnApplyListener() {
            @Override
            public void onApply3(SearchPlayer player, ChemStyleModel chemStyle, boolean isLoading, boolean originalClub, boolean originalLeague, boolean originalNation, boolean originalStrongFoot, boolean originalWeakFoot, boolean originalSkills, boolean originalShape) {
                if (presenter == null) {
                    return;
                }
                presenter.setVisible(true);
                presenter.setFilterOptions(isLoading, originalClub, originalLeague, originalNation, originalStrongFoot, originalWeakFoot, originalSkills, originalShape);
                // The dialog hands back only the model, so the real chem style is looked up again
                // by name; a null model clears the filter.
                presenter.applyFilter(chemStyle == null ? null : ViewUtils3.findChemStyle(chemStyle.getName()));
                // The player is reselected last, after the filter options and filter have been
                // applied.
                presenter.selectPlayer(player);
            }
        }));
    }
    

    public void openPlayerDialog() {
        // Without a selected player the dialog is not opened.
        if (presenter.getSelectedPlayer() == null) {
            return;
        }
        // When the view has no search text, the player's common name seeds the dialog's query.
        String query = presenter.getSearchText();
        if (query == null) {
            query = presenter.getSelectedPlayer().getCommonName();
        }
        AppServices.register(new CardCreatorPlayerParams(presenter.getSelectedPlayer(), query, presenter.getPlayerFilter(), new com.renvevan.mvp.card_creator.dialogs.player.CardCreatorPlayerDialog.ApplyListener() {
            @Override
            public void onApply4(String name, String imageUrl, boolean special) {
                if (presenter == null) {
                    return;
                }
                if (presenter.getSelectedPlayer() != null) {
                    SearchPlayer player = presenter.getSelectedPlayer();
                    // A null name or image URL leaves that part of the player unchanged.
                    if (name != null) {
                        player.setCommonName(name);
                    }
                    if (imageUrl != null) {
                        // Only one image slot is kept: special=true stores the URL as the special
                        // image and clears the normal one, and false does the reverse.
                        if (special) {
                            player.setNormalPlayerImage(null);
                            player.setSpecialPlayerImage(imageUrl);
                        } else {
                            player.setNormalPlayerImage(imageUrl);
                            player.setSpecialPlayerImage(null);
                        }
                        // Filters are cleared and the view refreshed only when an image was given;
                        // a name-only change skips both steps.
                        presenter.clearFilters();
                        presenter.refresh();
                    }
                    presenter.setVisible(true);
                    presenter.selectPlayer(player);
                }
            }
        }));
    }

    public void openEvoBuilderSearch() {
        AppServices.register(new EvoBuilderSearchEvent(true, false, true, new EvoBuilderSearchDialog.PlayerSelectionListener() {
            private void applySelectedPlayer(final SearchPlayer searchPlayer) {
                if (presenter != null) {
                    presenter.reset();
                    // The details view gets a copy from getCopy, while selectPlayer gets the
                    // original instance.
                    presenter.showPlayerDetails(searchPlayer.getCopy());
                    presenter.selectPlayer(searchPlayer);
                }
            }

            @Override
            public void onPlayerSelected(final SearchPlayer searchPlayer) {
                // The Handler is tied to the calling thread's Looper; the selection is applied 200
                // ms later, and the presenter null check happens only at that later time.
                new Handler().postDelayed(() -> applySelectedPlayer(searchPlayer), 200);
            }
        }));
    }

    public void openStatsDialog(final GenerationsPitchCardView v) {
        if (presenter.getSelectedPlayer() == null) {
            return;
        }
        // The card view's current custom titles for the six stats are passed in so the dialog
        // starts from them.
        AppServices.register(new CardCreatorStatsEvent(presenter.getSelectedPlayer(), v.getCustomPacTitle(), v.getCustomShoTitle(),
                v.getCustomPasTitle(), v.getCustomDriTitle(), v.getCustomDefTitle(), v.getCustomPhyTitle(), new CardCreatorStatsDialog.StatsApplyListener() {
            private void applyStats(final String pac, final String sho, final String pas, final String dri, final String def, final String phy, final SearchPlayer p) {
                if (presenter != null) {
                    presenter.setVisible(true);
                    presenter.setPlayerDetails(pac, sho, pas, dri, def, phy);
                    presenter.selectPlayer(p);
                }
            }

            @Override
            public void onStatsApplied(final SearchPlayer p, final String pac, final String sho, final String pas, final String dri, final String def, final String phy) {
                // Uses the same 200 ms delay as the evolution search; applyStats checks the
                // presenter when it runs, not when the result arrives.
                new Handler().postDelayed(() -> applyStats(pac, sho, pas, dri, def, phy, p), 200);
            }
        }));
    }

    public void openStyleDialog(boolean isCustomArtboarded, String rarityTopColor, String rarityBottomColor, String rarityOutlineColor, String rarityTopDefaultColor,
                                String rarityBottomDefaultColor, String rarityOutlineDefaultColor) {
        AppServices.register(new CardCreatorStyleEvent(isCustomArtboarded, rarityTopColor, rarityBottomColor, rarityOutlineColor,
                rarityTopDefaultColor, rarityBottomDefaultColor, rarityOutlineDefaultColor, new CardCreatorStyleDialog.StyleAppliedListener() {
            @Override
            public void onStyleApplied(boolean isCustomArtboarded, String rarityTopColor, String rarityBottomColor, String rarityOutlineColor) {
                if (presenter == null) {
                    return;
                }
                // Each returned value goes to a different view setter: the artboard flag to
                // setLoading, the top colour to setQuery, the bottom colour to setSubtitle and the
                // outline colour to setTitle.
                presenter.setVisible(true);
                presenter.setLoading(isCustomArtboarded);
                presenter.setQuery(rarityTopColor);
                presenter.setSubtitle(rarityBottomColor);
                presenter.setTitle(rarityOutlineColor);
                // Reselects the current player after the style values are set.
                presenter.selectPlayer(presenter.getSelectedPlayer());
            }
        }));
    }

    public void openVersionDialog() {
        if (presenter.getSelectedPlayer() == null) {
            return;
        }
        // Opens the version filter at the selected player's year; the other constant arguments are
        // passed through as they stand.
        AppServices.register(new FilterVersionEvent(presenter.getSelectedPlayer().getYear(),
                614,
                true,
                false,
                false,
                false, 10,
                null, new FilterVersionDialog.ApplyListener() {

            private void applyPlayer(SearchPlayer searchPlayer) {
                if (presenter == null) {
                    return;
                }
                presenter.setVisible(true);
                presenter.dismiss();
                presenter.selectPlayer(searchPlayer);
            }

            @Override
            public void onApply2(List<FilterParam> params, String year) {
                if (presenter == null) {
                    return;
                }

                // A null params list leaves the player unchanged.
                if (params == null) {
                    return;
                }

                String cardId = null;
                // Takes the item id of the first param whose runtime class is exactly ClubFilter,
                // compared by class name.
                for (FilterParam param : params) {
                    if (param.getClass().getName().equals(ClubFilter.class.getName())) {
                        cardId = ((ClubFilter) param).getItem().getId();
                        break;
                    }
                }

                // Without such a param nothing is applied.
                if (cardId == null) {
                    return;
                }

                final SearchPlayer searchPlayer = presenter.getSelectedPlayer();
                // A null year keeps the player's current year.
                if (year == null) {
                    year = searchPlayer.getYear();
                }
                // The selected player is changed in place, so the view's own instance already
                // carries the new year and rare type before it is reselected.
                searchPlayer.setCustomYear(year);
                // The rare type comes from getCardIdByName using the club filter's item id and the
                // chosen year.
                searchPlayer.setCustomRareType(ResourceLoader2.getInstance(FbApplication.getInstance()).getCardIdByName(cardId, year));

                SearchPlayer finalSearchPlayer = searchPlayer;
                // Applied after 300 ms; applyPlayer checks the presenter again, then dismisses and
                // reselects.
                new Handler().postDelayed(() -> applyPlayer(finalSearchPlayer), 300);
            }
        }));
    }

    public void showSavedMessage() {
        AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.card_creator_card_saved), 896));
    }

    public void bindPresenter(SearchPlayerView presenter) {
        // Registers on the event bus before storing the view; onEvent returns early while
        // presenter is still null.
        super.registerEventBus();
        this.presenter = presenter;
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardCreatorSaveEvent event) {
        if (presenter == null) {
            return;
        }
        if (event.getEntry() != null) {
            if (event.getEntry().getImageFileName() != null) {
                // The new name comes from the current time in milliseconds, for example 123 gives
                // card_creator_123.png.
                final String uid = System.currentTimeMillis() + "";
                String resultFileName = "card_creator_" + uid + ".png";
                // The image is copied to the new name within the card_creator folder and the entry
                // is pointed at the copy; the source file stays until pruneSavedCards finds it
                // unreferenced.
                NotificationHelper.copyFile(FbApplication.getInstance(), "card_creator", event.getEntry().getImageFileName(),
                        "card_creator", resultFileName);
                event.getEntry().setImageFileName(resultFileName);
            }
            // An entry without an image is still shown; a null entry is ignored.
            presenter.showResults(event.getEntry());
        }

    }
}

/*
 * Drives a squad pitch card's tap handling. For an empty slot it opens a player picker, and for an
 * occupied slot it loads the player's details and raises an options dialog. selectionType, fixed
 * at construction, picks the route: 847 uses the Generations picker and enriches the tapped player
 * from the fetched record, 376 ignores taps on empty slots, and other values use the tabbed
 * picker. The dialog's listener reports changes through events such as PlayerChangedEvent and
 * SquadDirtyEvent, and the base class applies the player change while this card is selected.
 */
package com.renvevan.mvp.cardview.player;

import android.os.Bundle;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.builder.player_options.BuilderPlayerOptionsDialog;
import com.renvevan.mvp.generations_builder.select_player.GenerationsSelectPlayerFragment;
import com.renvevan.mvp.select_player.SelectPlayerTabsFragment;

import org.greenrobot.eventbus.ThreadMode;

import app.core.ApiClient3;
import app.core.RenvevanUrls;
import app.core.AppServices;
import app.core.BuilderPlayerOptionsEvent;
import app.core.BuilderSortEvent;
import app.core.CardFocusEvent;
import app.core.Disposable;
import org.greenrobot.eventbus.Subscribe;
import app.core.IoSchedulers;
import app.core.NavigationEvent;
import app.core.PlayerChangedEvent;
import app.core.PlayerDetailResponse;
import app.core.PlayerInformationData;
import app.core.PlayerService;
import app.core.PlayerStatsUtil;
import app.core.RxStream;
import app.core.Observable;
import app.core.SafeObserver;
import app.core.SearchPlayerHolder;
import app.core.SquadDirtyEvent;
import app.core.SquadStatsEvent;
import app.core.UiSchedulers;

public class SquadPlayerCardPresenter extends BasePlayerCardPresenter {
    /**
     * Obtained from ApiClient3's API in the constructor. Within this class, only the detail lookup
     * in loadPlayerDetails uses it.
     */
    private PlayerService playerRepository;
    /**
     * Chosen by the creator and never changed afterwards. The values 847 and 376 select special
     * branches, and the value is forwarded in BuilderPlayerOptionsEvent.
     */
    private int selectionType;
    /**
     * Last squad rating taken from SquadStatsEvent, starting at 0. The chemistry option sends it
     * along with the player.
     */
    private int rating = 0;

    public SquadPlayerCardPresenter(int selectionType) {
        super();
        this.selectionType = selectionType;
        playerRepository = ApiClient3.getApi().create(PlayerService.class);
    }

    /**
     * Handles selectionType 847. An empty slot is focused and the Generations picker opens with
     * the slot position, and fillPitch adds a chemistry-then-rating sort event 400 ms later. A
     * filled slot starts the detail fetch and then posts this card's selection.
     */
    private void handleBuilderSelection(SearchPlayer selectedPlayer, Card slot, boolean fillPitch) {
        if (selectedPlayer == null) {
            AppServices.register(new CardFocusEvent(slot.getId()));
            Bundle args = new Bundle();
            args.putString("SELECTION_TYPE", "SELECTION_BUILDER");
            args.putString("SELECTION_POSITIONS", slot.getPosition());
            AppServices.register(new NavigationEvent(GenerationsSelectPlayerFragment.class, args));
            if (fillPitch) {
                AppServices.registerDelayed(new BuilderSortEvent((Card) cardLayout.getTag(), "Chemistry_Score desc, Player_Rating", 847), 400);
                args.putBoolean("HAS SUGGESTION FILTER", true);
            }
        } else {
            // The last argument passed here is whether the card is a sub or reserve, not
            // fillPitch.
            loadPlayerDetails(selectedPlayer, slot.getPosition(), cardLayout.isSub() || cardLayout.isRes());
            // Posting this card's id as selected lets the base handler mark it SELECTED and stop
            // any other selected card. The options dialog's PlayerChangedEvents then land on this
            // card.
            postCardRemoval();
        }
    }

    @Override
    protected void openPlayerSelection(SearchPlayer selectedPlayer, Card slot, boolean fillPitch) {
        if (selectionType == 847) {
            handleBuilderSelection(selectedPlayer, slot, fillPitch);
        } else {
            if (selectedPlayer == null) {
                // With selectionType 376, tapping an empty slot does nothing: no focus event and
                // no navigation.
                if (selectionType == 376) {
                    return;
                } else {
                    AppServices.register(new CardFocusEvent(slot.getId()));
                    Bundle args = new Bundle();
                    args.putString("SELECTION_TYPE", "SELECTION_BUILDER");
                    // The tabbed picker receives the screen type and uses SELECTED_CARD_POSITIONS,
                    // unlike the Generations path.
                    args.putInt("SELECTION_SCREEN_TYPE", getScreenType());
                    args.putString("SELECTED_CARD_POSITIONS", slot.getPosition());
                    // Both branches open the same fragment. fillPitch only adds the delayed sort
                    // event tagged 822 and sets the suggestion-filter flag in the bundle before
                    // the navigation event is created.
                    if (fillPitch) {
                        AppServices.registerDelayed(new BuilderSortEvent((Card) cardLayout.getTag(), "Chemistry_Score desc, Player_Rating", 822), 400);
                        args.putBoolean("HAS SUGGESTION FILTER", true);
                        AppServices.register(new NavigationEvent(SelectPlayerTabsFragment.class, args));
                    } else {
                        AppServices.register(new NavigationEvent(SelectPlayerTabsFragment.class, args));
                    }
                }
            } else {
                loadPlayerDetails(selectedPlayer, slot.getPosition(), cardLayout.isSub() || cardLayout.isRes());
                postCardRemoval();
            }
        }
    }

    /**
     * Nothing is shown unless both the list player and the fetched record are non-null. Every
     * listener action works on that same searchPlayer object.
     */
    private void showPlayerOptions(SearchPlayer searchPlayer, PlayerInformationData player, String position, boolean fillPitch) {
        if (searchPlayer != null && player != null) {
            AppServices.register(new BuilderPlayerOptionsEvent(player, position, fillPitch, searchPlayer.getChemistry(),
                    selectionType, searchPlayer.isUntradable(), new BuilderPlayerOptionsDialog.PlayerOptionsListener() {
                @Override
                public void removePlayer() {
                    // The base PlayerChangedEvent handler receives a null player and clears this
                    // card's player, with totwHint false.
                    AppServices.register(new PlayerChangedEvent(null));
                }

                @Override
                public void chemistry() {
                    // Reads the rating field at click time, so a SquadStatsEvent that arrives
                    // after the dialog opened is still reflected.
                    FbApplication.getInstance().getDataStore().openChemistry(searchPlayer.getId(), searchPlayer.getYear(), searchPlayer.getChemistry(), rating);
                }

                @Override
                public void evolutions() {
                    FbApplication.getInstance().getDataStore().openEvolutions(searchPlayer.getId(), searchPlayer.getYear(), position);
                }

                @Override
                public void info() {
                    FbApplication.getInstance().getDataStore().openPlayerInfo(searchPlayer.getId(), searchPlayer.getYear());
                }

                @Override
                public void toggleUntradeable() {
                    // Example: untradable true and loyalty true flips to untradable false; loyalty
                    // now differs, so it is set to false with no dirty event. Untradable false and
                    // loyalty true flips to true, which already matches, so only SquadDirtyEvent
                    // is posted.
                    searchPlayer.setUntradable(!searchPlayer.isUntradable());
                    if (searchPlayer.isLoyalty() != searchPlayer.isUntradable()) {
                        searchPlayer.setLoyalty(searchPlayer.isUntradable());
                    } else {
                        AppServices.post(new SquadDirtyEvent());
                    }
                    // Always registered after the toggle, so the base class reapplies the changed
                    // player to the selected card.
                    AppServices.register(new PlayerChangedEvent(searchPlayer));
                }

                @Override
                public void customize() {
                    AppServices.register(new SearchPlayerHolder(searchPlayer, searchPlayer.isFullCard()));
                }
            }));
        }
    }

    /**
     * Runs only for a non-null player. The fetch is subscribed only if checkConnectionPanel allows
     * it, results arrive on the UI scheduler, and the subscription is stored in disposables.
     */
    private void loadPlayerDetails(final SearchPlayer selectedPlayer, final String position, final boolean fillPitch) {
        if (selectedPlayer != null) {
            requestPlayerRefresh();
            final String playerId = selectedPlayer.getId();
            Observable<PlayerDetailResponse> observable = playerRepository.getPlayerInformation(
                    RenvevanUrls.playerInfoUrl(selectedPlayer.getYear()),
                    playerId, FbApplication.getDataController().getYearParam(selectedPlayer.getYear()));
            if (checkConnectionPanel()) {
                disposables.add((Disposable) observable
                        .subscribeOn(IoSchedulers.get())
                        .observeOn(UiSchedulers.get())
                        .subscribeWith(new SafeObserver<PlayerDetailResponse>(false) {
                            @Override
                            public void onNext(PlayerDetailResponse apiResponse) {
                                hideProgress();
                                // cardLayout becomes null in unregisterScreen, so responses
                                // arriving after that are ignored. Responses with no data are
                                // ignored as well.
                                if (cardLayout == null || apiResponse.getData() == null) {
                                    return;
                                }

                                // Picks the record whose id matches the request; this may be null.
                                // Outside the 847 path, a null record leads to no dialog.
                                PlayerInformationData player = PlayerStatsUtil.findPlayerRecord(apiResponse.getData(), playerId);
                                if (player != null) {
                                    player.setYear(selectedPlayer.getYear());
                                }
                                if (selectionType == 847) {
                                    // Copies the fetched playstyles, roles, foot, weak foot and
                                    // skills onto the tapped player, then derives the options
                                    // record from that updated player.
                                    SearchPlayer optionsPlayer = copyPlayerAttributes(selectedPlayer, player);
                                    showPlayerOptions(optionsPlayer, PlayerStatsUtil.buildPlayerRecord(optionsPlayer), position, fillPitch);
                                } else {
                                    showPlayerOptions(selectedPlayer, player, position, fillPitch);
                                }
                            }
                        }));
            }
        }
    }

    /**
     * Changes the given player in place and returns it. A null record leaves the player as it was.
     */
    private SearchPlayer copyPlayerAttributes(SearchPlayer selectedPlayer, PlayerInformationData playerInfo) {
        if (playerInfo == null) {
            return selectedPlayer;
        }
        selectedPlayer.setPlaystyles(playerInfo.getPlaystyles());
        selectedPlayer.setPlaystylesPlus(playerInfo.getPlaystylesPlus());
        selectedPlayer.setRoles(playerInfo.getRolesPerPosition());
        selectedPlayer.setRoles(playerInfo.getRolesPerPosition());
        selectedPlayer.setPlayerFoot(playerInfo.getPlayerFoot());
        selectedPlayer.setWeakFoot(playerInfo.getWeakFoot());
        selectedPlayer.setSkills(playerInfo.getSkills());
        return selectedPlayer;
    }

    /**
     * Returns false here, whereas the builder presenter returns true.
     */
    @Override
    protected boolean allowsEmptySelection() {
        return false;
    }

    @Override
    protected boolean usesFilterSort() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadStatsEvent event) {
        // A SquadStatsEvent without stats keeps the earlier rating.
        if (event.getStats() == null) {
            return;
        }
        rating = event.getStats().getRating();
    }
}

/*
 * Handles taps on a builder pitch card. An empty slot sends the user to a player picker, and a
 * filled slot fetches that player's details from the player service and opens an options dialog
 * for them. The branch depends on the selectionType given at construction: 847 uses the
 * Generations picker and writes the fetched attributes onto the tapped player, while other values
 * use the tabbed picker and the raw fetched record. Choices made in the dialog come back as events
 * such as PlayerChangedEvent, which the base class applies only while this card is selected.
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

public class BuilderPlayerCardPresenter extends BasePlayerCardPresenter {
    /**
     * Created once in the constructor from ApiClient3's API. Within this class, only
     * loadPlayerDetails uses it.
     */
    private PlayerService playerRepository;
    /**
     * Set once at construction. It is compared with 847 to pick the selection and options path,
     * and it is also passed into the options event.
     */
    private int selectionType;
    /**
     * Squad rating from the latest SquadStatsEvent that carries stats. It stays 0 until such an
     * event arrives and is passed to the chemistry screen.
     */
    private int rating = 0;

    public BuilderPlayerCardPresenter(int selectionType) {
        super();
        this.selectionType = selectionType;
        playerRepository = ApiClient3.getApi().create(PlayerService.class);
    }

    /**
     * Path for selectionType 847. With no player, it focuses the slot and navigates to
     * GenerationsSelectPlayerFragment with the slot position. With fillPitch set, it also queues a
     * chemistry-then-rating BuilderSortEvent for this card 400 ms out. With a player, it starts
     * the detail request and then posts this card's selection.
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
            // The third argument is whether this card is a sub or reserve, not the caller's
            // fillPitch flag.
            loadPlayerDetails(selectedPlayer, slot.getPosition(), cardLayout.isSub() || cardLayout.isRes());
            // A CardSelectedEvent with this card's id makes the base handler mark this card
            // SELECTED and stop the animation on any other selected card. PlayerChangedEvents from
            // the options dialog are then applied to this card.
            postCardRemoval();
        }
    }

    @Override
    protected void openPlayerSelection(SearchPlayer selectedPlayer, Card slot, boolean fillPitch) {
        // Any selectionType other than 847 uses the tabbed picker and hands the raw fetched record
        // to the options dialog.
        if (selectionType == 847) {
            handleBuilderSelection(selectedPlayer, slot, fillPitch);
        } else {
            if (selectedPlayer == null) {
                AppServices.register(new CardFocusEvent(slot.getId()));
                Bundle args = new Bundle();
                args.putString("SELECTION_TYPE", "SELECTION_BUILDER");
                // Unlike the 847 path, this picker also receives the current screen type, and the
                // slot position goes under a different key.
                args.putInt("SELECTION_SCREEN_TYPE", getScreenType());
                args.putString("SELECTED_CARD_POSITIONS", slot.getPosition());
                // Both branches navigate to the same fragment. With fillPitch, the sort event
                // tagged 822 is queued 400 ms later, and the suggestion-filter flag is set on the
                // bundle before the navigation event is built.
                if (fillPitch) {
                    AppServices.registerDelayed(new BuilderSortEvent((Card) cardLayout.getTag(), "Chemistry_Score desc, Player_Rating", 822), 400);
                    args.putBoolean("HAS SUGGESTION FILTER", true);
                    AppServices.register(new NavigationEvent(SelectPlayerTabsFragment.class, args));
                } else {
                    AppServices.register(new NavigationEvent(SelectPlayerTabsFragment.class, args));
                }
            } else {
                loadPlayerDetails(selectedPlayer, slot.getPosition(), cardLayout.isSub() || cardLayout.isRes());
                postCardRemoval();
            }
        }
    }

    /**
     * The options event is registered only when both the list player and the fetched record exist;
     * otherwise the tap shows no dialog. The listener closes over searchPlayer and position, so
     * later actions change that same player object.
     */
    private void showPlayerOptions(SearchPlayer searchPlayer, PlayerInformationData player, String position, boolean fillPitch) {
        if (searchPlayer != null && player != null) {
            AppServices.register(new BuilderPlayerOptionsEvent(player, position, fillPitch, searchPlayer.getChemistry(),
                    selectionType, searchPlayer.isUntradable(), new BuilderPlayerOptionsDialog.PlayerOptionsListener() {
                @Override
                public void removePlayer() {
                    // The null player reaches the base onEvent(PlayerChangedEvent), which stores
                    // null for this card with totwHint false.
                    AppServices.register(new PlayerChangedEvent(null));
                }

                @Override
                public void chemistry() {
                    // rating is read when chemistry is chosen, so it reflects the latest
                    // SquadStatsEvent at that moment, not the value when the dialog opened.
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
                    // Example: untradable false and loyalty false flips to untradable true;
                    // loyalty now differs, so it becomes true and no SquadDirtyEvent is posted.
                    // Starting from untradable true and loyalty false, untradable becomes false
                    // and matches loyalty, so SquadDirtyEvent is posted instead.
                    searchPlayer.setUntradable(!searchPlayer.isUntradable());
                    if (searchPlayer.isLoyalty() != searchPlayer.isUntradable()) {
                        searchPlayer.setLoyalty(searchPlayer.isUntradable());
                    } else {
                        AppServices.post(new SquadDirtyEvent());
                    }
                    // Posted in both cases, so the base class reapplies the changed player to this
                    // card while it is selected.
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
     * Runs asynchronously. The request is subscribed only when checkConnectionPanel returns true,
     * its result is observed on the UI scheduler, and the subscription is kept in disposables. A
     * null selectedPlayer does nothing.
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
                                // unregisterScreen sets cardLayout to null, so a response that
                                // arrives after that is dropped here. A response without data is
                                // dropped too.
                                if (cardLayout == null || apiResponse.getData() == null) {
                                    return;
                                }

                                // Looks up the record matching the requested id; the result can be
                                // null. On the non-847 path, a null record means showPlayerOptions
                                // shows nothing.
                                PlayerInformationData player = PlayerStatsUtil.findPlayerRecord(apiResponse.getData(), playerId);
                                if (player != null) {
                                    player.setYear(selectedPlayer.getYear());
                                }
                                if (selectionType == 847) {
                                    // Writes the record's playstyles, roles, foot, weak foot and
                                    // skills onto the tapped player itself, then builds the
                                    // options record from that player.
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
     * Mutates and returns the instance it was given. With no record, the player is returned
     * untouched.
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

    @Override
    protected boolean allowsEmptySelection() {
        return true;
    }

    @Override
    protected boolean usesFilterSort() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadStatsEvent event) {
        // An event with null stats leaves the previous rating in place.
        if (event.getStats() == null) {
            return;
        }
        rating = event.getStats().getRating();
    }
}

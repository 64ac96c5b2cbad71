/*
 * Drives a player comparison screen: it builds the rows the view shows, fetches each player's
 * data, prices and stats over the network, and saves or restores sets of players on the phone or
 * the user's account. A restore is sequential: applyPlayers stores the saved records, and
 * loadPlayerSlots fetches the record whose index equals the current row count, appends it and
 * calls itself until none remain, then adds an empty placeholder row and hands the list to the
 * view. attachView must run first, since it registers for events and stores the view. Event
 * subscribers react to searches, chem style picks, set loads and refreshes, and network results
 * that touch the view first check that it is still attached.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import android.os.Bundle;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.common.dialogs.message.CommonTwoOptionsDialog24;
import com.renvevan.mvp.common.dialogs.save.CommonSaveDialog;
import com.renvevan.mvp.compare.load.CompareLoadFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ComparePresenter extends BaseScreen {
    /**
     * Set in attachView and cleared in unregisterScreen; asynchronous callbacks check it for null
     * because results can arrive after the screen is gone.
     */
    private CompareView view;
    /**
     * Row index that the next chem style event applies to; it stays -1 until a SelectedIndexEvent
     * arrives, so a SquadSlot event must follow one to reach a real row.
     */
    private int selectedIndex = -1;
    /**
     * Rows given to the view: player rows plus an optional empty placeholder. During a restore its
     * size is also the index of the next saved record to load, and onPlayersChanged replaces it
     * with a copy of the view's rows.
     */
    private ArrayList<Countable> players = new ArrayList<>();
    /**
     * Records of the set being restored; set by applyPlayers and cleared by onPlayersLoaded, so
     * while it is non-null new rows are read from it.
     */
    private ArrayList<SavedRecord> savedEntries;
    private PlayerRepository priceRepo;
    private CompareRepository compareRepo;
    private PlayerService playerRepo;

    /**
     * All three services come from the same API client; priceRepo serves both prices and rating
     * stats.
     */
    public ComparePresenter() {
        priceRepo = ApiClient3.getApi().create(PlayerRepository.class);
        compareRepo = ApiClient3.getApi().create(CompareRepository.class);
        playerRepo = ApiClient3.getApi().create(PlayerService.class);
    }

    /**
     * True when every player row has a year equal to the current version. Rows of other types are
     * skipped, so an empty list or one holding only placeholders passes, while a player row with a
     * null year fails.
     */
    private boolean allCurrentYear(List<Countable> list) {
        for (Countable row : list) {
            if (row instanceof ComparePlayerItem) {
                ComparePlayerItem item = (ComparePlayerItem) row;
                if (item.getSearchPlayer().getYear() == null || !item.getSearchPlayer().getYear().equals(RenvevanUrls.getVersion())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds the JSON body for an account save from the player rows, skipping other rows and rows
     * without a search player. Only a null or empty list returns null; a list with no usable rows
     * still goes to the serializer with no items.
     */
    private String serializeCompareItems(List<Countable> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        ArrayList<CompareApiItem> apiItems = new ArrayList<>();
        for (Countable row : list) {
            if (!(row instanceof ComparePlayerItem)) {
                continue;
            }
            ComparePlayerItem item = (ComparePlayerItem) row;
            if (item.getSearchPlayer() == null) {
                continue;
            }
            // Without a squad slot carrying a chem style, the item is sent with no position name,
            // rating 100 and chemistry 10.
            String positionName = null;
            int rating = 100;
            int chemistry = 10;
            if (item.getSquadSlot() != null && item.getSquadSlot().getChemStyle() != null) {
                positionName = item.getSquadSlot().getChemStyle().getName();
                rating = item.getSquadSlot().getRating();
                chemistry = item.getSquadSlot().getChemistry();
            }
            // Evolution cards send their evolution path id and custom cards send their card id,
            // both in the second id argument with the first left null; ordinary players send their
            // id in the first. CompareApiItem takes chemistry before rating.
            if (item.getSearchPlayer().isEvolution()) {
                apiItems.add(new CompareApiItem(null, item.getSearchPlayer().getEvoPathId(), chemistry, rating, positionName));
            } else if (EvolutionViewHelper.isCustomCardId(item.getSearchPlayer().getId())) {
                apiItems.add(new CompareApiItem(null, item.getSearchPlayer().getId(), chemistry, rating, positionName));
            } else {
                apiItems.add(new CompareApiItem(item.getSearchPlayer().getId(), null, chemistry, rating, positionName));
            }
        }
        return new JsonMapper().toJson(apiItems, new TypeToken<ArrayList<CompareApiItem>>() {
        }.getType());
    }

    /**
     * Converts player rows to records for local saves and the unsaved draft, with the same slot
     * defaults as serializeCompareItems, but it keeps the plain id even for evolution cards and
     * stores the year. Returns null rather than an empty list when no player row qualifies.
     */
    private ArrayList<SavedRecord> toCompareEntries(List<Countable> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        ArrayList<SavedRecord> records = new ArrayList<>();
        for (Countable row : list) {
            if (!(row instanceof ComparePlayerItem)) {
                continue;
            }
            ComparePlayerItem item = (ComparePlayerItem) row;
            if (item.getSearchPlayer() == null) {
                continue;
            }
            String positionName = null;
            int rating = 100;
            int chemistry = 10;
            if (item.getSquadSlot() != null && item.getSquadSlot().getChemStyle() != null) {
                positionName = item.getSquadSlot().getChemStyle().getName();
                rating = item.getSquadSlot().getRating();
                chemistry = item.getSquadSlot().getChemistry();
            }
            // SavedRecord takes rating before chemistry, the reverse of CompareApiItem.
            records.add(new SavedRecord(item.getSearchPlayer().getId(), positionName, rating, chemistry, item.getSearchPlayer().getYear()));
        }
        return records.isEmpty() ? null : records;
    }

    /**
     * Builds the squad slot for the saved record at index players.size(), the next record to
     * restore. Returns null when no record remains or when the record's chem style name matches no
     * known style; the restored row then gets no slot.
     */
    private SquadSlot nextSlotInfo() {
        if (savedEntries == null || savedEntries == null || savedEntries.size() == 0) {
            return null;
        }
        int count = savedEntries.size();
        if (players.size() >= count) {
            return null;
        }
        ChemStyle style = ViewUtils3.findChemStyle(savedEntries.get(players.size()).getChemStyleName());
        if (style == null) {
            return null;
        }
        return new SquadSlot(style, savedEntries.get(players.size()).getRating(), savedEntries.get(players.size()).getChemistry(), this.hashCode());
    }

    /**
     * Returns the id and year of the next saved record, or null once players.size() reaches the
     * record count; for example, with 3 records and 1 row loaded it returns record 1. A record
     * without a year uses the current version. A null result ends the loadPlayerSlots chain.
     */
    private String[] currentSlotIds() {
        if (savedEntries == null || savedEntries.size() == 0) {
            return null;
        }
        int count = savedEntries.size();
        if (players.size() >= count) {
            return null;
        }
        String id = savedEntries.get(players.size()).getId();
        String year = savedEntries.get(players.size()).getYear();
        if (year == null) {
            year = RenvevanUrls.getVersion();
        }
        return new String[]{id, year};
    }

    /**
     * Only the first saved record decides whether evolution mode is switched on.
     */
    private boolean hasValidFirstId(ArrayList<SavedRecord> list) {
        return list != null && list.size() > 0 && EvolutionViewHelper.isCustomCardId(list.get(0).getId());
    }

    /**
     * Starts restoring a saved set by resetting the view and rows, storing the records and
     * beginning the sequential load. It does nothing for null input or when no view is attached.
     * Evolution mode is turned on before the view is cleared.
     */
    private void applyPlayers(ArrayList<SavedRecord> saved) {
        if (saved == null || view == null) {
            return;
        }
        if (hasValidFirstId(saved)) {
            view.enableEvolutionMode();
        }
        view.clear();
        // savedEntries must be set and players emptied before loadPlayerSlots runs, because that
        // method indexes the records by row count.
        savedEntries = saved;
        players.clear();
        this.requestPlayerRefresh();
        loadPlayerSlots();
    }

    @Override
    public void unregisterScreen() {
        // The view is cleared after the base unregister, so pending network callbacks see null and
        // skip it.
        super.unregisterScreen();
        view = null;
        AppServices.register(new AnalyticsToggleEvent(false));
    }

    /**
     * Shows unsaved dialog if needed
     */
    public void showUnsavedDialog() {
        // Screens of type 797 show a set passed in through the view (see restoreSavedSet), so the
        // draft prompt is skipped there.
        if (view.getScreenType() == 797) {
            return;
        }

        // Only a stored draft triggers the prompt; setSavedDraft stores null when there are no
        // player rows.
        final ArrayList<SavedRecord> unsaved = PreferencesManager.getCompareUnsavedData();
        if (unsaved != null) {
            AppServices.register(
                    new YesNo24GreenEvent(FbApplication.getDataController().getStringResource(R.string.compare_unsaved_message), null, FbApplication.getDataController().getStringResource(R.string.word_new), FbApplication.getDataController().getStringResource(R.string.word_continue), true, true, new DialogEventHandler.MessageCallback() {
                        @Override
                        public void onFirstButton() {
                            // Restores the stored draft rows into the screen.
                            applyPlayers(unsaved);
                        }

                        @Override
                        public void onSecondButton() {

                        }

                        @Override
                        public void onThirdButton() {
                            // Discards the stored draft so the prompt does not come back.
                            PreferencesManager.saveCompareUnsavedData(null);
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
            );
        }
    }

    /**
     * Parses set of saved players
     */
    public ArrayList<SavedRecord> parseSavedPlayers(String json) {
        // Returns null for null or empty JSON and for JSON that fails to parse, so callers see a
        // single value for "no set".
        if (json == null || json.length() == 0)
            return null;

        JsonMapper mapper = new JsonMapper();
        Type type = new TypeToken<ArrayList<SavedRecord>>() {
        }.getType();
        try {
            return mapper.fromJson(json, type);
        } catch (JsonReadException e) {
            return null;
        }
    }

    /**
     * Sets initial players from the saved set given to the view
     */
    public void restoreSavedSet() {
        // Only screen type 797 restores from the view's JSON; applyPlayers ignores a null parse
        // result.
        if (view.getScreenType() == 797) {
            ArrayList<SavedRecord> restored = parseSavedPlayers(view.getSavedSetJson());
            applyPlayers(restored);
        }
    }

    /**
     * Shows delete player confirmation
     */
    public void confirmDeletePlayer(final int index) {
        // The dialog answers later, so both handlers check that the view is still attached.
        // Declining restores the row at the same index, which puts back a row the user swiped
        // away.
        AppServices.register(new ConfirmActionEvent(FbApplication.getDataController().getStringResource(R.string.compare_delete_player_confirmation), new DialogEventHandler.YesNoListener() {
            @Override
            public void onYes() {
                if (view != null) {
                    view.deletePlayer(index);
                }
            }

            @Override
            public void onNo() {
                if (view != null) {
                    view.restorePlayer(index);
                }
            }
        }));
    }

    /**
     * Open load players from account
     */
    public void openLoadFromAccount() {
        // A logged-out user gets an error instead of the load screen.
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ErrorEvent(R.string.compare_login_to_load, 268));
            return;
        }

        Bundle bundle = new Bundle();
        // Type 825 opens the load screen for account sets, while openLoadFromPhone passes 742 for
        // sets stored on the phone.
        bundle.putInt("CompareLoadFragment.type", 825);
        AppServices.register(new FragmentRequest(CompareLoadFragment.class, bundle));
    }

    /**
     * Open load players from phone
     */
    public void openLoadFromPhone() {
        // The load screen opens only when at least one set is stored locally; otherwise an error
        // is shown.
        List<CompareItem> sets = PreferencesManager.getCompareLocallySaved();

        if (sets.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("CompareLoadFragment.type", 742);
            AppServices.register(new FragmentRequest(CompareLoadFragment.class, bundle));
        } else {
            AppServices.register(new ErrorEvent(R.string.compare_no_saved_sets_found, 268));
        }
    }

    /**
     * Shows save on account dialog
     */
    public void promptSaveToAccount(List<Countable> items) {
        // The checks run in order, login first and then the current-version rule, and the name
        // dialog appears only after both pass. The row count check lives in showSaveOptions.
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ErrorEvent(R.string.compare_login_to_save, 268));
            return;
        }

        if (!allCurrentYear(items)) {
            AppServices.register(new ErrorEvent(R.string.generations_compare_only_current_year_msg, 268));
            return;
        }

        AppServices.register(new SaveDialogEvent(FbApplication.getDataController().getStringResource(R.string.compare_save_title_24), FbApplication.getDataController().getStringResource(R.string.compare_save_hint_24), new CommonSaveDialog.SaveListener() {
            @Override
            public void onSave(final String name) {
                saveNamedSet(name, items);
            }
        }));
    }

    /**
     * Saves current players to the account under the given name
     */
    private void saveNamedSet(final String name, List<Countable> items) {
        // A null body means the list was empty, so nothing is sent.
        String json = serializeCompareItems(items);
        if (json == null) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
            return;
        }

        // The request is built before the connection check, but it only goes out if
        // checkConnectionPanel returns true and the observable is subscribed.
        Observable<SaveResponse> observable = compareRepo.saveSet(RenvevanUrls.saveCompareUrl(RenvevanUrls.getVersion()), FbApplication.getDataController().getUser().getToken(), name, json);
        this.requestPlayerRefresh();

        if (checkConnectionPanel()) {
            Disposable d = (Disposable) observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<SaveResponse>(true) {
                        @Override
                        public void onNext(SaveResponse response) {
                            // A response without data or result goes to the observer's own error
                            // handling. On success the unsaved draft is cleared, since the set is
                            // now stored on the account.
                            if (response.getData() == null || response.getData().getResult() == null) {
                                this.onError(new Throwable());
                            } else {
                                String msg = FbApplication.getDataController().getStringResource(R.string.compare_save_success_24);
                                AppServices.register(new ShowToast24Event(msg, 896));
                                PreferencesManager.saveCompareUnsavedData(null);
                            }
                        }
                    });
            RxHelper.add(d);
        }
    }

    /**
     * Shows save locally dialog
     */
    public void promptSaveToPhone(List<Countable> items) {
        // The count includes every row, not just player rows, so a list of exactly two rows is
        // rejected and three rows pass.
        if (items == null || items.size() <= 2) {
            AppServices.register(new ErrorEvent(R.string.compare_add_2_players_to_save, 268));
            return;
        }

        AppServices.register(new SaveDialogEvent(FbApplication.getDataController().getStringResource(R.string.compare_save_title_24), FbApplication.getDataController().getStringResource(R.string.compare_save_hint_24), new CommonSaveDialog.SaveListener() {
            @Override
            public void onSave(String name) {
                // The set is stored with its name, the current time formatted as a date string,
                // and the records from toCompareEntries, which may be null when no player row
                // qualifies.
                CompareItem item = new CompareItem(name, ViewUtils3.formatDate("yyyy-MM-dd HH:mm:ss", new Date()), toCompareEntries(items));
                // The boolean result of addCompareItem picks either the success toast or the
                // generic error.
                if (PreferencesManager.addCompareItem(item)) {
                    String msg = FbApplication.getDataController().getStringResource(R.string.compare_save_success_24);
                    AppServices.register(new ShowToast24Event(msg, 896));
                } else {
                    AppServices.register(new ErrorEvent(R.string.common_error, 268));
                }
            }
        }));
    }

    /**
     * Sets unsaved players
     */
    public void setSavedDraft(List<Countable> list) {
        // The 797 screen shows a set passed in, so its rows are never stored as the draft. On
        // other screens a list with no player rows stores null, the same value used to clear the
        // draft.
        if (view.getScreenType() == 797) {
            return;
        }

        PreferencesManager.saveCompareUnsavedData(toCompareEntries(list));
    }

    /**
     * Loads prices and stats for the given players
     */
    private void loadSelectedPlayers(ArrayList<Countable> items) {
        // Requests price and stats for each player row. When the row has player information, its
        // resource id becomes the card id for the price query and its year replaces the search
        // player's year; the price is still shown against the search player's id.
        if (items == null)
            return;
        for (Countable c : items) {
            if (c instanceof ComparePlayerItem) {
                ComparePlayerItem item = (ComparePlayerItem) c;
                String playerId = null;
                String year = null;
                if (item.getSearchPlayer() != null) {
                    playerId = item.getSearchPlayer().getId();
                    year = item.getSearchPlayer().getYear();
                }
                String cardId = null;
                if (item.getPlayerInformation() != null) {
                    cardId = item.getPlayerInformation().getResourceId();
                    year = item.getPlayerInformation().getYear();
                }
                loadPlayerPrice(playerId, cardId, year);
                loadPlayerStats(item.getPlayerInformation());
            }
        }
    }

    /**
     * Loads saved set of players by url and add them to list
     */
    private void loadSetFromUrl(String url) {
        // Fetches an account set by its url and restores it through applyPlayers; a response
        // missing data or entries is ignored.
        if (url == null)
            return;
        Observable<SetResponse> observable = compareRepo.getSet(RenvevanUrls.compareInfoUrl(RenvevanUrls.getVersion()), FbApplication.getDataController().getUser().getToken(), url);
        this.requestPlayerRefresh();

        if (checkConnectionPanel()) {
            Disposable d1 = (Disposable) observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<SetResponse>(true) {
                        @Override
                        public void onNext(SetResponse setResponse) {
                            if (setResponse != null && setResponse.getData() != null && setResponse.getData().getEntries() != null) {
                                ArrayList<SavedRecord> entries = new ArrayList<>();
                                for (SetEntry entry : setResponse.getData().getEntries()) {
                                    entries.add(entry.getRecord());
                                }
                                applyPlayers(entries);
                            }
                        }
                    });
            RxHelper.add(d1);
        }
    }

    /**
     * Shows save options (phone or account)
     */
    public void showSaveOptions(List<Countable> items) {
        // Uses the same size rule as promptSaveToPhone: at least three rows are needed before
        // either save path is offered, and this also covers promptSaveToAccount.
        if (items == null || items.size() <= 2) {
            AppServices.register(new ErrorEvent(R.string.compare_add_2_players_to_save, 268));
            return;
        }
        AppServices.register(new TwoOptionsDialogData(FbApplication.getDataController().getStringResource(R.string.compare_save_two_options_title),
                FbApplication.getDataController().getStringResource(R.string.compare_two_options_my_phone),
                FbApplication.getDataController().getStringResource(R.string.compare_two_options_my_profile),
                new CommonTwoOptionsDialog24.OptionListener() {
                    @Override
                    public void onFirstOption() {
                        promptSaveToPhone(items);
                    }

                    @Override
                    public void onSecondOption() {
                        promptSaveToAccount(items);
                    }
                }));
    }

    /**
     * Shows load options (phone or account)
     */
    public void showLoadOptions() {
        // The first option loads from the phone and the second from the account.
        AppServices.register(new TwoOptionsDialogData(FbApplication.getDataController().getStringResource(R.string.compare_load_two_options_title),
                FbApplication.getDataController().getStringResource(R.string.compare_two_options_my_phone),
                FbApplication.getDataController().getStringResource(R.string.compare_two_options_my_profile),
                new CommonTwoOptionsDialog24.OptionListener() {
                    @Override
                    public void onFirstOption() {
                        openLoadFromPhone();
                    }

                    @Override
                    public void onSecondOption() {
                        openLoadFromAccount();
                    }
                }));
    }

    /**
     * Loads player info by given id and adds him to list
     */
    private void addPlayerFromSearch(final SearchPlayer player) {
        // Fetches a searched player, adds it as a new row and starts its price and stats loads;
        // ComparePlayerEvent uses it. Unlike loadPlayerFromSearch, it stamps the year on every
        // returned record, not just the matched one.
        if (player == null || player.getId() == null) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
            return;
        }
        final String year = player.getYear();
        // The search player's year picks both the info url and the platform.
        Observable<PlayerListResponse> observable = playerRepo.getPlayer(RenvevanUrls.playerInfoUrl(year), player.getId(), FbApplication.getDataController().getPlatform(year));
        this.requestPlayerRefresh();

        if (checkConnectionPanel()) {
            Disposable d = (Disposable) observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<PlayerListResponse>(true) {
                        @Override
                        public void onNext(PlayerListResponse players) {
                            if (players.getPlayers() == null) {
                                AppServices.register(new ErrorEvent(R.string.common_error, 268));
                                return;
                            }

                            // Each returned record gets the search year, which loadPlayerStats
                            // later uses to pick the stats url and check support.
                            for (PlayerInformationData player : players.getPlayers()) {
                                player.setYear(year);
                            }

                            // The matched record may be null; the row is still added, and
                            // loadPlayerStats then does nothing.
                            PlayerInformationData playerInformation = PlayerStatsUtil.findPlayerRecord(players.getPlayers(), player.getId());
                            if (view != null) {
                                view.addPlayer(new ComparePlayerItem(player, playerInformation, view.getItemListener(), view.getDisplayMode()));
                            }
                            // The price is requested even if the view is gone; loadPlayerPrice
                            // checks the view before showing the result.
                            loadPlayerPrice(player.getId(), player.getResourceId(), player.getYear());
                            loadPlayerStats(playerInformation);
                        }
                    });
            RxHelper.add(d);
        }
    }

    /**
     * Loads player info by given id and adds him to list
     */
    private void loadPlayerFromSearch(final SearchPlayer player) {
        // Follows the same flow as addPlayerFromSearch for PlayerSelectedEvent, but only the
        // matched record gets the year, and a missing match is skipped.
        if (player == null || player.getId() == null) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
            return;
        }

        Observable<PlayerListResponse> observable = playerRepo.getPlayer(RenvevanUrls.playerInfoUrl(player.getYear()), player.getId(), FbApplication.getDataController().getPlatform(player.getYear()));
        this.requestPlayerRefresh();

        if (checkConnectionPanel()) {
            Disposable d = (Disposable) observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<PlayerListResponse>(true) {
                        @Override
                        public void onNext(PlayerListResponse players) {
                            if (players.getPlayers() == null) {
                                AppServices.register(new ErrorEvent(R.string.common_error, 268));
                                return;
                            }

                            PlayerInformationData playerInformation = PlayerStatsUtil.findPlayerRecord(players.getPlayers(), player.getId());
                            if (playerInformation != null) {
                                playerInformation.setYear(player.getYear());
                            }
                            if (view != null) {
                                view.addPlayer(new ComparePlayerItem(player, playerInformation, view.getItemListener(), view.getDisplayMode()));
                            }
                            loadPlayerPrice(player.getId(), player.getResourceId(), player.getYear());
                            loadPlayerStats(playerInformation);
                        }
                    });
            RxHelper.add(d);
        }
    }

    /**
     * Loads player price by given id
     */
    private void loadPlayerPrice(final String playerId, String cardId, String year) {
        // A missing year falls back to the current version for both the url and the platform. The
        // query uses cardId, while the result is shown against playerId.
        if (year == null) {
            year = RenvevanUrls.getVersion();
        }
        Observable<PriceResponse> observable = priceRepo.getPrices(RenvevanUrls.dailyGraphUrl(year), FbApplication.getDataController().getPlatform(year), cardId);

        if (checkConnectionPanel()) {
            Disposable d1 = (Disposable) observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<PriceResponse>() {
                        @Override
                        public void onNext(PriceResponse priceData) {
                            if (view != null) {
                                view.setPlayerPrice(playerId, priceData.getPrices());
                            }
                        }
                    });
            RxHelper.add(d1);
        }
    }

    /**
     * Restores saved records one at a time: each call reads the record at index players.size(),
     * fetches it, appends a row and calls itself, so rows keep the saved order and only one
     * request is in flight. With 2 records, call 1 adds row 0, call 2 adds row 1, and call 3 finds
     * none left and hands over the list.
     */
    private void loadPlayerSlots() {
        // Both values are computed before the request, so the slot matches the record being
        // fetched even though the row count changes later.
        final String[] ids = this.currentSlotIds();
        final SquadSlot slot = this.nextSlotInfo();
        if (ids == null) {
            if (view != null) {
                // An empty placeholder row is appended only while fewer than 7 rows exist.
                if (players.size() < 7) {
                    CompareEmptyItem item = new CompareEmptyItem(view.getEmptyItemListener(), view.getScreenType(), view.getEmptyItemTitle(), view.getEmptyItemHint());
                    item.setItemListener(view.getItemListener());
                    players.add(item);
                }
                view.setItems(players);
                // Prices and stats load only after the whole list is built, with one price and one
                // stats request per player row.
                loadSelectedPlayers(players);
            }
            return;
        }
        Observable<PlayerListResponse> observable = playerRepo.getPlayer(RenvevanUrls.playerInfoUrl(ids[1]), ids[0], FbApplication.getDataController().getPlatform(ids[1]));
        this.requestPlayerRefresh();

        if (checkConnectionPanel()) {
            Disposable d = (Disposable) observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<PlayerListResponse>(true) {
                        @Override
                        public void onNext(PlayerListResponse players) {
                            // When the response has no players, an error is shown and no further
                            // records are requested.
                            if (players.getPlayers() == null) {
                                AppServices.register(new ErrorEvent(R.string.common_error, 268));
                                return;
                            }

                            for (PlayerInformationData player : players.getPlayers()) {
                                player.setYear(ids[1]);
                            }

                            PlayerInformationData playerInformation = PlayerStatsUtil.findPlayerRecord(players.getPlayers(), ids[0]);
                            // The row's search player is rebuilt from only the saved id and year.
                            SearchPlayer spData = new SearchPlayer();
                            spData.setId(ids[0]);
                            spData.setYear(ids[1]);
                            // Once the view is gone, the chain ends here without adding the row.
                            if (view == null) {
                                return;
                            }
                            ComparePlayerItem item = new ComparePlayerItem(spData, playerInformation, view.getItemListener(), view.getDisplayMode());
                            if (slot != null) {
                                item.setSquadSlot(slot);
                            }
                            // The callback parameter named players hides the field, so the outer
                            // instance is named explicitly to append the row and continue the
                            // chain.
                            ComparePresenter.this.players.add(item);
                            ComparePresenter.this.loadPlayerSlots();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            RxHelper.add(d);
        }
    }

    /**
     * Fetches rating stats only for years that ViewUtils3 reports as supported; a null info or an
     * unsupported year sends nothing. Results are keyed by the computed id.
     */
    private void loadPlayerStats(PlayerInformationData info) {
        if (info == null)
            return;

        if (ViewUtils3.isStatsYearSupported(info.getYear())) {
            Observable<PlayerRatingsResponse> observable = priceRepo.getPlayerStats(RenvevanUrls.playerRatingsUrl(info.getYear(), info.getComputedId()));

            if (checkConnectionPanel()) {
                Disposable d = (Disposable) observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SafeObserver<PlayerRatingsResponse>(false) {
                            @Override
                            public void onNext(PlayerRatingsResponse lineStats) {
                                if (view != null) {
                                    // Ratings pass through applyRoleLinks and are shown as extras;
                                    // a response without ratings, or an error, gives the row an
                                    // empty stats list instead.
                                    if (lineStats.getData() != null && lineStats.getData().getRatings() != null) {
                                        view.setPlayerExtras(info.getComputedId(), PlayerStatsUtil.applyRoleLinks(lineStats.getData().getRatings(), info));
                                    } else {
                                        view.setPlayerStats(info.getComputedId(), new ArrayList<>());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                if (view != null)
                                    view.setPlayerStats(info.getComputedId(), new ArrayList<>());
                            }
                        });
                RxHelper.add(d);
            }
        }
    }

    /**
     * A pending sticky compare request is removed before the draft prompt is shown, so it is
     * handled once. restoreSavedSet runs next, and only one of the two acts, because they test
     * screen type 797 in opposite ways.
     */
    public void attachView(CompareView view1) {
        super.registerEventBus();
        this.view = view1;

        if (AppServices.getComponent(PendingCompareRequest.class) != null) {
            AppServices.removeStickyEvent(PendingCompareRequest.class);
            showUnsavedDialog();
        }

        restoreSavedSet();
    }

    /**
     * Runs once the view is attached: on the first run the screen is marked initialized and the
     * rows it shows are taken as the presenter's rows.
     */
    public void initialize() {
        // With no view, or a view already marked initialized, nothing changes.
        if (view == null || view.isInitialized()) {
            return;
        }
        view.markInitialized();
    }

    /**
     * A swiped player row asks for confirmation before it is deleted.
     */
    public void onPlayerSwiped(int position) {
        confirmDeletePlayer(position);
    }

    /**
     * Keeps the rows the view now shows and stores them as the unsaved draft.
     */
    public void onPlayersChanged(List<Countable> items) {
        // The rows are copied into a new list, so later changes to the given list do not change
        // the presenter's rows.
        players = new ArrayList<>(items);
        setSavedDraft(items);
    }

    /**
     * The view has shown a restored set: the restore is finished, so later rows are not read from
     * the saved records.
     */
    public void onPlayersLoaded() {
        // After this, nextSlotInfo and currentSlotIds return null, so a later loadPlayerSlots call
        // only adds the placeholder.
        savedEntries = null;
    }

    /**
     * The name is posted as a tracking event through showMessage; nothing is displayed.
     */
    public void logEvent(String name) {
        showMessage(name);
    }

    public void showMessage(String message) {
        AppServices.register(new TrackCommonEvent(message));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerSelectedEvent event) {
        // Ignored when no view is attached; otherwise the selected player is fetched and added as
        // a row.
        if (view == null)
            return;
        loadPlayerFromSearch(event.getPlayer());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectedIndexEvent event) {
        // Only stores the index; the next SquadSlot event applies to it.
        selectedIndex = event.getIndex();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadSlot chemStyle) {
        if (view == null)
            return;
        // The chem style's data is looked up by its id before the slot reaches the view.
        if (chemStyle.getChemStyle() != null) {
            chemStyle.setChemStyleData(ViewUtils3.getChemStyleData(chemStyle.getChemStyle().getId()));
        }
        view.setSquadSlot(selectedIndex, chemStyle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadSetEvent event) {
        // A local set is restored directly from a copy of its records, while an account set is
        // fetched by url first; when both are present the local set wins.
        if (event.getSet() != null) {
            if (event.getSet().getLocalSet() != null) {
                applyPlayers(new ArrayList<>(event.getSet().getLocalSet().getRecords()));
            } else if (event.getSet().getAccountSet() != null) {
                loadSetFromUrl(event.getSet().getAccountSet().getUrl());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemovePlayerEvent event) {
        if (view != null) {
            // The removal is undone by restoring the row at the given index.
            view.restorePlayer(event.getIndex());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListRefreshEvent event) {
        view.refreshItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptionsRefreshEvent event) {
        view.refreshItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ComparePlayerEvent event) {
        // Players from search are added only while the screen is active.
        if (view != null && view.isScreenActive()) {
            addPlayerFromSearch(event.getPlayer());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        if (view != null)
            view.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Marker event) {
        if (view != null)
            view.reloadItems();
    }
}

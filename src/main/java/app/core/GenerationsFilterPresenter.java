/*
 * Loads the player versions for a key and the related versions for the same key, then shows both
 * merged into one list of version groups. loadVersions starts the chain and passes its result, or
 * null on error, to applyFilter, which makes the second request and merges. attachView sets the
 * view and unregisterScreen clears it. Callbacks check the view before using it, so responses that
 * arrive after detaching are not shown.
 */
package app.core;

import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations.dialogs.GenerationsAllVersionFilterDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class GenerationsFilterPresenter extends BasePresenter {

    private GenerationsView view;
    private PlayerService repository;

    public GenerationsFilterPresenter() {
        // The service is created once per presenter from the shared API client.
        repository = ApiClient3.getApi().create(PlayerService.class);
    }

    @Override
    public void unregisterScreen() {
        // Expands the top panel again, if the global activity still exists, before the presenter
        // is torn down.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopPanelCollapsed(false);
        }
        super.unregisterScreen();
        // Cleared after the base teardown, so later callbacks find no view.
        view = null;
    }

    /**
     * First of two chained requests; applyFilter calls showLoading again for the second.
     */
    public void loadVersions(final String key) {
        showLoading();
        Observable<JsonReader3> observable = repository.getPlayerVersions(key);
        disposables.add((Disposable) observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<JsonReader3>(false) {
                    @Override
                    public void onNext(JsonReader3 jsonReader3) {
                        // With no view attached, the first result is dropped and the second
                        // request is never made.
                        if (view != null) {
                            List<CardVersionGroup> versionGroupList = ResponseParser.toVersionGroups(jsonReader3);

                                applyFilter(key,versionGroupList);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed first request still makes the second request with no first
                        // list, so the related versions can be shown on their own.
                        applyFilter(key,null);
                    }
                }));
    }

    public void applyFilter(final String key, final List<CardVersionGroup> versionGroupsUnpiled) {
        showLoading();
        Observable<JsonReader3> observable = repository.getRelatedVersions(key);
        disposables.add((Disposable) observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<JsonReader3>(true) {
                    @Override
                    public void onNext(JsonReader3 jsonReader3) {
                        if (view != null) {
                            List<CardVersionGroup> cardVersionGroups = ResponseParser.toVersionGroups(jsonReader3);
                            // The first list is merged first, so its cards win when both lists
                            // hold the same computed ID.
                            List<CardVersionGroup> mergedGroups = mergeLists(versionGroupsUnpiled,cardVersionGroups);
                            view.showVersionGroups(mergedGroups);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the first list is returned as is, and shown if a view is
                        // still attached. If both requests failed, an empty list is shown.
                        List<CardVersionGroup> mergedGroups = mergeLists(versionGroupsUnpiled,null);
                        if (view != null) {
                            view.showVersionGroups(mergedGroups);
                        }
                    }
                }));
    }

    /**
     * Merges two version group lists version by version, skipping players of the second list
     * whose computed ID the first list already has.
     *
     * @param unpiledList first list of version groups
     * @param pileList    second list of version groups
     * @return merged and deduplicated list of CardVersionGroup
     */
    private List<CardVersionGroup> mergeLists(List<CardVersionGroup> unpiledList, List<CardVersionGroup> pileList) {
        // If both lists are null, a new empty list is returned. If only one is null, the other
        // list is returned itself, unmerged and not deduplicated.
        if (unpiledList == null && pileList == null) {
            return new ArrayList<>();
        }
        if (unpiledList == null) {
            return pileList;
        }
        if (pileList == null) {
            return unpiledList;
        }

        List<CardVersionGroup> merged = new ArrayList<>();

        // Walk the versions from the current one down to 10
        int topRating = ViewUtils3.toInt(RenvevanUrls.getVersion());
        for(int i=topRating; i>=10; i--) {
            List<PlayerInformationData> cards1 = findRatingGroup(i, unpiledList);
            List<PlayerInformationData> cards2 = findRatingGroup(i, pileList);

            // A version missing from both lists produces no group.
            if (cards1 != null || cards2 != null) {
                List<PlayerInformationData> mergedCards = new ArrayList<>();

                // Add all cards from unpiledList
                if (cards1 != null) {
                    mergedCards.addAll(cards1);
                }

                // Add cards from pileList without duplicates (check by computed ID)
                if (cards2 != null) {
                    for (PlayerInformationData card : cards2) {
                        // Each second-list card is checked against everything merged so far.
                        // Repeats within the first list stay, while a repeat within the second
                        // list is dropped after its first copy. A null card is always added,
                        // because containsPlayer returns false for it.
                        if (!containsPlayer(mergedCards, card)) {
                            mergedCards.add(card);
                        }
                    }
                }

                // The group is named with the version number as a string, for example "23".
                merged.add(new CardVersionGroup(String.valueOf(i), mergedCards));
            }
        }

        return merged;
    }

    private List<PlayerInformationData> findRatingGroup(int rating, List<CardVersionGroup> versionGroups) {
        if (versionGroups == null) {
            return null;
        }
        for (CardVersionGroup group : versionGroups) {
            // Only the first group whose name matches is used; later groups with the same version
            // are ignored.
            if (ViewUtils3.toInt(group.getName()) == rating) {
                return group.getPlayers();
            }
        }
        return null;
    }

    private boolean containsPlayer(List<PlayerInformationData> playerList, PlayerInformationData player) {
        if (playerList == null || player == null) {
            return false;
        }
        for (PlayerInformationData p : playerList) {
            // Null entries are skipped; IDs are compared through ViewUtils3.isEqual.
            if (p != null && ViewUtils3.isEqual(p.getComputedId(), player.getComputedId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posts an event carrying the current version and a listener. The chosen version is forwarded
     * only if a view is still attached.
     */
    public void showFilterDialog(int version){
        AppServices.register(new GenerationsVersionFilterEvent(version, new GenerationsAllVersionFilterDialog.VersionListener() {
            @Override
            public void onVersionSelected(int newVersion) {
                if (view != null) {
                    view.onVersionFilterSelected(newVersion);
                }
            }
        }));
    }

    public void attachView(GenerationsView compareView) {
        // The view is set before registering on the event bus, so a RefreshEvent2 delivered right
        // after registration finds it.
        view = compareView;
        super.registerEventBus();
    }

    /**
     * Runs on the main thread and asks the attached view, if any, to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        if (view != null) {
            view.refresh();
        }
    }
}

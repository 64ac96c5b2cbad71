/*
 * Loads the three sections of the evolution hub tab from EvoBuilderApi, running each request on
 * the io scheduler and delivering it on the main thread, then turns the response into Countable
 * rows for the attached EvolutionHubTabView. attachView must be called first: it sets the view and
 * registers for events, and every load returns at once while the view is null. Requests are kept
 * in the inherited disposables, and every URL and card takes its year from view.getYear().
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fills the hub tab of the evolution hub: the latest evolutions, the popular evolution players and,
 * for a signed-in user, the upgrades of my evolutions. Every response checks that the view is still
 * attached.
 */
public class EvolutionHubTabPresenter extends BaseScreen {

    /**
     * Null before attachView and after unregisterScreen; each load and each callback checks it
     * before use.
     */
    private EvolutionHubTabView view;
    private EvoBuilderApi evolutionApi = ApiClient3.getApi().create(EvoBuilderApi.class);

    public void attachView(EvolutionHubTabView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Cleared after the base teardown so a response or event arriving later finds null and
        // returns without touching the screen.
        view = null;
    }

    public void loadLatest() {
        // checkConnectionPanel is inherited from BaseScreen; when it returns false no request is
        // made and the section keeps whatever it already shows.
        if (view == null || !checkConnectionPanel()) {
            return;
        }
        disposables.add(evolutionApi.fetchEvolutions(RenvevanUrls.evolutionsUrl(view.getYear()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<List<EvolutionRequirementSet>>(false) {
                    @Override
                    public void onNext(List<EvolutionRequirementSet> sets) {
                        if (view == null) {
                            return;
                        }
                        List<Countable> items = new ArrayList<>();
                        // A null list or null sets are skipped, so a response of [A, null, B]
                        // gives two rows. Each row is compact and unflipped, with the set's
                        // category and no title.
                        if (sets != null) {
                            for (EvolutionRequirementSet set : sets) {
                                if (set != null) {
                                    items.add(new EvolutionItem(set, null, set.getCategory(), false, true));
                                }
                            }
                        }
                        view.showLatestEvolutions(items);
                    }
                }));
    }

    public void loadPopular() {
        if (view == null || !checkConnectionPanel()) {
            return;
        }
        disposables.add(evolutionApi.getPopularPlayers(RenvevanUrls.popularEvoPlayersUrl(view.getYear()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<HubPlayersResponse>(false) {
                    @Override
                    public void onNext(HubPlayersResponse response) {
                        if (view == null) {
                            return;
                        }
                        List<Countable> items = new ArrayList<>();
                        // Entries with no search player are dropped rather than shown as empty
                        // cards.
                        if (response.getData() != null && response.getData().getPlayers() != null) {
                            for (HubPlayerEntry entry : response.getData().getPlayers()) {
                                if (entry != null && entry.getSearchPlayer() != null) {
                                    SearchPlayer player = entry.getSearchPlayer();
                                    // The tab's year is written onto the player object itself, so
                                    // each card carries the year the tab shows.
                                    player.setYear(view.getYear());
                                    // The entry status fills two slots: it is the upgrade count,
                                    // and it picks the position code, 270 when it is 0 and 996
                                    // otherwise. Rows hold three cards and no action listener is
                                    // set.
                                    items.add(new EvolutionPlayerGridItem(player, entry.getStatus(), entry.getStatus() == 0 ? 270 : 996, 3, null));
                                }
                            }
                        }
                        view.showPopularPlayers(items);
                    }
                }));
    }

    /**
     * Signed out, the banner shows. Signed in, the upgrades of the hub response show (up to six),
     * or the empty skeleton when there are none.
     */
    public void loadMyUpgrades() {
        if (view == null) {
            return;
        }
        // The sign-in check comes before the connection check, so a signed-out user sees the
        // banner even offline and no request is sent.
        if (!FbApplication.getInstance().isLoggedIn()) {
            view.showMyUpgrades(new ArrayList<>(), false);
            return;
        }
        if (!checkConnectionPanel()) {
            return;
        }
        disposables.add(evolutionApi.getEvolutionHub(RenvevanUrls.evolutionHubUrl(view.getYear()), FbApplication.getInstance().getUserSession().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<DataEnvelope>(false) {
                    @Override
                    public void onNext(DataEnvelope envelope) {
                        if (view == null) {
                            return;
                        }
                        List<Countable> items = new ArrayList<>();
                        if (envelope.getData() != null && envelope.getData().getEvolutionUpgrades() != null) {
                            for (EvolutionDetails details : envelope.getData().getEvolutionUpgrades()) {
                                items.add(toUpgradeItem(details));
                                // The check follows the add, so the list holds at most six: ten
                                // upgrades give the first six in server order.
                                if (items.size() == 6) {
                                    break;
                                }
                            }
                        }
                        // Always true on this path, so an empty result shows the skeleton, not the
                        // banner.
                        view.showMyUpgrades(items, true);
                    }
                }));
    }

    /**
     * Only called from onNext after the view check, because it reads view.getYear(). A missing
     * side leaves that player unset on the item.
     */
    private UpgradeItem toUpgradeItem(EvolutionDetails details) {
        UpgradeItem item = new UpgradeItem();
        if (details.getFromPlayer() != null && details.getFromPlayer().getPlayer() != null) {
            SearchPlayer from = details.getFromPlayer().getPlayer();
            from.setYear(view.getYear());
            item.setFromPlayer(from);
        }
        if (details.getToPlayer() != null && details.getToPlayer().getPlayer() != null) {
            SearchPlayer to = details.getToPlayer().getPlayer();
            to.setYear(view.getYear());
            item.setToPlayer(to);
        }
        item.setEvoName(details.getEvoName());
        item.setMoreEvolutionsNeeded(details.getMoreEvolutionsNeeded());
        item.setOtherEligiblePaths(details.getOtherEligiblePaths());
        item.setIsNew(details.getIsNew());
        return item;
    }

    /**
     * An upgrade row opens the list of all my upgrades for the tab's year.
     */
    public void onUpgradeClicked(String upgradeId) {
        if (view != null) {
            FbApplication.getInstance().getDataStore().openMyUpgrades(view.getYear());
        }
    }

    /**
     * Both events reload only my upgrades; the latest and popular sections keep their rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvolutionsEvent event) {
        loadMyUpgrades();
    }

    /**
     * After a sign-out this takes the banner path; after a sign-in it requests the hub.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateChangedEvent event) {
        loadMyUpgrades();
    }
}

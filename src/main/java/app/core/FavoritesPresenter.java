/*
 * Drives a favorites screen by swapping child fragments between a favorites list, a search screen
 * and a player screen. The mode field tracks the current screen: 482 for the list and 263 for
 * search. Event-bus handlers pick the screen. A favorites result that contains players shows the
 * list, and an empty result shows search. A favorite request for a player fetches that player's
 * record off the main thread and passes an AddFavoritesEvent to AppServices.register. attach must
 * run before any navigation, and unregisterScreen clears the view.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.favorites.list.FavoritesListFragment;
import com.renvevan.mvp.player.PlayerFragment;
import com.renvevan.mvp.search.SearchFragment;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FavoritesPresenter extends BasePresenter {

    private FavoritesView fragment;
    private PlayerService cardService;
    /**
     * Starts at 0, so the first showSearch or onSearch always swaps in the search fragment.
     */
    private int mode;

    public FavoritesPresenter() {
        // One PlayerService is created per presenter from the shared API client and reused for
        // every favorite request.
        cardService = ApiClient3.getApi().create(PlayerService.class);
    }


    private void showFavorites() {
        // 482: favorites list is shown
        mode = 482;
        fragment.clearSearch(true);
        showFragment(FavoritesListFragment.class);
    }

    /**
     * Returns true only when a child back-stack entry was popped, which tells the caller the back
     * press was consumed. With no view attached or an empty stack it returns false.
     */
    private boolean popChildStack() {
        if (fragment == null) {
            return false;
        }

        if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            fragment.getChildFragmentManager().popBackStack();
            return true;
        }

        return false;
    }

    private void showFragment(Class<? extends Fragment> fragmentClass) {
        // PlayerFragment gets its own container. The search and favorites-list fragments share the
        // main container, so showing one replaces the other.
        int containerId = fragmentClass.getName().equals(PlayerFragment.class.getName()) ? R.id.favorites_player_container : R.id.favorites_container;
        try {
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            // Fragments are tagged with their class name, so an existing instance is reused rather
            // than recreated on every switch.
            BaseFragment newFragment = (BaseFragment) fragmentManager.findFragmentByTag(fragmentClass.getName());
            if (newFragment == null) {
                if (fragmentClass.getName().equals(SearchFragment.class.getName())) {
                    // SearchFragment is built through its factory with type 62. Every other class
                    // is created by reflection and needs an accessible no-argument constructor.
                    newFragment = SearchFragment.newInstanceWithType(62);
                } else {
                    newFragment = (BaseFragment) fragmentClass.newInstance();
                }
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, newFragment, fragmentClass.getName());
            // Only fragments that report tracking enabled are pushed on the back stack, which is
            // what popChildStack later unwinds.
            if (newFragment.isTrackingEnabled()) {
                transaction.addToBackStack(null);
            }
            // Allowing state loss lets the swap commit even after the host's state has been saved;
            // the change is then not part of the saved state.
            transaction.commitAllowingStateLoss();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void refreshSearchHost() {
        Fragment f = fragment.getChildFragmentManager().findFragmentById(R.id.favorites_container);
        // The search field and the global search bar are shown again only when the main container
        // holds a search, favorites-list or player fragment.
        if (f != null && (f instanceof SearchFragment ||
                f instanceof FavoritesListFragment || f instanceof PlayerFragment)) {
            fragment.showSearchField();
            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().showSearchBar();
            }
        }
    }

    @Override
    public void unregisterScreen() {
        // The reset event goes out before the superclass unregisters. The view is nulled last, so
        // popChildStack afterwards returns false.
        AppServices.register(new ResetSearchEvent());
        super.unregisterScreen();
        fragment = null;
    }

    public void openFavorites() {
        AppServices.register(new ResetSearchEvent());
        // showFavorites sets mode to 482, so a later showSearch will replace the fragment again.
        showFavorites();
    }

    public void onSearch(String query) {
        // mode is not changed here. A search typed from the list therefore swaps in the search
        // fragment but leaves mode at 482, and each further search repeats the swap, which reuses
        // the tagged instance.
        if (mode != 263) {
            showFragment(SearchFragment.class);
        }
        AppServices.register(new TrackUserActionEvent("Favorites", "Favorites search performed"));
        AppServices.register(new FilterStateEvent());
        AppServices.register(new SearchQueryEvent(query));
        // The search list reads the typed name as the sticky query the top search bar posts.
        AppServices.post(new QueryHolder(query));
    }

    public boolean handleBack() {
        return popChildStack();
    }

    public void requestClose() {
        AppServices.register(new CloseRequestEvent());
    }

    public void showSearch() {
        // Already in search, so the fragment is not replaced and the keyboard is not requested
        // again.
        if (mode == 263) {
            return;
        }

        // 263: search is shown
        mode = 263;
        showFragment(SearchFragment.class);
        fragment.showKeyboard();
    }

    public void attach(FavoritesView fragment) {
        // The handlers below use fragment without a null check, so attach must precede any event
        // that navigates.
        super.registerEventBus();
        this.fragment = fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoritesReturnedEvent event) {
        // An empty favorites list sends the user straight to search instead of showing an empty
        // list. getPlayerList() must not be null.
        if (event.getPlayerList().size() > 0) {
            showFavorites();
        } else {
            showSearch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConstantsHolder2 event) {
        refreshSearchHost();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        requestClose();
    }

    /**
     * No thread mode is given, so this handler runs on the posting thread; the network response
     * below is still observed on the main thread.
     */
    @Subscribe
    public void onEvent(PlayerFavoriteEvent event) {
        // A missing player or id reports a generic error with code 268, and no request is made.
        if (event.getPlayer() == null || event.getPlayer().getId() == null) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
            return;
        }

        // The request uses the version-specific player URL, the player id, and the platform the
        // data controller reports for that version.
        Observable observable = cardService.getPlayer(RenvevanUrls.playerInfoUrl(RenvevanUrls.getVersion()), event.getPlayer().getId(), FbApplication.getDataController().getPlatformForSquad(RenvevanUrls.getVersion()));
        // requestPlayerRefresh runs before the connection check, so it is called even when no
        // request follows.
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            // The request runs on the io scheduler and onNext runs on the main thread. The
            // Disposable is passed to RxHelper.add.
            RxHelper.add((Disposable) observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<PlayerListResponse>(true) {
                        @Override
                        public void onNext(PlayerListResponse response) {
                            if (response.getPlayers() == null) {
                                // A null player list reports the same error and code as a missing
                                // id.
                                AppServices.register(new ErrorEvent(R.string.common_error, 268));
                                return;
                            }

                            // Only the record whose id matches the requested player is added; if
                            // none matches, no event is sent.
                            PlayerInformationData playerInfo = PlayerStatsUtil.findPlayerRecord(response.getPlayers(), event.getPlayer().getId());

                            if (playerInfo != null) {
                                AppServices.register(new AddFavoritesEvent(playerInfo));
                            }
                        }
                    }));
        }
    }

}

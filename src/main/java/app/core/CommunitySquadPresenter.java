/*
 * Runs the community-squad player search for a PlayerSelectionView. attach registers on the event
 * bus and keeps the view, and unregisterScreen drops it; resetSearch and the event handlers use
 * the view without a null check, so they rely on running between those two calls. Player searches
 * call PlayerService on the io scheduler and report on the main thread as a
 * SimplePlayersLoadedEvent passed to AppServices.register. Squad searches send tracking and
 * filter-list events and then post the query on the default EventBusHolder bus.
 */
package app.core;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.search.SearchFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CommunitySquadPresenter extends BaseScreen {
    private PlayerSelectionView view;
    private PlayerService dataManager;


    public CommunitySquadPresenter() {
        dataManager = ApiClient3.getApi().create(PlayerService.class);
    }

    /**
     * Undoes showSearchFragment: the fragment is found by its class-name tag, and the back stack
     * is popped only when isTrackingEnabled, the same test that decided whether an entry was
     * added. Without a view or a fragment it does nothing.
     */
    private void removeFragment(Class clazz) {
        if (view != null) {
            FragmentManager fm = view.getChildFragmentManager();
            BaseFragment frag = (BaseFragment) fm.findFragmentByTag(clazz.getName());
            if (frag != null) {
                fm.beginTransaction().remove(frag).commit();
                if (frag.isTrackingEnabled()) {
                    fm.popBackStack();
                }
            }
        }
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Checked before the view is cleared below, and pairs with attach, which sets the flags
        // for type 107.
        if (view != null && view.getType() == 107) {
            restoreUiFlags();
        }
        view = null;
    }

    /**
     * A null searchId sends nothing. Progress is shown before the connection check, and the
     * request is added to RxHelper only when that check passes.
     */
    private void loadSearchResults(String searchId, String year) {
        if (searchId != null) {
            Observable<SearchPlayersResponse> request = dataManager.fetchPlayersById(year, searchId);
            showProgress();
            if (checkConnectionPanel()) {
                RxHelper.addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SearchPlayersResponse>(true) {
                    @Override
                    public void onNext(SearchPlayersResponse response) {
                        // Each player is stamped with the requested year. A null list is sent as
                        // an empty one, so listeners still hear back when the server returns no
                        // players.
                        if (response.getPlayers() != null) {
                            for (SearchPlayer sp : response.getPlayers()) {
                                sp.setYear(year);
                            }
                            AppServices.register(new SimplePlayersLoadedEvent(response.getPlayers()));
                        } else {
                            AppServices.register(new SimplePlayersLoadedEvent(new ArrayList<>()));
                        }
                    }
                }));
            }
        }
    }

    private void showSearchFragment() {
        try{
            FragmentManager fm = view.getChildFragmentManager();
            BaseFragment frag = (BaseFragment) fm.findFragmentByTag(SearchFragment.class.getName());
            // Theme 986 gives type 859 and any other theme gives 487. A fragment already found by
            // its tag is reused and keeps the type it was made with.
            int type = view.getThemeType() == 986 ? 859 : 487;
            if (frag == null) {
                frag = SearchFragment.newInstanceWithType(type);
            }
            // removeFragment searches for this class-name tag. Any exception is printed and
            // dropped, and the current fragment stays in place.
            FragmentTransaction transaction = fm.beginTransaction().replace(R.id.filter_container, frag, SearchFragment.class.getName());
            if (frag.isTrackingEnabled()) {
                transaction.addToBackStack(null);
            }
            transaction.commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void closeSearch() {
        removeFragment(SearchFragment.class);
        AppServices.register(new ResetEvent());
    }

    /**
     * Differs from searchSquadWithCount only in posting a QueryHolder instead of a
     * SearchSquadCountEvent that carries the count.
     */
    public void searchSquad(String version) {
        AppServices.register(new TrackUserActionEvent("Community Squad", "Community Squad search performed"));
        AppServices.register(new FilterListEvent());
        EventBusHolder.getDefault().post(new QueryHolder(version));
    }

    public void searchSquadWithCount(String version, int count) {
        AppServices.register(new TrackUserActionEvent("Community Squad", "Community Squad search performed"));
        AppServices.register(new FilterListEvent());
        EventBusHolder.getDefault().post(new SearchSquadCountEvent(version, count));
    }

    public void search(String text, String year) {
        AppServices.register(new PlayerSearchAvatarEvent(text, year));
        // A null year falls back to RenvevanUrls.getVersion() before it is normalized, while the
        // avatar event above gets the raw year, which may be null.
        loadSearchResults(text, ViewUtils3.normalize(year == null ? RenvevanUrls.getVersion() : year));
    }

    public void resetSearch() {
        showSearchFragment();
        view.showKeyboard();
    }

    public void attach(PlayerSelectionView v) {
        super.registerEventBus();
        view = v;
        if(v.getType() == 107){
            setSystemUiFlags(317);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecyclerTouchEvent event) {
        view.hideKeyboard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseCommunitySearchEvent event) {
        view.hideKeyboard();
        view.closeDialog();
    }

    /**
     * No threadMode is set, so greenrobot delivers this on the posting thread, unlike the MAIN
     * handlers above.
     */
    @Subscribe
    public void onEvent(UnusedStubOne event) {
        view.closeDialog();
    }

    @Subscribe
    public void onEvent(SelectPlayerSaveEvent event) {
        view.closeDialog();
    }
}

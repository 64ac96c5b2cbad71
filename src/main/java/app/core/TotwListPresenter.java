/*
 * Drives a squad list screen. attach stores the view, registers on the event bus and requests
 * squad data; squad lists then arrive in onEvent, where they are sorted and wrapped into items
 * that hold this presenter. For each tab, loadPlayers fetches a lineup on the io scheduler and
 * either sends it to the view directly or passes it through loadBackground. loadBackground
 * supplies a scaled bitmap from the cache, or downloads and scales one on a worker thread.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Handler;

import com.renvevan.FbApplication;

import core.TotwData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class TotwListPresenter extends BaseScreen{

    private TotwListView view;
    private TotwApi api;

    public TotwListPresenter(){
        api = ApiClient3.getApi().create(TotwApi.class);
    }

    private List<TotwItem> toListItems(List<TotwSquad> listItems) {
        if(listItems == null) return new ArrayList<>();
        List<TotwItem> items =  new ArrayList<>();
        for (TotwSquad item : listItems) {
            // Each item gets a reference to this presenter.
            TotwItem i = new TotwItem(item);
            i.setPresenter(this);
            items.add(i);
        }
        return items;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        this.view = null;
    }

    public void requestTotwData(){
        // Hands AppServices a LabelWrapper for the squads URL of the current version.
        AppServices.register(new LabelWrapper(RenvevanUrls.squadsUrl(RenvevanUrls.getVersion())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadsLoadedEvent listItems) {
        List<TotwSquad> squads = listItems.getSquads();
        // A null list becomes empty, so the view is still called with zero items.
        if (squads == null) squads = new ArrayList<>();
        // Collections.sort reorders the event's own list in place.
        Collections.sort(squads, new SquadComparator());
        view.showItems(toListItems(squads));
    }

    public void attach(TotwListView view){
        this.view = view;
        super.registerEventBus();
        requestTotwData();
    }

    public void loadBackground(int tabPosition, final List<PlayerInformationData> response, String backgroundUrl, final int width, final int height) {
        // The key includes the URL and target size, so one image at 300x200 and at 600x400 is
        // cached as two entries.
        final String key = "totw_bg_" + backgroundUrl + "_" + String.valueOf(width) + "_" + String.valueOf(height);
        Bitmap cached = BitmapCache.getInstance().getBitmap(key);
        if (cached != null) {
            // A cache hit is delivered at once; view is null after unregisterScreen, so the update
            // is skipped then.
            if (view != null) view.updateItemDetails(tabPosition, response, cached);
            return;
        }
        ViewUtils3.loadBitmap(backgroundUrl, new ViewUtils3.BitmapListener() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // The no-argument Handler binds to the looper of the thread running this callback,
                // so that thread must have one.
                final Handler mainHandler = new Handler();
                // Scale off the main thread, then cache and deliver on the handler's thread
                Thread thread = new Thread(() -> {
                    final Bitmap bm = ViewUtils3.scaleBitmap(bitmap, width, height);
                    mainHandler.post(() -> {
                        // The cache is filled only after scaling, so two requests for the same key
                        // made before then both download.
                        BitmapCache.getInstance().cacheNonRemote(key, bm);
                        if (view != null) view.updateItemDetails(tabPosition, response, bm);
                    });
                });
                thread.start();
            }
        });
    }

    public void loadPlayers(int tabPosition,String league, final String backgroundUrl, final int width, final int height) {
        // The request sends the version-specific URL, the league and the data controller's token.
        Observable observable = api.getTotwPlayers(RenvevanUrls.totwUrl(RenvevanUrls.getVersion()), league, FbApplication.getDataController().getToken());
        // If checkConnectionPanel returns false, nothing subscribes and the view gets no update.
        if (checkConnectionPanel()) {
            disposables.add((Disposable) observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<TotwData>(false) {
                        @Override
                        public void onNext(TotwData lineup) {
                            if (backgroundUrl == null) {
                                // With no background URL, the players are delivered with a null
                                // bitmap.
                                if (view != null) view.updateItemDetails(tabPosition, lineup.getPlayers(), null);
                                return;
                            }
                            loadBackground(tabPosition, lineup.getPlayers(), backgroundUrl, width, height);
                        }
                    }));
        }
    }
}

/*
 * Loads SBC categories in response to a StringHolder event and reports them as an
 * SbcCategoriesReturnedEvent. Its state is the loading flag from BaseEventHandler: the event
 * handler sets it before calling SbcLoader, and both callback paths clear it before reporting. On
 * error, listeners get an empty list, so they receive a reply either way.
 */
package app.core;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SquadLoader extends BaseEventHandler {
    private SbcLoader loader;
    private SbcLoader.Callback loadCallback;

    public SquadLoader(SbcLoader loader) {
        // The callback is created once per loader, and every loadCategories call reuses it.
        this.loadCallback = new SbcLoader.Callback() {

            @Override
            public void onError(Throwable throwable) {
                // Loading is stopped before reporting so that a new StringHolder event can start
                // another load. The empty list tells listeners there are no categories.
                SquadLoader.this.stopLoading();
                throwable.printStackTrace();
                AppServices.register(new SbcCategoriesReturnedEvent(new ArrayList<>()));
            }

            @Override
            public void onSuccess(SbcCategoriesResult sbcResult) {
                SquadLoader.this.stopLoading();
                AppServices.register(new SbcCategoriesReturnedEvent(sbcResult.getCategories()));
            }
        };
        this.loader = loader;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onEvent(StringHolder stringHolder) {
        if (!isLoading() && canLoad()) {
            startLoading();
            loader.loadCategories(stringHolder.getValue(), loadCallback);
        }
    }
}

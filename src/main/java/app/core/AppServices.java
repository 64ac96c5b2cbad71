/*
 * Builds one MainApiClient, wraps it in a set of repository objects, hands those to a fixed list
 * of BaseController instances, and offers static wrappers around EventBus.getDefault(). The
 * constructor builds the repositories before the controllers, because each controller takes its
 * repository when it is created. Controllers receive events only between registerAll and
 * unregisterAll, and the constructor calls neither. The static helpers cover plain and sticky
 * posts, their delayed forms, sticky lookup and removal, and subscriber registration.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

import com.renvevan.controller.NotificationsController;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class AppServices {
    private final Context context;
    private MarketIndexRepository zmaRepository;
    private SearchRequestController um7Repository;
    private EvolutionsHubAdapter lf4Repository;
    private RequestController u41Repository;
    private SettingsApi necRepository;
    private ApiClient ayRepository;
    private UserImportRepository p53Repository;
    private PlayerDataRequestManager cm8Repository;
    private SubmitService ywcRepository;
    private SbcLoader uleRepository;
    private MarketDataLoader marketLoader;
    /**
     * Controllers in creation order; registerAll and unregisterAll walk exactly this list.
     */
    private final List<BaseController> listeners = new ArrayList<>();

    public AppServices(Context context) {
        this.context = context;
        createRepositories();
        createControllers();
    }

    /**
     * Returns the latest sticky event of this exact class, or null if none is stored; events sent
     * through register or registerDelayed are never stored.
     */
    public static <T> T getComponent(Class<T> cls) {
        return EventBus.getDefault().getStickyEvent(cls);
    }

    public static <T> T getStickyEvent(Class<T> cls) {
        return getComponent(cls);
    }

    private void createControllers() {
        // Clearing first keeps a repeated call from leaving an older set of controllers behind.
        listeners.clear();
        listeners.add(new HistoryEventHandler());
        listeners.add(new SbcEventHandler(ayRepository));
        listeners.add(new SquadSaveSubscriber(ayRepository));
        listeners.add(new PlayerDataEventHandler());
        listeners.add(new SettingsUpdater(necRepository));
        listeners.add(new UserDataSyncer());
        listeners.add(new StartupEventHandler());
        listeners.add(new EvolutionsHubController(lf4Repository));
        listeners.add(new SquadLoadPresenter(um7Repository));
        listeners.add(new MarketIndexController(zmaRepository));
        listeners.add(new TradeEventHandler(u41Repository));
        listeners.add(new ApiEventHandler(p53Repository));
        listeners.add(NotificationsController.getOrCreate(cm8Repository));
        listeners.add(new EventSubmitHandler(ywcRepository));
        listeners.add(new SquadLoader(uleRepository));
        listeners.add(PremiumManager.getInstance());
        listeners.add(new MarketRequestHandler(marketLoader));
    }

    private void createRepositories() {
        MainApiClient client = new MainApiClient(context);
        necRepository = new SettingsApi(client);
        ayRepository = new ApiClient(client);
        lf4Repository = new EvolutionsHubAdapter(client);
        um7Repository = new SearchRequestController(client);
        zmaRepository = new MarketIndexRepository(client);
        u41Repository = new RequestController(client);
        cm8Repository = new PlayerDataRequestManager(client);
        p53Repository = new UserImportRepository(client);
        ywcRepository = new SubmitService(client);
        uleRepository = new SbcLoader(client);
        marketLoader = new MarketDataLoader(client);
    }

    public static boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    /**
     * Posts without storing a sticky copy, so only subscribers registered at this moment receive
     * the event.
     */
    public static void register(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void registerDelayed(final Object event, long delayMs) {
        // new Handler() binds to the calling thread's Looper, so the caller needs a thread that
        // has one, such as the main thread; the post then runs on that thread after delayMs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(event);
            }
        }, delayMs);
    }

    public static void post(Object event) {
        // Delivers to current subscribers and also stores the event, replacing any earlier sticky
        // event of the same class.
        EventBus.getDefault().postSticky(event);
    }

    // Sticky, so a screen that registers later still reads the last state.
    public static void raiseEvent(Object event) {
        post(event);
    }

    public static void raiseEventDelayed(Object event, long delayMs) {
        postDelayed2(event, delayMs);
    }

    public static void postDelayed2(final Object event, long delayMs) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky(event);
            }
        }, delayMs);
    }

    /**
     * Registers every handler method of the subscriber; sticky handler methods also receive the
     * stored sticky events at once.
     */
    public static void registerSticky(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void removeAllStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    public static <T> void removeStickyEvent(Class<T> cls) {
        EventBus.getDefault().removeStickyEvent(cls);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * EventBus throws when a controller that is already registered is registered again, so call
     * this once per unregisterAll.
     */
    public void registerAll() {
        EventBus c = EventBus.getDefault();
        for (BaseController baseController : listeners) {
            c.register(baseController);
        }
    }

    public void unregisterAll() {
        // The controllers stay in the list, so registerAll can register them again.
        EventBus c = EventBus.getDefault();
        for (BaseController baseController : listeners) {
            c.unregister(baseController);
        }
    }
}

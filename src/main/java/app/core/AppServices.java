package app.core;

import android.content.Context;
import android.os.Handler;

import com.renvevan.controller.NotificationsController;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds every repository and controller once in the constructor. registerAll and unregisterAll
 * attach the controllers to the default EventBus and detach them again.
 */
public class AppServices {
    private final Context context;
    private jgc jgcRepository;
    private zma zmaRepository;
    private um7 um7Repository;
    private lf4 lf4Repository;
    private u41 u41Repository;
    private d5b d5bRepository;
    private qjd qjdRepository;
    private mjb mjbRepository;
    private nec necRepository;
    private ey ayRepository;
    private pj9 pjRepository;
    private p53 p53Repository;
    private cm8 cm8Repository;
    private v01 v01Repository;
    private ywc ywcRepository;
    private ule uleRepository;
    private x3e x3eRepository;
    private c1b c1bRepository;
    private ee8 ee8Repository;
    private final List<BaseController> listeners = new ArrayList<>();

    /**
     * Repositories must exist first. Controllers receive the repository fields in their
     * constructors and would get null if the order were swapped.
     */
    public AppServices(Context context) {
        this.context = context;
        createRepositories();
        createControllers();
    }

    /**
     * Returns the most recent sticky event of that type, or null if none has been posted.
     */
    public static <T> T getComponent(Class<T> cls) {
        return EventBus.getDefault().getStickyEvent(cls);
    }

    /**
     * Clearing first keeps a repeated call from registering the same controllers twice.
     * Registration follows list order.
     */
    private void createControllers() {
        listeners.clear();
        listeners.add(new bc());
        listeners.add(new n3e(ayRepository));
        listeners.add(new n83(ayRepository));
        listeners.add(new o83());
        listeners.add(new c83(qjdRepository));
        listeners.add(new u73(qjdRepository));
        listeners.add(new y73(mjbRepository));
        listeners.add(new r83(mjbRepository));
        listeners.add(new e63(necRepository));
        listeners.add(new lec());
        listeners.add(new yfc(jgcRepository));
        listeners.add(new y63(jgcRepository));
        listeners.add(new c93(jgcRepository));
        listeners.add(new x73(jgcRepository));
        listeners.add(new y53(jgcRepository));
        listeners.add(new of9(pjRepository));
        listeners.add(new d73(pjRepository));
        listeners.add(new dhc());
        listeners.add(new f71());
        listeners.add(new h73(d5bRepository));
        listeners.add(new p73(d5bRepository));
        listeners.add(new j73(d5bRepository));
        listeners.add(new s73(d5bRepository));
        listeners.add(new q73(d5bRepository));
        listeners.add(new s3b(d5bRepository));
        listeners.add(new z3b(d5bRepository));
        listeners.add(new zb4());
        listeners.add(new k63(lf4Repository));
        listeners.add(new g64());
        listeners.add(new vp1(jgcRepository));
        listeners.add(new mm7(um7Repository));
        listeners.add(new xma(zmaRepository));
        listeners.add(new n41(u41Repository));
        listeners.add(new m53(p53Repository));
        listeners.add(NotificationsController.getOrCreate(cm8Repository));
        listeners.add(new t01(v01Repository));
        listeners.add(new qwc(ywcRepository));
        listeners.add(new ple(uleRepository));
        listeners.add(new v3e(x3eRepository));
        listeners.add(new b1b(c1bRepository));
        listeners.add(new v3b(d5bRepository));
        listeners.add(new sd8(ee8Repository));
        listeners.add(new o30());
        listeners.add(PremiumManager.getInstance());
        listeners.add(new ud7());
    }

    private void createRepositories() {
        // All repositories share this client except v01Repository, which gets altClient.
        tj7 client = new tj7(context);
        uf8 altClient = new uf8(context);
        new o5d(context);
        necRepository = new nec(client);
        ayRepository = new ey(client);
        mjbRepository = new mjb(client);
        pjRepository = new pj9(client);
        qjdRepository = new qjd(client);
        jgcRepository = new jgc(client);
        d5bRepository = new d5b(client);
        lf4Repository = new lf4(client);
        um7Repository = new um7(client);
        zmaRepository = new zma(client);
        u41Repository = new u41(client);
        cm8Repository = new cm8(client);
        p53Repository = new p53(client);
        v01Repository = new v01(altClient);
        ywcRepository = new ywc(client);
        uleRepository = new ule(client);
        x3eRepository = new x3e(client);
        c1bRepository = new c1b(client);
        ee8Repository = new ee8(client);
    }

    public static boolean isRegistered(Object obj) {
        return EventBus.getDefault().isRegistered(obj);
    }

    /**
     * Posts a normal, non-sticky event, so it reaches only subscribers registered at that moment.
     */
    public static void register(Object obj) {
        EventBus.getDefault().post(obj);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one.
     */
    public static void registerDelayed(final Object obj, long j) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(obj);
            }
        }, j);
    }

    /**
     * Sticky posts are kept, so later subscribers and getComponent can still see the last value of
     * this type.
     */
    public static void post(Object obj) {
        EventBus.getDefault().postSticky(obj);
    }

    public static void postDelayed2(final Object obj, long j) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky(obj);
            }
        }, j);
    }

    public static void registerSticky(Object obj) {
        EventBus.getDefault().register(obj);
    }

    public static void removeAllStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    public static <T> void removeStickyEvent(Class<T> cls) {
        EventBus.getDefault().removeStickyEvent(cls);
    }

    public static void unregister(Object obj) {
        EventBus.getDefault().unregister(obj);
    }

    /**
     * Each controller must not already be registered, because EventBus rejects a second
     * registration of the same subscriber.
     */
    public void registerAll() {
        EventBus c = EventBus.getDefault();
        for (BaseController baseController : listeners) {
            c.register(baseController);
        }
    }

    public void unregisterAll() {
        EventBus c = EventBus.getDefault();
        for (BaseController baseController : listeners) {
            c.unregister(baseController);
        }
    }
}

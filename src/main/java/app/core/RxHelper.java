package app.core;

/**
 * Keeps the subscriptions that presenters start outside a screen's own bag, so each stays
 * referenced while its request runs. Every method adds the subscription to the one shared bag.
 */
public final class RxHelper {

    private static final SubscriptionBag SUBSCRIPTIONS = new SubscriptionBag();

    private RxHelper() {
    }

    public static void add(s43 disposable) {
        SUBSCRIPTIONS.add(disposable);
    }

    public static void addDisposable(s43 disposable) {
        add(disposable);
    }

    public static void addSubscription(s43 disposable) {
        add(disposable);
    }

    public static void b(s43 disposable) {
        add(disposable);
    }

    public static void register(s43 disposable) {
        add(disposable);
    }

    public static void subscribe(s43 disposable) {
        add(disposable);
    }

    public static void track(s43 disposable) {
        add(disposable);
    }
}

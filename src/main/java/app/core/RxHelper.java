package app.core;

/**
 * Keeps the subscriptions that presenters start outside a screen's own bag, so each stays
 * referenced while its request runs. Every method adds the subscription to the one shared bag.
 */
public final class RxHelper {

    private static final SubscriptionBag SUBSCRIPTIONS = new SubscriptionBag();

    private RxHelper() {
    }

    public static void add(Disposable disposable) {
        SUBSCRIPTIONS.add(disposable);
    }

    public static void addDisposable(Disposable disposable) {
        add(disposable);
    }

    public static void addSubscription(Disposable disposable) {
        add(disposable);
    }

    public static void register(Disposable disposable) {
        add(disposable);
    }

    public static void subscribe(Disposable disposable) {
        add(disposable);
    }

    public static void track(Disposable disposable) {
        add(disposable);
    }
}

/*
 * Counter reached through a lazily created shared instance. next returns the current index and
 * then advances it, wrapping to 0 once the index has reached limit, so a limit of 2 yields 0, 1,
 * 2, 0. isActive always answers false, and getSource returns the source field.
 */
package app.core;

public class RoundRobinCounter {
    private static RoundRobinCounter instance;
    private CounterSource source = null;
    protected final SubscriptionBag disposables = new SubscriptionBag();
    private Marker4 config = ApiClient3.getApi().create(Marker4.class);
    private int index;
    private int limit;

    public static RoundRobinCounter getInstance(){
        if(instance == null){
            instance = new RoundRobinCounter();
        }
        return instance;
    }

    public int next() {
        int i = index;
        if (index < limit) {
            index = index + 1;
        }
        else {
            index = 0;
        }
        return i;
    }

    public boolean isActive(){
        return false;
    }

    public CounterSource getSource() {
        return source;
    }
}

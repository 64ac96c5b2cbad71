/*
 * Abstract task with an execute step plus update time, retry count and finished state; b() clears
 * all three after super.b().
 */
package app.core;

public abstract class BaseSyncTask extends be0 {
    public long lastUpdated;
    public int retryCount;
    public boolean finished;

    public abstract void execute();

    @Override
    public void b() {
        super.b();
        lastUpdated = 0;
        retryCount = 0;
        finished = false;
    }

    public interface Callback2<S extends BaseSyncTask> {
        void onResult(S syncTask);
    }
}

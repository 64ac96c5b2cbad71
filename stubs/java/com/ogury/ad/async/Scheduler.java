// Stand-in for the Ogury ad SDK (com.ogury, not served by any registry here): where the SDK hands
// a job to be run later; MainThreadScheduler runs them on the main looper.
package com.ogury.ad.async;

public interface Scheduler {

    void scheduleJob(Runnable runnable);
}

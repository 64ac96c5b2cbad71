/*
 * Wraps a runnable so the running thread's priority is first set to 10, Android's background
 * level, and then runs it on that thread.
 */
package app.core;

class PriorityRunnable implements Runnable {

    final ActiveResourceThreadFactory threadFactory;
    final Runnable runnable;

    PriorityRunnable(ActiveResourceThreadFactory threadFactory, Runnable runnable) {
        this.threadFactory = threadFactory;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(10);
        runnable.run();
    }

}

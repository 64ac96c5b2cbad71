/*
 * Hook points that let optional handlers replace schedulers. applySchedulerHandler passes a
 * scheduler through schedulerHandler, and initScheduler builds one from a Callable, either
 * directly or through schedulerInitHandler. With no handler set, the input is returned unchanged
 * or simply called. Null inputs and null results both end in NullPointerException.
 */
package app.core;

import java.util.concurrent.Callable;

public final class SchedulerPlugins {

    private static volatile ThrowingFunction<Scheduler, Scheduler> schedulerHandler;
    private static volatile ThrowingFunction<Callable<Scheduler>, Scheduler> schedulerInitHandler;

    public static Scheduler applySchedulerHandler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The volatile field is read once into a local, so a concurrent change cannot make the
        // null check and the call see different handlers.
        ThrowingFunction<Scheduler, Scheduler> f = schedulerHandler;
        if (f == null) {
            return scheduler;
        }
        return applyHandler(f, scheduler);
    }

    public static Scheduler initScheduler(Callable<Scheduler> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        ThrowingFunction<Callable<Scheduler>, Scheduler> f = schedulerInitHandler;
        if (f == null) {
            return callScheduler(scheduler);
        }
        return callInitHandler(f, scheduler);
    }

    static <T, R> R applyHandler(ThrowingFunction<T, R> f, T v) {
        try {
            return f.apply(v);
        } catch (Throwable ex) {
            // Any Throwable from the handler, checked or not, goes through
            // ExceptionUtils.propagate, so these methods need no throws clause.
            throw ExceptionUtils.propagate(ex);
        }
    }

    static Scheduler callInitHandler(ThrowingFunction<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> c) {
        Scheduler result = applyHandler(f, c);
        if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return result;
    }

    static Scheduler callScheduler(Callable<Scheduler> c) {
        try {
            Scheduler result = c.call();
            // This NullPointerException is raised inside the try, so it also passes through
            // ExceptionUtils.propagate along with any exception thrown by call.
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            throw ExceptionUtils.propagate(ex);
        }
    }

}

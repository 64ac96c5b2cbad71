/*
 * Hands each runnable to the delegate wrapped in a lambda that passes it to mz7.c, so the delegate
 * still creates and configures the thread.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class ContextThreadFactory implements ThreadFactory {
	public final ThreadFactory delegate;

	public ContextThreadFactory(ThreadFactory threadFactory) {
		delegate = threadFactory;
	}

	public final Thread newThread(Runnable runnable) {
		return delegate.newThread(() -> mz7.c(runnable));
	}
}

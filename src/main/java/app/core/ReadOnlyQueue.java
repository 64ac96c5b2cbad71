/*
 * Base for k3a queues that also extend AtomicInteger; offer always throws
 * UnsupportedOperationException, so items cannot be added through it.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ReadOnlyQueue<T> extends AtomicInteger implements k3a<T> {

        @Override
        public final boolean offer(T obj)  {
            throw new UnsupportedOperationException("Should not be called");
        }
    }

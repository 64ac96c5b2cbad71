/*
 * Builds object pools that wrap a base pool with a factory and a resetter. Taking from a wrapped
 * pool falls back to the factory when the base pool yields null, and passes false to the state's b
 * for Poolable objects. Returning an object passes true to b, resets the object and hands it to
 * the base pool. Pools of Poolable objects use a do-nothing resetter, while list pools clear each
 * list on return and default to a capacity of 20.
 */
package app.core;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class PoolFactory {
    /**
     * A single instance serves every element type. The cast in defaultResetter works for any type
     * because reset never touches its argument.
     */
    private static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    @NonNull
    private static <T extends Poolable> iq9<T> acquireFrom(@NonNull iq9<T> pool, @NonNull Factory<T> factory) {
        return wrapPool(pool, factory, PoolFactory.<T>defaultResetter());
    }


    @NonNull
    private static <T> iq9<T> wrapPool(@NonNull iq9<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }


    @NonNull
    private static <T> Resetter<T> defaultResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }



    @NonNull
    public static <T extends Poolable> iq9<T> createPool(int size, @NonNull Factory<T> factory) {
        // The requested size goes straight to the base pool's constructor.
        return acquireFrom(new mq9<T>(size), factory);
    }


    @NonNull
    public static <T> iq9<List<T>> createListPool() {
        final int defaultPoolSize = 20;
        return createListPool(defaultPoolSize);
    }


    @NonNull
    public static <T> iq9<List<T>> createListPool(int size) {
        Factory<List<T>> factory = new Factory<List<T>>() {
            @NonNull
            @Override
            public List<T> create() {
                return new ArrayList<T>();
            }
        };
        Resetter<List<T>> resetter = new Resetter<List<T>>() {
            @Override
            public void reset(@NonNull List<T> object) {
                // Returned lists are emptied, so the next taker starts with an empty list while
                // ArrayList keeps its capacity.
                object.clear();
            }
        };
        return wrapPool(new mq9<List<T>>(size), factory, resetter);
    }


    /**
     * Decorator that adds creation on demand, state marking and resetting around any base pool.
     */
    private static final class ResettingPool<T> implements iq9<T> {
        private final iq9<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(@NonNull iq9<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Takes an instance from the pool, creating one when the pool is empty.
        @Override
        public T b() {
            // A null from the base pool triggers a new object from the factory. That creation is
            // logged only when verbose logging is enabled for the "FactoryPools" tag.
            T result = pool.b();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Poolable objects have false passed to their state's b before they are handed out.
            // Other objects are returned untouched.
            if (result instanceof Poolable) {
                ((Poolable) result).getState().b(false);
            }
            return result;
        }

        // Resets the instance and hands it back to the pool.
        @Override
        public boolean a(@NonNull T instance) {
            // The state is marked with true before the reset. The base pool's boolean result from
            // a is passed back to the caller unchanged.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getState().b(true);
            }
            resetter.reset(instance);
            return pool.a(instance);
        }
    }


    /**
     * Implemented by objects whose state the pool marks as they leave it and as they come back.
     */
    public interface Poolable {

        /**
         * @return Instance of the current state of the object.
         */
        @NonNull
        pkc getState();
    }



    public interface Factory<T> {

        /**
         * @return New instance of this object.
         */
        T create();
    }


    public interface Resetter<T> {
        /**
         * @param object Instance of the object to be reset before pooling.
         */
        public void reset(@NonNull T object);
    }





}

/*
 * Two-step builder for multimaps. An e picks the key map, either one from c89 sized by an expected
 * key count or a TreeMap ordered by a comparator. e.b then yields a d whose e() joins a new key
 * map from e.c with the factory c, which makes one ArrayList per key.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class q48<K0, V0> {
    private q48() {
    }

    public static e<Object> a() {
        // Defaults to 8 expected keys.
        return b(8);
    }

    public static e<Object> b(final int expectedKeys) {
        od1.b(expectedKeys, "expectedKeys");
        return new e<Object>() {
            @Override
            <K, V> Map<K, Collection<V>> c() {
                return c89.c(expectedKeys);
            }
        };
    }

    /**
     * Orders Comparable keys with the comparator from qx8.d.
     */
    public static e<Comparable> c() {
        return d(qx8.d());
    }

    public static <K0> e<K0> d(final Comparator<K0> keyComparator) {
        xr9.j(keyComparator);
        return new e<K0>() {
            @Override
            <K extends K0, V> Map<K, Collection<V>> c() {
                return new TreeMap<>(keyComparator);
            }
        };
    }

    /**
     * Value-list factory: each get returns a new ArrayList with capacity a, so keys never share a
     * list.
     */
    private static final class c<V> implements xtc<List<V>>, Serializable {
        private final int a;

        c(int expectedValuesPerKey) {
            this.a = od1.b(expectedValuesPerKey, "expectedValuesPerKey");
        }

        @Override
        public List<V> get() {
            return new ArrayList<>(this.a);
        }
    }

    public abstract static class e<K0> {
        e() {
        }

        public d<K0, Object> a() {
            // Defaults to 2 expected values per key.
            return this.b(2);
        }

        public d<K0, Object> b(final int expectedValuesPerKey) {
            od1.b(expectedValuesPerKey, "expectedValuesPerKey");
            return new q48.d<K0, Object>() {

                @Override
                public <K extends K0, V> jb7<K, V> e() {
                    // Each call creates a fresh key map and a fresh factory, so multimaps built by
                    // one builder share no maps or lists.
                    return r48.b(q48.e.this.c(), new q48.c<>(expectedValuesPerKey));
                }
            };
        }

        abstract <K extends K0, V> Map<K, Collection<V>> c();
    }

    public abstract static class d<K0, V0> extends q48<K0, V0> {
        d() {
            super();
        }

        public abstract <K extends K0, V extends V0> jb7<K, V> e();
    }
}

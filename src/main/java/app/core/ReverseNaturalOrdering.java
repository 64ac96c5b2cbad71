/*
 * Singleton ordering that sorts Comparable values from largest to smallest by calling
 * right.compareTo(left). Reversing it returns the natural ordering.
 */
package app.core;

import java.io.Serializable;

final class ReverseNaturalOrdering extends OrderingBuilder<Comparable<?>> implements Serializable {
    static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    private ReverseNaturalOrdering() {
    }

    @Override
    public <S extends Comparable<?>> OrderingBuilder<S> reverse2() {
        // it's a reverse natural order, so return the natural order
        return OrderingBuilder.natural();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Comparable<?> left, Comparable<?> right) {
        Preconditions3.checkNotNull(left);
        // The same reference returns 0 without calling compareTo.
        if (left == right) {
            return 0;
        }
        return ((Comparable<Object>) right).compareTo(left);
    }

    @Override
    public String toString() {
        return "Ordering.natural().reverse()";
    }
}

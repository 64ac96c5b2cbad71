/*
 * Chains two comparators into one ordering: compare asks each in turn and returns the first
 * non-zero result, so the second only breaks ties left by the first. For example, primary 0 and
 * secondary -1 give -1, and zeros from both give 0. Equality, hash code and text form all come
 * from the comparator array, so two instances built from equal comparators in the same order are
 * equal.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

final class CompoundOrdering<T> extends qx8<T> implements Serializable {
    final Comparator<? super T>[] comparators;

    CompoundOrdering(Comparator<? super T> primary, Comparator<? super T> secondary) {
        this.comparators = (Comparator[]) new Comparator[] { primary, secondary };
    }

    @Override
    public int compare(final T left, final T right) {
        for (int i = 0; i < this.comparators.length; ++i) {
            final int result = this.comparators[i].compare(left, right);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CompoundOrdering) {
            final CompoundOrdering<?> that = (CompoundOrdering<?>)object;
            return Arrays.equals(this.comparators, that.comparators);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public String toString() {
        final String arrayString = Arrays.toString(this.comparators);
        // 19 is the length of "Ordering.compound(" plus the closing parenthesis, so the builder is
        // sized for the whole result.
        final StringBuilder sb = new StringBuilder(19 + String.valueOf(arrayString).length());
        sb.append("Ordering.compound(");
        sb.append(arrayString);
        sb.append(")");
        return sb.toString();
    }
}

package app.core;

import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;

/**
 * An immutable set of ints.
 *
 * <p>Instances can be created using a {@link Builder}.
 */
public final class IntSet {

    /** A builder for {@link IntSet} instances. */
    public static final class Builder {

        private final SparseBooleanArray values = new SparseBooleanArray();
        private boolean built;

        /** Adds a value. */
        public Builder add(int value) {
            // Adding after build fails, because the built set shares this builder's array.
            Assertions.checkState(!built);
            // Keys stay in ascending order, and adding a value twice keeps one entry.
            values.append(value, /* val= */ true);
            return this;
        }

        /** Adds all values of the given set. */
        public Builder addAll(IntSet intsSet) {
            for (int i = 0; i < intsSet.size(); i++) {
                add(intsSet.get(i));
            }
            return this;
        }

        public Builder addAllInts(int... values) {
            for (int value : values) {
                add(value);
            }
            return this;
        }

        public Builder addIf(int value, boolean condition) {
            if (condition) {
                return add(value);
            }
            return this;
        }

        /** Creates an {@link IntSet} from this builder. */
        public IntSet build() {
            Assertions.checkState(!built);
            built = true;
            // The array is passed on as is; the built flag stops this builder from changing it
            // afterwards.
            return new IntSet(values);
        }
    }

    private final SparseBooleanArray flags;

    /** Returns whether the given integer is part of the set. */
    public boolean contains(int flag) {
        return flags.get(flag);
    }

    /** Returns whether any of the integers is part of the set. */
    public boolean containsAny(int... flags) {
        for (int flag : flags) {
            if (contains(flag)) {
                return true;
            }
        }
        return false;
    }

    /** Returns the value of the integer at the given index. */
    public int get(int index) {
        Assertions.checkIndex(index, 0, size());
        // Keys come back in ascending order, so index 0 is the smallest value.
        return flags.keyAt(index);
    }

    /** Returns the number of integers in the set. */
    public int size() {
        return flags.size();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntSet)) {
            return false;
        }
        IntSet intSet = (IntSet) o;
        // Below API level 24 the sets are compared key by key. Both store their keys in ascending
        // order, so equal sets match index by index.
        if (ByteUtil.sdkInt < 24) {
            if (size() != intSet.size()) {
                return false;
            }
            for (int i = 0; i < size(); i++) {
                if (get(i) != intSet.get(i)) {
                    return false;
                }
            }
            return true;
        } else {
            return flags.equals(intSet.flags);
        }
    }

    @Override
    public int hashCode() {
        if (ByteUtil.sdkInt < 24) {
            // The hash starts from the size and folds in each key in ascending order, so equal
            // sets hash alike.
            int hashCode = size();
            for (int i = 0; i < size(); i++) {
                hashCode = 31 * hashCode + get(i);
            }
            return hashCode;
        } else {
            return flags.hashCode();
        }
    }

    private IntSet(SparseBooleanArray flags) {
        this.flags = flags;
    }
}

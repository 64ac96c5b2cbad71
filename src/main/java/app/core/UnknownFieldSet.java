/*
 * Keeps fields in parallel tags and values arrays, of which only the first count entries are live;
 * it reads them from an input, merges sets and writes them back out. mergeFrom reads tags and
 * hands each one to mergeField, which stores a value by the case chosen from goe.b(tag) and, for
 * case 3, recurses into a nested set. writeTo and writeFields emit entries in insertion order or
 * in reverse, as output.w() selects. getSerializedSize caches its total in memoizedSerializedSize.
 * Mutators call checkMutable first, so they throw after makeImmutable, and the shared EMPTY
 * instance is immutable from the start.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {

    /**
     * Zero entries, zero-length arrays and immutable; getDefaultInstance returns it.
     */
    private static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

    private int count;
    private int[] tags;
    private Object[] values;
    private boolean mutable;
    /**
     * -1 means not yet computed; getSerializedSize and getSerializedSizeAsMessageSet both read and
     * fill it.
     */
    private int memoizedSerializedSize = -1;

    private UnknownFieldSet() {
        // New mutable sets start with room for 8 entries.
        this(0, new int[8], new Object[8], true);
    }

    private UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Grows to one and a half times count, raised to minCapacity when that is larger and to at
     * least 8. For example, count 8 with minCapacity 9 gives 12, and count 0 with minCapacity 1
     * gives 8.
     */
    private void ensureCapacity(int minCapacity) {
        if (minCapacity <= tags.length) return;

        int newCapacity = count + count / 2;

        if (newCapacity < minCapacity) {
            newCapacity = minCapacity;
        }
        if (newCapacity < 8) {
            newCapacity = 8;
        }

        tags = Arrays.copyOf(tags, newCapacity);
        values = Arrays.copyOf(values, newCapacity);
    }

    public static UnknownFieldSet getDefaultInstance() {
        return EMPTY;
    }

    /**
     * Folds the first count ints with the 17/31 scheme and ignores entries beyond count. For
     * example, [8, 16] gives 17*31+8 = 535, then 535*31+16 = 16601.
     */
    private static int hashInts(int[] values, int count) {
        int result = 17;

        for (int i = 0; i < count; i++) {
            result = result * 31 + values[i];
        }

        return result;
    }

    private static int hashObjects(Object[] values, int count) {
        int result = 17;

        for (int i = 0; i < count; i++) {
            result = result * 31 + values[i].hashCode();
        }

        return result;
    }

    /**
     * Keeps reading tags until E() returns 0 or mergeField returns false for a case 4 tag, then
     * returns this set.
     */
    private UnknownFieldSet mergeFrom(dd1 input) throws IOException {
        while (true) {
            int tag = input.E();
            if (tag == 0 || !mergeField(tag, input)) return this;
        }
    }

    /**
     * Builds a new mutable set holding the first argument's entries followed by the second's.
     * Arrays.copyOf and arraycopy fill fresh arrays, so neither input is changed.
     */
    static UnknownFieldSet concat(UnknownFieldSet empty, UnknownFieldSet messageSet) {
        int mergedCount = empty.count + messageSet.count;

        int[] copyTags = Arrays.copyOf(empty.tags, mergedCount);
        System.arraycopy(messageSet.tags, 0, copyTags, empty.count, messageSet.count);

        Object[] copyValues = Arrays.copyOf(empty.values, mergedCount);
        System.arraycopy(messageSet.values, 0, copyValues, empty.count, messageSet.count);

        return new UnknownFieldSet(mergedCount, copyTags, copyValues, true);
    }

    static UnknownFieldSet newInstance() {
        return new UnknownFieldSet();
    }

    private static boolean objectsEqual(Object[] list1, Object[] list2, int count) {
        for (int i = 0; i < count; i++) {
            if (!list1[i].equals(list2[i])) return false;
        }

        return true;
    }

    private static boolean intsEqual(int[] list1, int[] list2, int count) {
        for (int i = 0; i < count; i++) {
            if (list1[i] != list2[i]) return false;
        }

        return true;
    }

    /**
     * Writes one entry through the sqe method chosen by goe.b(tag). For case 3, the nested set is
     * written between a B call and a G call, and those two swap order when output.w() is not
     * ASCENDING.
     */
    private static void writeField(int tag, Object value, sqe output) throws IOException {
        int fieldNumber = goe.a(tag);

        // dispatch on the tag's wire type
        switch (goe.b(tag)) {
            case 0:
                output.x(fieldNumber, (Long) value);
                break;
            case 5:
                output.d(fieldNumber, (Integer) value);
                break;
            case 1:
                output.v(fieldNumber, (Long) value);
                break;
            case 3:
                if (output.w() == sqe.a.ASCENDING) {
                    output.B(fieldNumber);
                    ((UnknownFieldSet) value).writeTo(output);
                    output.G(fieldNumber);
                } else {
                    output.G(fieldNumber);
                    ((UnknownFieldSet) value).writeTo(output);
                    output.B(fieldNumber);
                }
                break;
            case 2:
                output.q(fieldNumber, (aj0) value);
                break;
            default:
                throw new RuntimeException(iv6.i());
        }
    }

    void checkMutable() {
        if (!mutable) throw new UnsupportedOperationException();
    }

    public int getSerializedSize() {
        if (memoizedSerializedSize != -1) return memoizedSerializedSize;

        int size = 0;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            int fieldNumber = goe.a(tag);

            switch (goe.b(tag)) {
                case 0: {
                    size += fd1.Y(fieldNumber, (Long) values[i]);
                    break;
                }
                case 5: {
                    size += fd1.n(fieldNumber, (Integer) values[i]);
                    break;
                }
                case 1: {
                    size += fd1.p(fieldNumber, (Long) values[i]);
                    break;
                }
                case 2: {
                    size += fd1.h(fieldNumber, (aj0) values[i]);
                    break;
                }
                case 3: {
                    // Case 3 adds fd1.V(fieldNumber) twice, in line with the two calls that
                    // surround a nested set in writeField, plus the nested set's own size.
                    size += (fd1.V(fieldNumber) * 2) + ((UnknownFieldSet) values[i]).getSerializedSize();
                    break;
                }
                default:
                    throw new IllegalStateException(iv6.i());
            }
        }

        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Sums fd1.K for each entry, passing its messageId and its value cast to aj0, and caches the
     * total.
     */
    public int getSerializedSizeAsMessageSet() {
        int size = memoizedSerializedSize;

        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < count; i++) {
            int messageId = goe.a(tags[i]);
            size += fd1.K(messageId, (aj0) values[i]);
        }

        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Compares count and then only the first count tags and values, so unused capacity never
     * affects equality; values are compared with equals.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (object == null) return false;

        if (!(object instanceof UnknownFieldSet)) return false;

        UnknownFieldSet other = (UnknownFieldSet) object;
        return count == other.count && intsEqual(tags, other.tags, count) && objectsEqual(values, other.values, count);
    }

    /**
     * No method sets mutable back to true, so from here on storeField, mergeField, mergeFrom with
     * a non-empty set and the add methods throw UnsupportedOperationException.
     */
    public void makeImmutable() {
        mutable = false;
    }

    /**
     * Combines count with hashes of the live tags and values; like equals, it looks only at the
     * first count entries, so equal sets hash alike.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = result * 31 + count;
        result = result * 31 + hashInts(tags, count);
        result = result * 31 + hashObjects(values, count);
        return result;
    }

    /**
     * Returns false only for case 4, which makes the reading loop stop. Every other handled case
     * stores one entry under the full tag, and an unlisted case throws iv6.i().
     */
    boolean mergeField(int tag, dd1 input) throws IOException {
        checkMutable();

        int fieldNumber = goe.a(tag);

        switch (goe.b(tag)) {
            case 0:
                storeField(tag, input.w());
                return true;
            case 5:
                storeField(tag, input.s());
                return true;
            case 1:
                storeField(tag, input.t());
                return true;
            case 3:
                UnknownFieldSet group = new UnknownFieldSet();

                // The nested set keeps reading until a 0 tag or a case 4 tag ends its loop.
                group.mergeFrom(input);

                // the group must be closed by its end tag
                input.a(goe.c(fieldNumber, 4));

                storeField(tag, group);
                return true;
            case 4:
                return false;
            case 2:
                storeField(tag, input.p());
                return true;
            default:
                throw iv6.i();
        }
    }

    /**
     * Appends other's entries after this set's. An other equal to the empty default returns at
     * once, before checkMutable, so even an immutable set can merge an empty one.
     */
    UnknownFieldSet mergeFrom(UnknownFieldSet other) {
        if (other.equals(getDefaultInstance())) return this;

        checkMutable();
        int newCount = this.count + other.count;

        ensureCapacity(newCount);

        System.arraycopy(other.tags, 0, tags, this.count, other.count);
        System.arraycopy(other.values, 0, values, this.count, other.count);

        this.count = newCount;
        return this;
    }

    UnknownFieldSet addLengthDelimited(int number, aj0 value) {
        checkMutable();

        if (number == 0) {
            throw new IllegalArgumentException("Zero is not a valid field number.");
        }

        storeField(goe.c(number, 2), value);
        return this;
    }

    /**
     * The int is widened to long because case 0 values are cast to Long when they are sized and
     * written.
     */
    UnknownFieldSet addVarint(int number, int value) {
        checkMutable();
        if (number == 0) {
            throw new IllegalArgumentException("Zero is not a valid field number.");
        }

        storeField(goe.c(number, 0), (long) value);
        return this;
    }

    /**
     * Hands each entry to qw7.d with its field number as a string, in insertion order.
     */
    final void printWithIndent(StringBuilder buffer, int indent) {
        for (int i = 0; i < count; i++) {
            int fieldNumber = goe.a(tags[i]);
            qw7.d(buffer, indent, String.valueOf(fieldNumber), values[i]);
        }
    }

    /**
     * Appends at index count after making room for one more entry, which keeps the insertion order
     * that writeTo and writeFields depend on.
     */
    void storeField(int tag, Object value) {
        checkMutable();
        ensureCapacity(count + 1);

        tags[count] = tag;
        values[count] = value;
        count++;
    }

    /**
     * Passes each field number and value to output.c, in reverse when output.w() is DESCENDING and
     * in insertion order otherwise.
     */
    void writeFields(sqe output) throws IOException {
        if (output.w() == sqe.a.DESCENDING) {
            for (int i = count - 1; i >= 0; i--) {
                output.c(goe.a(tags[i]), values[i]);
            }
        } else {
            for (int i = 0; i < count; i++) {
                output.c(goe.a(tags[i]), values[i]);
            }
        }
    }

    public void writeTo(sqe output) throws IOException {
        if (count == 0) return;

        if (output.w() == sqe.a.ASCENDING) {
            for (int i = 0; i < count; i++) {
                UnknownFieldSet.writeField(tags[i], values[i], output);
            }
        } else {
            for (int i = count - 1; i >= 0; i--) {
                UnknownFieldSet.writeField(tags[i], values[i], output);
            }
        }
    }

}

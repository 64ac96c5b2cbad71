package app.core;

import java.util.Arrays;

/**
 * Static utility methods pertaining to {@code long} primitives.
 */
public final class Longs {

    /**
     * Compares the two specified {@code long} values. The sign of the value returned is the same as
     * that of {@code ((Long) a).compareTo(b)}.
     */
    public static int compare(long a, long b) {
        return (a < b) ? -1 : ((a > b) ? 1 : 0);
    }

    /**
     * Returns the values from each provided array combined into a single array. For example, {@code
     * concat(new long[] {a, b}, new long[] {}, new long[] {c}} returns the array {@code {a, b, c}}.
     *
     * @param arrays zero or more {@code long} arrays
     * @return a single array containing all the values from the source arrays, in order
     */
    public static long[] concat(long[]... arrays) {
        // The total length must fit in an int. For example, arrays of lengths 2, 0 and 1 give a
        // 3-element result.
        int length = 0;
        for (long[] array : arrays) {
            length += array.length;
        }
        long[] result = new long[length];
        int pos = 0;
        for (long[] array : arrays) {
            System.arraycopy(array, 0, result, pos, array.length);
            pos += array.length;
        }
        return result;
    }

    /**
     * Returns a hash code for {@code value}; equal to the result of invoking {@code ((Long)
     * value).hashCode()}.
     */
    public static int hashCode(long value) {
        // Folds the high 32 bits into the low 32; for example, 1L << 32 hashes to 1.
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Returns the greatest value present in {@code array}. Note that {@code array} cannot be empty.
     *
     * @param array a <i>nonempty</i> array of {@code long} values
     * @return the value present in {@code array} that is greater than or equal to every other value
     * in the array
     */
    public static long max(long... array) {
        // An empty array is rejected here instead of failing on array[0].
        Preconditions3.checkArgument(array.length > 0);
        long max = array[0];
        for (int i = 1; i < array.length; i++) {
            if (array[i] > max) {
                max = array[i];
            }
        }
        return max;
    }

    /**
     * Parses the specified string as a signed {@code long} value in the given radix. The ASCII
     * character {@code '-'} is recognized as the minus sign.
     *
     * <p>Unlike {@link Long#parseLong(String)}, this method returns {@code null} instead of
     * throwing an exception if parsing fails, or if the value is outside the range {@link
     * Long#MIN_VALUE} to {@link Long#MAX_VALUE}.
     *
     * @param string the string representation of a {@code long} value
     * @return the {@code long} value represented by {@code string}, or {@code null} if {@code
     * string} does not contain a valid {@code long} value
     */
    public static Long parseNullableLong(String string, int radix) {
        Preconditions3.checkNotNull(string);
        // An empty string yields null before the radix is checked, so an invalid radix throws only
        // for non-empty input.
        if (string.isEmpty()) {
            return null;
        }
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException(
                    "radix must be between MIN_RADIX and MAX_RADIX but was " + radix);
        }
        int i = 0;
        // A lone "-" is not a number. A leading '+' is never accepted, because it has no digit
        // value.
        boolean negative = string.charAt(i) == '-';
        if (negative) {
            i++;
            if (i == string.length()) {
                return null;
            }
        }
        int digit = DigitTable.digitValue(string.charAt(i++));
        if (digit < 0 || digit >= radix) {
            return null;
        }
        // Accumulated negatively so that Long.MIN_VALUE can be represented.
        long accum = -digit;

        // Multiplying any accum below cap by radix would overflow; for radix 10, cap is
        // -922337203685477580.
        long cap = Long.MIN_VALUE / radix;

        while (i < string.length()) {
            digit = DigitTable.digitValue(string.charAt(i++));
            if (digit < 0 || digit >= radix || accum < cap) {
                return null;
            }
            accum *= radix;
            // The result of accum - digit must stay at or above Long.MIN_VALUE; the test is
            // rearranged so that it cannot overflow itself.
            if (accum < Long.MIN_VALUE + digit) {
                return null;
            }
            accum -= digit;
        }

        // "-9223372036854775808" returns Long.MIN_VALUE, but "9223372036854775808" has no positive
        // long and returns null.
        if (negative) {
            return accum;
        } else if (accum == Long.MIN_VALUE) {
            return null;
        } else {
            return -accum;
        }
    }

    static final class DigitTable {
        /**
         * Indexed by ASCII code: '0'-'9' map to 0-9, 'a'-'z' and 'A'-'Z' map to 10-35, and
         * everything else maps to -1.
         */
        private static final byte[] DIGIT_VALUES = new byte[128];

        static {
            Arrays.fill(DIGIT_VALUES, (byte) -1);
            for (int i = '0'; i <= '9'; i++) {
                DIGIT_VALUES[i] = (byte) (i - '0');
            }
            for (int i = 'a'; i <= 'z'; i++) {
                DIGIT_VALUES[i] = (byte) (i - 'a' + 10);
            }
            for (int i = 'A'; i <= 'Z'; i++) {
                DIGIT_VALUES[i] = (byte) (i - 'A' + 10);
            }
        }

        /**
         * Non-ASCII characters, including digits from other scripts, always map to -1.
         */
        static int digitValue(char ch) {
            return ch < 128 ? DIGIT_VALUES[ch] : -1;
        }
    }
}

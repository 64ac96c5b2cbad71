/*
 * Rounds value up to a power of two: 5 gives 8, 8 gives 8.
 */
package app.core;

public final class PowerOfTwoUtils {

    public static int nextPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}

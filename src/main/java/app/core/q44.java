/*
 * Static helpers for reading from an m44 input and for checking conditions. The read helpers turn
 * an EOFException into a false result or a short count instead of an exception, while other
 * IOExceptions still propagate; b maps a type code to a fixed integer.
 */
package app.core;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;

public final class q44 {
    /**
     * Returns a fixed value per type code; 6 and 18 share a value, as do 8 and 30. Codes 19 and 21
     * to 29, and any code not listed, fall to the default -2147483647, which is Integer.MIN_VALUE
     * + 1.
     */
    public static int b(int type) {
        switch(type) {
            case 5:
                return 80000;
            case 6:
                return 768000;
            case 7:
                return 192000;
            case 8:
                return 2250000;
            case 9:
                return 40000;
            case 10:
                return 100000;
            case 11:
                return 16000;
            case 12:
                return 7000;
            case 14:
                return 3062500;
            case 15:
                return 8000;
            case 16:
                return 256000;
            case 17:
                return 336000;
            case 18:
                return 768000;
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            default:
                return -2147483647;
            case 20:
                return 63750;
            case 30:
                return 2250000;
        }
    }

    /**
     * Throws the t29 built from the message when the condition is false and does nothing
     * otherwise.
     */
    public static void a(boolean condition, @Nullable String message) throws t29 {
        if (!condition) {
            throw t29.a(message, null);
        }
    }

    /**
     * Returns the peek result when the peek completes; on EOF it returns false only if end of
     * input was allowed, and otherwise rethrows the EOFException.
     */
    public static boolean c(m44 input, byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        try {
            return input.peekFully(target, offset, length, allowEndOfInput);
        } catch (EOFException e) {
            if (allowEndOfInput) {
                return false;
            }

            throw e;
        }
    }

    public static int d(m44 input, byte[] target, int offset, int readLength) throws IOException {
        int totalRead;
        int bytesRead;
        // Keeps calling b for the remaining bytes until readLength is reached or b returns -1;
        // e.g. readLength 10 served as 4 and then -1 returns 4.
        for(totalRead = 0; totalRead < readLength && (bytesRead = input.b(target, offset + totalRead, readLength - totalRead)) != -1; totalRead += bytesRead) {
        }

        return totalRead;
    }

    /**
     * True when all length bytes were read; false if the input ended first.
     */
    public static boolean e(m44 input, byte[] target, int offset, int length) throws IOException {
        try {
            input.readFully(target, offset, length);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * Same pattern for skipping: false means the input ended before length bytes were skipped.
     */
    public static boolean f(m44 input, int length) throws IOException {
        try {
            input.skipFully(length);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

}

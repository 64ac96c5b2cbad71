/*
 * Tests whether count characters of a sequence, starting at start, are right-to-left.
 */
package app.core;

public interface RtlChecker {

    boolean isRtl(CharSequence s, int start, int count);
}

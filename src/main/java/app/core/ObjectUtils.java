/*
 * Holds one generic helper that returns its argument unchanged.
 */
package app.core;

final class ObjectUtils {

    static <T> T identity(T t) {
        return t;
    }
}

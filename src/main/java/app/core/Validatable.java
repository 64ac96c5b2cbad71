/*
 * Single-method contract through which any implementer reports whether it is valid.
 */
package app.core;

public interface Validatable {
    boolean isValid();
}

/*
 * Declares an empty public class; it holds no state or behavior.
 */
package app.core;

public class EmptyStub3 {
}

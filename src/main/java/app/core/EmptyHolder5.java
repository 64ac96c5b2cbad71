/*
 * Declares a public class with no members beyond its default constructor.
 */
package app.core;

public class EmptyHolder5 {
}

/*
 * Declares an empty public class with no members.
 */
package app.core;

public class Placeholder8 {
}
